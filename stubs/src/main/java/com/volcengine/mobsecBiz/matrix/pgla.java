// Stand-in for the Volcengine mobile security SDK's string call (closed SDK, not served). It
// decodes nothing: the text argument comes back unchanged.
package com.volcengine.mobsecBiz.matrix;

public final class pgla {

    private pgla() {
    }

    public static Object a(int command, int flags, long value, String text, byte[] data) {
        return text;
    }
}
