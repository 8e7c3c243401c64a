package com.melnetro.zenvevel.app;

/**
 * Device-level switches the user sets in Settings.
 */
public class AppSettings {

    /** The incoming-call ringtone follows the voice switch in Settings. */
    public static boolean isRingtoneEnabled() {
        return Config.getVoiceEnable();
    }
}
