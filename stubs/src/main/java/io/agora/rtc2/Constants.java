// Stand-in for Agora RTC SDK v4 (native engine, not runnable on a JVM): the constants the calls
// use.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int RENDER_MODE_HIDDEN = 1;

    public enum MediaSourceType {
        PRIMARY_CAMERA_SOURCE
    }
}
