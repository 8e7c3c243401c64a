// Stand-in for Agora RTC SDK v4: raw video frame observer. The stand-in engine captures no video,
// so an observer never receives frames.
package io.agora.rtc2.video;

public interface IVideoFrameObserver {
}
