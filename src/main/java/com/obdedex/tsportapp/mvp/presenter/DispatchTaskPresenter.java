/*
 * Sends four task requests for its view: append, dispatch, and the two preparation calls that load
 * data for them. Each method runs one model call on the IO scheduler with RetryWithDelay, shows
 * the view's loading state on subscribe and hides it after the stream ends, both on the main
 * thread. Each then passes the full BaseResult to a view callback without checking success.
 * Failures reach mErrorHandler through ErrorHandleSubscriber, every stream is bound to the view's
 * lifecycle, and onDestroy clears the handler, so calls must come before it.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.DispatchTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.PrepareCreateTaskReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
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
public class DispatchTaskPresenter extends BasePresenter<DispatchTaskContract.Model, DispatchTaskContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public DispatchTaskPresenter(DispatchTaskContract.Model model, DispatchTaskContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the references held by this presenter are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }
    public void taskAppend(TaskAddReqBean taskModReqBean){

        // The first subscribeOn decides where the model call runs (IO), and the second only moves
        // doOnSubscribe to the main thread. Because retryWhen is above doOnSubscribe, showLoading
        // fires once even when the call is retried.
        mModel.taskAppend(taskModReqBean).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after completion or error, but not when the lifecycle binding disposes
                    // the stream.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // Non-success results are forwarded too, so handleTaskAppend has to
                        // inspect the result itself.
                        mRootView.handleTaskAppend(baseResult);
                    }
                });
    }
    /**
     * This request retries more than the others. With RetryWithDelay(3, 2), a call that keeps
     * failing runs four times with a 2 second wait before each retry. That adds about 6 seconds
     * before the error reaches mErrorHandler and hideLoading runs.
     */
    public void taskDiapatch(Context context,TaskAddReqBean taskAddReqBean){
        mModel.taskDispatch(taskAddReqBean).
                subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        mRootView.handleTaskDispatch(baseResult);
                    }
                });
    }
    /**
     * Fetches the PrepareEntity for task_id with one retry, and hands the raw BaseResult to
     * handleTaskAppendPrepare.
     */
    public void taskAppendPrepare(long task_id){
        mModel.taskAppendPrepare(task_id).
                subscribeOn(Schedulers.io())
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
     * Sends the request through the model's taskDispatchPrepare and reports it through
     * handleTaskDispatchPrepare, with the same loading and single retry as taskAppend.
     */
    public void taskCreatePrepare(Context context, PrepareCreateTaskReqBean baseReqParam){
        mModel.taskDispatchPrepare(baseReqParam).
                subscribeOn(Schedulers.io())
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
                .subscribe(new ErrorHandleSubscriber<BaseResult<PrepareCreateTaskEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<PrepareCreateTaskEntity> baseResult) {
                        mRootView.handleTaskDispatchPrepare(baseResult);
                    }
                });
    }
}
