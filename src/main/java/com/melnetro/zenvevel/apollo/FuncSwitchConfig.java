/*
 * Static feature switches filled from the server. An int switch counts as on only when it is
 * exactly 1, so 0, a negative value or 2 all read as off. The boolean switches have no getter here
 * and are read as fields.
 */
package com.melnetro.zenvevel.apollo;

/**
 * Feature switches that FuncSwitchModel reads from the server's switch list (versionStatus 1 = on).
 */
public class FuncSwitchConfig {
    /**
     * Defaults are 0 and false, so every switch is off until it is set.
     */
    public static int switch_anchor;
    public static boolean switch_anchor_chat;
    public static boolean switch_anchor_sayhi;
    public static int switch_grap_chat;
    public static int switch_personalInfoUI_display_anchor;
    public static int switch_recharge;
    public static int switch_recommend_anchor;
    public static int switch_video;
    public static boolean MESSAGE_TRANSLATION;

    public static boolean getSwitchAnchor() {
        return switch_anchor == 1;
    }

    public static boolean getSwitchVideo() {
        return switch_video == 1;
    }

    public static boolean isRecommendAnchorSwitchOpen() {
        return switch_recommend_anchor == 1;
    }

    public static boolean isPersonalInfoUIDisplayAnchor() {
        return switch_personalInfoUI_display_anchor == 1;
    }
}
