/*
 * Backs a fragment-scoped team view with three model requests: members by paging id and optional
 * keyword, the department tree, and the users of one department. Each method runs its model call
 * on an io thread and switches to the main thread. It hides the loading indicator once the stream
 * terminates and forwards successful data to a matching view callback. An unsuccessful result
 * shows the server's error_msg, or the R.string.msg_net_error text from the passed Context when
 * that is null. No subscriber here overrides onError, so stream errors go to the injected
 * RxErrorHandler.
 */
package com.obdedex.tsportapp.mvp.presenter.team;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.team.TeamIndexContract;
import com.obdedex.tsportapp.mvp.model.entity.param.GetUsersInDepartReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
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
public class TeamIndexPresenter extends BasePresenter<TeamIndexContract.Model, TeamIndexContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber in this class. None of them overrides onError, so this
     * handler receives all stream errors.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public TeamIndexPresenter(TeamIndexContract.Model model, TeamIndexContract.View rootView, RxErrorHandler errorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the injected fields are then cleared. Each request reads
        // mErrorHandler at the moment it subscribes.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * Plain listing with no filter: it delegates with a null key, so listing and searching share
     * one request chain.
     */
    public void getGroupUsers(Context context, int lastId) {
        searchGroupUsers(context, lastId, null);
    }

    /**
     * 搜索下面人员
     *
     * @param key 搜索关键字
     */
    public void searchGroupUsers(Context context, int lastId, String key) {
        // Unlike the two department requests below, this chain has no retryWhen, so a failed
        // search reaches mErrorHandler on the first error.
        mModel.getGroupUsers(lastId, key).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).doOnSubscribe(disposable -> {

                }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Placed after observeOn, so it runs on the main thread after the result or
                    // error has been handled; a disposal before termination skips it.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<IndexTeamMembereEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<IndexTeamMembereEntity>> baseResult) {
                        if (baseResult.isSuccess()) {
                            // Only isSuccess picks the branch, so null data on success is still
                            // forwarded to the view.
                            mRootView.handleUsers(baseResult.getData());
                        } else {
                            // The Context is needed only for this fallback string. The subscriber
                            // captures it and holds it until the stream ends.
                            mRootView.showMessage(baseResult.getError_msg() != null ? baseResult.getError_msg() : context.getResources().getString(R.string.msg_net_error));
                        }
                    }
                });
    }


    /**
     * 获取部门树
     */
    public void getDepartmentTree(Context context, int showDepartUsers) {
        // showDepartUsers is forwarded as given, together with a fixed second argument of 1.
        // retryWhen allows one more attempt before an error reaches mErrorHandler.
        mModel.userDepartmentTree(showDepartUsers, 1).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Clears the loading state after success, an unsuccessful result or a final
                    // error.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Department>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<Department> baseResult) {
                        if (baseResult.isSuccess()) {
                            mRootView.handleUserDepartmentTree(baseResult.getData());
                        } else {
                            // Same message rule as the search, with the null test written the
                            // other way round: a null error_msg selects the local msg_net_error
                            // string.
                            mRootView.showMessage(baseResult.getError_msg() == null ? context.getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
                        }

                    }


                });
    }


    /**
     * 获取部门下的用户
     */
    public void getTeamUsersByDid(Context context, GetUsersInDepartReqBean baseReqParam) {
        // The request bean goes to the model exactly as received; this method neither builds nor
        // checks it, and a failure is retried once.
        mModel.getUsersByDepartmentId(baseReqParam).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<IndexTeamMembereEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<IndexTeamMembereEntity>> baseResult) {
                        if (baseResult.isSuccess()) {
                            // As with the tree request, a successful result is passed on even if
                            // its list is null.
                            mRootView.handleUsersByDepartId(baseResult.getData());
                        } else {
                            mRootView.showMessage(baseResult.getError_msg() == null ? context.getResources().getString(R.string.msg_net_error) : baseResult.getError_msg());
                        }

                    }


                });
    }
}
