/*
 * Routed settings screen. initWidget installs a toolbar with a fixed title, and initData hosts the
 * settings fragment. Activity results are forwarded to the Umeng share SDK, and the SDK's
 * listeners are released when the activity is destroyed.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.SettingFragment;
import com.umeng.socialize.UMShareAPI;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/setting")
public class SettingActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Adds nothing to the base bundle handling. The screen takes no arguments.
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        // The login layout is reused for its toolbar and its R.id.fragment_login container.
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("设置");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(SettingFragment.class.getName());
        if (mFragment == null) {
            // A new fragment is added only when none with the class-name tag is already attached.
            addFragment(R.id.fragment_login, SettingFragment.newInstance(), SettingFragment.class.getName());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives results only through this forwarding. Without it, SDK flows that
        // return a result to this activity would not complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The base class cleanup runs first, and the SDK release follows it.
        super.onDestroy();
        // 解绑时，移除监听者，防止内存泄漏
        UMShareAPI.get(this).release();
    }
}
