/*
 * Shows the change-password screen. It takes an optional current password and user name from the
 * launch bundle and hands both to a ModifyPwdFragment, which it adds unless one with the
 * class-name tag is already attached. When a password is supplied, the back icon is set again with
 * 0 and a first-login reminder toast is shown.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.ModifyPwdFragment;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.util.ToastUtils;

public class ModifyPwdActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Both stay null when there is no bundle or key. A non-null pwd is what switches initWidget
     * into the first-login path.
     */
    private String pwd = null;
    private String userName = null;

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null){
            pwd = bundle.getString("pwd");
            userName = bundle.getString("userName");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_modify_pwd;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("修改密码");
        ToolbarUtils.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
        // This initBack call with 0 comes after the one above and replaces its icon setting, so
        // the order of the two calls matters.
        if (pwd != null) {
            ToolbarUtils.initBack(this, mToolBar, 0);
            setTitle("修改密码");
            ToastUtils.showToast(net.xinhuamm.feigeyuxin.R.string.first_login_change_pwd_remind);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mFragment = findFragment(ModifyPwdFragment.class.getName());
        if (mFragment == null)
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_login, ModifyPwdFragment.newInstance(pwd, userName), ModifyPwdFragment.class.getName());
    }
}
