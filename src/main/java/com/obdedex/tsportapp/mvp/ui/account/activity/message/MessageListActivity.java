/*
 * Message-center screen. It inflates the list layout, sets up the toolbar with a title and back
 * icon, and labels the right-hand text view "mark all read". It hosts a MessageListFragment,
 * reused by tag or added once. Tapping that text view calls markAllRead on the hosted fragment,
 * and setRightTextColor lets other code recolor the label.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.message.MessageListFragment;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarHelper;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 消息列表
 */

public class MessageListActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Right-hand toolbar action. Its text is set in initWidget, and taps on it reach
     * onViewClicked.
     */
    @BindView(net.xinhuamm.feigeyuxin.R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_message_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("消息中心");
        tvRight.setText("全部标记已读");
        ToolbarHelper.setBackIcon(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
    }

    @Override
    public void setupActivityComponent(ActivityComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reusing a fragment already attached under this tag avoids stacking duplicates after the
        // activity is re-created.
        mFragment = findFragment(MessageListFragment.class.getName());
        if (null == mFragment) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_message_list, MessageListFragment.newInstance(), MessageListFragment.class.getName());
        }
    }

    /**
     * Only tv_right is wired to this handler. The cast needs mFragment to hold a
     * MessageListFragment whenever a tap arrives.
     */
    @OnClick({net.xinhuamm.feigeyuxin.R.id.tv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case net.xinhuamm.feigeyuxin.R.id.tv_right:
                ((MessageListFragment) mFragment).markAllRead();
                break;
        }
    }

    /**
     * Changes only the right-hand action's text color; the toolbar and title stay as they are.
     */
    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }
}
