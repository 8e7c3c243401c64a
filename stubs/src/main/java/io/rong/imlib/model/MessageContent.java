// Stand-in for RongCloud IMLib (not served): the body of a message. Each type names itself with
// @MessageTag, encodes itself to bytes and is rebuilt on the other side through its byte[] constructor.
package io.rong.imlib.model;

public abstract class MessageContent {
    private String extra;

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
