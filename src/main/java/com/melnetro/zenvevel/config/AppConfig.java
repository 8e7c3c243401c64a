package com.melnetro.zenvevel.config;

/**
 * Settings of the message screen that the server's configuration sets when it is loaded.
 */
public class AppConfig {

    /**
     * Length of one chat exposure in milliseconds (the server's chat_exposure setting).
     */
    public static long EXPOSURE_DURATION;

    /**
     * Whether a like-me profile can be unlocked by watching a video ad (the server's like-me
     * unlock ad switch).
     */
    public static boolean videoUnlockEnabled;
}
