/*
 * Drives the task feedback screen through three independent requests: the mission summary list,
 * reminding others to report, and preparing the daily task. Each request subscribes on io and is
 * retried once after a delay. Each shows loading at subscription on the main thread and hides it
 * when the stream ends. Each passes the reply to its own view callback on the main thread. Only
 * the summary request also tells the view about a failure, by sending it null.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.TaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionSummaryEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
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

@FragmentScope
public class TaskFeedBackPresenter extends BasePresenter<TaskFeedBackContract.Model, TaskFeedBackContract.View> {
    /**
     * Given to every ErrorHandleSubscriber below; cleared in onDestroy after the base teardown.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TaskFeedBackPresenter(TaskFeedBackContract.Model model, TaskFeedBackContract.View rootView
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

    /*每日任务获取反馈上报界面列表*/
    public void getTaskMissionSummary(long missionId) {
        // Asks the model for the summary list of the given missionId. The view receives either the
        // reply or, on error, null through the same callback.
        mModel.getTaskMissionSummary(missionId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<MissionSummaryEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<MissionSummaryEntity>> baseResult) {
                        mRootView.handleGetTaskMissionSummary(baseResult);
                    }

                    // Calls super first so the error still goes through the shared handler. It
                    // then passes null so the view can leave its waiting state, since onNext never
                    // runs on failure.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.handleGetTaskMissionSummary(null);
                    }
                });
    }

    /**
     * 专项任务提醒别人填报反馈
     */
    public void taskRemind(final Context context, TaskRemindReqBean taskRemindReqBean) {
        // Sends the caller's reminder bean unchanged. On error only the shared handler runs, and
        // handleRemindResult is not called. The context parameter is unused here.
        mModel.taskRemind(taskRemindReqBean)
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
                        mRootView.handleRemindResult(baseResult);
                    }

                });
    }

    /**
     * 专项每日生成任务
     */
    public void taskPrepare(final Context context, ReqEmptyParamBean baseReqParam) {
        // Requests task preparation with an empty-parameter bean. A success goes to
        // handleTaskPrepare, while a failure only reaches the error handler and the loading
        // indicator is still hidden by doAfterTerminate.
        mModel.taskPrepare(baseReqParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PrepareCreateTaskEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<PrepareCreateTaskEntity> baseResult) {
                        mRootView.handleTaskPrepare(baseResult);
                    }
                });
    }

}
