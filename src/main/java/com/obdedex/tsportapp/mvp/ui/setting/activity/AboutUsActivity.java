/*
 * Routed screen that shows the about-app page inside a toolbar layout. initWidget installs the
 * toolbar as the action bar, sets a fixed title and a back icon, and initData attaches the
 * about-us fragment into the layout's container. No dependency injection is set up.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.AboutUsFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/about_us")
public class AboutUsActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected int getContentView() {
        // Reuses the login layout, which must provide both R.id.toolbar and the
        // R.id.fragment_login container used in initData.
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("关于APP");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The lookup uses the class name as tag, so a fragment restored after the activity is
        // recreated is reused instead of a second copy being added.
        mFragment = findFragment(AboutUsFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, AboutUsFragment.newInstance(), AboutUsFragment.class.getName());

        }

    }

}
