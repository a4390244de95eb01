/*
 * Fetches page info through the model and hands the result to the web view. getPageInfo runs the
 * model call on an IO thread, delivers the response on the main thread, hides the view's loading
 * indicator when the stream ends, and reports a failed call to the view as null. The error
 * handler, application and app manager come in through the injected constructor and are cleared in
 * onDestroy, so requests belong between construction and destruction.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.WebContract;
import com.obdedex.tsportapp.mvp.model.entity.PageInfoEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqPageInfoParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class WebPresenter extends BasePresenter<WebContract.Model, WebContract.View> {
    /**
     * Passed into the ErrorHandleSubscriber that getPageInfo creates, and null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public WebPresenter(WebContract.Model model, WebContract.View rootView, RxErrorHandler handler,
                        Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Only a successful result reaches handleGetPageInfo. An unsuccessful result produces no view
     * call at all, while an error produces handleGetPageInfo(null).
     */
    public void getPageInfo(ReqPageInfoParam reqPageInfoParam) {

        // subscribeOn(io) moves the model call off the main thread. observeOn(main) comes before
        // doAfterTerminate and subscribe, so hideLoading and the view callbacks run on the main
        // thread, after both success and error.
        mModel.getPageInfo(reqPageInfoParam)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<PageInfoEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<PageInfoEntity>> baseResult) {
                        if (baseResult.isSuccess()) {
                            mRootView.handleGetPageInfo(baseResult);
                        }
                    }

                    // onError is overridden without calling super, so the base subscriber's error
                    // handling, and with it mErrorHandler, does not run for this request; the view
                    // gets null instead.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleGetPageInfo(null);
                    }
                });
    }
}
