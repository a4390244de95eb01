/*
 * Runs the notice screens' server calls: adding a notice, paging the notice list, loading the OSS
 * configuration and fetching task-prepare data. Each method sends its request through the contract
 * model on an IO thread and retries a failure once after 2 seconds. It then switches to the main
 * thread and hands the result to a matching handle method on the view. Errors reach the injected
 * RxErrorHandler, except in ossConfig and getLeftMsgCount, whose subscribers override onError.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;
import com.obdedex.tsportapp.mvp.model.entity.param.NoticeAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.OssConfigParam;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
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

import timber.log.Timber;

@FragmentScope
public class NotificationAddPresenter extends BasePresenter<NotificationAddContract.Model, NotificationAddContract.View> {
    /**
     * Passed to every subscriber built here; it is cleared in onDestroy, so requests must start
     * before that.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public NotificationAddPresenter(NotificationAddContract.Model model, NotificationAddContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Runs the base teardown, then nulls the injected references; later request calls would give
     * their subscribers a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void noticeAdd(Context context, NoticeAddReqBean baseReqParam) {
        // The second subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the
        // main thread. The earlier subscribeOn(io) still decides where the request itself runs.
        // hideLoading follows both success and failure.
        mModel.noticeAdd(baseReqParam).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        mRootView.handleNoticeAdd(baseResult);
                    }
                });
    }

    public void noticeList(Context context, int page_index, int page_count) {
        // page_index and page_count are passed to the model unchanged. No loading indicator is
        // shown, but hideLoading still runs when the request ends.
        mModel.noticeList(page_index, page_count).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<NoticeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<NoticeBean>> baseResult) {
                        mRootView.handleNoticeList(baseResult);
                    }
                });
    }

    public void noticeDetail(Context context, long notice_id) {

    }

    /**
     * oss 配置
     */
    public void ossConfig() {
        // Sends a new OssConfigParam on every call and shows no loading indicator.
        mModel.ossConfig(new OssConfigParam()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AliOssObjectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<AliOssObjectEntity> baseResult) {
                        // Only a non-null, successful result reaches the view, and only its data.
                        // An unsuccessful result is dropped without any message.
                        if (baseResult != null && baseResult.isSuccess()) {
                            mRootView.handleOssConfig(baseResult.getData());
                        }
                    }

                    // Overriding onError without calling super keeps the failure away from
                    // mErrorHandler. It is only logged through Timber, and the view is not told.
                    @Override
                    public void onError(Throwable t) {
                        Timber.i("ossConfig 接口网络不给力");
                    }
                });
    }


    /**
     * 获取inbox可用消息条数
     */
    public void getLeftMsgCount(final Context context) {
        // Uses the same threading as noticeAdd: showLoading on the main thread, the request on IO,
        // and hideLoading afterwards. The whole result, successful or not, goes to
        // handleTaskPrepare.
        mModel.taskPrepare(new ReqEmptyParamBean())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PrepareCreateTaskEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<PrepareCreateTaskEntity> prepareCreateTaskEntityBaseResult) {
                        mRootView.handleTaskPrepare(prepareCreateTaskEntityBaseResult);
                    }

                    // Replaces the shared error handling with a view message from the
                    // msg_net_error string resource, read through the context passed to this
                    // method.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(context.getResources().getString(R.string.msg_net_error));
                    }
                });
    }

}
