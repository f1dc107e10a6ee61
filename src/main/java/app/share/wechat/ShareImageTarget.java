/*
 * Receives a Glide image load as a File and turns either outcome into a WeChat webpage share built
 * from the same ShareParams. Both callbacks copy url, title and description into a WXMediaMessage
 * and pass it to send, so a failed image load still shares the link.
 */
package app.share.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import app.social.wechat.WeChatShareHelper;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import d.h.b.d.d.a.CommonUtils;

import java.io.File;

/**
 * Builds a WeChat webpage message from params and sends it. The File overload attaches a
 * thumbnail; the Drawable overload sends the message without one.
 */
public class ShareImageTarget extends CustomTarget<File> {
    /**
     * Read each time a callback fires; only activity, url, title, description, scene and callback
     * are used.
     */
    public final ShareParams params;

    public ShareImageTarget(ShareParams params) {
        this.params = params;
    }

    @Override
    public void onResourceReady( File resource, Transition<? super File> transition) {
        Activity activity = params.activity;
        String webpageUrl = params.url;
        String title = params.title;
        String description = params.description;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // When there is a file, its decoded bitmap is compressed to JPEG bytes by CommonUtils and
        // used as the thumbnail.
        if (resource != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(resource.getPath());
            msg.thumbData = CommonUtils.compressToJpeg(
                    bitmap,
                    32000L,
                    true);
        }
        send(activity, msg);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable placeholder) {
        Activity activity = params.activity;
        String webpageUrl = params.url;
        String title = params.title;
        String description = params.description;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // Same message as onResourceReady but with no thumbData.
        send(activity, msg);
    }

    /** Sends the message; the callback hears wechat only once WeChat has it. */
    void send(Activity activity, WXMediaMessage msg) {
        // The transaction tag is built from "url". params.scene is passed through unchanged.
        if (WeChatShareHelper.share(activity, msg, WeChatShareHelper.buildTransaction("url"), params.scene) && params.callback != null) {
            params.callback.onShare(ShareParams.SharePlatform.wechat);
        }
    }

    /**
     * Nothing to release: the target keeps no reference to the loaded file.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
