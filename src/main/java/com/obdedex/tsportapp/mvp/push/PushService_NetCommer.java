/*
 * Adapts the Getui push intent service to this app. Incoming JSON is parsed into a PushItem with
 * Gson, and an auto-task-finished push also posts an event on EventBus. The client id is saved to
 * shared preferences. When the base service asks for a dialog, a kicked-offline push gets a
 * one-button dialog, and other pushes get a go/cancel dialog. Both dialogs set the application's
 * dialog-showing flag before they appear, and every button clears it before closing the dialog.
 */
package com.obdedex.tsportapp.mvp.push;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.PushMsgSkipUtil;
import com.obdedex.tsportapp.mvp.model.entity.push.PushItem;
import com.obdedex.tsportapp.mvp.model.event.AutoProcessSuccessEvent;
import com.obdedex.tsportapp.mvp.ui.setting.activity.StartAppActivity;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.push.BasePushItem;
import com.xinhuamm.xinhuasdk.push.GetuiIntentService;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Description：互联网推送
 */

public class PushService_NetCommer extends GetuiIntentService<PushItem> {
    /**
     * Holds the last parsed push.
     */
    PushItem item = null;

    @Override
    public com.xinhuamm.xinhuasdk.push.BasePushItem getItemFromJson(String itemStr) {
        try {
            Gson gson = new Gson();
            item = gson.fromJson(itemStr, PushItem.class);
            if (item != null && item.getType() == PushMsgType.Msg_type.AUTO_TASK_END.getType()) {
                //EventBus推送自动任务处理完成的消息
                EventBus.getDefault().post(new AutoProcessSuccessEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
            item = null;
        }
        return item;
    }

    @Override
    public String getFirstActivity() {
        return StartAppActivity.class.getName();
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        super.onReceiveClientId(context, clientid);
        Timber.i("个推 clientid=" + clientid);
        // Stored under "getuiCid" so the id can be read later from shared preferences.
        DataHelper.setStringSF(context, "getuiCid", clientid);
    }


    @Override
    public void showGetuiDialog(Activity activity, final BasePushItem _item) {
        super.showGetuiDialog(activity, _item);
        // Relies on the base class handing back the PushItem made by getItemFromJson. A null item
        // shows nothing and leaves the flag untouched.
        PushItem item = (PushItem) _item;
        if (item != null) {
            // Marks a push dialog as showing. Each of its buttons clears it.
            WEApplication.instance.setShowGtDialog(true);
            //被踢下线
            if (PushMsgType.Msg_type.LOGIN_IN_ANOTHER_DEVICE.getType() == item.getType()) {
                // Code 1 means the account was signed in elsewhere; it gets its own dialog, whose
                // only action is to log in again.
                showForceLoginDialog(activity, item);
            } else {
                //其他类型
                showOtherSelecDialog(activity, item);
            }
        }

    }

    private void showForceLoginDialog(Activity activity, PushItem item) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        // The push title becomes the message body under a fixed safety-notice heading.
        confirmDialog.setDigShowOneBtn(
                "安全提醒",
                item.getTitle(),
                "重新登录",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WEApplication.instance.setShowGtDialog(false);
                        confirmDialog.dismiss();
                        PushMsgSkipUtil.skip(activity, item);
                    }
                });
        // Not cancelable, so back or outside taps can't close it; otherwise the dialog-showing
        // flag would stay set, since only the button clears it.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void showOtherSelecDialog(Activity activity, PushItem item) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        // No heading; the push title is the message, and button labels come from string resources.
        confirmDialog.setDigViewTxt(null,
                item.getTitle(),
                activity.getResources().getString(R.string.dialog_yes_text_go2_see),
                activity.getResources().getString(R.string.dialog_no_text_cancel));
        confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                WEApplication.instance.setShowGtDialog(false);
                confirmDialog.dismiss();
                // Routes through the same helper as the forced-login case, with an extra true
                // argument.
                PushMsgSkipUtil.skip(activity, item, true);
            }

            @Override
            public void onCancel() {
                WEApplication.instance.setShowGtDialog(false);
                confirmDialog.dismiss();
            }
        });
        // Not cancelable, so that only the two buttons close it and the flag is always cleared.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

}
