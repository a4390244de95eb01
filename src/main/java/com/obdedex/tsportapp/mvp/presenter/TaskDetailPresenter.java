/*
 * Loads one task's detail and closes a task, forwarding each reply to the view. Both methods share
 * one pattern. The request subscribes on io and is retried once on error. The loading indicator is
 * shown at subscription on the main thread and hidden once the stream terminates. The reply is
 * delivered on the main thread to a matching view callback. Errors go to the injected
 * RxErrorHandler, and the view callback is not called for them.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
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
public class TaskDetailPresenter extends BasePresenter<TaskDetailContract.Model, TaskDetailContract.View> {
    /**
     * Shared by both requests' ErrorHandleSubscriber; cleared in onDestroy together with the other
     * injected references.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TaskDetailPresenter(TaskDetailContract.Model model, TaskDetailContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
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
     * 获取任务详情
     */
    public void taskDetail(final Context context, long task_id) {
        // The later subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the
        // main thread. The earlier subscribeOn(io) still places the network call on io. The
        // context parameter is not used by this chain.
        mModel.taskDetail(task_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskDetailAssiantResult>(mErrorHandler) {
                    @Override
                    public void onNext(TaskDetailAssiantResult baseResult) {
                        mRootView.handleTaskDetail(baseResult);
                    }

                });
    }

    /**
     * 专项任务关闭
     */
    public void taskClose(final Context context, long task_id) {
        // Same chain as taskDetail, but it calls taskClose on the model and reports through
        // handleTaskClose with a plain BaseResult.
        mModel.taskClose(task_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        mRootView.handleTaskClose(baseResult);
                    }

                });
    }

}
