/*
 * Reads the app's version name from the package manager. The shared instance keeps no state, so
 * each call queries the package manager again.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version as the package manager has it.
 */
public class VersionUtil {

    private static volatile VersionUtil instance = null;

    private VersionUtil() {
    }

    public static VersionUtil getInstance() {
        if (instance == null) {
            synchronized (VersionUtil.class) {
                if (instance == null) {
                    instance = new VersionUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The version name, "" when the package cannot be read.
     */
    public String getVersionName(Context context) {
        try {
            // context must not be null: it is used without a check. Flag 0 asks for no extra
            // package details.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A manifest without a version name yields "" rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
