/*
 * Presenter for a knowledge list screen that loads one page of KnowledgeBean items through its
 * model and reports the outcome to the view. getList runs the model call on an IO thread, retries
 * once on error, shows the loading state on subscribe, hides it in doFinally and observes on the
 * main thread within the view's lifecycle. A successful response reaches handleGetList, an
 * unsuccessful one becomes a message. An error left after the retry goes through the injected
 * RxErrorHandler, then handleGetList(null).
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.KnowledgeDBContract;
import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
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
public class KnowledgeDBPresenter extends BasePresenter<KnowledgeDBContract.Model, KnowledgeDBContract.View> {
    /**
     * Error handler for the subscriber in getList; nulled in onDestroy, so getList must not be
     * called after that.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public KnowledgeDBPresenter(KnowledgeDBContract.Model model, KnowledgeDBContract.View rootView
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
     * Requests page currentPage of size pageSize; both values go to the model as given, with no
     * range check here.
     */
    public void getList(Context context, int currentPage, int pageSize) {
        mModel.getList(currentPage,pageSize)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<KnowledgeBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseResult<List<KnowledgeBean>> listBaseResult) {
                        // Example: isSuccess true passes the result to handleGetList; isSuccess
                        // false with error_msg set shows that text; a null result shows the
                        // fallback network message.
                        if (listBaseResult != null && listBaseResult.isSuccess()) {
                            mRootView.handleGetList(listBaseResult);
                        } else {
                            mRootView.showMessage(listBaseResult != null ? listBaseResult.getError_msg() : "网络不给力");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base call hands the error to mErrorHandler; handleGetList(null) then
                        // tells the view the load failed, so the view must accept null.
                        super.onError(e);
                        mRootView.handleGetList(null);
                    }
                });

    }
}
