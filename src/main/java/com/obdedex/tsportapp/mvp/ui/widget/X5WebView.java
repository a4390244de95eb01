/*
 * Extends the SDK WebView and applies one fixed set of settings from both constructors, so every
 * instance, whether made in code or inflated from XML, starts the same way: JavaScript and storage
 * on, pages laid out at their viewport width and scaled to fit, pinch zoom without on-screen
 * buttons.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's WebView, set up for the pages it shows: JavaScript and DOM storage on, pages fitted
 * to the screen width, zoom controls off.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // A wide viewport together with overview mode makes a page render at its declared width
        // and then zoom out to fit the view.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        // Built-in zoom turns on pinch gestures; the next line hides the on-screen buttons that
        // would otherwise come with it.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
