/*
 * Helpers around the soft keyboard: one hides it for a given text field, the other clears
 * references the input method manager keeps to views of finished activities. The second reads and
 * writes the manager's private fields by reflection and walks each view's context up to its
 * activity with findActivity.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;

/**
 * 软键盘工具
 */
public class TKeybordUtil {

    private TKeybordUtil() {
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * The input method manager keeps the last focused view, and with it its activity, after that
     * activity is gone. Clears those references when they point into a finishing or destroyed
     * activity. Fields the platform does not have (or hides) are skipped.
     */
    public static void fixFocusedViewLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] viewFieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        // Each name has its own try, so a field missing on one platform version does not stop the
        // others from being checked.
        for (String name : viewFieldNames) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View) {
                    Activity activity = findActivity(((View) value).getContext());
                    // A view with no activity behind it, such as one built on an application
                    // context, is cleared too, as is one whose activity is finishing or destroyed.
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        field.set(imm, null);
                    }
                }
            } catch (Throwable ignore) {
                // not present on this platform version
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper, until an Activity turns up. Activity
     * is itself a ContextWrapper, so it is caught inside the loop; a chain that ends in a plain
     * base context yields null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
