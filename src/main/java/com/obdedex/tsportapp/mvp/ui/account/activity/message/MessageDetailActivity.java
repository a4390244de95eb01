/*
 * Shows the detail screen for one message. It inflates the message-detail layout, makes the bound
 * toolbar the action bar with a fixed title and back icon, and hosts a MessageDetailFragment that
 * is found or added under its class name as tag. When the starting intent carries a "message_id"
 * extra, that id is stored and handed to the fragment through setTaskId. Destroying the screen
 * triggers AppCleaner on the application instance.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.ui.account.fragment.message.MessageDetailFragment;
import com.obdedex.tsportapp.mvp.ui.util.AppCleaner;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarHelper;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 消息详情
 */

public class MessageDetailActivity extends HBaseActivity {
    /**
     * Filled from the layout by MessageDetailActivity_ViewBinding; initWidget needs it set before
     * it can install the action bar.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    private long messageId;

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_message_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("消息详情");
        ToolbarHelper.setBackIcon(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
    }

    @Override
    public void setupActivityComponent(ActivityComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking the fragment up by its tag first keeps a re-created activity from adding a
        // second copy to the same container.
        mFragment = findFragment(MessageDetailFragment.class.getName());
        if (null == mFragment) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_message_detail, MessageDetailFragment.newInstance(), MessageDetailFragment.class.getName());
        }
        // Without the extra, the fragment is never given an id and messageId keeps its default of
        // 0.
        if (getIntent().hasExtra("message_id")) {
            messageId = getIntent().getLongExtra("message_id", -1);
            ((MessageDetailFragment) mFragment).setTaskId(messageId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup acts on the application instance rather than this activity, and runs only after
        // the base class has done its own teardown.
        AppCleaner.clean(WEApplication.instance);
    }
}
