/*
 * Screen for changing a phone number or an email. initBundle reads modifyType and phone from the
 * extras, and initView titles the toolbar by modifyType and adds a "保存" right button without a
 * listener. initData passes both values to a new UserInfoModifyFragment. The toolbar's right text
 * view is kept in the public tv_right field so code outside this class can reach it.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.UserInfoModifyFragment;
import com.obdedex.tsportapp.mvp.ui.helper.ToolbarHelper;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 修改手机号或邮箱
 */
public class UserInfoModifyActivity extends HBaseActivity {

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Missing keys fall back to 1 and an empty string. Without any bundle, phone stays
            // null, so the fragment may receive either null or "".
            modifyType = bundle.getInt("modifyType", 1);
            phone = bundle.getString("phone", "");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_user_info;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    // 1 为手机号，其余为邮箱
    private int modifyType = 1;

    String phone = null;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setSupportActionBar(mToolBar);
        // Only 1 selects the phone title. Any other value, for example 2, shows the email title.
        setTitle(modifyType == 1 ? "手机号" : "邮箱");
        ToolbarHelper.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
        // Passing null here leaves the right button without any click handling from this class.
        ToolbarHelper.setRightButton(mToolBar, "保存", null);
        // This view is found inside the toolbar rather than bound by ButterKnife. findViewById
        // returns null when the toolbar has no view with this id.
        tv_right = (TextView) mToolBar.findViewById(net.xinhuamm.feigeyuxin.R.id.tv_right);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(UserInfoModifyFragment.class.getName());
        if (mFragment == null) {
            // modifyType and phone reach the fragment only when it is first added. A fragment
            // reused by tag keeps the values it was created with.
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_login, UserInfoModifyFragment.newInstance(modifyType, phone), UserInfoModifyFragment.class.getName());
        }

    }
    /**
     * Null until initView has run its toolbar lookup.
     */
    public TextView tv_right;
}
