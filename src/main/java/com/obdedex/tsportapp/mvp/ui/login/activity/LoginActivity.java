/*
 * Hosts the LoginFragment, passing it a push item and three flags read from the bundle, and
 * controls how the screen is left. The addAccount flag decides the exit path. When adding an
 * account, the close button and the back key simply finish this activity. Otherwise back needs a
 * double press within three seconds and closing kills every activity. An event-bus subscription
 * asks the fragment to reset its password once a new password has been set.
 */
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.model.entity.push.PushItem;
import com.obdedex.tsportapp.mvp.model.event.InitPwdSuccessEvent;
import com.obdedex.tsportapp.mvp.tools.TKeybordUtil;
import com.obdedex.tsportapp.mvp.tools.listener.IBlockGestureCheck;
import com.obdedex.tsportapp.mvp.ui.login.fragment.LoginFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

/**
 * 登录Activity
 */
@Route(path = "/main/login")
public class LoginActivity extends HBaseActivity implements IBlockGestureCheck {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.inc_toolbar)
    AppBarLayout inc_toolbar;
    @BindView(R.id.rlClose)
    RelativeLayout rlClose;

    private PushItem pushItem = null;
    private boolean isSettingGesture = false;
    private boolean forceRelogin = false;//强行登录
    private boolean addAccount = false;//添加账号

    /**
     * Delivered by the event bus. An event whose new password is null or empty is ignored, and the
     * cast assumes the hosted fragment is a LoginFragment.
     */
    @Subscriber
    private void onMessageEvent(InitPwdSuccessEvent event) {
        if (mFragment != null && !TextUtils.isEmpty(event.getNewPwd())) {
            ((LoginFragment) mFragment).resetPwd();
        }
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Missing keys give null for the push item and false for each flag.
            pushItem = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");
            isSettingGesture = bundle.getBoolean("isSettingGesture");
            forceRelogin = bundle.getBoolean("forceRelogin");
            addAccount = bundle.getBoolean("addAccount", false);
        }

        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);

        setTitle("");

        // The toolbar is bound for setSupportActionBar but hidden, which leaves rlClose as the
        // only on-screen close control.
        inc_toolbar.setVisibility(View.GONE);

        if (addAccount) {
            rlClose.setVisibility(View.VISIBLE);
        } else {
            rlClose.setVisibility(View.GONE);
        }

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without addAccount this closes every activity through the app manager, not just
                // this screen.
                if (!addAccount) {
                    WEApplication.instance.getAppComponent().appManager().killAll();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(LoginFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login,
                    LoginFragment.newInstance(pushItem, isSettingGesture, forceRelogin, addAccount),
                    LoginFragment.class.getName());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    private long mBackPressedTime;

    @Override
    public void onBackPressed() {

        if (!addAccount) {
            // uptimeMillis is monotonic, so a wall-clock change cannot fake a double press. For
            // example, presses at 10000 and 12500 differ by 2500, which is under 3000, so the app
            // exits. A press at 14000 after one at 10000 only restarts the window and shows the
            // tip.
            long curTime = SystemClock.uptimeMillis();
            if (curTime - mBackPressedTime < 3000) {
                // 3 秒内再次按返回键则退出应用
                WEApplication.instance.getAppComponent().appManager().killAll();
            } else {
                mBackPressedTime = curTime;
                Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the application instance, not this activity, to
        // the keyboard helper.
        TKeybordUtil.fixFocusedViewLeak(WEApplication.instance);
    }

    @Override
    public boolean isMatch() {
        return true;
    }
}
