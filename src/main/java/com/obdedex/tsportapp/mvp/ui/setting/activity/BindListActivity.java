package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.BindListRecyclerFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 账号绑定 (account binding list): hosts BindListRecyclerFragment, which draws its own title bar.
 */
@Route(path = "/setting/bindList")
public class BindListActivity extends HBaseActivity {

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
        mFragment = findFragment(BindListRecyclerFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.rlRoot, BindListRecyclerFragment.newInstance(), BindListRecyclerFragment.class.getName());
        }
    }
}
