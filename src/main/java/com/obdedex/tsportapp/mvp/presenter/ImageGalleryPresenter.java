/*
 * Presenter for an image gallery screen that sends two requests through its model: a paged slide
 * query of task missions, and disabling one mission by id. Both methods build the same RxJava
 * chain. The model call runs on an IO thread and is retried once on error. The view's loading
 * state is shown on subscribe and hidden after completion or error. The result arrives on the main
 * thread at a matching view handler, and the chain is bound to the view's lifecycle.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.ImageGalleryContract;
import com.obdedex.tsportapp.mvp.model.entity.TaskDealBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskFeedBackGalleryReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BasePagerResult;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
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
public class ImageGalleryPresenter extends BasePresenter<ImageGalleryContract.Model, ImageGalleryContract.View> {
    /**
     * Handler given to each ErrorHandleSubscriber; it is nulled in onDestroy, so requests must be
     * started before the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ImageGalleryPresenter(ImageGalleryContract.Model model, ImageGalleryContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped; a request started
        // after this would subscribe with a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Fetches the missions described by the request bean and passes the whole paged result,
     * unchanged, to handleGetTaskMissionsBySlide.
     */
    public void getTaskMissionsBySlide(Context context, TaskFeedBackGalleryReqBean taskFeedBackGalleryReqBean) {

        // The first subscribeOn picks the IO thread for the model call; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe above it, so showLoading runs on
        // the main thread.
        mModel.getTaskMissionsBySlide(taskFeedBackGalleryReqBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BasePagerResult<List<TaskDealBean>>>(mErrorHandler) {

                    @Override
                    public void onNext(BasePagerResult<List<TaskDealBean>> baseResult) {
                        // The result goes to the view without a success check, so the view decides
                        // how to treat a failed response.
                        mRootView.handleGetTaskMissionsBySlide(baseResult);
                    }
                });
    }

    /**
     * Asks the model to disable the mission with this id, using the same thread, retry, loading
     * and lifecycle steps as getTaskMissionsBySlide.
     */
    public void disableMission(Context context, long mission_id) {

        mModel.disableMission(mission_id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // As above, the BaseResult is forwarded unchecked and the view sees
                        // nothing for an error that survives the retry.
                        mRootView.handleDisableMission(baseResult);
                    }
                });
    }
}
