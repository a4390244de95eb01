/*
 * About page. Once its data phase runs, it shows the app's version name, read through
 * AppInfoHelper, in the tvVersionName text view. It injects nothing and ignores setData.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obdedex.tsportapp.mvp.ui.util.AppInfoHelper;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;

import net.xinhuamm.feigeyuxin.R;

public class AboutUsFragment extends HBaseFragment {

    @BindView(R.id.tvVersionName)
    TextView tvVersionName;

    /**
     * Takes no arguments, so every instance starts out configured the same way.
     */
    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void setupFragmentComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // tvVersionName must already be bound by AboutUsFragment_ViewBinding at this point;
        // mContext supplies the context for the version lookup.
        tvVersionName.setText(AppInfoHelper.getInstance().getVersionName(mContext));
    }

    @Override
    public void setData(Object message) {

    }
}
