// Stand-in for Baidu speech recognition SDK (native engine, not served): recogniser events, e.g.
// "asr.partial" with results or "asr.finish" with an error.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
