/*
 * Presenter for a knowledge detail screen that loads one KnowledgeBean by document id and reports
 * the outcome to the view. getDetail runs the model call on an IO thread, retries once on error,
 * shows the loading state on subscribe and hides it after completion or error, observing on the
 * main thread within the view's lifecycle. A successful response reaches handleGetDetail, an
 * unsuccessful one becomes a message. An error left after the retry goes through the injected
 * RxErrorHandler, then handleGetDetail(null).
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.KnowledgeDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class KnowledgeDetailPresenter extends BasePresenter<KnowledgeDetailContract.Model, KnowledgeDetailContract.View> {
    /**
     * Error handler for the subscriber in getDetail; nulled in onDestroy, so getDetail must not be
     * called after that.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public KnowledgeDetailPresenter(KnowledgeDetailContract.Model model, KnowledgeDetailContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * Loads the item whose id is docid; the id goes to the model unchecked.
     */
    public void getDetail(Context context, long docid) {
        mModel.getDetail(docid)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<KnowledgeBean>>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResult<KnowledgeBean> listBaseResult) {
                        // Example: isSuccess true sends the result to handleGetDetail; isSuccess
                        // false shows its error_msg; a null result shows the fallback network
                        // message.
                        if (listBaseResult != null && listBaseResult.isSuccess()) {
                            mRootView.handleGetDetail(listBaseResult);
                        } else {
                            mRootView.showMessage(listBaseResult != null ? listBaseResult.getError_msg() : "网络不给力");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base call hands the error to mErrorHandler; handleGetDetail(null)
                        // then signals failure, so the view must accept null.
                        super.onError(e);
                        mRootView.handleGetDetail(null);
                    }
                });
    }
}
