/*
 * Sets the fragment's title view to each page title the WebView reports. It skips this when
 * titleChange is off or when the fragment's url ends in a known video extension.
 */
package app.web.agentweb;

import android.view.View;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;
import com.garsadex.pom.module.web.AgentWebFragment;

public class FragmentChromeClient extends WebChromeClient {
    public final AgentWebFragment fragment;

    public FragmentChromeClient(AgentWebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        String url = fragment.url;
        boolean isVideo = false;
        // The extension runs from the last dot and is cut at "?". For example, "v.MP4?x=1" gives
        // ".MP4", which matches case-insensitively. A URL whose last dot is in the host, such as
        // "a.com/page", gives ".com/page" and is not treated as video. fragment.url must be
        // non-null.
        int index = url.lastIndexOf(".");
        if (index != -1) {
            String ext = url.substring(index).split("\\?")[0];
            isVideo = ext.equalsIgnoreCase(".mp4")
                    || ext.equalsIgnoreCase(".3gp")
                    || ext.equalsIgnoreCase(".AVI")
                    || ext.equalsIgnoreCase(".WMV")
                    || ext.equalsIgnoreCase(".rmvb")
                    || ext.equalsIgnoreCase(".flv");
        }
        if (!isVideo && fragment.titleChange) {
            fragment.tvWebTitle.setText(title);
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
    }
}
