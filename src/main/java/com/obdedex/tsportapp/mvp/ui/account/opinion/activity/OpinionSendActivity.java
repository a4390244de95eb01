/*
 * Shows the screen for composing and sending a report. The toolbar carries a title, a back icon
 * and a right-hand "send" action. Sending is not done here. The action forwards to the hosted
 * OpinionSendFragment through mFragment, which initData fills by looking the fragment up by its
 * tag.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionSendFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/opinion_send")
public class OpinionSendActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getContentView() {
        return R.layout.activity_opinion_send;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        this.setSupportActionBar(mToolBar);
        setTitle("舆情上报");
        tvRight.setText("发送");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        // A tap does nothing while mFragment is null. The cast requires mFragment to hold an
        // OpinionSendFragment, which is the only fragment this activity adds.
        ToolBarUtils.setToolBarRightTxt(mToolBar, "发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mFragment) {
                    ((OpinionSendFragment) mFragment).sendOpiniion();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reuses a fragment already registered under the class-name tag, and adds a new
        // OpinionSendFragment only when none is found.
        mFragment = findFragment(OpinionSendFragment.class.getName());

        if (mFragment == null) {
            addFragment(R.id.fragment_opinion_send, OpinionSendFragment.newInstance(), OpinionSendFragment.class.getName());
        }
    }
}
