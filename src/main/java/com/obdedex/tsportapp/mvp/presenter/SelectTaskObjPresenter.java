/*
 * Loads data for choosing task recipients in a fragment-scoped view, in two separate requests.
 * userDepartmentTree fetches a department structure and getUsersByDepartmentId fetches the users
 * for a request bean. Both run the model call on an io thread with one retry after two seconds,
 * then switch to the main thread and hand the BaseResult to the matching view handler. On failure
 * only the RxErrorHandler is informed, and the view gets hideLoading without a handler call. The
 * two methods share no state besides the injected model, view and error handler, so they can be
 * called in any order.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.SelectTaskObjContract;
import com.obdedex.tsportapp.mvp.model.entity.param.GetUsersInDepartReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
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
public class SelectTaskObjPresenter extends BasePresenter<SelectTaskObjContract.Model, SelectTaskObjContract.View> {
    /**
     * Each request method passes this handler into its own ErrorHandleSubscriber.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SelectTaskObjPresenter(SelectTaskObjContract.Model model, SelectTaskObjContract.View rootView
            , RxErrorHandler errorHandler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the base teardown runs with all references in place.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * userDepartReq is an int that goes to the model unchanged.
     */
    public void userDepartmentTree(Context context, int userDepartReq){
        // doAfterTerminate follows observeOn, so hideLoading runs on the main thread after success
        // or failure. On failure it is the only view call.
        mModel.userDepartmentTree(userDepartReq)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<Department>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<Department> departmentBaseResult) {
                        // The view receives the whole BaseResult and must check its status itself.
                        mRootView.handleUserDepartmentTree(departmentBaseResult);
                    }
                });
    }

    /**
     * The request bean goes to the model as given; this method builds no request fields of its
     * own.
     */
    public void getUsersByDepartmentId(Context context, GetUsersInDepartReqBean getUsersInDepartReqBean){
        // Same pipeline as userDepartmentTree: an io thread, one retry after two seconds,
        // main-thread delivery, and hideLoading after termination.
        mModel.getUsersByDepartmentId(getUsersInDepartReqBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<User>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<User>> listBaseResult) {
                        // Only successful emissions reach handleGetUsersByDepartmentId; no null is
                        // sent on error.
                        mRootView.handleGetUsersByDepartmentId(listBaseResult);
                    }
                });
    }

}
