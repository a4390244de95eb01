/*
 * Hosts a UserInfoModifyFragment that edits one profile field, chosen by modifyType from the
 * bundle, and passes it the phone and sex values as well. The toolbar title follows the type, and
 * the right side gets a 保存 text with no click listener. The TextView holding that text is kept in
 * the public tv_right field, where other code can reach it.
 */
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.login.fragment.UserInfoModifyFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 修改信息（手机号，邮箱）
 */
@Route(path = "/user/modify_userinfo")
public class UserInfoModifyActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    public TextView tv_right;

    /**
     * The defaults differ: 1 when there is no bundle, and 2 when the bundle lacks the key. Only 2
     * gives the 手机号 title. Any other value gives 邮箱.
     */
    private int modifyType = 1;//1:修改邮箱，2：修改手机号
    private String phone = null;
    private int sex = 0;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            modifyType = bundle.getInt("modifyType", 2);
            // Falls back to an empty string when the key is missing, but stays null when there is
            // no bundle at all.
            phone = bundle.getString("phone", "");
            sex = bundle.getInt("sex", 0);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle(modifyType == 2 ? "手机号" : "邮箱");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        ToolBarUtils.setToolBarRightTxt(mToolBar, "保存", null);
        // Looks up the right-hand text view inside the toolbar, which setToolBarRightTxt has just
        // filled with 保存.
        tv_right = (TextView) mToolBar.findViewById(R.id.tv_right);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(UserInfoModifyFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, UserInfoModifyFragment.newInstance(modifyType, phone, sex),
                    UserInfoModifyFragment.class.getName());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
