/*
 * Builds a dark rounded box in code in the constructor, with an indeterminate spinner above a
 * fixed message. The user cannot cancel it, so whoever shows it must keep the instance and call
 * dismiss, or it stays over the page.
 */
package com.obdedex.tsportapp.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdedex.tsportapp.R;

/**
 * 功  能：上传中提示框
 * <p>
 * Shown while attachments are uploaded: a spinner and "正在上传...". Back and outside touches do
 * not close it; the page dismisses it when the upload ends.
 */
public class UploadDialog extends Dialog {

    public static final String TEXT_UPLOADING = "正在上传...";

    public UploadDialog(Context context) {
        super(context, R.style.user_default_dialog);
        initView(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Sizes are dp times density, truncated: 20dp at density 2.75 is 55 px. The same rule
        // gives the 40dp spinner and the 12dp gap.
        int padding = (int) (20 * density);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        // No progress value is tracked; the spinner only shows that work is going on.
        progressBar.setIndeterminate(true);
        int size = (int) (40 * density);
        root.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView tvMsg = new TextView(context);
        tvMsg.setText(TEXT_UPLOADING);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgParams.topMargin = (int) (12 * density);
        root.addView(tvMsg, msgParams);

        setContentView(root);
    }
}
