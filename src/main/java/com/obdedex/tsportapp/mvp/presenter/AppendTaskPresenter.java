/*
 * Drives the task-append screen: each public method starts one request on the injected model, runs
 * it on the IO scheduler and hands the result back to the view on the Android main thread.
 * taskAppendPrepare and taskAppend show a loading indicator while the request runs and pass the
 * whole BaseResult to the view, leaving success checks to it. ossConfig shows no indicator and
 * forwards only the data of a successful result. The error handler, application and app manager
 * are held from construction until onDestroy.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.AppendTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.OssConfigParam;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskAddReqBean;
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

import timber.log.Timber;

/**
 * Fragment-scoped presenter; mModel and mRootView used below are the model and view handed to the
 * super constructor.
 */
@FragmentScope
public class AppendTaskPresenter extends BasePresenter<AppendTaskContract.Model, AppendTaskContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber so request failures reach the shared error handling,
     * except in ossConfig, which overrides onError.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public AppendTaskPresenter(AppendTaskContract.Model model, AppendTaskContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The base teardown runs first, then the three injected references are dropped; after this
     * mErrorHandler is null, so no request method should be started again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Sends the task append request and passes the raw BaseResult to handleTaskAppend, whether or
     * not the server reports success.
     */
    public void taskAppend(TaskAddReqBean taskModReqBean) {
        // The first subscribeOn puts the network call on the IO pool; the later
        // subscribeOn(mainThread) makes the subscription, and so showLoading in doOnSubscribe, run
        // on the main thread. RetryWithDelay(1, 2) resubscribes once, two seconds after a first
        // failure, so a failed request is sent a second time before the error is reported.
        mModel.taskAppend(taskModReqBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs on the main thread after completion or after the error that remains
                    // once the single retry has also failed.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        mRootView.handleTaskAppend(baseResult);
                    }
                });
    }

    /**
     * Loads preparation data for the task with this id and hands the BaseResult<PrepareEntity> to
     * the view; the pipeline matches taskAppend, with the same retry and loading indicator.
     */
    public void taskAppendPrepare(long task_id){
        mModel.taskAppendPrepare(task_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PrepareEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<PrepareEntity> baseResult) {
                        mRootView.handleTaskAppendPrepare(baseResult);
                    }
                });
    }

    /**
     * Fetches the OSS upload configuration with a fresh OssConfigParam; the empty doOnSubscribe
     * and doAfterTerminate mean no loading indicator is shown for this call.
     */
    public void ossConfig() {
        mModel.ossConfig(new OssConfigParam())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AliOssObjectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<AliOssObjectEntity> baseResult) {
                        // A null or unsuccessful result is dropped here, so handleOssConfig is
                        // only called with the data of a successful response.
                        if (baseResult != null && baseResult.isSuccess()) {
                            mRootView.handleOssConfig(baseResult.getData());
                        }
                    }

                    // Overriding onError keeps this failure away from mErrorHandler: it is only
                    // written to the Timber info log and the view is not told.
                    @Override
                    public void onError(Throwable throwable) {
                        Timber.i("ossConfig 接口网络不给力");
                    }
                });
    }

}
