/*
 * Declares a class holding one private static Agora RtcEngine reference.
 */
package com.melnetro.zenvevel.utils;

import io.agora.rtc2.RtcEngine;

public class RtcEngineUtils {

    private static RtcEngine sInstance;
}
