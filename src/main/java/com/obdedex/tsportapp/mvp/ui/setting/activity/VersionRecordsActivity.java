package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.VersionRecordRecyclerFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 版本记录 (version records): hosts VersionRecordRecyclerFragment, which draws its own title bar.
 */
@Route(path = "/setting/versionRecords")
public class VersionRecordsActivity extends HBaseActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_title_fragmt_container;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(VersionRecordRecyclerFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.rlRoot, VersionRecordRecyclerFragment.newInstance(), VersionRecordRecyclerFragment.class.getName());
        }
    }
}
