/*
 * Fetches a task summary for a fragment's view. getTaskSummary sends the request bean through the
 * model on an I/O thread and shows loading on the main thread. On the main thread it then passes a
 * successful result to the view or shows the result's error message. Dependencies come in through
 * the constructor and are dropped in onDestroy, so requests belong between the two.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CountyTaskMainContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskSummaryEntity;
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
public class CountyTaskMainPresenter  extends BasePresenter<CountyTaskMainContract.Model, CountyTaskMainContract.View> {
    /**
     * Each ErrorHandleSubscriber gets this handler, so stream errors bypass onNext and go to the
     * shared RxErrorHandler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CountyTaskMainPresenter(CountyTaskMainContract.Model model, CountyTaskMainContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a later getTaskSummary would pass a null handler to its
        // subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    public void getTaskSummary(ReqEmptyParamBean reqEmptyParamBean) {
        // The model call runs on the I/O thread chosen by the first subscribeOn. The second
        // subscribeOn(mainThread) only affects the doOnSubscribe before it, so showLoading is
        // called on the UI thread. RetryWithDelay(1, 2) permits one retry two seconds after a
        // failure.
        mModel.getTaskSummary(reqEmptyParamBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<TaskSummaryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<TaskSummaryEntity> taskSummaryEntityBaseResult) {
                        // Only a result whose isSuccess() is true reaches handleTaskSummary; any
                        // other result is reported to the user as a message.
                        if(taskSummaryEntityBaseResult.isSuccess()){
                            mRootView.handleTaskSummary(taskSummaryEntityBaseResult);
                        }else{
                            // showMessage receives the result's error message, which may be null.
                            mRootView.showMessage(taskSummaryEntityBaseResult.getError_msg() != null ? taskSummaryEntityBaseResult.getError_msg() : null);
                        }
                    }
                });
    }

}
