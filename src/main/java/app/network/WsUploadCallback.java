/*
 * Turns the outcome of one upload into a single ResponseBody on the shared emitter. A success
 * parses the JSON held under the response key. A failure either starts another upload or reports
 * an unsuccessful body with a combined code and message. Each path that ends the upload calls
 * onNext once and then onComplete, and none calls onError, so subscribers see failures as values.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsadex.pom.model.bean.UploadImageResult;
import com.garsadex.pom.model.bean.WSToken;
import com.garsadex.pom.model.http.ResponseBody;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

import ws.sdk.listener.UploadCallback;
import ws.sdk.model.WsError;

public class WsUploadCallback extends UploadCallback {

    public int remainingRetries;
    public final WsImageUpload wsImageUpload;

    public final File file;
    public final WSToken token;
    public final ObservableEmitter<ResponseBody<UploadImageResult.WSUploadImageResult>> emitter;

    public WsUploadCallback(WsImageUpload wsImageUpload, File file, WSToken token,
                            ObservableEmitter<ResponseBody<UploadImageResult.WSUploadImageResult>> emitter) {
        this.wsImageUpload = wsImageUpload;
        this.file = file;
        this.token = token;
        this.emitter = emitter;
        // A retry's new WsUploadCallback takes over the counter the failed one left (uploadWithRetry).
        this.remainingRetries = 2;
    }

    @Override
    public void onSuccess(int code, JSONObject resp) {
        try {
            // The SDK answer nests the ResponseBody as a string under response. That string is
            // parsed in a second step with an anonymous TypeToken, so the generic payload type is
            // kept.
            emitter.onNext(new Gson().fromJson(resp.getString("response"),
                    new TypeToken<ResponseBody<UploadImageResult.WSUploadImageResult>>() {
                    }.getType()));
        } catch (Exception e) {
            // A missing key or malformed JSON becomes an unsuccessful body carrying the WS error
            // code and the exception message.
            emitter.onNext(ResponseBody.newUnsuccessResponseBody(ResponseBody.STATUS_CODE_WS_ERROR, e.getMessage()));
        }
        emitter.onComplete();
    }

    @Override
    public void onError(WsError error) {
        // Post-decrement tests the old value. Starting from 2, the first failure retries with 1
        // and the second with 0, and the third fails this test. So one image gets at most three
        // attempts before an error body is emitted.
        if (remainingRetries-- > 0) {
            wsImageUpload.uploadWithRetry(file, token, emitter, remainingRetries);
        } else {
            // The SDK's error code is added to STATUS_CODE_WS_ERROR as an offset, so different SDK
            // codes stay different in the reported code.
            int errorCode = ResponseBody.STATUS_CODE_WS_ERROR + error.code;
            StringBuilder errorMessage = new StringBuilder();
            if (error.message != null) {
                errorMessage.append(error.message);
            }
            if (error.throwable != null) {
                errorMessage.append(" { ");
                errorMessage.append("ClientMsg: ");
                errorMessage.append(throwableToString(error.throwable));
                errorMessage.append(" }");
            }
            emitter.onNext(ResponseBody.newUnsuccessResponseBody(errorCode, errorMessage.toString()));
            emitter.onComplete();
        }
    }

    /**
     * Uses the localized message, or the printed stack trace when there is none.
     */
    private static String throwableToString(Throwable throwable) {
        String result;
        if (throwable == null) {
            result = "Throwable is null";
        } else if (throwable.getLocalizedMessage() != null && !"null".equals(throwable.getLocalizedMessage())) {
            result = throwable.getLocalizedMessage();
        } else {
            throwable.getStackTrace();
            // Walks the cause chain without using it
            for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            }
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            result = stringWriter.toString();
            try {
                stringWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            printWriter.close();
        }
        return result;
    }
}
