/*
 * Fetches a user's task list for a fragment-scoped view and reports both success and failure back
 * to it. getTaskList shows the loading indicator when the request is subscribed and runs the model
 * call on an io thread with one delayed retry. On the main thread it then either hands the
 * BaseResult to handleTaskList or, once the RxErrorHandler has seen the error, calls
 * handleTaskList with null. In both branches hideLoading runs before handleTaskList.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.SearchTaskContract;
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
public class SearchTaskPresenter extends BasePresenter<SearchTaskContract.Model, SearchTaskContract.View> {
    /**
     * Given to the ErrorHandleSubscriber in getTaskList; the onError override delegates to it
     * before it updates the view.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SearchTaskPresenter(SearchTaskContract.Model model, SearchTaskContract.View rootView
            , RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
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



    /**
     * 获取用户任务列表
     */
    public void getTaskList(ReqTaskParamBean reqTaskParamBean) {
        // The first subscribeOn(io) decides where the model call runs. The later
        // subscribeOn(mainThread) sits below doOnSubscribe, so showLoading is called on the main
        // thread. retryWhen sits above doOnSubscribe, so a retry resubscribes only the model call
        // and does not show loading again.
        mModel.getTaskList(reqTaskParamBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<Dispatched_tasks>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<Dispatched_tasks>> object) {
                        // Hidden here instead of in doAfterTerminate, so the indicator is gone
                        // before the view processes the result.
                        mRootView.hideLoading();
                        mRootView.handleTaskList(object);

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The injected RxErrorHandler handles the error first.
                        super.onError(t);
                        mRootView.hideLoading();
                        // null marks a failed request, so handleTaskList must accept a null
                        // argument.
                        mRootView.handleTaskList(null);

                    }
                });

    }
}
