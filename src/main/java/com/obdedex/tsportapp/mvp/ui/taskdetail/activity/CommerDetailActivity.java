/*
 * Hosts the common-task detail screen by placing one TkDetailCommerFragment, built from the task
 * id and out-of-app flag read from the launch bundle, into the detail layout. The same flag
 * decides what Back does, and activity results are passed on to the share SDK.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.taskdetail.fragment.TkDetailCommerFragment;
import com.umeng.socialize.UMShareAPI;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/task/task_detail_common")
public class CommerDetailActivity extends HBaseActivity {
    private boolean fromOutApp = false;
    /**
     * Stays 0 when the bundle is null or has no "taskId"; in that case the fragment is created
     * with an id of 0.
     */
    Long mTid = 0L;

    @Override
    protected int getContentView() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mTid = bundle.getLong("taskId", 0);
            fromOutApp = bundle.getBoolean("fromOutApp", false);
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is looked up by its class-name tag, so a recreated activity whose fragment
        // manager still holds the fragment does not add a second copy.
        mFragment = findFragment(TkDetailCommerFragment.class.getName());
        if (getIntent().hasExtra("fromOutApp")) {

        }
        if (mFragment == null) {
            addFragment(R.id.fragment_task_detail,
                    TkDetailCommerFragment.newInstance(fromOutApp, mTid),
                    TkDetailCommerFragment.class.getName());
        }

    }

    @Override
    public void onBackPressed() {
        // A screen opened from outside the app may have nothing of the app beneath it, so Back
        // opens the "/main/main" route and then finishes this activity.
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
        // UMShareAPI receives every result, so a share flow it started can complete its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
