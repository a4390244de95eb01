/*
 * Loads the version history list for a fragment-scoped view. versionList wraps a paging id in a
 * VersionDescParam, runs the model request on an io thread and hands the outcome back to the view
 * on the main thread. A successful result with data goes to handleVersionList, while a failed
 * result, null data or a stream error all end in showMessage(null). hideLoading runs once the
 * stream terminates, and onDestroy clears the injected references.
 */
package com.obdedex.tsportapp.mvp.presenter.setting;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.setting.VersionRecordContract;
import com.obdedex.tsportapp.mvp.model.entity.param.setting.VersionDescParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.setting.VersionDescBean;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 版本记录
 */
@FragmentScope
public class VersionRecordPresenter extends BasePresenter<VersionRecordContract.Model, VersionRecordContract.View> {
    /**
     * Passed to the subscriber's base class, but onError is overridden below without calling
     * super, so stream errors are not routed through it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public VersionRecordPresenter(VersionRecordContract.Model model, VersionRecordContract.View rootView, RxErrorHandler errorHandler, Application mApplication, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = mApplication;
        this.mAppManager = mAppManager;
    }

    /**
     * Runs the base teardown first, then drops the injected references so a destroyed presenter no
     * longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取版本记录
     */
    public void versionList(Context context, int lastId) {
        // lastId goes into the request unchanged; the presenter keeps no paging state, so the
        // caller decides which id to send for the next page.
        VersionDescParam param = new VersionDescParam(lastId);
        mModel.versionList(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).doOnSubscribe(disposable -> {

                }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Placed after observeOn, so it runs on the main thread after onNext or
                    // onError has finished; the loading indicator is cleared on success and
                    // failure alike, but not if the subscription is disposed before terminating.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<VersionDescBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<VersionDescBean>> baseResult) {
                        // isSuccess alone is not enough: a successful result whose data is null
                        // takes the failure branch.
                        if (baseResult.isSuccess() && baseResult.getData() != null) {
                            mRootView.handleVersionList(baseResult.getData());
                        } else {
                            mRootView.showMessage(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network or parsing error is shown the same way as an unsuccessful
                        // result, with a null message.
                        mRootView.showMessage(null);
                    }
                });
    }
}
