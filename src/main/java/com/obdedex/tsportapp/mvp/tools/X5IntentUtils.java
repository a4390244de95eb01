package com.obdedex.tsportapp.mvp.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;

import java.net.URISyntaxException;

/**
 * Decides, for a link a page opens, whether an app should open it instead of the WebView:
 * web links (http, https) stay in the page; "intent://" links and other schemes (app deep links)
 * are handed to the app that handles them.
 */
public class X5IntentUtils {

    private static final String FALLBACK_URL_EXTRA = "browser_fallback_url";

    private final Activity mActivity;

    public X5IntentUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * True when the link was taken out of the WebView: opened by an app, or (for an intent:// link
     * no app handles) replaced by its browser_fallback_url in the page. False for web links, which
     * the WebView loads itself.
     */
    public boolean shouldOverrideUrlLoadingByApp(WebView webView, String url) {
        if (TextUtils.isEmpty(url) || mActivity == null) {
            return false;
        }
        // Lower-cased only for the scheme tests; the original url is what gets parsed.
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("about:")
                || lower.startsWith("javascript:") || lower.startsWith("file:")) {
            return false;
        }
        Intent intent;
        if (lower.startsWith("intent:")) {
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                // A malformed intent link is left to the WebView.
                return false;
            }
            // A page may not reach the app's own non-exported components through a link.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
                String fallbackUrl = intent.getStringExtra(FALLBACK_URL_EXTRA);
                // Only an http or https fallback is loaded; any other fallback, or none, leaves
                // the original link to the WebView.
                if (!TextUtils.isEmpty(fallbackUrl) && webView != null
                        && (fallbackUrl.toLowerCase().startsWith("http://")
                        || fallbackUrl.toLowerCase().startsWith("https://"))) {
                    webView.loadUrl(fallbackUrl);
                    return true;
                }
                return false;
            }
        } else {
            // Any other scheme, for example mailto:, is offered to apps as a view intent.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
                // No app for this scheme, and the WebView cannot load it either.
                return true;
            }
        }
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // True even when the start failed, so the WebView never tries to load these links.
        return true;
    }
}
