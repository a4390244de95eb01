/*
 * Loads the dispatched-task list for a fragment view. getTaskList asks the model for the list and
 * runs the request on an IO thread with one delayed retry. It shows and hides the view's loading
 * indicator on the main thread. A successful result goes to the view; a failed one becomes a
 * message. The model, view and error handler come in through the constructor and are released in
 * onDestroy.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.TaskMainContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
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
public class TaskMainPresenter extends BasePresenter<TaskMainContract.Model, TaskMainContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber built below; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TaskMainPresenter(TaskMainContract.Model model, TaskMainContract.View rootView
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
        // The base class tears down first, then the injected references are dropped so the
        // presenter holds nothing once the view is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     *  获取任务列表
     * @param reqTaskParamBean
     */
    public void getTaskList(ReqTaskParamBean reqTaskParamBean) {
        // The first subscribeOn puts the model call on the IO pool. The later subscribeOn(main)
        // makes doOnSubscribe, which sits between them, run on the main thread so showLoading can
        // touch the UI. RetryWithDelay(1, 2) resubscribes once, two seconds after a failure.
        mModel.getTaskList(reqTaskParamBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers
                        .mainThread())
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream, so the
                    // indicator is hidden even if the view goes away before a result arrives.
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<Dispatched_tasks>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<Dispatched_tasks>> baseResult) {
                        if (baseResult.isSuccess()) {
                            mRootView.handleTaskList(baseResult);
                        } else{
                            // A failed result with no error message falls back to a fixed default
                            // text, so this branch always passes a non-null message.
                            mRootView.showMessage(baseResult.getError_msg() == null?"网络不给力":baseResult.getError_msg());
                        }
                    }

                    // Because this override does not call super, the injected error handler is not
                    // invoked for this request.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage(null);
                    }
                });
    }
}
