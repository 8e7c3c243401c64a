// Stand-in for Agora RTC SDK v4: basic beauty levels, each 0..1.
package io.agora.rtc2.video;

public class BeautyOptions {
    public float lighteningLevel;
    public float rednessLevel;
    public float sharpnessLevel;
    public float smoothnessLevel;
}
