/*
 * Shows a dialog with no title and a transparent window stretched to fill the screen, with content
 * inflated from the full-screen loading layout when the dialog is first created.
 */
package com.obdedex.tsportapp.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.obdedex.tsportapp.R;

public class FullLoadingDialog extends Dialog {
  private Context mContext;
  private View mRootView;

  public FullLoadingDialog(Context context) {
    super(context);
    mContext = context;
    // The no-title feature is requested in the constructor because a window feature must be
    // requested before any content is added, and content is only added later in onCreate.
    this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_full_loading, null);
    setContentView(mRootView);
    // Color 0 is fully transparent, so only the inflated layout shows over the screen.
    getWindow().setBackgroundDrawable(new ColorDrawable(0));
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

  }
}
