// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb.AgentWebConfig): cookie lookup through the WebView CookieManager.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {
    public static String getCookiesByUrl(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
