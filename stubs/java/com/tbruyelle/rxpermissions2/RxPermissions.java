/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): only the members this app calls.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Permission checks for an activity. request(...) emits, when subscribed, whether every one of
 * the permissions is granted to the app now (ContextCompat.checkSelfPermission; under
 * Robolectric, what the test granted), then completes. No system dialog is shown.
 */
public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * This emits only what is granted now, unlike the library's request, which first asks the user
     * through the system dialog for any permission not yet granted and emits once they answer.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
