/*
 * Shows the main screen, reached through the router path /main/main. getContentView supplies
 * activity_main, and initData puts a single MainFragment into the fragment_main container.
 */
package com.obdedex.tsportapp;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.mvp.ui.main.fragment.MainFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * The main screen: hosts MainFragment, whose tabs follow the user's role.
 */
@Route(path = "/main/main")
public class MainActivity extends HBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mFragment = findFragment(MainFragment.class.getName());
        // A new fragment is added only when none is found under its class name. When the screen is
        // rebuilt with its fragments restored, it therefore does not get a second copy stacked in
        // the container.
        if (mFragment == null) {
            addFragment(R.id.fragment_main, new MainFragment(), MainFragment.class.getName());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
