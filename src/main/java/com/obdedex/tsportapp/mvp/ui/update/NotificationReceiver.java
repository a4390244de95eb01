/*
 * Handles the broadcasts sent by the download notification, keyed by the "action" extra that
 * autoDownLoad puts: 0 for a tap on the notification layout and 1 for removal of the notification.
 */
package com.obdedex.tsportapp.mvp.ui.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 通知栏处理广播.
 */
public class NotificationReceiver extends BroadcastReceiver
{
    private final int ACTION_CLICK = 0; // 点击通知
    private final int ACTION_DELETE = 1; // 删除通知

    public NotificationReceiver ()
    {

    }

    @Override
    public void onReceive (Context context, Intent intent)
    {
        String action = intent.getAction ();
        Bundle bd = intent.getExtras ();

        if (bd != null)
        {
            if (bd.getInt ("action") == ACTION_CLICK)
            {
                // A tap only re-broadcasts update_redownload_action and leaves the response to
                // whichever receiver listens for it.
                Intent broad = new Intent("update_redownload_action");
                context.sendBroadcast(broad);

            }
            else if (bd.getInt ("action") == ACTION_DELETE)
            {
                // Removal sets the shared flag that the running DownRunnable checks before each
                // chunk, which stops the download.
                DownRunnable.noticationClose = true;
            }
        }

    }
}
