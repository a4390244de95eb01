/*
 * Screen registered with ARouter at "/user/message_detail" that shows one message through
 * MessageDetailFragment. initBundle reads the message id from the launch bundle, and initWidget
 * sets up the toolbar with a title and a back icon. initData adds the fragment for that id unless
 * one already exists under its class-name tag.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.tools.TKeybordUtil;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.account.message.fragment.MessageDetailFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/message_detail")
public class MessageDetailActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Holds the long from the "message_id" extra; it stays 0 when the bundle is null or lacks the
     * key, and that 0 is passed to the fragment unchanged.
     */
    private long message_id;

    @Override
    protected int getContentView() {
        return R.layout.activity_message_detail;
    }

    /**
     * Left empty, so nothing from the AppComponent is injected into this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("消息详情");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle!=null){
            message_id = bundle.getLong("message_id",0);
        }
        // The id is read first either way; the return value comes from the base implementation.
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looks the fragment up by tag first, so a fragment restored after recreation is reused
        // instead of a second one being stacked. This step depends on initBundle having already
        // set message_id.
        mFragment = findFragment(MessageDetailFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_message_detail, MessageDetailFragment.newInstance(message_id), MessageDetailFragment.class.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the application instance rather than this activity, and only after
        // super.onDestroy has run.
        TKeybordUtil.fixFocusedViewLeak(WEApplication.instance);
    }

}
