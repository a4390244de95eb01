/*
 * Maps an incoming link to an in-app route path: a URL-decoded link containing
 * "/user/gotoNoticeList" goes to that route, any other non-null link goes to "/main/login", and
 * null is returned unchanged.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SchemaUtil {

    public static Uri parseWebLink2ArouteUri(Uri uri) {
        String str = null;
        if (uri != null) {
            str = uri.toString();
            try {
                str = URLDecoder.decode(str, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (str.contains("/user/gotoNoticeList")) {
                str = "/user/gotoNoticeList";
                uri = Uri.parse(str);
            } else {
                str = "/main/login";
                uri = Uri.parse(str);
            }
        }
        return uri;
    }
}
