/*
 * Hosts the regular task detail screen. It reads a task id and an out-of-app flag from the launch
 * bundle, hands both to a single TkDetailFragment in the detail layout, and uses the flag so that
 * Back goes to the main route instead of just closing this screen. Activity results are passed on
 * to the share SDK.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.taskdetail.fragment.TkDetailFragment;
import com.umeng.socialize.UMShareAPI;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/task/task_detail")
public class DetailActivity extends HBaseActivity {
    private boolean fromOutApp = false;

    /**
     * The value is -1 when the bundle has no "taskId" (CommerDetailActivity uses 0 instead), and
     * it stays 0 if the bundle is null.
     */
    private long mTid;

    @Override
    protected int getContentView() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            fromOutApp = bundle.getBoolean("fromOutApp", false);
            mTid = bundle.getLong("taskId", -1);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Looking the fragment up by tag first means recreation reuses the restored fragment
        // instead of adding a duplicate.
        mFragment = findFragment(TkDetailFragment.class.getName());

        if (mFragment == null) {
            addFragment(R.id.fragment_task_detail,
                    TkDetailFragment.newInstance(fromOutApp, mTid),
                    TkDetailFragment.class.getName());
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes to the "/main/main" route and finishes only when the screen was opened from
        // outside the app; otherwise the default back handling runs.
        if (fromOutApp) {
            ARouter.getInstance().build("/main/main").navigation(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
