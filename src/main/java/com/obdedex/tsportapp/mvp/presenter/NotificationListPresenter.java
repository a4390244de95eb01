/*
 * Presenter for the notification list screen. It keeps its model and view through BasePresenter,
 * plus the injected error handler, Application and AppManager. It starts no requests of its own
 * and only holds these objects until onDestroy lets them go.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.NotificationListContract;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class NotificationListPresenter extends BasePresenter<NotificationListContract.Model, NotificationListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public NotificationListPresenter(NotificationListContract.Model model, NotificationListContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Runs the base teardown first, then drops the three injected references so that a destroyed
     * presenter no longer keeps the handler, the Application or the AppManager reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
