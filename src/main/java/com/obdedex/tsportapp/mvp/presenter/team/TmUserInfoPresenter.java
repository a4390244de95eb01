/*
 * Runs the network actions on a single team member's detail screen: fetching the member, enabling
 * or disabling, deleting, resetting the password and updating details. Each public method sends
 * one model request, runs it on the io scheduler and switches back to the main thread. A
 * successful BaseResult goes to a matching view callback; otherwise the result's error text is
 * shown. All five methods build the same pipeline and read the shared mErrorHandler, so they must
 * be called before onDestroy clears it.
 */
package com.obdedex.tsportapp.mvp.presenter.team;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.team.TmUserInfoContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.team.param.UpdateUserParam;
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
public class TmUserInfoPresenter extends BasePresenter<TmUserInfoContract.Model, TmUserInfoContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so stream errors go to this shared handler
     * rather than to onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * The model and view go to BasePresenter, and the request methods read them back as mModel and
     * mRootView.
     */
    @Inject
    public TmUserInfoPresenter(TmUserInfoContract.Model model, TmUserInfoContract.View rootView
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
        // Base teardown runs first, then the injected references are dropped so the presenter
        // stops holding them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    //read
    public void read(Context context, long userId) {
        // Requests the member with userId. subscribeOn(io) keeps the request off the main thread,
        // and RetryWithDelay(1, 2) resubscribes at most once after two seconds.
        // observeOn(mainThread) sits before doAfterTerminate and subscribe, so hideLoading and the
        // view callbacks run on the UI thread. hideLoading fires after success or final error, but
        // not when the lifecycle binding disposes the stream first.
        mModel.teamUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                //eventually()
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<IndexTeamMembereEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<IndexTeamMembereEntity> baseResult) {
                        // A non-success result still arrives through onNext rather than as an
                        // error, so isSuccess alone chooses between the data callback and the
                        // message.
                        if (baseResult.isSuccess()) {
                            mRootView.handleUserInfo(baseResult.getData());
                        } else {
                            // A null error_msg falls back to msg_net_error, looked up through the
                            // caller's context. An empty string is not null, so it is shown as is.
                            mRootView.showMessage(baseResult.getError_msg() == null ? context.getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
                        }
                    }
                });
    }


    /**
     * isUseable and userId are forwarded unchanged, and handleUseable gets the whole BaseResult
     * rather than a parsed flag.
     */
    public void setUserEnable(Context context, long userId, int isUseable) {
        mModel.useableUser(userId, isUseable)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                //eventually()
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            mRootView.handleUseable(baseResult);
                        } else {
                            mRootView.showMessage(baseResult.getError_msg() == null ? context.getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
                        }
                    }
                });
    }


    /**
     * The whole id list goes out in one request and comes back as a single BaseResult.
     * handleDelete therefore cannot tell which ids succeeded.
     */
    public void delete(Context context, List<Long> userIds) {
        mModel.deleteUsers(userIds)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                //eventually()
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            mRootView.handleDelete(baseResult);
                        } else {
                            mRootView.showMessage(baseResult.getError_msg() == null ? context.getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
                        }
                    }
                });
    }

    /**
     * The pipeline stages match read, and handleResetPwd receives the raw BaseResult on success.
     */
    public void resetPwd(Context context, long userId) {
        mModel.resetPwd(userId)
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
                        if (baseResult.isSuccess()) {
                            mRootView.handleResetPwd(baseResult);
                        } else {
                            mRootView.showMessage(baseResult.getError_msg() == null ? context.getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
                        }
                    }
                });
    }

    /**
     * Sends the same updateUser request as UserModPresenter.updateInfo, but reports success to
     * this screen's handleUpdateUser.
     */
    public void updateInfo(Context context, UpdateUserParam updateUerParam) {
        mModel.updateUser(updateUerParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                //eventually()
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult.isSuccess()) {
                            mRootView.handleUpdateUser(baseResult);
                        } else {
                            mRootView.showMessage(baseResult.getError_msg() == null ? context.getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
                        }
                    }
                });
    }
}
