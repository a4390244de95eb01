// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.push;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xinhuamm.xinhuasdk.base.App;
import com.xinhuamm.xinhuasdk.integration.AppManager;

/**
 * Receives what the push channel delivers, as Intents sent to this (IntentService) service:
 * <ul>
 * <li>extra {@link #EXTRA_CLIENT_ID} (String): the device's push client id, passed to
 * {@link #onReceiveClientId(Context, String)};</li>
 * <li>extra {@link #EXTRA_PAYLOAD} (String): one message as JSON. {@link #getItemFromJson(String)}
 * turns it into an item. If an activity of the app is in front, {@link #showGetuiDialog(Activity, BasePushItem)}
 * runs for it on the main thread; otherwise the activity named by {@link #getFirstActivity()} is
 * started as a new task with the item as extra "KEY_PUSH_ITEM".</li>
 * </ul>
 */
public abstract class GetuiIntentService<T extends BasePushItem> extends IntentService {
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String KEY_PUSH_ITEM = "KEY_PUSH_ITEM";

    public GetuiIntentService() {
        super("GetuiIntentService");
    }

    /** Parses one message; null drops it. */
    public abstract BasePushItem getItemFromJson(String itemStr);

    /** Class name of the activity that opens a message while the app has no screen in front. */
    public abstract String getFirstActivity();

    /** The push channel gave this device its client id. */
    public void onReceiveClientId(Context context, String clientId) {
    }

    /** A message arrived while this activity is in front. */
    public void showGetuiDialog(Activity activity, BasePushItem item) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (!TextUtils.isEmpty(clientId)) {
            onReceiveClientId(this, clientId);
        }
        String payload = intent.getStringExtra(EXTRA_PAYLOAD);
        if (!TextUtils.isEmpty(payload)) {
            final BasePushItem item = getItemFromJson(payload);
            if (item != null) {
                deliver(item);
            }
        }
    }

    private void deliver(final BasePushItem item) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Activity front = frontActivity();
                if (front != null && !front.isFinishing()) {
                    showGetuiDialog(front, item);
                } else {
                    Intent start = new Intent();
                    start.setComponent(new ComponentName(getApplicationContext(), getFirstActivity()));
                    start.putExtra(KEY_PUSH_ITEM, item);
                    start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(start);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private Activity frontActivity() {
        AppManager manager = null;
        Application app = getApplication();
        if (app instanceof App && ((App) app).getAppComponent() != null) {
            manager = ((App) app).getAppComponent().appManager();
        }
        if (manager == null) {
            manager = AppManager.get();
        }
        return manager == null ? null : manager.getCurrentActivity();
    }
}
