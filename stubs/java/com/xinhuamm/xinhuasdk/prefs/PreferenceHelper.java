// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.prefs;

import android.content.Context;

import com.xinhuamm.xinhuasdk.utils.DataHelper;

/** Reads the same store DataHelper writes. */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    /** The int stored under key, or -1. */
    public static int getInteger(Context context, String key) {
        return DataHelper.getIntergerSF(context, key);
    }
}
