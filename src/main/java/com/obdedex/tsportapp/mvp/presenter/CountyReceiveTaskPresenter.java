/*
 * Loads a list of dispatched tasks for a fragment's view. getTaskList passes the request bean to
 * the model, runs the call on an I/O thread, shows loading on the main thread and hands each
 * result to the view. Injected dependencies are set in the constructor and cleared in onDestroy,
 * so getTaskList is meant to run only between those two calls.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CountyReceiveTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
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

@FragmentScope
public class CountyReceiveTaskPresenter  extends BasePresenter<CountyReceiveTaskContract.Model, CountyReceiveTaskContract.View> {
    /**
     * Given to each ErrorHandleSubscriber, so errors from the request chain are routed to the
     * shared RxErrorHandler rather than to onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CountyReceiveTaskPresenter(CountyReceiveTaskContract.Model model, CountyReceiveTaskContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(); a request started later would build its subscriber with
        // a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    public void getTaskList(ReqTaskParamBean reqTaskParamBean) {
        // subscribeOn(io), nearest the source, is where the model call executes. The second
        // subscribeOn(mainThread) applies only to the doOnSubscribe before it, keeping showLoading
        // on the UI thread. RetryWithDelay(1, 2) allows one resubscription after two seconds
        // before the error is delivered.
        mModel.getTaskList(reqTaskParamBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<Dispatched_tasks>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<Dispatched_tasks>> listBaseResult) {
                        // No isSuccess check happens here; handleTaskList receives the raw
                        // BaseResult and must tell success from failure. The indicator is hidden
                        // only on this path.
                        mRootView.hideLoading();
                        mRootView.handleTaskList(listBaseResult);
                    }
                });
    }

}
