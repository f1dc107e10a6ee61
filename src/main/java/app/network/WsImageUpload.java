package app.network;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.UploadImageResult;
import com.garsadex.pom.model.bean.WSToken;
import com.garsadex.pom.model.http.ResponseBody;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import ws.sdk.upload.WsUploader;

/**
 * Uploads one file with its own WSToken. Each outcome path in WsUploadCallback emits one
 * ResponseBody and then completes.
 */
public class WsImageUpload implements ObservableOnSubscribe<ResponseBody<UploadImageResult.WSUploadImageResult>> {
    public final File file;
    public final WSToken token;


    /**
     * 每个文件一个wsToken
     *
     * @param apiService
     * @param file
     * @param token
     */
    public WsImageUpload(ApiServiceImpl apiService, File file, WSToken token) {
        this.file = file;
        this.token = token;
    }

    /**
     * Starts a new upload with a new callback. WsUploadCallback.onError calls it to retry with the
     * same file, token and emitter, and the retries it has left.
     */
    public final void uploadWithRetry(File file, WSToken token, ObservableEmitter<ResponseBody<UploadImageResult.WSUploadImageResult>> emitter, int remainingRetries) {
        WsUploadCallback callback = new WsUploadCallback(this, file, token, emitter);
        callback.remainingRetries = remainingRetries;
        WsUploader.upload(App.instance, token.getToken(), file, null, callback);
    }

    @Override
    public void subscribe(ObservableEmitter<ResponseBody<UploadImageResult.WSUploadImageResult>> emitter) {
        // The upload starts on each subscription, so subscribing twice uploads the file twice.
        WsUploader.upload(App.instance, token.getToken(), file, null, new WsUploadCallback(this, file, token, emitter));
    }
}
