/*
 * Message-centre screen routed at "/user/gotoNoticeList" that hosts MessageListFragment. The
 * toolbar's right-hand text acts as a mark-all-read button and forwards to the fragment's
 * markAllRead. setRightTextColor lets other code recolour that button.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.account.message.fragment.MessageListFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/gotoNoticeList")
public class MessageListActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Right-hand toolbar text; initWidget sets its label and onViewClicked handles its clicks.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getContentView() {
        return R.layout.activity_message_list;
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
        setTitle("消息中心");
        tvRight.setText("全部标记已读");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reuses a fragment already attached under the class-name tag, so recreation does not add
        // a duplicate.
        mFragment = findFragment(MessageListFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_message_list, MessageListFragment.newInstance(), MessageListFragment.class.getName());
        }
    }

    @OnClick(R.id.tv_right)
    void onViewClicked(View view) {
        switch (view.getId()) {
            // The cast assumes mFragment holds the MessageListFragment found or added in initData;
            // any other fragment type would throw ClassCastException.
            case R.id.tv_right:
                ((MessageListFragment) mFragment).markAllRead();
                break;
        }
    }

    /**
     * Public hook that changes only the colour of the mark-all-read text, not its label or click
     * handling.
     */
    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }
}
