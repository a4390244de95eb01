/*
 * Sends a QR-code login request for a scanned uuid and reports the outcome to the scan view.
 * qrCodeLogin runs the call on the IO scheduler, shows the loading indicator on the main thread
 * when subscribing, retries once after a delay, and passes the raw BaseResult to handleQrCodeLogin
 * on the main thread, while failures go to the injected RxErrorHandler. onDestroy clears the
 * injected references.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CaptureScanContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class CaptureScanPresenter extends BasePresenter<CaptureScanContract.Model, CaptureScanContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CaptureScanPresenter(CaptureScanContract.Model model, CaptureScanContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    /**
     * After the base teardown the error handler is null, so qrCodeLogin must not be called again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * The uuid is passed on unchanged; if the first attempt fails, the same request is sent once
     * more two seconds later before any error is reported.
     */
    public void qrCodeLogin(String uuid) {
        mModel.qrCodeLogin(uuid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Hides the indicator after success, or after the retry has also failed.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The full BaseResult is handed over unchecked, so the view decides what a
                        // failed login means.
                        mRootView.handleQrCodeLogin(baseResult);
                    }
                });
    }

}
