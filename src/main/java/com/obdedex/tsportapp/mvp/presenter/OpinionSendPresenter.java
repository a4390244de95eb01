/*
 * Supports submitting a new opinion and fetching upload configuration. opinionsAdd sends the
 * request bean through the model, hides loading when the stream ends and passes the result to the
 * view. ossConfig fetches an AliOssObjectEntity and forwards its data only when the result is
 * successful. Both run on io with one delayed retry, deliver on the main thread and are bound to
 * the view's lifecycle.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.OpinionSendContract;
import com.obdedex.tsportapp.mvp.model.entity.param.OpinionsAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.OssConfigParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

@FragmentScope
public class OpinionSendPresenter extends BasePresenter<OpinionSendContract.Model, OpinionSendContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public OpinionSendPresenter(OpinionSendContract.Model model, OpinionSendContract.View rootView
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
     * The request bean goes to the model as given, with no checks here, so callers must fill it in
     * before calling. The Context argument is not read in this method.
     */
    public void opinionsAdd(Context context, OpinionsAddReqBean opinionsAddReqBean) {
        mModel.opinionsAdd(opinionsAddReqBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after success or error but not after lifecycle disposal. A stream the
                    // binding cuts short does not hide loading here.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        mRootView.handleOpinionsAdd(baseResult);
                    }
                });
    }

    /**
     * Takes no arguments: it sends a newly built OssConfigParam each time. The view only hears
     * about a successful result.
     */
    public void ossConfig() {
        mModel.ossConfig(new OssConfigParam())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AliOssObjectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<AliOssObjectEntity> baseResult) {
                        // A null result, or one not marked successful, is dropped without a word,
                        // so the view is never told.
                        if (baseResult != null && baseResult.isSuccess()) {
                            mRootView.handleOssConfig(baseResult.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure after the retry is only logged at info level. The view is not
                        // told, and the shared error handler is bypassed.
                        Timber.i("ossConfig 接口网络不给力");
                    }
                });
    }

}
