/*
 * Shows an update progress dialog with a title, a progress bar, a divider and an install button,
 * all looked up once while the dialog is constructed. Callers then drive it through setters for
 * progress, title text, button enablement and visibility. A click on the install button calls
 * onSure on the registered action listener, unless setDigShowOneBtn has replaced the button's
 * click handler with its own.
 */
package com.obdedex.tsportapp.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdedex.tsportapp.R;

/**
 * 功  能：更新进度提示框
 */
public class UpdateDialog extends Dialog {
    private Context context;
    private TextView tvInstall;
    private TextView tvTitle;
    private ProgressBar progressBar;
    private View line;

    public UpdateDialog(Context context) {
        this(context, R.style.user_default_dialog);
    }


    public UpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Views are bound here rather than in onCreate, so the setters work on a dialog that has
        // been constructed but not yet shown.
        initView();
    }

    /**
     * Stays null until setActionBtnClickListener is called, and the click handler checks for null,
     * so clicks before then do nothing.
     */
    private OnActionBtnClickListener actionBtnClickListener;

    private void initView() {
        Window window = this.getWindow();
        window.setContentView(R.layout.update_dialog_layout);
        tvTitle = window.findViewById(R.id.tvTitle);
        progressBar = window.findViewById(R.id.progressBar);
        tvInstall = window.findViewById(R.id.tvInstall);
        line = window.findViewById(R.id.line);
        tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after construction is still
                // used.
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onSure();
                }
            }
        });

    }

    /**
     * 设置加载进度
     *
     * @param progress
     */
    public void setProgressBar(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * 设置进度框提示文字
     *
     * @param title
     */
    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置按扭是否可用
     *
     * @param isable
     */
    public void setTvInstallEnable(boolean isable) {
        tvInstall.setEnabled(isable);
        if (isable) {
            // Enabled and disabled states also get different text colors, so the button looks
            // inactive while it ignores clicks.
            tvInstall.setTextColor(Color.parseColor("#5FBDAB"));
        } else {
            tvInstall.setTextColor(Color.parseColor("#808080"));
        }

    }

    /**
     * 设置对话框UI
     *
     * @param title
     * @param btnText
     */
    public void setDigShowOneBtn(String title, String btnText, View.OnClickListener onClickListener) {
        // A null or empty title hides the title view entirely instead of showing blank text.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        tvInstall.setVisibility(View.VISIBLE);
        // A non-null listener replaces the one set in initView, after which clicks no longer reach
        // actionBtnClickListener; a null argument keeps the existing handler.
        if (onClickListener != null) {
            tvInstall.setOnClickListener(onClickListener);
        }
    }



    /**
     * 设置按扭是否可见
     * @param visibility
     */
    public void setSureBtnVisiable(int visibility) {
        tvInstall.setVisibility(visibility);
        /**
         * VISIBLE(0)：可见；
         * INVISIBLE(4)：不可见，但在界面上还占有位置；
         * GONE(8)：控件不在显示
         */
        if(visibility==View.INVISIBLE||visibility==View.GONE){
            line.setVisibility(View.GONE);
        }

    }

    public UpdateDialog.OnActionBtnClickListener getActionBtnClickListener() {
        return actionBtnClickListener;
    }

    public void setActionBtnClickListener(UpdateDialog.OnActionBtnClickListener actionBtnClickListener) {
        this.actionBtnClickListener = actionBtnClickListener;
    }

    /**
     * 事件回调
     */
    public interface OnActionBtnClickListener {
        void onSure();

        void onCancel();
    }


}
