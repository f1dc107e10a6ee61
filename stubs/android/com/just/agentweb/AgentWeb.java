// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): a real android.webkit.WebView added to the given parent, with a progress bar.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class AgentWeb {
    public final WebView webView;
    /** Extra request headers by URL, sent when that URL is loaded through go(). */
    public final Map<String, Map<String, String>> httpHeaders;
    public final WebLifeCycle webLifeCycle = new WebLifeCycle();

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    AgentWeb(AgentBuilder builder) {
        webView = new WebView(builder.activity);
        FrameLayout frame = new FrameLayout(builder.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebChromeClient chromeClient = builder.chromeClient != null ? builder.chromeClient : new WebChromeClient();
        if (builder.indicatorColor != null) {
            ProgressBar bar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (3 * builder.activity.getResources().getDisplayMetrics().density)));
            chromeClient.indicator = bar;
        }
        builder.parent.addView(frame, builder.layoutParams);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
            builder.settings.setDownloader(webView, null);
            builder.settings.bindAgentWebSupport(this);
        }
        httpHeaders = builder.httpHeaders;
    }

    /**
     * In this stub ready() returns itself and does nothing. In the library, ready() returns a
     * PreAgentWeb whose go() then loads the page.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        Map<String, String> headers = httpHeaders.get(url);
        if (headers != null && !headers.isEmpty()) {
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
        return this;
    }

    /** Goes one step back in the WebView's history; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * The library's lifecycle also calls pauseTimers and resumeTimers, which act on every WebView
     * in the app. This stub calls only the WebView's own onPause and onResume.
     */
    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        Integer indicatorColor;
        WebChromeClient chromeClient;
        WebViewClient webViewClient;
        AbsAgentWebSettings settings;
        final Map<String, Map<String, String>> httpHeaders = new HashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar of this colour over the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder additionalHttpHeader(String url, Map<String, String> headers) {
            httpHeaders.put(url, headers);
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
