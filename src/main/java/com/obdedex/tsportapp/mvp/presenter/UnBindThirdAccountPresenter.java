/*
 * Asks the model to remove a third-party account binding identified by bind_type and bind_flag.
 * The raw BaseResult_exBindThird goes to the view without any success check. The request runs on
 * an IO thread and is retried once after two seconds. Its result is delivered on the main thread,
 * and after the stream ends the view's loading indicator is hidden. The context parameter is not
 * read.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.UnBindThirdAccountContract;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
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
public class UnBindThirdAccountPresenter extends BasePresenter<UnBindThirdAccountContract.Model, UnBindThirdAccountContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UnBindThirdAccountPresenter(UnBindThirdAccountContract.Model model, UnBindThirdAccountContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base teardown first, then the injected references are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 解除 绑定
     */
    public void unbindThird(Context context, int bind_type, int bind_flag) {
        // doOnSubscribe is empty and there is no subscribeOn(main), so this method only hides a
        // loading indicator and never shows one.
        mModel.unbindThird(bind_type, bind_flag)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after completion or error, but not when the lifecycle binding disposes
                    // the stream.
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult_exBindThird>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult_exBindThird baseResult) {
                        // The view decides what success or failure means; no field of the result
                        // is inspected here.
                        mRootView.handUnBindThird(baseResult);
                    }
                });
    }
}
