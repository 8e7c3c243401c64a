/*
 * A type code plus a nested object holding one agent_id string.
 */
package com.melnetro.zenvevel.data;

public class SpeechBean {
    public int type;
    public AgentBean json;

    public static class AgentBean {
        public String agent_id;
    }
}
