package com.melnetro.zenvevel.data;

public class ServerPrompt {
    public String name;
    public String content;
    public String language;
}
