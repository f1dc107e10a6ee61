/*
 * Carries the data for one share and is built through Builder, which creates the instance and lets
 * the caller set its public fields through params. build() rejects a null or empty title,
 * description or url with IllegalStateException and returns that same instance, so later changes
 * made through the builder still reach it.
 */
package app.share.wechat;

import android.app.Activity;

public class ShareParams {
    public Activity activity;
    public int scene;
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String description;
    /**
     * 缩略图地址
     */
    public String thumbUrl;

    /**
     * 地址
     */
    public String url;

    /**
     * 带回调的分享
     */
    public ShareCallback callback;

    private ShareParams(Activity activity) {
        this.activity = activity;
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Called with the platform the content went to.
     */
    public interface ShareCallback {
        void onShare(SharePlatform platform);
    }

    public static class Builder {
        public ShareParams params;

        public Builder(Activity activity) {
            this.params = new ShareParams(activity);
        }

        public ShareParams build() {
            if (params.title == null || params.title.isEmpty()) {
                throw new IllegalStateException("标题不能为空");
            }
            if (params.description == null || params.description.isEmpty()) {
                throw new IllegalStateException("描述不能为空");
            }
            if (params.url == null || params.url.isEmpty()) {
                throw new IllegalStateException("地址不能为空");
            }
            return params;
        }
    }

    public enum SharePlatform {
        /**
         * ShareImageTarget reports this value after a WeChat send.
         */
        wechat,
        qq,
        copy,
    }
}
