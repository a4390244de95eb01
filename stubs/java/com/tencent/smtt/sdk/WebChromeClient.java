// Stand-in for Tencent X5 (com.tencent.smtt.sdk): only the members this app calls.
package com.tencent.smtt.sdk;

/**
 * X5's chrome client, given to {@link WebView#setWebChromeClient(WebChromeClient)}, which hands the
 * android.webkit callbacks on to it.
 */
public class WebChromeClient {
    /** The page's title is known. */
    public void onReceivedTitle(WebView view, String title) {
    }

    /** Loading progress, 0..100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
