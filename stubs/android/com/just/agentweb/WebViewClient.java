// Stand-in for AgentWeb's WebViewClient (com.just.agentweb.WebViewClient): keeps navigation inside the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
