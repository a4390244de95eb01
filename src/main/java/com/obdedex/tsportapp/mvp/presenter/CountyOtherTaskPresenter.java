/*
 * Loads a list of dispatched tasks for a fragment's view. getTaskList hands the request bean to
 * the model, runs that call on an I/O thread, shows a loading indicator on the main thread and
 * forwards each result to the view. The error handler, application and app manager arrive through
 * the constructor and are released in onDestroy, so requests belong between those two calls.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CountyOtherTaskContract;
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
public class CountyOtherTaskPresenter extends BasePresenter<CountyOtherTaskContract.Model, CountyOtherTaskContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber, so a failed request goes to the shared RxErrorHandler
     * instead of onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CountyOtherTaskPresenter(CountyOtherTaskContract.Model model, CountyOtherTaskContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; a getTaskList call after this point would give the
        // subscriber a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getTaskList(ReqTaskParamBean reqTaskParamBean) {
        // The first subscribeOn(io) decides where the model's request runs. The later
        // subscribeOn(mainThread) only governs the doOnSubscribe above it, so showLoading touches
        // the view on the UI thread. RetryWithDelay(1, 2) resubscribes once, after a two-second
        // wait, before an error reaches the subscriber.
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
                        // The whole BaseResult reaches the view unchecked, so success or failure
                        // is judged in handleTaskList; the loading indicator is hidden only here,
                        // when a result arrives.
                        mRootView.hideLoading();
                        mRootView.handleTaskList(listBaseResult);
                    }
                });
    }

}
