// Stand-in for Agora RTC SDK v4: per-channel media options.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
}
