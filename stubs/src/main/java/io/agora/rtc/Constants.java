// Stand-in for Agora RTC SDK v3 (native engine, not runnable on a JVM): the constant the calls use.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
}
