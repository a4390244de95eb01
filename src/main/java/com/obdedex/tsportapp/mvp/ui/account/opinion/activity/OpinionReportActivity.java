/*
 * Shows the report list screen. The toolbar gets a title and a back icon, and the list itself is a
 * fragment added under its class-name tag. A right-hand "report now" action is added for every
 * role except ROLE_HIGH_NOPARENT. Tapping that action routes to "/user/opinion_send", the path
 * OpinionSendActivity registers, so the list and send screens are linked only through the router
 * path string.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionReportFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/opinion_list")
public class OpinionReportActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getContentView() {
        return R.layout.activity_opinion_report;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        this.setSupportActionBar(mToolBar);
        setTitle("舆情上报");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        // The role comes from the application-wide instance. Users with the ROLE_HIGH_NOPARENT
        // role get no send entry on this screen.
        if (WEApplication.instance.getRoleType() != UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
            ToolBarUtils.setToolBarRightTxt(mToolBar, "立即上报", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/user/opinion_send").navigation(OpinionReportActivity.this);
                }
            });
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is created only when no fragment is already registered under this tag.
        // Without this check, a second list could be stacked into the same container.
        mFragment = findFragment(OpinionReportFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_opinion_report, OpinionReportFragment.newInstance(), OpinionReportFragment.class.getName());
        }
    }
}
