// Stand-in for Agora RTC SDK v4: observer of engine extensions (e.g. speech recognition). The
// stand-in engine loads no extension, so nothing is reported to it.
package io.agora.rtc2;

public interface IMediaExtensionObserver {
}
