// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.utils;

import android.content.Intent;

import com.xinhuamm.xinhuasdk.integration.AppManager;

/** Screen-independent helpers the app's views call from showMessage/launchActivity. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Shows a short message to the user (a short Toast over the front screen). */
    public static void snackbarText(String text) {
        HToast.showShort(text);
    }

    /** Starts the intent from the front activity (or from the Application as a new task). */
    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.get();
        if (manager == null) {
            throw new IllegalStateException("no AppManager: the Application has not built the AppComponent");
        }
        manager.startActivity(intent);
    }
}
