/*
 * Displays the about page layout and fills its version label with the version name that
 * VersionUtil reports for the current context. It builds no injected component and ignores
 * setData.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.VersionUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class AboutUsFragment extends HBaseFragment {

    @BindView(R.id.tvVersionName)
    TextView tvVersionName;

    @BindView(R.id.icLogo)
    ImageView icLogo;

    public static AboutUsFragment newInstance() {
        AboutUsFragment aboutUsFragment = new AboutUsFragment();
        return aboutUsFragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after super.initData and relies on tvVersionName having been bound from the layout
        // by then.
        tvVersionName.setText(VersionUtil.getInstance().getVersionName(mContext));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }


}
