// Stand-in for UMeng share / OAuth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Share and third-party sign-in. The platforms' SDKs (WeChat, QQ, Weibo) and UMeng's service are not
 * part of this build; what is done here, with every callback posted to the main thread as the SDK does:
 * <ul>
 * <li>isInstall / isSupport: whether the platform's client app is installed (PackageManager).</li>
 * <li>Sign-in (doOauthVerify, getPlatformInfo): onStart, then <b>onError</b> (the sign-in protocol
 *     needs the platform SDK, which is absent); never onComplete, so no made-up account data.</li>
 * <li>deleteOauth: deletes the platform's local authorization (there never is one, as sign-in cannot
 *     succeed) and reports onStart, onComplete with an empty map: a local operation that needs no client.</li>
 * <li>share: with the client not installed, onStart then <b>onError</b>. With it installed, the text
 *     (subject, text or page title / description / URL, image URL) goes to the client as an ACTION_SEND
 *     Intent for that package, started for a result; the result must be forwarded to
 *     {@link #onActivityResult} (as the app's activities do): RESULT_OK gives onResult, anything else
 *     onCancel; no client activity to answer gives onError.</li>
 * </ul>
 */
public class UMShareAPI {
    /** Request code of the share hand-off (below 0x10000, as FragmentActivity requires). */
    public static final int REQUEST_SHARE = 0x5B01;

    private static UMShareAPI instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;
    private WeakReference<Activity> pendingActivity;

    private UMShareAPI(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Whether the platform's client app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) {
            return false;
        }
        Context c = activity != null ? activity : appContext;
        try {
            c.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the client can serve this SDK: taken as installed (its version cannot be checked here). */
    public boolean isSupport(Activity activity, SHARE_MEDIA platform) {
        return isInstall(activity, platform);
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config != null ? config : new UMShareConfig();
    }

    /** Sign-in: reports onStart then onError (see the class comment). */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signInUnavailable(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /** Profile fetch (a sign-in): reports onStart then onError (see the class comment). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signInUnavailable(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /**
     * Deletes the platform's local authorization, then onComplete with an empty map. No token is ever
     * stored here (sign-in cannot succeed), so there is nothing to remove.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    private void signInUnavailable(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Throwable error = new UnsupportedOperationException("sign-in with " + platform
                + " needs the platform's SDK, which this build does not include");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, action, error);
            }
        });
    }

    void share(ShareAction action) {
        final SHARE_MEDIA platform = action.platform;
        final UMShareListener listener = action.callback;
        Activity activity = action.activity;
        if (platform == null || activity == null) {
            postStartAndError(listener, platform, new IllegalArgumentException("share needs an activity and a platform"));
            return;
        }
        if (!isInstall(activity, platform)) {
            postStartAndError(listener, platform, new IllegalStateException(platform + " client (" + platform.getClientPackage()
                    + ") is not installed"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setPackage(platform.getClientPackage());
        send.setType("text/plain");
        String subject = action.web != null && !TextUtils.isEmpty(action.web.getTitle()) ? action.web.getTitle() : action.subject;
        if (subject != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        send.putExtra(Intent.EXTRA_TEXT, shareText(action));
        synchronized (this) {
            pendingPlatform = platform;
            pendingListener = listener;
            pendingActivity = new WeakReference<>(activity);
        }
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(platform);
                }
            });
        }
        try {
            activity.startActivityForResult(send, REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            synchronized (this) {
                pendingPlatform = null;
                pendingListener = null;
                pendingActivity = null;
            }
            postError(listener, platform, e);
        }
    }

    /**
     * Everything goes out as text: a resource image (asUrl is null) and the page's thumbnail add
     * nothing, whereas the UMeng SDK sends the image itself to the platform.
     */
    private static String shareText(ShareAction action) {
        StringBuilder sb = new StringBuilder();
        if (action.web != null) {
            append(sb, action.web.getTitle());
            append(sb, action.web.getDescription());
            append(sb, action.web.toUrl());
        } else {
            append(sb, action.text != null ? action.text : action.subject);
            if (action.image != null) {
                append(sb, action.image.asUrl());
            }
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String s) {
        if (!TextUtils.isEmpty(s)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(s);
        }
    }

    /** onStart then onError. */
    private void postStartAndError(final UMShareListener listener, final SHARE_MEDIA platform, final Throwable error) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, error);
            }
        });
    }

    private void postError(final UMShareListener listener, final SHARE_MEDIA platform, final Throwable error) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, error);
            }
        });
    }

    /** Delivers the outcome of a share hand-off (REQUEST_SHARE); other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE) {
            return;
        }
        final SHARE_MEDIA platform;
        final UMShareListener listener;
        synchronized (this) {
            platform = pendingPlatform;
            listener = pendingListener;
            pendingPlatform = null;
            pendingListener = null;
            pendingActivity = null;
        }
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(platform);
        } else {
            listener.onCancel(platform);
        }
    }

    /** Drops a pending share whose activity is gone or finishing (its callback would reach a dead screen). */
    public void release() {
        synchronized (this) {
            Activity a = pendingActivity != null ? pendingActivity.get() : null;
            if (a == null || a.isFinishing() || a.isDestroyed()) {
                pendingPlatform = null;
                pendingListener = null;
                pendingActivity = null;
            }
        }
    }
}
