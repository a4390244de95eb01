/*
 * Routed screen for binding an account to one third-party platform. initBundle reads the platform
 * type and an optional Weibo account bean from the bundle. initWidget builds a white title bar
 * with a title chosen by type and a back button. initData passes the bean and type into the bind
 * fragment.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeiboAccountBean;
import com.obdedex.tsportapp.mvp.ui.setting.BindAccountConfig;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.BindWeiboFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/bind_weibo")
public class BindWeiboActivity extends HBaseTitleActivity {
    /**
     * Starts at 1, the same value as BINDTYPE_SINA, so the screen behaves as a Weibo binding when
     * no bundle is given.
     */
    int mType = 1;
    WeiboAccountBean mWeiboBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // A bundle without "type" also falls back to Sina. The bean is null when
            // "weiboAccountBeans" is absent, and that null is passed on to the fragment.
            mType = bundle.getInt("type", BindAccountConfig.BINDTYPE_SINA);
            mWeiboBean = (WeiboAccountBean) bundle.getSerializable("weiboAccountBeans");
        }

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle(getResTitle());
        mViewDivider.setVisibility(View.VISIBLE);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftBtn(null, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button closes the screen through the base class's scroll-to-finish call
                // rather than a plain finish.
                scrollToFinishActivity();

            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_weibo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(BindWeiboFragment.class.getName());
        if (mFragment == null) {
            // The fragment is created only when no fragment with this tag exists, so a restored
            // fragment keeps its original bean and type.
            addFragment(R.id.fragment_login, BindWeiboFragment.newInstance(mWeiboBean, mType), BindWeiboFragment.class.getName());
        }
    }

    /**
     * Maps the type to a title: 1 gives Weibo, 0 Weixin, 3 QQ, and any other value, such as 2 or
     * an unexpected 7, gives the Toutiao title.
     */
    private String getResTitle() {
        return mType == BindAccountConfig.BINDTYPE_SINA ? (getResources().getString(R.string.page_title_bind_weibo)) :
                (mType == BindAccountConfig.BINDTYPE_WX ? getResources().getString(R.string.page_title_bind_weixin) :
                        mType == BindAccountConfig.BINDTYPE_QQ ? getResources().getString(R.string.page_title_bind_qq) : getResources().getString(R.string.page_title_bind_toutiao));
    }

}
