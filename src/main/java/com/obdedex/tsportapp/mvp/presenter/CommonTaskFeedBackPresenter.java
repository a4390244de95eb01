/*
 * Submits a manual mission and fetches object-storage configuration for a feedback screen, sending
 * each outcome to the contract view. Both requests run the model call on an IO thread, retry it,
 * deliver on the main thread and bind it to the view's lifecycle. They then subscribe with an
 * ErrorHandleSubscriber built from mErrorHandler. onDestroy clears the injected collaborators, so
 * requests belong before it.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CommonTaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.entity.param.OssConfigParam;
import com.obdedex.tsportapp.mvp.model.entity.param.SubmitManualMissionParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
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

/**
 * 静态工厂方式注入的 Presenter 可以直接 new 或者使用 Google 的 自动化注入框架 Dagger2 保持对象唯一
 */
@FragmentScope
public class CommonTaskFeedBackPresenter extends BasePresenter<CommonTaskFeedBackContract.Model, CommonTaskFeedBackContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CommonTaskFeedBackPresenter(CommonTaskFeedBackContract.Model model, CommonTaskFeedBackContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; the request methods read mErrorHandler when they
        // subscribe, so they must not be started after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    public void sumbitManualMission(final SubmitManualMissionParam submitManualMissionParam) {

        mModel.sumbitManualMission(submitManualMissionParam).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
            @Override
            public void onNext(BaseResult baseResult) {
                // Loading is hidden here, just before the result goes to the view, and again once the request terminates.
                mRootView.hideLoading();
                // The result goes to the view without an isSuccess check, so the view decides what
                // a rejected submission means.
                mRootView.handleSumbitManualMission(baseResult);
            }
        });
    }

    public void ossConfig()
    {
        // A new parameter object with no fields set is sent on every call.
        OssConfigParam ossConfigParam=new OssConfigParam();
        mModel.ossConfig(ossConfigParam).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResult<AliOssObjectEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResult<AliOssObjectEntity> baseResult) {
                // handleOssConfig is called only for a non-null successful result; in every other
                // case the view receives nothing.
                if(baseResult!=null&&baseResult.isSuccess())
                mRootView.handleOssConfig(baseResult.getData());
            }

            @Override
            public void onError(Throwable t) {
            }

        });
    }



}
