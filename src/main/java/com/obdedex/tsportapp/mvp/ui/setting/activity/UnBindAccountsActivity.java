/*
 * Routed screen for accounts not yet bound to a third party. It takes an optional Weixin info bean
 * from the bundle, sets up a toolbar with a fixed title, and passes the bean into the
 * unbound-account fragment. The fragment is attached only when none with its class-name tag is
 * already present.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeixinInfoBean;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.UnBindThirdAccountFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 未绑定第三方的账号
 */
@Route(path = "/user/unbind_weixin")
public class UnBindAccountsActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Null unless the bundle carries a WeixinInfoBean under "wxInfo", and that null is passed on
     * to the fragment.
     */
    WeixinInfoBean weixinInfoBean = null;


    @Override
    protected int getContentView() {
        // This screen has its own layout, whose container id is R.id.fragment_content rather than
        // the R.id.fragment_login used by the other screens.
        return R.layout.activity_unbind_third_account;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            weixinInfoBean = (WeixinInfoBean) bundle.getSerializable("wxInfo");
        }
        // Bundle handling then continues in the base class.
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("绑定授权");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(UnBindThirdAccountFragment.class.getName());
        if (mFragment == null) {
            // The bean is fixed into the fragment at creation, so a restored fragment keeps the
            // bean it was first given.
            addFragment(R.id.fragment_content, UnBindThirdAccountFragment.newInstance(weixinInfoBean), UnBindThirdAccountFragment.class.getName());

        }

    }

}
