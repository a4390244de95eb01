/*
 * Shows the activity_search layout in the HBaseActivity base screen and nothing else: there is no
 * injection and no data loading, and onDestroy only defers to the base class.
 */
package com.obdedex.tsportapp.mvp.ui.search.activity;

import android.os.Bundle;

import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

import net.xinhuamm.feigeyuxin.R;

/**
 * 搜索
 */
public class SearchActivity extends HBaseActivity {

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
