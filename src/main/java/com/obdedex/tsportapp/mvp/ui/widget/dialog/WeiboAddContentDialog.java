/*
 * Presents a text input dialog pinned to the bottom of the screen at full screen width, with an
 * edit box and cancel and send buttons, all bound once during construction. Each button first
 * notifies the optional action listener, cancel through onCancel and send through onSure, and then
 * dismisses the dialog. Because the callback runs before dismissal, the edit box returned by
 * getEtAutoContent can be read inside onSure.
 */
package com.obdedex.tsportapp.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.obdedex.tsportapp.R;
import com.xinhuamm.xinhuasdk.utils.HToast;

/**
 * 功  能：底部内容输入框
 */
public class WeiboAddContentDialog extends Dialog {
    private Context context;
    private TextView tvCancel;
    private TextView tvSend;
    private EditText etAutoContent;
    /**
     * Cached in initView and reused by show to reposition the window.
     */
    private Window window;

    public WeiboAddContentDialog(Context context) {
        this(context, R.style.user_default_dialog);
    }


    public WeiboAddContentDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private OnActionBtnClickListener actionBtnClickListener;

    private void initView() {
        window = this.getWindow();
        // The window animation style is set during construction so it applies from the first show.
        window.setWindowAnimations(R.style.bottom_in_anim);
        window.setContentView(R.layout.popup_add_auto_content);
        etAutoContent = window.findViewById(R.id.etAutoContent);
        tvCancel = window.findViewById(R.id.tvCancel);
        tvSend = window.findViewById(R.id.tvSend);
        etAutoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit once the text holds 140 or more characters, so each
                // further keystroke at or past that length shows the toast again; the text itself
                // is not shortened here.
                if (s.length() >= 140) {
                    HToast.showShort("最多输入140字");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onCancel();
                }
                // Dismissal follows the callback on both buttons, so the callback runs while the
                // dialog is still showing.
                dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onSure();
                }
                dismiss();
            }
        });


    }

    /**
     * 设置对话框UI
     *
     * @param TxtSure
     * @param TxtCancel
     */
    public void setDigViewTxt(String TxtSure, String TxtCancel) {
        // A null argument falls back to the default labels, while an empty string is set as given.
        tvCancel.setText(TxtCancel == null ? "取消" : TxtCancel);
        tvSend.setText(TxtSure == null ? "确定" : TxtSure);
    }

    public WeiboAddContentDialog.OnActionBtnClickListener getActionBtnClickListener() {
        return actionBtnClickListener;
    }

    public void setActionBtnClickListener(WeiboAddContentDialog.OnActionBtnClickListener actionBtnClickListener) {
        this.actionBtnClickListener = actionBtnClickListener;
    }

    /**
     * 事件回调
     */
    public interface OnActionBtnClickListener {
        /**
         * 释义：发送
         */
        void onSure();

        /**
         * 释义：取消
         */
        void onCancel();

    }

    public EditText getEtAutoContent() {
        return etAutoContent;
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() so they apply to the window as displayed.
        // Gravity pins it to the bottom edge, and its width is set to the full screen width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(lp);
    }
}
