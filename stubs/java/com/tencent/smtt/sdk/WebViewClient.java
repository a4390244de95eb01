// Stand-in for Tencent X5 (com.tencent.smtt.sdk): only the members this app calls.
package com.tencent.smtt.sdk;

/**
 * X5's page client, given to {@link WebView#setWebViewClient(WebViewClient)}, which hands the
 * android.webkit callbacks on to it.
 */
public class WebViewClient {
    /** Return true to keep the WebView from loading url itself; by default it loads. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
