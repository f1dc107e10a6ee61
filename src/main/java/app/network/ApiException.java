package app.network;

/**
 * A response whose statusCode is not success, with the server's message and data.
 */
public class ApiException extends Exception {

    public int statusCode;
    public Object data;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
