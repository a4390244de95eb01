/*
 * Routes a push message to its screen through the router. A signed-in-elsewhere message forces a
 * login in a fresh task. Any other message opens the main screen when coming from outside the app,
 * then the message's detail or the notice list.
 */
package com.obdedex.tsportapp.app.utils;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.mvp.model.entity.push.PushItem;
import com.obdedex.tsportapp.mvp.push.PushMsgType;

/**
 * Opens the screen that a push message leads to.
 */
public class PushMsgSkipUtil {

    /** From the app's start: the main screen is opened under the message's screen. */
    public static void skip(Activity activity, PushItem item) {
        skip(activity, item, false);
    }

    /**
     * @param inApp true when the app is already showing its screens, so only the message's
     *              screen is opened.
     */
    public static void skip(Activity activity, PushItem item, boolean inApp) {
        // A null message opens nothing.
        if (item == null) {
            return;
        }
        int loggedOut = PushMsgType.Msg_type.LOGIN_IN_ANOTHER_DEVICE.getType();
        // The message counts as signed-in-elsewhere when either its type or its news type carries
        // that code.
        if (item.getType() == loggedOut || item.getNewsType() == loggedOut) {
            // NEW_TASK with CLEAR_TASK removes every open screen, so back cannot lead into the old
            // session.
            ARouter.getInstance().build("/main/login")
                    .withBoolean("forceRelogin", true)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(activity);
            return;
        }
        // The main screen is opened first, so the message's screen lies above it and back returns
        // to the main screen.
        if (!inApp) {
            ARouter.getInstance().build("/main/main").navigation(activity);
        }
        // A positive id opens that message; 0 or a negative id opens the notice list.
        if (item.getId() > 0) {
            ARouter.getInstance().build("/user/message_detail")
                    .withLong("message_id", item.getId())
                    .navigation(activity);
        } else {
            ARouter.getInstance().build("/user/gotoNoticeList").navigation(activity);
        }
    }
}
