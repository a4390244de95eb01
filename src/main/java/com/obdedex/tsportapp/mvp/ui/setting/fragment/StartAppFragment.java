/*
 * Splash screen that decides where the app goes at launch. initData reads the saved login token
 * and, when the network is up, asks the injected LoginPresenter to call the startup endpoint,
 * whose result comes back through handleStartApp; offline it goes straight to the login path. Each
 * outcome handled here records on WEApplication whether startup succeeded, and the navigating
 * outcomes run alphaAnimation, which fades in the logo and name and routes only when the fade
 * ends. Going home passes through go2Home, which uses the pushItem and taskId that initBundle read
 * from the arguments newInstance packed.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.PushMsgSkipUtil;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerLoginComponent;
import com.obdedex.tsportapp.di.module.LoginModule;
import com.obdedex.tsportapp.mvp.contract.LoginContract;
import com.obdedex.tsportapp.mvp.model.entity.push.PushItem;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.LoginPresenter;
import com.obdedex.tsportapp.mvp.push.PushMsgType;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

/*
* 启动页面
* */
public class StartAppFragment extends HBaseFragment<LoginPresenter> implements LoginContract.View {

    private ImageView iv_app_logo;
    private TextView tv_app_name;
    private LinearLayout appLayout;
    /**
     * Routing codes passed to alphaAnimation and compared in onAnimationEnd.
     */
    private static final int GO_LOGIN = 0;//跳转登录 ，注意跳登录页面之后，finish自己
    private static final int GO_HOME = 1;//跳首页 ，注意首先正常跳转，再finish自己
    private static final int CLOSE_CUR = 2;//关闭自己
    /**
     * Notification that launched the app, if any; null unless initBundle found one under
     * KEY_PUSH_ITEM.
     */
    private PushItem pushItem = null;

