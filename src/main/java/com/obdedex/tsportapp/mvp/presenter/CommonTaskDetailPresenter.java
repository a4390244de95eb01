/*
 * Drives the task detail screen's network calls. Each public method takes a request from the
 * model, runs it on an IO thread, shows the view's loading state while it runs and passes the
 * reply to a matching handle method of the view on the main thread. The presenter keeps no results
 * itself; the only shared state is the injected error handler, which reports failures for every
 * call. The WeChat flow needs two calls in order: autoWeixinMissionBefore yields the auto_job_id
 * that autoWeixinMissionAfter then sends back with the share outcome.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CommonTaskDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.param.AutoMissionParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeiboEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeixinMissionBeforeEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 网评员任务详情：任务详情、我提交的截图、一键处理（微博等平台、微信）
 */
@FragmentScope
public class CommonTaskDetailPresenter extends BasePresenter<CommonTaskDetailContract.Model, CommonTaskDetailContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber, so failures are reported in one place instead of in
     * each onError.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CommonTaskDetailPresenter(CommonTaskDetailContract.Model model, CommonTaskDetailContract.View rootView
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
        // Cleared after the base class's own cleanup, so the presenter stops holding the
        // Application and AppManager once it is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取任务详情
     */
    public void taskDetail(final Context context, long task_id) {
        // Chain order matters: the first subscribeOn puts the request on an IO thread, the later
        // subscribeOn(mainThread) makes showLoading in doOnSubscribe run on the main thread, and
        // observeOn delivers onNext and hideLoading there too.
        mModel.taskDetail(task_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Runs once even when the retry resubscribes, because doOnSubscribe sits below
                    // retryWhen; hideLoading follows the final success or error.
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
     * 我提交的截图，分页
     */
    public void getMyTaskMissions(final Context context, long task_id, int pageNum, int pageSize) {
        // Same chain as taskDetail, including one retry two seconds after a first failure
        // (RetryWithDelay(1, 2)); pageNum and pageSize go to the model unchanged, so the paging
        // arithmetic is left to the caller.
        mModel.getMyTaskMissions(task_id, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<MissionEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<MissionEntity>> baseResult) {
                        mRootView.handleGetMyTaskMissions(baseResult);
                    }
                });
    }

    /**
     * 一键处理（微博、头条、凤凰等平台）：用绑定的账号自动完成任务
     */
    public void sumbitAutoWeiboMission(AutoMissionParam autoMissionParam) {
        // No retryWhen here, unlike taskDetail: a failed first attempt goes straight to onError
        // below, and the request is sent only once.
        mModel.autoWeiboMission(autoMissionParam)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AutoWeiboEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<AutoWeiboEntity> baseResult) {
                        mRootView.handleAutoWeiboMission(baseResult);
                    }

                    // A failed request still reaches the view, as null, so it can say so and
                    // clear the chosen links.
                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the ErrorHandleSubscriber report the failure through
                        // mErrorHandler before the view is told.
                        super.onError(t);
                        mRootView.handleAutoWeiboMission(null);
                    }
                });
    }

    /**
     * 一键处理（微信）第一步：取得要分享的内容和任务 auto_job_id
     */
    public void autoWeixinMissionBefore(long task_id, long target_id) {
        // Also sent only once, with no retry; on failure the view's handler is not called, and
        // only the error handler reports the error.
        mModel.autoWeixinMissionBefore(task_id, target_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AutoWeixinMissionBeforeEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<AutoWeixinMissionBeforeEntity> baseResult) {
                        mRootView.handleAutoWeixinMissionBefore(baseResult);
                    }
                });
    }

    /**
     * 一键处理（微信）第二步：告诉服务器分享是否完成，pass 1 完成，0 取消或失败
     */
    public void autoWeixinMissionAfter(long auto_job_id, final int pass) {
        // Retried once like the detail calls; pass is final so the subscriber below can read it
        // when the reply arrives.
        mModel.autoWeixinMissionAfter(auto_job_id, pass)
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
                        // The view gets the server reply plus pass as a boolean: pass 1 gives
                        // true, and 0 or any other value gives false.
                        mRootView.handleAutoWeixinMissionAfter(baseResult, pass == 1);
                    }
                });
    }
}
