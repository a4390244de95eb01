// Stand-in for lib_zxing (com.uuzuche.lib_zxing): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The QR scanner screen. The camera scanner is a device service that is not rebuilt here: when the
 * fragment first resumes it asks the host for a scan with the Intent action
 * {@value #ACTION_SCAN} (extra SCAN_MODE = QR_CODE_MODE), started for a result from this fragment.
 * The answer comes back to {@link #onActivityResult}: RESULT_OK with the text in the extra
 * {@value #EXTRA_SCAN_RESULT} reaches the callback's onAnalyzeSuccess(null, text); anything else
 * (cancelled, no text) reaches onAnalyzeFailed(), and so does a device with no scanner to answer.
 * A test supplies that result Intent (Robolectric: ShadowActivity.receiveResult on the started Intent),
 * or hands the text straight in with {@link #onScanResult(String)}.
 * The view is the layout set by CodeUtils.setFragmentArgs (an empty frame without one).
 */
public class CaptureFragment extends Fragment {
    private static final String TAG = "CaptureFragment";
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";
    /** Request code of the scan Intent (below 0x10000, as support fragments require). */
    public static final int REQUEST_SCAN = 0x5C01;
    private static final String STATE_REQUESTED = "capture_scan_requested";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanRequested;
    private boolean delivered;

    public CaptureFragment() {
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            scanRequested = savedInstanceState.getBoolean(STATE_REQUESTED, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(CodeUtils.LAYOUT_ID, 0) : 0;
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        // Without a layout the view is an empty frame, where the library shows its own camera
        // preview and scan box.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!scanRequested && !delivered) {
            scanRequested = true;
            Intent intent = new Intent(ACTION_SCAN);
            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
            try {
                startActivityForResult(intent, REQUEST_SCAN);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no scanner answers " + ACTION_SCAN, e);
                onScanFailed();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_REQUESTED, scanRequested);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN) {
            return;
        }
        String text = data != null ? data.getStringExtra(EXTRA_SCAN_RESULT) : null;
        if (resultCode == Activity.RESULT_OK && text != null) {
            onScanResult(text);
        } else {
            onScanFailed();
        }
    }

    /** A decoded text from the scanner: passed to the callback's onAnalyzeSuccess (no bitmap). */
    public void onScanResult(String text) {
        delivered = true;
        if (analyzeCallback != null) {
            // The library passes the captured frame's Bitmap here; this stub always passes null.
            analyzeCallback.onAnalyzeSuccess(null, text);
        }
    }

    private void onScanFailed() {
        delivered = true;
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
