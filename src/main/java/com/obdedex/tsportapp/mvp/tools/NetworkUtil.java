/*
 * Answers whether the device has an active connection by asking the system connectivity service.
 * The shared instance holds no state, so every call reads the current network again.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obdedex.tsportapp.app.WEApplication;

/**
 * 网络状态判断
 */
public class NetworkUtil {

    /**
     * volatile lets the double-checked locking in getInstance hand out only a fully constructed
     * instance.
     */
    private static volatile NetworkUtil instance = null;

    private NetworkUtil() {

    }

    public static NetworkUtil getInstance() {
        if (instance == null) {
            synchronized (NetworkUtil.class) {
                if (instance == null) {
                    instance = new NetworkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Whether a network is connected, asked through the application context.
     */
    public boolean isNetwork() {
        // Returns false while the application instance is not yet set, through the null check
        // below.
        return isNetwork(WEApplication.instance);
    }

    /**
     * Whether the active network is connected (or connecting). False when there is no context or
     * no active network.
     */
    public boolean isNetwork(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connecting counts as true, so a true result does not promise that data can already flow.
        return info != null && info.isConnectedOrConnecting();
    }
}
