/*
 * Embeds a Cordova web view in a FrameLayout so a native screen can show web pages with plugins.
 * initWebView builds the engine and view from the public fields and starts the plugins. It then
 * swaps in clients that report page start and finish (after Cordova's own handling), progress and
 * title to the WebListener. Both load methods need initWebView to have run first, because webView
 * is null until then.
 */
package com.garsadex.pom.cordova.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

import java.util.ArrayList;

/**
 * A Cordova web view that a native screen places in its own layout. The screen fills in activity,
 * preferences, pluginEntries and cordovaInterface, then calls initWebView(); page events go to the
 * WebListener (errors through the CordovaInterface's onMessage).
 */
public class CordovaView extends FrameLayout {
    public AppCompatActivity activity;
    public CordovaInterfaceImpl cordovaInterface;
    public ArrayList<PluginEntry> pluginEntries;
    public CordovaPreferences preferences;
    public CordovaWebView webView;
    public boolean keepRunning = true;
    public boolean immersiveMode;
    /**
     * Null until setWebListener; each callback checks it, so page events that arrive before a
     * listener is set are dropped.
     */
    public WebListener webListener;

    public CordovaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs activity, preferences, pluginEntries and cordovaInterface set first. onCordovaInit
     * takes the plugin manager that init set up, so it must come after init. The cast below holds
     * only when createEngine picked the system engine.
     */
    public void initWebView() {
        webView = new CordovaWebViewImpl(CordovaWebViewImpl.createEngine(activity, preferences));
        addView(webView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.init(cordovaInterface, pluginEntries, preferences);
        cordovaInterface.onCordovaInit(webView.getPluginManager());
        SystemWebViewEngine engine = (SystemWebViewEngine) webView.getEngine();
        getWebview().setWebViewClient(new SystemWebViewClient(engine) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webListener != null) webListener.showLoading(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webListener != null) webListener.hideLoading(url);
            }
        });
        getWebview().setWebChromeClient(new SystemWebChromeClient(engine) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (webListener != null) webListener.onPageProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (webListener != null) webListener.setTitleText(title);
            }
        });
    }

    /**
     * True makes Cordova recreate the plugins for the new page. KeepRunning is reread on each load
     * and defaults to true.
     */
    public void loadUrl(String url) {
        keepRunning = preferences.getBoolean("KeepRunning", true);
        webView.loadUrlIntoView(url, true);
    }

    /** Loads a url (a "javascript:" one runs in the current page) without reloading the plugins. */
    public void loadUrlKeepingPlugins(String url) {
        webView.loadUrlIntoView(url, false);
    }

    public WebView getWebview() {
        return (WebView) webView.getView();
    }

    /**
     * Calls onWebViewReady on the listener at once, so it must not be null; this does not wait for
     * initWebView or a page load.
     */
    public void setWebListener(WebListener listener) {
        webListener = listener;
        listener.onWebViewReady();
    }

    /**
     * Every method defaults to empty, so a screen overrides only the events it needs.
     */
    public interface WebListener {
        default void onWebViewReady() {
        }

        default void onPageProgress(int newProgress) {
        }

        default void setTitleText(String title) {
        }

        default void onReceivedError(int errorCode, String description, String failingUrl) {
        }

        default void showLoading(String url) {
        }

        default void hideLoading(String url) {
        }
    }
}
