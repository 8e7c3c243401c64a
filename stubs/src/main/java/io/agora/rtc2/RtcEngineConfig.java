// Stand-in for Agora RTC SDK v4: what RtcEngine.create(config) reads.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
