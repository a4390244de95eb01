/*
 * Hosts a TkStaticsFragment inside the login layout's fragment_login container, adding it only
 * when none is found under its class-name tag. It has no toolbar setup and reads no extras. It
 * carries no @Route, so ARouter paths cannot reach it.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.os.Bundle;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkStaticsFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class TaskStaticsActivity extends HBaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Defers to the base class without inspecting the bundle.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {


        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(TkStaticsFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, TkStaticsFragment.newInstance(),
                    TkStaticsFragment.class.getName());
        }
    }

}
