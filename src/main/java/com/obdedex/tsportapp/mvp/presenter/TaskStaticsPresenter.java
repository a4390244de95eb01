/*
 * Fetches task statistics for a user id and passes the result to the view. getTaskStatics first
 * shows a progress dialog built from the caller's context. It then runs the model request on an IO
 * thread, with up to three retries two seconds apart, and shows the view's loading state on
 * subscribe. After the stream ends, it dismisses the dialog and hides loading on the main thread.
 * The result reaches the view whether or not it reports success.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.TaskStaticsContract;
import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.HDialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class TaskStaticsPresenter extends BasePresenter<TaskStaticsContract.Model, TaskStaticsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TaskStaticsPresenter(TaskStaticsContract.Model model, TaskStaticsContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * 获取 统计
     */
    public void getTaskStatics(Context context, String userid) {
        // The dialog is shown synchronously before subscribing, so it stays up while retries are
        // pending. It is captured by the lambdas below, which are the only places that dismiss it.
        ProgressDialog pd = HDialogHelper.getProgressDialog(context);
        pd.show();
        mModel.getTaskStatics(userid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(main) placed after this
                    // step; the earlier subscribeOn(io) still governs the model call.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers
                        .mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs only on completion or error, not when the lifecycle
                    // binding disposes the stream early.
                    pd.dismiss();
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<TaskStaticsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<TaskStaticsBean>> baseResult) {
                        // Hides the dialog as soon as data arrives, before the stream completes.
                        pd.dismiss();
                        mRootView.handleGetTaskStatics(baseResult);
                    }

                });
    }


    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


}
