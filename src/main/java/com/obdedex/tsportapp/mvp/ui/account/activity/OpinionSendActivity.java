/*
 * Hosts the opinion-report screen. It sets up the toolbar with a back icon and a "发送" right
 * button, then places an OpinionSendFragment in the fragment_opinion_send container. Tapping the
 * button calls the fragment's submit through mFragment, so the toolbar and the form are linked
 * only through that field.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.OpinionSendFragment;
import com.obdedex.tsportapp.mvp.ui.helper.ToolbarHelper;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 舆情上报
 */
public class OpinionSendActivity extends HBaseActivity {
    /**
     * The body is empty, so nothing is registered with the component for this screen.
     */
    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_opinion_send;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(net.xinhuamm.feigeyuxin.R.id.tv_right)
    TextView tvRight;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("舆情上报");
        tvRight.setText("发送");
        ToolbarHelper.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
        // The click casts mFragment to OpinionSendFragment, which holds because initData only ever
        // looks up or adds that type under its class-name tag. A tap while mFragment is still null
        // does nothing.
        ToolbarHelper.setRightButton(mToolBar, "发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment != null) {
                    ((OpinionSendFragment) mFragment).submit();
                }
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // On a first start the lookup returns null and a new fragment is added under its
        // class-name tag. When a fragment with that tag already exists it is reused rather than
        // added a second time.
        mFragment = findFragment(OpinionSendFragment.class.getName());
        if (mFragment == null) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_opinion_send, OpinionSendFragment.newInstance(), OpinionSendFragment.class.getName());
        }
    }

}
