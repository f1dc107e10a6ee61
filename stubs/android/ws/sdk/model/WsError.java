// Stand-in for the WS upload SDK's error (ws.sdk.model.WsError).
package ws.sdk.model;

public class WsError {
    public final int code;
    public final String message;
    public final Throwable throwable;

    public WsError(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }
}
