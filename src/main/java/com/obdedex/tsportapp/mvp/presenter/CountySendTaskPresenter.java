/*
 * Loads a list of dispatched tasks for a fragment's view. getTaskList forwards the request bean to
 * the model, performs the call on an I/O thread, shows a loading indicator on the main thread and
 * passes each result to the view. The constructor receives the error handler, application and app
 * manager, and onDestroy drops them, which bounds when requests can be made.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CountySendTaskContract;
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
public class CountySendTaskPresenter extends BasePresenter<CountySendTaskContract.Model, CountySendTaskContract.View> {
    /**
     * Supplied to the ErrorHandleSubscriber of each request, so a failure is passed to the shared
     * RxErrorHandler instead of onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CountySendTaskPresenter(CountySendTaskContract.Model model, CountySendTaskContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base teardown; a getTaskList issued afterwards would construct its
        // subscriber with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getTaskList(ReqTaskParamBean reqTaskParamBean) {
        // The model's request runs on the I/O scheduler named by the first subscribeOn. The second
        // subscribeOn(mainThread) only moves the doOnSubscribe above it, so showLoading runs on
        // the UI thread. RetryWithDelay(1, 2) retries once, after two seconds, before giving up.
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
                        // The result goes to handleTaskList as it came, success or not.
                        // hideLoading is called only when a result is delivered here.
                        mRootView.hideLoading();
                        mRootView.handleTaskList(listBaseResult);
                    }
                });
    }
}
