/*
 * Loads one page of score records for a fragment-scoped view. scoreList asks the model for the
 * page on an io thread and retries once on failure, then hands the BaseResult to the view on the
 * main thread. A failure goes only to the injected RxErrorHandler, and the view then gets
 * hideLoading but no result callback. onDestroy releases the handler, application and app manager
 * after the base teardown.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;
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
public class ScoreRecordListPresenter extends BasePresenter<ScoreRecordListContract.Model, ScoreRecordListContract.View> {
    /**
     * Passed to the ErrorHandleSubscriber in scoreList, so request failures are reported through
     * it and not thrown to the caller.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ScoreRecordListPresenter(ScoreRecordListContract.Model model, ScoreRecordListContract.View rootView
            , RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy has run, so the base teardown still sees a fully
        // built presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * pageCount and pageSize go to the model unchanged, so any paging rule belongs to the model.
     */
    public void scoreList(Context context, int pageCount, int pageSize){
        // RetryWithDelay(1, 2) resubscribes to the model call at most once, after a two-second
        // wait. doAfterTerminate comes after observeOn, so hideLoading runs on the main thread
        // once the stream completes or fails.
        mModel.scoreList(pageCount, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<ScoreEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<ScoreEntity>> listBaseResult) {
                        // Only successful emissions reach the view, and the whole BaseResult is
                        // forwarded, so handleScoreList must inspect it for server-side status
                        // itself.
                        mRootView.handleScoreList(listBaseResult);
                    }
                });
    }
}
