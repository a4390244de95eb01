/*
 * Adds a member to a team. addUser sends the caller's AddUserParam through the model on the io
 * scheduler and returns to the main thread. It then hands a successful BaseResult to handleAddUser
 * or shows the result's error text. The injected handler, Application and AppManager live in
 * fields that onDestroy clears after the base teardown, so addUser must run before that.
 */
package com.obdedex.tsportapp.mvp.presenter.team;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.team.UserAddContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.param.AddUserParam;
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
public class UserAddPresenter extends BasePresenter<UserAddContract.Model, UserAddContract.View> {
    /**
     * Passed to the ErrorHandleSubscriber so thrown errors bypass onNext and reach the shared
     * handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UserAddPresenter(UserAddContract.Model model, UserAddContract.View rootView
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
        // Base teardown comes first; the fields are cleared afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    //添加成员
    public void addUser(Context context, AddUserParam addUserParam) {
        // Retries at most once after two seconds via RetryWithDelay(1, 2). Because
        // observeOn(mainThread) comes earlier, hideLoading runs on the UI thread after success or
        // final failure.
        mModel.addUser(addUserParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                //eventually()
                .doAfterTerminate(() -> mRootView.hideLoading())
                //使用rxlifecycle，使订阅和View的生命周期同步
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The server can reject the request inside a normal response, so isSuccess
                        // is checked here rather than relying on onError.
                        if (baseResult.isSuccess()) {
                            mRootView.handleAddUser(baseResult);
                        } else {
                            // A null error_msg is replaced by msg_net_error from the caller's
                            // context; an empty string is shown unchanged.
                            mRootView.showMessage(baseResult.getError_msg() == null ? context.getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
                        }
                    }
                });
    }

}
