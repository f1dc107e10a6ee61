// Stand-in for the WS upload SDK's entry point (ws.sdk.upload.WsUploader): a vendor service not rebuilt, so every upload reports an error.
package ws.sdk.upload;

import android.content.Context;

import java.io.File;
import java.util.Map;

import ws.sdk.listener.UploadCallback;
import ws.sdk.model.WsError;

public class WsUploader {
    public static void upload(Context context, String token, File file, Map<String, String> params, UploadCallback callback) {
        callback.onError(new WsError(503, "upload service not available", null));
    }
}
