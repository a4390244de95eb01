/*
 * Drives third-party account binding: bindThird and unbindWeibo send bind and unbind requests
 * through the model, and userInfo loads a user's profile by id. Each request runs on the IO
 * scheduler and delivers its raw result to a matching view callback on the main thread, with
 * failures routed to the injected RxErrorHandler. Every method hides the loading indicator when
 * its request ends, but none of them shows it, so opening the indicator is left to the caller.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.BindWeiboContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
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
public class BindWeiboPresenter extends BasePresenter<BindWeiboContract.Model, BindWeiboContract.View> {

    /**
     * Shared by all three subscribers for error delivery; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public BindWeiboPresenter(BindWeiboContract.Model model, BindWeiboContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The base teardown runs before the references are dropped; requests should not start after
     * this, since their subscribers would be built with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 绑定第三方
     *
     * @param bind_type  绑定类型
     * @param bind_flag  绑定标志
     * @param account    用户账号
     * @param password   密码
     */
    public void bindThird(Context context, int bind_type, int bind_flag, String account, String password) {
        // Sends account and password with the bind type and flag; a failed attempt is retried once
        // after two seconds, and the resulting BaseResult_exBindThird goes to handBindWeibo
        // unchecked, success or not.
        mModel.bindWeibo(bind_type, bind_flag, account, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Called on the main thread after success or final failure; since nothing here
                    // calls showLoading, this only closes an indicator the view opened itself.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult_exBindThird>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult_exBindThird baseResult) {
                        mRootView.handBindWeibo(baseResult);
                    }
                });
    }

    /**
     * 取消绑定
     *
     * @param bind_type  绑定类型
     * @param bind_flag  绑定标志
     */
    public void unbindWeibo(Context context, int bind_type, int bind_flag) {
        // Same pipeline as bindThird without the credentials; the result goes to handUnBindWeibo.
        mModel.unbindWeibo(bind_type, bind_flag)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult_exBindThird>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult_exBindThird baseResult) {
                        mRootView.handUnBindWeibo(baseResult);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void userInfo(Context context, long user_id) {
        // Unlike the bind calls this request has no retryWhen, so a single failure goes straight
        // to the error handler; both doOnSubscribe steps do nothing.
        mModel.userInfo(user_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<User>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<User> baseResult) {
                        // The view receives the full BaseResult<User> and must check success
                        // itself.
                        mRootView.handleUserInfo(baseResult);
                    }
                });
    }
}
