/*
 * Steers WebView navigation for the fragment. After each page loads, a script replaces
 * history.back with a jump to a marker path, and shouldOverrideUrlLoading turns that marker into
 * fragment.goBack(). On API 24 and up, other non-redirect navigations are not loaded in place.
 * They open in a new page with the fragment's arguments, the new URL and its headers.
 */
package app.web.agentweb;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.garsadex.pom.module.web.AgentWebFragment;

import d.a.a.a.ConcatUtils;
import com.google.gson.Gson;
import d.h.b.d.d.a.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class FragmentWebViewClient extends WebViewClient {
    public final AgentWebFragment fragment;

    public FragmentWebViewClient(AgentWebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs after every load, because a new document resets the page's history.back. The script
        // result is only logged.
        view.evaluateJavascript("javascript:(function(){" +
                "history.back = function(){window.location.href='/CONSTANTS_GO_BACK#';}" +
                "})()", value -> {
            CommonUtils.log(ConcatUtils.concat("AgentWebFragment: onPageFinished, value: ", value), new Object[0]);
        });
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Any URL containing the marker counts, whatever its host.
        if (request.getUrl().toString().contains("/CONSTANTS_GO_BACK#")) {
            fragment.goBack();
            return true;
        }
        // The version check comes first because WebResourceRequest.isRedirect exists only from API
        // 24. Redirects load in the current view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || request.isRedirect()) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        // A copy of the arguments, so the current fragment's arguments stay unchanged.
        Bundle bundle = new Bundle(fragment.getArguments());
        Map<String, String> headers = request.getRequestHeaders();
        if (headers == null) {
            headers = new HashMap<>();
        }
        // Referer is set to the fragment's url. The map is then stored as JSON under "url_header",
        // for example {"Referer":"…"}.
        headers.put("Referer", fragment.url);
        bundle.putString("url", request.getUrl().toString());
        bundle.putString("url_header", new Gson().toJson(headers));
        fragment.openInNewPage(bundle);
        return true;
    }
}
