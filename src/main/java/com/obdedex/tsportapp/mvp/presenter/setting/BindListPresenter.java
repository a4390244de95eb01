/*
 * Drives the third-party account binding screen. It binds and unbinds accounts through the model
 * and turns the user's profile into a fixed four-row list of linked accounts. Every request runs
 * on an IO thread, returns to the main thread, hides the view's loading indicator when it ends,
 * and reports through the view's handBindThird, handUnBindThird or handleBindList callbacks.
 * userInfo chooses between initWebData and initFourUnbindData. Both build their rows in the same
 * order, wx, sina, toutiao, qq, so the view can rely on positions.
 */
package com.obdedex.tsportapp.mvp.presenter.setting;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.mvp.contract.setting.BindListContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.setting.ThridAcountListBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeiboAccountBean;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class BindListPresenter extends BasePresenter<BindListContract.Model, BindListContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below. It is null after onDestroy, so requests should
     * only be made while the presenter is alive.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public BindListPresenter(BindListContract.Model model, BindListContract.View rootView, RxErrorHandler handler,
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
     * The bind result goes to the view whether or not it reports success. Errors that outlast the
     * retry go to the error handler.
     */
    public void bindThird(Context context, int bind_type, int bind_flag, String weixin_open_id, String access_token) {
        // RetryWithDelay(1, 2) resubscribes once, two seconds after a first error, so the model
        // call runs at most twice. It sits below subscribeOn(io), so the retried call also runs
        // off the main thread.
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
     * Same chain as bindThird, with the same single retry. Only the bind type and flag are sent,
     * and the result goes to handUnBindThird.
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
     * There is no retry here: one request is made, and on success the view always gets a four-row
     * list, built either from the user's data or from the unbound defaults. On error no list is
     * sent. Instead showMessage(null) is called, and the error handler is bypassed because onError
     * does not call super.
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

                        // A successful response with null data is treated like a failed one and
                        // falls back to the unbound defaults.
                        if(baseResult.isSuccess() && baseResult.getData() != null) {
                            mRootView.handleBindList(initWebData(baseResult.getData()));
                        } else {
                            mRootView.handleBindList(initFourUnbindData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(null);
                    }
                });

    }

    /**
     * Default rows for when no account data is available. The wx row has a null account, and the
     * other three each carry a WeiboAccountBean(0) as their account value.
     */
    private List<ThridAcountListBean> initFourUnbindData() {
        List<ThridAcountListBean> datas = new ArrayList<>();
        ThridAcountListBean weixinBean = new ThridAcountListBean("wx");
        weixinBean.setWeixin(null);
        ThridAcountListBean weiboBean = new ThridAcountListBean("sina");
        weiboBean.setWeibo(new WeiboAccountBean(0));

        ThridAcountListBean toutiaoBean = new ThridAcountListBean("toutiao");
        toutiaoBean.setWeibo(new WeiboAccountBean(0));

        ThridAcountListBean qqBean = new ThridAcountListBean("qq");
        qqBean.setWeibo(new WeiboAccountBean(0));

        // The add order fixes row positions 0 to 3 as wx, sina, toutiao, qq, which matches
        // initWebData.
        datas.add(weixinBean);
        datas.add(weiboBean);
        datas.add(toutiaoBean);
        datas.add(qqBean);

        return datas;
    }

    /**
     * Builds the rows from the profile. Each non-wx row takes the first entry of its account list,
     * or null when the list is null or empty; for example, a user with two sina accounts shows
     * only the first. The qq row reads from getIfeng_accounts.
     */
    private List<ThridAcountListBean> initWebData(User user) {
        List<ThridAcountListBean> datas = new ArrayList<>();

        ThridAcountListBean weixinBean = new ThridAcountListBean("wx");
        weixinBean.setWeixin(user.getWeixin_info());

        ThridAcountListBean weiboBean = new ThridAcountListBean("sina");
        weiboBean.setWeibo(((user.getWeibo_accounts() != null) && (user.getWeibo_accounts().size() > 0)) ? user.getWeibo_accounts().get(0) : null);

        ThridAcountListBean qqBean = new ThridAcountListBean("qq");
        qqBean.setWeibo(((user.getIfeng_accounts() != null) && (user.getIfeng_accounts().size() > 0)) ? user.getIfeng_accounts().get(0) : null);

        ThridAcountListBean toutiaoBean = new ThridAcountListBean("toutiao");
        toutiaoBean.setWeibo(((user.getToutiao_accounts() != null) && (user.getToutiao_accounts().size() > 0)) ? user.getToutiao_accounts().get(0) : null);

        // toutiao is built after qq but added before it, keeping the same positions as
        // initFourUnbindData.
        datas.add(weixinBean);
        datas.add(weiboBean);
        datas.add(toutiaoBean);
        datas.add(qqBean);

        return datas;
    }
}
