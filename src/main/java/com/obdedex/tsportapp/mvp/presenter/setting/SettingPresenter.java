/*
 * Backs the settings screen: logging out, checking for a newer app version, binding and unbinding
 * third-party accounts, and loading the user profile. Each action sends one model request on an IO
 * thread, hands the response to a view callback on the main thread, and hides the loading
 * indicator when the stream ends. Logout is the only action with local side effects: on success it
 * overwrites stored login and binding data and then calls killAll on the app manager. Injected
 * collaborators are set by the constructor and cleared in onDestroy.
 */
package com.obdedex.tsportapp.mvp.presenter.setting;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.setting.SettingContract;
import com.obdedex.tsportapp.mvp.model.entity.param.VersionCheckReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    /**
     * Passed into each ErrorHandleSubscriber; null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    /**
     * Used only by logout, where killAll runs after a successful response.
     */
    private AppManager mAppManager;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView, RxErrorHandler handler,
                            Application application, AppManager appManager) {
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
     * The user id comes from WEApplication.instance rather than from an argument. The request is
     * retried once, two seconds after an error.
     */
    public void logout(Context context) {
        mModel.logout(WEApplication.instance.getUserid())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The view is told first, on both success and failure. The local clean-up
                        // below runs only for a non-null, successful result.
                        mRootView.handleLogout(baseResult);
                        if(baseResult != null && baseResult.isSuccess()) {
                            // The stored userId becomes 0 and lastLoginToken becomes the empty
                            // string. The two binding entries are keyed by a prefix plus whatever
                            // getUserid returns at that point; if it returns 42, the key is
                            // bind_weixin_info42.
                            DataHelper.setLongSF(context, "userId", 0L);
                            DataHelper.setStringSF(context, "lastLoginToken", "");
                            DataHelper.saveDeviceData(context, "bind_weixin_info" + WEApplication.instance.getUserid(),
                                    null);
                            DataHelper.saveDeviceData(context, "bind_weibo_info" + WEApplication.instance.getUserid(),
                                    null);

                            // killAll comes last, after every stored value has been overwritten.
                            mAppManager.killAll();
                        }
                    }
                });
    }

    /**
     * Unlike the other actions, this one shows a loading indicator and retries up to three times,
     * two seconds apart, so the model call runs at most four times before the error handler sees
     * the failure. The request carries the OS name and the installed version name.
     */
    public void versionCheck(Context context) {
        VersionCheckReqBean sb = new VersionCheckReqBean();
        sb.setDevice_os("Android");

        sb.setApp_version(DeviceUtils.getVersionName(context));
        // The second subscribeOn(main) makes the subscription, and therefore doOnSubscribe's
        // showLoading, happen on the main thread, while the first subscribeOn(io) still moves the
        // model call to IO. retryWhen sits above doOnSubscribe, so retries resubscribe without
        // calling showLoading again.
        mModel.versionCheck(sb)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable ->
                        mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionCheckResult>(mErrorHandler) {
                    @Override
                    public void onNext(VersionCheckResult baseResult) {

                        mRootView.handleVersionCheck(baseResult);
                    }
                });
    }

    /**
     * Same as BindListPresenter.bindThird: a single retry after two seconds, and the result goes
     * to handBindThird whatever its status.
     */
    public void bindThird(Context context, int bind_type, int bind_flag, String weixin_open_id, String access_token) {
        mModel.bindThird(bind_type, bind_flag, weixin_open_id, access_token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult_exBindThird>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult_exBindThird baseResult) {
                        mRootView.handBindThird(baseResult);
                    }
                });
    }

    /**
     * Sends only the bind type and flag, retries once, and passes the result to handUnBindThird.
     */
    public void unbindThird(Context context, int bind_type, int bind_flag) {
        mModel.unbindThird(bind_type, bind_flag)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult_exBindThird>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult_exBindThird baseResult) {
                        mRootView.handUnBindThird(baseResult);
                    }
                });
    }

    /**
     * Unlike BindListPresenter.userInfo, this passes the raw profile response to handleUserInfo
     * without checking success. Errors go to the error handler because onError is not overridden.
     */
    public void userInfo(Context context, long user_id) {
        mModel.userInfo(user_id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<User>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<User> baseResult) {
                        mRootView.handleUserInfo(baseResult);
                    }
                });
    }

}
