/*
 * Configures the AgentWeb WebView for the fragment. The fragment's own download listener replaces
 * the one offered, and after the base setup zoom with hidden controls, JavaScript and gesture-only
 * media playback are turned on.
 */
package app.web.agentweb;

import android.annotation.SuppressLint;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.garsadex.pom.module.web.AgentWebFragment;

public class FragmentWebSettings extends AbsAgentWebSettings {
    public final AgentWebFragment fragment;

    public FragmentWebSettings(AgentWebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        // The downloadListener argument is ignored, so downloads always go through
        // fragment.createDownloadListener().
        return super.setDownloader(webView, fragment.createDownloadListener());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // The base defaults are applied first, so the calls below override them.
        super.toSetting(webView);
        getWebSettings().setSupportZoom(true);  //支持缩放
        getWebSettings().setBuiltInZoomControls(true);  //显示缩放工具
        getWebSettings().setJavaScriptEnabled(true);    // 设置支持javascript脚本
        getWebSettings().setDisplayZoomControls(false); // 缩放操作成为可能，而屏幕缩放控制机制被删除
        // Media in the page starts only after a user gesture.
        getWebSettings().setMediaPlaybackRequiresUserGesture(true);
        return this;
    }

    /**
     * No AgentWeb reference is kept.
     */
    @Override
    public void bindAgentWebSupport(AgentWeb agentWeb) {
    }
}
