/*
 * Loads pages of messages and marks all messages read for the message list view. Both calls share
 * the same chain: the IO scheduler, one retry after a delay, main-thread delivery, the loading
 * view hidden after termination, and disposal with the view. A failed page load still reaches the
 * view as handleMessageList(null), while a failed mark-all call reaches only the shared error
 * handler.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.MessageListContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.UnreadMsgResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Fragment-scoped presenter; the injected helpers are dropped in onDestroy.
 */
@FragmentScope
public class MessageListPresenter extends BasePresenter<MessageListContract.Model, MessageListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public MessageListPresenter(MessageListContract.Model model, MessageListContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The base cleanup runs first, and then the injected references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }


    /**
     * Passes pageIndex and page_size straight to the model and keeps no paging state. The view
     * receives only the result, without the page index it asked for.
     */
    public void messageList(Context context, final int pageIndex, int page_size){
    	mModel.messageList(pageIndex, page_size)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<UnreadMsgResult>(mErrorHandler) {
                    @Override
                    public void onNext(UnreadMsgResult baseResult) {
                        mRootView.handleMessageList(baseResult);
                        
                    }

                    // The shared handler sees the error first, and then null is passed so the view
                    // also gets a handleMessageList call for failed loads.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.handleMessageList(null);
                    }
                });
    }
    
    
    /**
     * Sends the given empty-parameter bean and hands the BaseResult to handleMarkAllMessageRead,
     * whether or not it succeeded. Nothing is changed locally, and errors reach only the shared
     * handler.
     */
    public void markAllMessageRead(ReqEmptyParamBean reqEmptyParamBean){
    	mModel.markAllMessageRead(reqEmptyParamBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        mRootView.handleMarkAllMessageRead(baseResult);
                        
                    }
                });
    }

}
