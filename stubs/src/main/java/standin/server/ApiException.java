// Stand-in for the app's server (not served): a failed call, answered with its code and message.
package standin.server;

public class ApiException extends RuntimeException {

    public final int code;
    public final Object data;

    public ApiException(int code, String msg) {
        this(code, msg, null);
    }

    public ApiException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }
}
