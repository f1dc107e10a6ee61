// Stand-in for the WS upload SDK's result callback (ws.sdk.listener.UploadCallback).
package ws.sdk.listener;

import org.json.JSONObject;

import ws.sdk.model.WsError;

public abstract class UploadCallback {
    public abstract void onSuccess(int code, JSONObject resp);

    public abstract void onError(WsError error);
}
