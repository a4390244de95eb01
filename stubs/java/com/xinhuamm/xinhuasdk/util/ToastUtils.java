// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.util;

import com.xinhuamm.xinhuasdk.utils.HToast;

/** Older toast helper, same behaviour as utils.HToast. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String text) {
        HToast.showShort(text);
    }

    public static void showShort(String text) {
        HToast.showShort(text);
    }
}
