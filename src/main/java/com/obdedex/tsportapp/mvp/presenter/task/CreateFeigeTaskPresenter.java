/*
 * Fetches an object-storage configuration for a fragment-scoped task-creation view. ossConfig
 * sends an empty OssConfigParam through the model and retries once on error. It passes a
 * successful result's data to handleOssConfig on the main thread. Failures are only logged, so the
 * view gets no callback for an unsuccessful result or a stream error. The injected collaborators
 * are kept until onDestroy nulls them.
 */
package com.obdedex.tsportapp.mvp.presenter.task;

import android.app.Application;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CreateFeigeTaskContract;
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

/**
 * 获取飞歌oss连接
 */
@FragmentScope
public class CreateFeigeTaskPresenter extends BasePresenter<CreateFeigeTaskContract.Model, CreateFeigeTaskContract.View> {
    /**
     * Handed to the subscriber's base class; the onError override below does not call super, so
     * failures skip it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CreateFeigeTaskPresenter(CreateFeigeTaskContract.Model model, CreateFeigeTaskContract.View rootView, RxErrorHandler errorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are cleared, so the presenter releases its
        // references only after the base class has finished.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void ossConfig() {
        // The subscribeOn(Schedulers.io()) nearest the source decides where the request runs. The
        // later subscribeOn(mainThread) only moves the subscribe call and the doOnSubscribe step.
        // Because retryWhen follows the io switch, a retry resubscribes the source and repeats the
        // whole request.
        mModel.ossConfig(new OssConfigParam()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2)) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AliOssObjectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<AliOssObjectEntity> baseResult) {
                        // A successful result is passed on even if its data is null. An
                        // unsuccessful result produces no view call at all.
                        if (baseResult != null && baseResult.isSuccess()) {
                            mRootView.handleOssConfig(baseResult.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the single retry has also failed; the failure is
                        // written to the log and the view is not told.
                        Timber.i("ossConfig 接口网络不给力");
                    }
                });
    }
}
