/*
 * Flat record of one chat message row: channel, sender and target ids, class name and content,
 * direction, read and send status, send, receive and delete times, and spare text columns.
 */
package com.melnetro.zenvevel.data;

public class RCT_MESSAGE {
    /**
     * Integer and long fields start at 0; string fields start as null.
     */
    public int id = 0;
    public String channel_id;
    public String sender_id;
    public String target_id;
    public String msg_cuid;
    public String clazz_name;
    public String content;
    public int category_id = 0;
    public int message_direction = 0;
    public int read_status = 0;
    public long receive_time = 0;
    public long send_time = 0;
    public int send_status = 0;
    public long delete_time = 0;
    public int mute = 0;
    public String extra_content;
    public int has_more = 0;
    public String ext_msg;
    public String extra_column1;
    public String extra_column2;
    public String extra_column3;
    public String extra_column4;
    public String extra_column5;
    public String extra_column6;
    public String ext_support;
    public String source;

}
