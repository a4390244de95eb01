/*
 * Requests a set of groups for a fragment-scoped selection view and always reports the outcome to
 * it. getGroups runs the model call on an io thread with one delayed retry and then switches to
 * the main thread. On success the BaseResult goes to handleGetGroups. On failure the
 * RxErrorHandler sees the error first and then handleGetGroups receives null. hideLoading runs
 * after either outcome.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.SelectGroupsContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.GroupEntity;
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
public class SelectGroupsPresenter extends BasePresenter<SelectGroupsContract.Model, SelectGroupsContract.View> {
    /**
     * Passed into the subscriber built by getGroups; the onError override there delegates to it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SelectGroupsPresenter(SelectGroupsContract.Model model, SelectGroupsContract.View rootView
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
     * groupCount is passed to the model unchanged.
     */
    public void getGroups(Context context, int groupCount){
        // Retries once after two seconds. doAfterTerminate follows observeOn, so hideLoading runs
        // on the main thread after onNext/onError has passed through, and therefore after
        // handleGetGroups has been called.
        mModel.getGroups(groupCount)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<GroupEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<GroupEntity>> listBaseResult) {
                        mRootView.handleGetGroups(listBaseResult);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error handling goes to the injected RxErrorHandler before the view is
                        // notified.
                        super.onError(t);
                        // null tells the view that the request failed, so handleGetGroups must
                        // accept null.
                        mRootView.handleGetGroups(null);
                    }
                });
    }
}
