/*
 * Screen for removing a linked third-party account. initBundle reads which account type from the
 * unbindType extra. initView sets up the toolbar with a back icon and the title "绑定授权". initData
 * hands the type to an UnBindThirdAccountFragment placed in the fragment_content container.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.UnBindThirdAccountFragment;
import com.obdedex.tsportapp.mvp.ui.helper.ToolbarHelper;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 解绑授权
 */
public class UnBindThirdAccountActivity extends HBaseActivity {

    /**
     * The three possible values of the unbindType extra. This class only stores one and forwards
     * it to the fragment.
     */
    public static final int UNBIND_WEIXIN = 0;
    public static final int UNBIND_SINA = 1;
    public static final int UNBIND_QQ = 2;

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_unbind_third_account;
    }

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Defaults to UNBIND_WEIXIN when no bundle arrives or the key is missing. For example, a
     * bundle carrying unbindType=2 yields UNBIND_QQ.
     */
    private int unbindType = UNBIND_WEIXIN;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (null != bundle) {
            // Any int is accepted as given, so a value outside 0 to 2 is passed on unchanged.
            unbindType = bundle.getInt("unbindType", UNBIND_WEIXIN);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("绑定授权");
        ToolbarHelper.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The type reaches the fragment only when it is newly added. A fragment reused under this
        // tag keeps its earlier type.
        mFragment = findFragment(UnBindThirdAccountFragment.class.getName());
        if (mFragment == null) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_content, UnBindThirdAccountFragment.newInstance(unbindType), UnBindThirdAccountFragment.class.getName());
        }
    }
}
