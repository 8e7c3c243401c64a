/*
 * Public mutable holder for an adType code, a native express ad and a splash ad.
 */
package com.calsarix.openset;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class SplashBean {

    public int adType;
    public TTNativeExpressAd nativeExpressAd;
    public CSJSplashAd splashAd;
}
