// Stand-in for RongCloud IMLib core (not served): error codes of the core client.
package io.rong.imlib;

/**
 * Names only a few engine error codes, and valueOf gives UNKNOWN for any other; the RongCloud SDK
 * defines many more.
 */
public interface IRongCoreEnum {

    enum CoreErrorCode {
        UNKNOWN(ImEngine.UNKNOWN, "unknown error"),
        REJECTED_BY_BLACKLIST(ImEngine.REJECTED_BY_BLACKLIST, "rejected by the receiver's blacklist"),
        APP_NOT_CONNECT(ImEngine.NOT_CONNECTED, "not connected"),
        RC_NET_UNAVAILABLE(ImEngine.NET_UNAVAILABLE, "server not reachable"),
        PARAMETER_ERROR(ImEngine.PARAMETER_ERROR, "invalid parameter"),
        RC_MEDIA_EXCEPTION(ImEngine.MEDIA_EXCEPTION, "media file not readable"),
        RC_FILE_UPLOAD_FAILED(ImEngine.FILE_UPLOAD_FAILED, "file upload failed");

        private final int code;
        private final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
