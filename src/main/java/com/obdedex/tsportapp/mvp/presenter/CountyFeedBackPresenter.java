/*
 * Drives a county feedback screen for one task. It pages through users who have or have not sent a
 * receipt, sends a one-tap reminder, and loads the data needed to prepare a new task. Each method
 * wraps one model call in the same chain: IO subscription, a delayed retry, loading shown on
 * subscribe and hidden after termination on the main thread, and lifecycle binding. The result
 * then goes to a matching view handler. Both user-list methods also report failure by passing null
 * to their handler after the error handler has run.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CountyFeedBackContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.CountyMissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exFinish;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 静态工厂方式注入的 Presenter 可以直接 new 或者使用 Google 的 自动化注入框架 Dagger2 保持对象唯一
 */
@FragmentScope
public class CountyFeedBackPresenter extends BasePresenter<CountyFeedBackContract.Model, CountyFeedBackContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CountyFeedBackPresenter(CountyFeedBackContract.Model model, CountyFeedBackContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; every request method reads mErrorHandler when it
        // subscribes, so requests must start before this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 已完成 获取已回执的用户组
     *
     * @param task_id:   任务ID
     * @param page_index
     * @param page_count
     */
    public void getFinishedUsers(long task_id, int page_index, int page_count) {
        // task_id, page_index and page_count go to the model unchanged; this code checks no range
        // and no page limit.
        mModel.getFinishedUsers(task_id, page_index, page_count).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })//隐藏进度对话框 网络视图
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResult_exFinish>(mErrorHandler) {
            @Override
            public void onNext(BaseResult_exFinish baseResult) {
                mRootView.handleGetFinishedUsers(baseResult);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                // super.onError lets mErrorHandler report the failure first. The view then
                // receives null, so handleGetFinishedUsers must treat null as a failed load.
                super.onError(t);
                mRootView.handleGetFinishedUsers(null);
            }
        });
    }

    /**
     * 未完成操作:获取未回执的用户组
     *
     * @param task_id:   任务ID
     * @param page_index
     * @param page_count
     */
    public void getUnfinishedUsers(long task_id, int page_index, int page_count) {
        // Same chain as getFinishedUsers, but the result is a BaseResult holding a list of
        // CountyMissionEntity rather than BaseResult_exFinish.
        mModel.getUnfinishedUsers(task_id, page_index, page_count).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })//隐藏进度对话框 网络视图
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResult<List<CountyMissionEntity>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResult<List<CountyMissionEntity>> baseResult) {
                // Passed on as received; success is not checked here.
                mRootView.handleGetUnfinishedUsers(baseResult);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                // Same failure contract as the finished list: after the handler reports the error,
                // null tells the view that the unfinished users could not be loaded.
                mRootView.handleGetUnfinishedUsers(null);
            }


        });
    }

    /**
     * 未完成列表 - 公务手机 | 一键提醒
     *
     * @param context
     */
    public void taskRemind(Context context, TaskRemindReqBean taskRemindReqBean) {
        // Only the request bean goes to the model. onError is not overridden, so a failure after
        // the retry reaches mErrorHandler and handleRemindResult is not called.
        mModel.taskRemind(taskRemindReqBean).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })//隐藏进度对话框 网络视图
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
            @Override
            public void onNext(BaseResult baseResult) {
                mRootView.handleRemindResult(baseResult);
            }
        });
    }

    public void taskPrepare(Context context, ReqEmptyParamBean baseReqParam) {
        // Same shape as taskRemind: the view gets the result in handleTaskPrepare, and failures
        // stop at mErrorHandler with no view callback.
        mModel.taskPrepare(baseReqParam).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })//隐藏进度对话框 网络视图
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResult<PrepareCreateTaskEntity>>(mErrorHandler) {
            @Override
            public void onNext(BaseResult<PrepareCreateTaskEntity> baseResult) {
                mRootView.handleTaskPrepare(baseResult);
            }
        });
    }
}
