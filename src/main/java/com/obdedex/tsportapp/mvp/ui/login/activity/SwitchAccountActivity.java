/*
 * Hosts a SwitchAccountFragment in the fragment_switch_account container under a 账号切换 toolbar with
 * a back icon. When the event bus delivers a SwitchAccountSuccessEvent, the activity tells the
 * held fragment that the switch succeeded.
 */
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.event.SwitchAccountSuccessEvent;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.login.fragment.SwitchAccountFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

@Route(path = "/user/switch_account")
public class SwitchAccountActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;


    /**
     * Delivered by the event bus. It does nothing when no fragment reference is held, and the cast
     * assumes the hosted fragment is a SwitchAccountFragment.
     */
    @Subscriber
    private void onMessageEvent(SwitchAccountSuccessEvent event) {
        if (mFragment != null) {
            ((SwitchAccountFragment) mFragment).swithAccountSuccess();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_switch_account;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("账号切换");

        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Adds the fragment only when none with its class-name tag is attached, using this
        // activity's own container id rather than fragment_login.
        mFragment = findFragment(SwitchAccountFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_switch_account, SwitchAccountFragment.newInstance(),
                    SwitchAccountFragment.class.getName());
        }
    }

}