    public static StartAppFragment newInstance(PushItem pushItem, long taskId) {
        StartAppFragment fragment = new StartAppFragment();
        // Arguments are attached only when there is something to carry: newInstance(null, 0) sets
        // none, so pushItem stays null, taskId stays 0 and go2Home falls through to the main
        // screen.
        if (null != pushItem || taskId != 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_PUSH_ITEM", pushItem);
            bundle.putLong("taskId", taskId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the login component around this view and injects mPresenter, which initData calls
        // for the startup request.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start_app;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        iv_app_logo = (ImageView) findViewById(R.id.iv_app_logo);
        tv_app_name = (TextView) findViewById(R.id.tv_app_name);
        appLayout = (LinearLayout) findViewById(R.id.appLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Token saved by an earlier login; TextUtils.isEmpty later treats null and empty alike,
        // and either routes to login.
        token = DataHelper.getStringSF(mContext, "lastLoginToken");
        if (NetworkUtil.getInstance().isNetwork()) {
            mPresenter.startApp(mContext);//step1:先调启动接口
        } else {
            // Offline, startup is marked failed and the endpoint is never called.
            WEApplication.instance.setIs_succ_init_startApp(false);
            alphaAnimation(GO_LOGIN);//step1:跳登录页面
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * 1，启动接口只要不是请求错误
     *      //只要有token就跳首页，没有token就登录
     */
    @Override
    public void handleStartApp(StartAppResult baseResult) {
        // A null result counts as a failed request; a non-null one is split by isSuccess and then
        // by error code.
        if (null != baseResult) {
            if (baseResult.isSuccess()) {//启动接口 请求成功
                WEApplication.instance.setIs_succ_init_startApp(true);
                // Stores the media service URL from the response under media_service_url in shared
                // preferences.
                DataHelper.setStringSF(mContext, "media_service_url", baseResult.getMedia_service_url());
                // Re-reads the stored token when initData found none, so a token saved after that
                // first read is still seen.
                if (TextUtils.isEmpty(token)) {//token为空，重新读取token
                    token = DataHelper.getStringSF(mContext, "lastLoginToken");
                }
                if (TextUtils.isEmpty(token)) {//token为空
                    alphaAnimation(GO_LOGIN);//step3:跳登录页面
                } else {//token不为空
                    alphaAnimation(GO_HOME);//step3:跳转到首页
                }
            } else {
                // Code 56 only clears the startup flag; this branch starts no fade and no
                // navigation.
                if (baseResult.getError_code() == 56) {
                    WEApplication.instance.setIs_succ_init_startApp(false);
                } else if (baseResult.getError_code() == 4) {
                    // Code 4 clears the flag and closes the host activity directly, skipping the
                    // fade and every route.
                    WEApplication.instance.setIs_succ_init_startApp(false);
                    getActivity().finish();
                } else {//其他服务错误
                    WEApplication.instance.setIs_succ_init_startApp(false);
                    alphaAnimation(GO_LOGIN);//step2:跳登录页面
                }
            }
        } else {//请求错误
            WEApplication.instance.setIs_succ_init_startApp(false);
            alphaAnimation(GO_LOGIN);//step3：跳登录
        }
    }

    @Override
    public void handleLogin(BaseResult<User> baseResult) {

    }

    @Override
    public void handleLogout(BaseResult baseResult) {

    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            // The null check covers a fragment built by newInstance(null, 0), which has no
            // arguments; taskId defaults to 0 when the key is absent.
            pushItem = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");
            taskId = bundle.getLong("taskId", 0);
        }
    }

    /**
     * 跳转到首页前，先处理通知的跳转地址
     */
    private void go2Home() {
        // The fragment may be detached by the time this runs; with no activity nothing is opened.
        if (null != getActivity()) {
            // Precedence: a push item of any type but login-on-another-device opens its own
            // target, else a nonzero taskId opens task detail, else the main screen; each branch
            // finishes the host activity after navigating.
            if (null != pushItem && pushItem.getType() != PushMsgType.Msg_type.LOGIN_IN_ANOTHER_DEVICE.getType()) {
                PushMsgSkipUtil.skip(getActivity(), pushItem);
                getActivity().finish();
            } else if(taskId != 0){//有任务id时跳转到任务详情
                // ROLE_LOWEST and ROLE_LOW_GROUPER users get the common task detail route and
                // every other role gets /task/task_detail; both pass fromOutApp=true.
                if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST ==  WEApplication.instance.getRoleType() ||
                        UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER ==  WEApplication.instance.getRoleType()) {
                    ARouter.getInstance().build("/task/task_detail_common").withLong
                            ("taskId", taskId).withBoolean("fromOutApp", true).navigation(mContext);
                } else {
                    ARouter.getInstance().build("/task/task_detail").withLong
                            ("taskId", taskId).withBoolean("fromOutApp", true).navigation(mContext);
                }
                getActivity().finish();
            } else {
                // Here pushItem is null or a login-on-another-device item and is handed to the
                // main screen as it is. Example: that item with taskId 0 lands here rather than in
                // PushMsgSkipUtil.
                ARouter.getInstance().build("/main/main").withSerializable(
                        "KEY_PUSH_ITEM", pushItem).navigation(mContext);
                getActivity().finish();
            }
        }
    }

    /**
     * @param skipSatte GO_HOME :跳转到首页   GO_LOGIN   ：跳转登录页面
     */
    private void alphaAnimation(final int skipSatte) {
        //透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        //动画持续的时间
        alphaAnimation.setDuration(DELAY_TIME);
        //加载应用图标
        ImageLoader.with(mContext)
                .load(R.mipmap.ic_app_launcher)
                .rectRoundCorner(8)
                .into(iv_app_logo);
        tv_app_name.setText(getResources().getString(R.string.app_name));
        //启动动画
        appLayout.startAnimation(alphaAnimation);
        // The end callback comes only after the 1200 ms fade has run, so routing always waits for
        // the animation.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // getActivity() returns null once the fragment is detached, which can happen
                // during the fade; then no route is taken.
                if (null != getActivity()) {
                    if (skipSatte == GO_LOGIN) {
                        // Opens login and finishes the splash activity so Back does not return to
                        // it.
                        ARouter.getInstance().build("/main/login").navigation(mContext);
                        getActivity().finish();
                    } else if (skipSatte == GO_HOME) {
                        go2Home();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Fade length in milliseconds, used as the AlphaAnimation duration.
     */
    private static final long DELAY_TIME = 1200;

    /**
     * Login token from shared preferences; starts empty, is filled in initData and may be re-read
     * in handleStartApp.
     */
    private String token = "";
    /**
     * Task to open after startup; 0 means none, and any nonzero value sends go2Home to task detail
     * unless a push item takes precedence.
     */
    private long taskId = 0;
}
