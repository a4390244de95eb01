// Stand-in for lib_zxing (com.uuzuche.lib_zxing): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Set-up of the scanner fragment and the callback through which a scan result reaches the app.
 */
public final class CodeUtils {
    /** Fragment argument: the layout the CaptureFragment shows. */
    public static final String LAYOUT_ID = "layout_id";

    private CodeUtils() {
    }

    /** Makes the fragment show layoutId instead of its default (an empty frame). */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = captureFragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** How a scan ends: the decoded text, or a failure. */
    public interface AnalyzeCallback {
        /**
         * @param mBitmap the scanned picture, or null when the scanner hands back only the text
         * @param result  the decoded text
         */
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
