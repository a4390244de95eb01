/*
 * Builds full file URLs from server-given relative paths by putting the prefix kept on the
 * application instance in front; anything already absolute, local or empty passes through
 * unchanged.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.text.TextUtils;

import com.obdedex.tsportapp.app.WEApplication;

/**
 * Turns a file path the server gives (an OSS object key) into a URL.
 */
public class WebFileUtil {

    private WebFileUtil() {
    }

    /**
     * A relative path gets the file URL prefix of the start-up reply in front of it. Null, empty
     * text, a full URL (http, https) and a local path ("/…", "file:", "content:") are returned as
     * they are.
     */
    public static String addFilePrefix(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String lower = path.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")
                || lower.startsWith("content:") || path.startsWith("/")) {
            return path;
        }
        String prefix = WEApplication.instance == null ? null : WEApplication.instance.getUrl_prefix_img_file();
        if (TextUtils.isEmpty(prefix)) {
            return path;
        }
        // Plain concatenation adds no separator: prefix "P/" and "img/a.png" give "P/img/a.png",
        // so the prefix has to end with its own slash.
        return prefix + path;
    }
}
