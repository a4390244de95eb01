/*
 * Hosts the login screen. initBundle copies the push, gesture and relogin options from the launch
 * bundle, and initData, which must run after it, passes them to a LoginFragment that is added
 * unless one with the class-name tag already exists. The toolbar is hidden, and message events
 * clear the fragment's password. Two back presses within three seconds exit the app, and
 * destruction runs the application-wide clean step.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.model.event.MessageEvent;
import com.obdedex.tsportapp.mvp.push.PushItem;
import com.obdedex.tsportapp.mvp.ui.account.fragment.LoginFragment;
import com.obdedex.tsportapp.mvp.ui.util.CleanUtils;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.Subscriber;

public class LoginActivity extends HBaseActivity {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.inc_toolbar)
    AppBarLayout inc_toolbar;

    /**
     * Without a bundle, these defaults go to the new fragment unchanged.
     */
    private PushItem pushItem = null;
    private boolean isSettingGesture = false;
    private boolean forceRelogin = false;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            pushItem = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");
            isSettingGesture = bundle.getBoolean("isSettingGesture", false);
            forceRelogin = bundle.getBoolean("forceRelogin", false);
        }
        return super.initBundle(bundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("登录");
        ToolbarUtils.initBack(this, mToolBar, R.mipmap.ic_back);
        // Toolbar setup still runs first, then both the toolbar and its bar layout are hidden, so
        // no app bar shows on this screen.
        mToolBar.setVisibility(View.GONE);
        inc_toolbar.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(LoginFragment.class.getName());
        if (mFragment == null)
            addFragment(R.id.fragment_login, LoginFragment.newInstance(pushItem, isSettingGesture, forceRelogin), LoginFragment.class.getName());
    }

    @Subscriber()
    private void onMessageEvent(MessageEvent event) {
        // Any event with a non-empty message clears the password; the cast relies on mFragment
        // being the LoginFragment added in initData.
        if (mFragment != null && !TextUtils.isEmpty(event.getMessage())) {
            LoginFragment loginFragment = (LoginFragment) mFragment;
            loginFragment.clearPassword();
        }
    }

    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        final long now = SystemClock.uptimeMillis();
        // Example: a press at uptime 50000 stores that time and shows the toast. A press at 51200
        // gives 1200 < 3000 and exits, while one at 54000 gives 4000 and only restarts the window.
        if (now - lastBackPressTime < 3 * 1000) {
            WEApplication.instance.getAppComponent().getAppManager().exitApp();
        } else {
            lastBackPressTime = now;
            Toast.makeText(this, R.string.tip_double_click_exit, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CleanUtils.clean(WEApplication.instance);
    }
}
