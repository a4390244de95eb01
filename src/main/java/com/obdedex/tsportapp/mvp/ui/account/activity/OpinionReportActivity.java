/*
 * Shows the opinion report screen. It sets the title and back icon and adds an
 * OpinionReportFragment to its container unless one with the class-name tag is attached. For every
 * role except one, it also adds a toolbar text button that opens OpinionSendActivity. The role is
 * read from the application instance while the widgets are set up.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.constant.RoleConstants;
import com.obdedex.tsportapp.mvp.ui.account.fragment.OpinionReportFragment;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class OpinionReportActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(net.xinhuamm.feigeyuxin.R.id.tv_right)
    TextView tvRight;


    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_opinion_report;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("舆情上报");
        ToolbarUtils.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
        // Only ROLE_HIGH_NOPARENT gets no send button; every other role type sees it. The check
        // runs once in initWidget, so a role change while this screen is open neither adds nor
        // removes the button.
        if (WEApplication.instance.getRoleType() != RoleConstants.RoleType.ROLE_HIGH_NOPARENT) {
            ToolbarUtils.addRightText(mToolBar, "立即上报", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSendActivity();
                }
            });
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(OpinionReportFragment.class.getName());
        if (mFragment == null)
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_opinion_report, OpinionReportFragment.newInstance(), OpinionReportFragment.class.getName());
    }


    /**
     * Starts OpinionSendActivity with an explicit intent that carries no extras, so the send
     * screen gets no data from this one.
     */
    private void openSendActivity() {
        Intent intent = new Intent();
        intent.setClass(OpinionReportActivity.this, OpinionSendActivity.class);
        startActivity(intent);
    }
}
