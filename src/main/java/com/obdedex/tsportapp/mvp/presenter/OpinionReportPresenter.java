/*
 * Loads paged lists of opinions for a report screen: one list of received items and one of sent
 * items. Both requests take a page index, a page size and a type, run on io with one delayed
 * retry, return on the main thread and stop with the view's lifecycle. The view gets the whole
 * BaseResult on success and null on failure, so its handlers must accept null. Loading is hidden
 * when each stream ends.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.OpinionReportContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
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
public class OpinionReportPresenter extends BasePresenter<OpinionReportContract.Model, OpinionReportContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public OpinionReportPresenter(OpinionReportContract.Model model, OpinionReportContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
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
     * Fetches the received list. page_index, page_count and type go to the model unchanged, and
     * paging is worked out by the model and server, not here.
     */
    public void opinionsReceiveList(Context context, int page_index, int page_count, int type) {
        mModel.opinionsReceiveList(page_index, page_count, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after completion or after an error, but not when the
                    // lifecycle binding disposes the stream first.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<OpinionsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<OpinionsBean>> baseResult) {
                        mRootView.handleOpinionsReceiveList(baseResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.handleOpinionsReceiveList(null);
                    }
                });
    }

    /**
     * Same request shape as opinionsReceiveList, but for sent items, with results going to
     * handleOpinionsSendList.
     */
    public void opinionsSendList(Context context, int page_index, int page_count, int type) {
        mModel.opinionsSendList(page_index, page_count, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on disposal, so here loading is hidden even when the
                    // view's lifecycle ends the request early.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<OpinionsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<OpinionsBean>> baseResult) {
                        mRootView.handleOpinionsSendList(baseResult);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Shared handler first, then null to the view, matching the received-list
                        // failure path.
                        super.onError(e);
                        mRootView.handleOpinionsSendList(null);
                    }
                });
    }
}
