// Stand-in for Walle (not served): the channel data written into an APK's signing block.
package com.meituan.android.walle;

import java.util.Map;

public class ChannelInfo {

    private final Map<String, String> extraInfo;

    ChannelInfo(Map<String, String> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Every key written with the channel except "channel" itself. */
    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
