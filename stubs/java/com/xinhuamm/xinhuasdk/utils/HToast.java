// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.xinhuamm.xinhuasdk.integration.AppManager;

/**
 * Toasts through the Application context (taken from the AppManager the Application built).
 * Calls from a background thread are posted to the main thread; an empty text shows nothing.
 */
public final class HToast {
    private HToast() {
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        Context context = context();
        if (context != null) {
            show(context.getString(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void show(final String text, final int duration) {
        final Context context = context();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static Context context() {
        AppManager manager = AppManager.get();
        return manager == null ? null : manager.getApplication();
    }
}
