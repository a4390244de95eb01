/*
 * Drives a user profile screen through four independent requests. Each one runs on an IO thread,
 * is retried once after two seconds where a retry is set, and reports back on the main thread.
 * userInfo stores the fetched user in device storage under a key derived from the logged-in user
 * id. userUpdate reads and patches the same entry after a successful avatar change, so the two
 * must agree on the key. userModPwd hashes passwords before sending them. ossConfig only forwards
 * successful storage settings to the view.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.UserInfoContract;
import com.obdedex.tsportapp.mvp.model.entity.param.OssConfigParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.MD5;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

@FragmentScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView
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
        // Base teardown first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Only the user_id argument selects whom to fetch; the cache key below is built from a
     * different source.
     */
    public void userInfo(Context context, long user_id) {
        // Passes the id together with whether the device is currently online, as reported by
        // DeviceUtils.netIsConnected.
        mModel.userInfo_cache(user_id, DeviceUtils.netIsConnected(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                // 将用户包装为 BaseResult，用户为空时返回错误结果
                .map(new Function<User, BaseResult<User>>() {
                    @Override
                    public BaseResult<User> apply(@NonNull User user) throws Exception {
                        BaseResult<User> baseResult = new BaseResult<>();
                        baseResult.setError_code(0);
                        baseResult.setData(user);
                        if(user==null){
                            baseResult.setError_code(-1);
                            baseResult.setError_msg("网络不给力哦");
                        }
                        return baseResult;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<User>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<User> baseResult) {
                        // The key is "userBaseInfo" plus the app-wide user id, not user_id; for a
                        // logged-in id of 42 it is "userBaseInfo42". The data is saved before the
                        // view is notified, so the view can read it back.
                        DataHelper.saveDeviceData(context, "userBaseInfo" + WEApplication.instance.getUserid(), baseResult.getData());
                        mRootView.handleUserInfo(baseResult);
                    }
                });
    }

    public void userModPwd(Context context, String old_pwd, String new_pwd) {
        // Both passwords are MD5-hashed here. Callers pass plain text and the model receives the
        // two hashes.
        mModel.userModPwd(MD5.getMD5(old_pwd), MD5.getMD5(new_pwd))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        mRootView.handleUserModPwd(baseResult);
                    }
                });
    }


    public void userUpdate(Context context, String header_img, String phone, String email, int sex) {
        mModel.userUpdate(header_img, phone, email, sex)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The cached user is patched only when the update succeeded and a new
                        // header image was sent. For example, a call with an empty header_img and
                        // a new phone number leaves the cache untouched, because only the head
                        // photo is copied back.
                        if(baseResult!=null&&baseResult.isSuccess()&&!TextUtils.isEmpty(header_img)) {
                            // Reads the entry saved by userInfo, using the same key construction;
                            // the cast assumes only User objects are stored under it.
                            User user = (User) DataHelper.getDeviceData(context, "userBaseInfo" + WEApplication.instance.getUserid());
                            // With no cached entry, nothing is written, and the view is still told
                            // about the update below.
                            if(user!=null) {
                                user.setHead_photo(header_img);
                                DataHelper.saveDeviceData(context, "userBaseInfo" + WEApplication.instance.getUserid(), user);
                            }
                        }
                        // The view is notified in every case, including a null or failed result.
                        mRootView.handleUserUpdate(baseResult);
                    }
                });
    }

    /**
     * Requests object-storage settings. Unlike the other methods, it touches no loading state.
     */
    public void ossConfig() {
        mModel.ossConfig(new OssConfigParam()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                }).compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AliOssObjectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<AliOssObjectEntity> baseResult) {
                        // A non-success or null result is dropped silently, so the view hears only
                        // of usable settings.
                        if(baseResult!=null&&baseResult.isSuccess()) {
                            mRootView.handleOssConfig(baseResult.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged. This override bypasses the injected error
                        // handler, so the view is never told the request failed.
                        Timber.i("ossConfig 接口网络不给力");
                    }
                });
    }
}
