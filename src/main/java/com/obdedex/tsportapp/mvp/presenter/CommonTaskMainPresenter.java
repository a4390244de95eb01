/*
 * Loads the dispatched task list for a screen and passes the result to the contract view.
 * getTaskList runs the model request on an IO thread with a delayed retry and shows loading when
 * it is subscribed. It delivers on the main thread, hides loading in doFinally and binds the chain
 * to the view's lifecycle. onDestroy clears the injected collaborators.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CommonTaskMainContract;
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

/**
 * 静态工厂方式注入的 Presenter 可以直接 new 或者使用 Google 的 自动化注入框架 Dagger2 保持对象唯一
 */
@FragmentScope
public class CommonTaskMainPresenter extends BasePresenter<CommonTaskMainContract.Model, CommonTaskMainContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CommonTaskMainPresenter(CommonTaskMainContract.Model model, CommonTaskMainContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; getTaskList reads mErrorHandler when it subscribes, so it
        // has to be called before this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getTaskList(ReqTaskParamBean reqTaskParamBean) {
        mModel.getTaskList(reqTaskParamBean).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResult<List<Dispatched_tasks>>>(mErrorHandler) {
            @Override
            public void onNext(BaseResult<List<Dispatched_tasks>> listBaseResult) {
                // The full result is handed over without a success check; errors go only to
                // mErrorHandler because onError is not overridden.
                mRootView.handleTaskList(listBaseResult);
            }

        });
    }
}
