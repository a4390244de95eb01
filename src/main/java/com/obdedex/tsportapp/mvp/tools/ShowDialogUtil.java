/*
 * Shows a one-button confirm dialog telling the user the network is unavailable, through a single
 * lazily created instance.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;
import android.view.View;

import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;

/**
 * 用于弹框确认
 */
public class ShowDialogUtil {

    private static volatile ShowDialogUtil instance = null;

    private ShowDialogUtil() {

    }

    /**
     * Double-checked locking on the volatile field keeps one instance across threads.
     */
    public static ShowDialogUtil getInstance() {
        if (instance == null) {
            synchronized (ShowDialogUtil.class) {
                if (instance == null) {
                    instance = new ShowDialogUtil();
                }
            }
        }

        return instance;
    }

    /**
     * 无网络弹框
     *
     * @param context
     */
    public void showNoNetWorkDialog(Context context) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        // A new dialog is built on every call, and the button's listener dismisses that same
        // dialog through the captured local variable.
        confirmDialog.setDigShowOneBtn("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
}
