package com.melnetro.zenvevel.config;

import com.melnetro.zenvevel.apollo.FuncSwitchConfig;

/**
 * Whether the grab-chat entry is offered; it follows the server's grab-chat switch.
 */
public class FeatureFlags {

    public static boolean isEnabled() {
        return FuncSwitchConfig.switch_grap_chat == 1;
    }
}
