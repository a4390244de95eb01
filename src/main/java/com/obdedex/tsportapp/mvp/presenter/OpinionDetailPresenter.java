/*
 * Drives the opinion detail screen. It asks the model for an opinion's detail or a notice's
 * detail, or submits a score, and hands each result back to the view. Every request runs on the io
 * scheduler, is retried once after a delay, delivers on the main thread and is tied to the view's
 * lifecycle through RxUtils.bindToLifecycle. Successful data goes to the view's handle methods.
 * Failures become a message built from the network error string resource, read through the Context
 * passed in.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class OpinionDetailPresenter extends BasePresenter<OpinionDetailContract.Model, OpinionDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public OpinionDetailPresenter(OpinionDetailContract.Model model, OpinionDetailContract.View rootView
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
     * Sends a score for the given opinion id. The view receives the raw result together with the
     * score that was asked for. No success check is made here, so the view decides what a failed
     * result means.
     */
    public void dispatchScore(Context context, long opinionsId, int score) {
        // RetryWithDelay(1, 2) retries once after two seconds. The subscribeOn nearest the source
        // decides that the call runs on io, and observeOn moves the callbacks to the main thread.
        mModel.dispatchScore(opinionsId, score)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        mRootView.handleDispatchScore(baseResult, score);
                    }

                    // Because onError is overridden without calling super, the shared
                    // RxErrorHandler never sees the failure. The user only gets the network error
                    // text.
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showMessage(context.getResources().getString(R.string.msg_net_error));
                    }
                });
    }

    /**
     * Loads one opinion by id and passes its data to handleDetail when the server reports success.
     */
    public void opinionDetail(Context context, long opinionsId) {
        mModel.detail(opinionsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OpinionsBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<OpinionsBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            mRootView.handleDetail(baseResult.getData());
                        } else {
                            // A result not marked successful shows the server's error_msg when it
                            // has text. TextUtils.isEmpty treats both null and "" as empty, so
                            // either case falls back to the network error resource.
                            mRootView.showMessage(!TextUtils.isEmpty(baseResult.getError_msg()) ? baseResult.getError_msg() : context.getResources().getString(R.string.msg_net_error));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showMessage(context.getResources().getString(R.string.msg_net_error));
                    }
                });
    }


    /**
     * Same flow as opinionDetail but for a notice id. It ends in handleNoticeDetail on success or
     * a message otherwise.
     */
    public void noticeDetail(Context context, long nid) {
        mModel.noticeDetail(nid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<NoticeDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<NoticeDetailBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            mRootView.handleNoticeDetail(baseResult.getData());
                        } else {
                            mRootView.showMessage(!TextUtils.isEmpty(baseResult.getError_msg()) ? baseResult.getError_msg() : context.getResources().getString(R.string.msg_net_error));
                        }
                    }

                    // As in the other requests, a failure that outlasts the single retry only
                    // shows the generic message and skips the shared handler.
                    @Override
                    public void onError(Throwable throwable) {
                        mRootView.showMessage(context.getResources().getString(R.string.msg_net_error));
                    }
                });
    }

}
