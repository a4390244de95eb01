/*
 * Drives the task-creation requests for its view: each public method asks the model for one
 * request, runs it on the IO scheduler with a retry, shows and hides the view's loading state on
 * the main thread, and passes the outcome to a matching view callback. Every stream is tied to the
 * view's lifecycle through RxUtils.bindToLifecycle. Failures go to the shared RxErrorHandler
 * unless a subscriber overrides onError. ossConfig is the quiet one: it shows no loading state,
 * only successful non-null results reach the view, and its failures are only logged. Requests rely
 * on mErrorHandler, which onDestroy clears, so they must be started before the presenter is
 * destroyed.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.OssConfigParam;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

@FragmentScope
public class CreateNewTaskPresenter extends BasePresenter<CreateNewTaskContract.Model, CreateNewTaskContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so a request started after onDestroy would get
     * a null handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CreateNewTaskPresenter(CreateNewTaskContract.Model model, CreateNewTaskContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped so the destroyed
        // presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
    public void taskAdd(Context context, TaskAddReqBean taskAddReqBean){
        // Operator order matters here. The first subscribeOn puts the model call on the IO
        // scheduler, and the later subscribeOn(mainThread) only moves doOnSubscribe, so
        // showLoading runs on the main thread. retryWhen sits above doOnSubscribe, so a retry
        // resubscribes the request without calling showLoading again. RetryWithDelay(1, 2) allows
        // one retry after 2 seconds, so a call that keeps failing runs twice before the error
        // reaches mErrorHandler.
        mModel.taskAdd(taskAddReqBean).
                subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after onComplete or onError, so the indicator clears on success and on
                    // failure. It does not run when the lifecycle binding disposes the stream.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The whole BaseResult is forwarded whether or not it succeeded, so
                        // handleTaskAdd must check it.
                        mRootView.handleTaskAdd(baseResult);
                    }
                });
    }
    /**
     * Uses the same pipeline and retry as taskAdd. The PrepareCreateTaskEntity result goes to
     * handleTaskPrepare unfiltered.
     */
    public void taskPrepare(Context context, ReqEmptyParamBean baseReqParam){
        mModel.taskPrepare(baseReqParam).
                subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PrepareCreateTaskEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<PrepareCreateTaskEntity> baseResult) {
                        mRootView.handleTaskPrepare(baseResult);
                    }
                });
    }

    public void ossConfig(){
        // Runs in the background without blocking the view: the doOnSubscribe and doAfterTerminate
        // hooks are empty, so no loading state is shown or cleared.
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
                        // A null or unsuccessful result is dropped without notice, so
                        // handleOssConfig only receives the data from a successful response.
                        if(baseResult != null && baseResult.isSuccess()){
                            mRootView.handleOssConfig(baseResult.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Overriding onError bypasses mErrorHandler. A failure here is only logged
                        // at info level, and the view gets no callback.
                        Timber.i("ossConfig 接口网络不给力");
                    }
                });

    }

    /**
     * Uses the same loading and retry behaviour as taskAdd, but filters the result:
     * handleTaskCopyPrepare only runs on success and receives the unwrapped PrepareEntity, not the
     * BaseResult.
     */
    public void taskCopyPrepare(Context context, long task_id){
        mModel.taskCopyPrepare(task_id).
                subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PrepareEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<PrepareEntity> baseResult) {
                        if(baseResult.isSuccess()){
                            mRootView.handleTaskCopyPrepare(baseResult.getData());
                        }

                    }

                    // Hands a failure to mErrorHandler through the default handling. The
                    // loading state is still cleared by doAfterTerminate.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

}
