/*
 * Hosts a ModifyPwdFragment under a 修改密码 toolbar and passes it the old password, user name and
 * addAccount flag from the bundle. When an old password is supplied, initWidget sets the toolbar
 * up again with 0 in place of the back icon and shows a reminder toast. initData then adds the
 * fragment if none is attached.
 */
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.login.fragment.ModifyPwdFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;

@Route(path = "/user/modify_pd")
public class ModifyPwdActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Null unless the bundle carries a "pwd" string. A non-null value sends initWidget into its
     * reminder branch.
     */
    private String oldPwd = null;
    private String userName = null;
    private boolean addAccount = false;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            oldPwd = bundle.getString("pwd");
            userName = bundle.getString("userName");
            addAccount = bundle.getBoolean("addAccount", false);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("修改密码");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);

        if (oldPwd != null) {
            // Repeats the toolbar setup with 0 instead of the back icon resource, overriding the
            // call just above.
            ToolBarUtils.setToolBar(this, mToolBar, 0);
            setTitle("修改密码");

            HToast.showShort(R.string.first_login_change_pwd_remind);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is added only if none with this tag is attached, so a restored fragment
        // keeps its original arguments.
        mFragment = findFragment(ModifyPwdFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, ModifyPwdFragment.newInstance(oldPwd, userName, addAccount),
                    ModifyPwdFragment.class.getName());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
