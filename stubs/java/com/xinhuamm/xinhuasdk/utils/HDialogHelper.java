// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.utils;

import android.app.ProgressDialog;
import android.content.Context;

public final class HDialogHelper {
    private HDialogHelper() {
    }

    /** A new, not yet shown, indeterminate progress dialog with a "loading" text. */
    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(context.getString(com.xinhuamm.xinhuasdk.R.string.sdk_loading));
        return dialog;
    }
}
