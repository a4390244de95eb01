/*
 * Shows the user's third-party account bindings as a refreshable list and routes taps to bind or
 * unbind pages. Each resume triggers an automatic refresh, which calls the presenter's userInfo.
 * The result comes back through handleBindList, or through showMessage on error, and hideLoading
 * stops the matching indicator. Tapping an unbound "wx" row starts an OAuth flow through
 * UmengOauthUtil, whose callback caches the profile in mCacheWeixinAuthBean and asks the presenter
 * to bind. handBindThird then opens the unbind page and updates the "wx" rows from that cache, so
 * the cache must be filled before handBindThird runs in the same instance.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.setting.DaggerBindListComponent;
import com.obdedex.tsportapp.di.module.setting.BindListModule;
import com.obdedex.tsportapp.mvp.contract.setting.BindListContract;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.setting.ThridAcountListBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeixinInfoBean;
import com.obdedex.tsportapp.mvp.presenter.setting.BindListPresenter;
import com.obdedex.tsportapp.mvp.tools.BindAcountUtil;
import com.obdedex.tsportapp.mvp.ui.setting.adapter.BindListAdapter;
import com.obdedex.tsportapp.mvp.ui.share.UmengOauthUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.List;

public class BindListRecyclerFragment extends HBaseRecyclerViewFragment<BindListPresenter> implements BindListContract.View {

    /**
     * Created only when a Weixin OAuth starts, so it stays null until then, and the
     * activity-result and destroy hooks check for null.
     */
    private UMShareAPI mShareAPI;
    /**
     * Holds the name and photo from the latest OAuth callback that had both an open id and an
     * access token. handBindThird reads it after the server confirms the binding.
     */
    private WeixinInfoBean mCacheWeixinAuthBean;

    public static BindListRecyclerFragment newInstance() {
        BindListRecyclerFragment bindListRecyclerFragment = new BindListRecyclerFragment();
        return bindListRecyclerFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that wraps this view, and inject then sets mPresenter
        // through the members injector.
        DaggerBindListComponent
                .builder()
                .appComponent(appComponent)
                .bindListModule(new BindListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        mEmptyLayout.setNoDataContent("暂无内容");
        mEmptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setTitle("账号绑定");
        mTitleBar.getTitle().setTextSize(16);
        // The back handler casts mContext to HBaseActivity, so the host must be one.
        mTitleBar.setLeftBtn(null, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HBaseActivity) mContext).scrollToFinishActivity();
            }
        });
        mViewDivider.setVisibility(View.VISIBLE);
        setRecylerMode(RecyclerMode.TOP);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes the list show changes made on the bind or unbind pages
        // opened from it. The refresh callback leads to onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh, kept by the base class, tells which of the two indicators is running.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // With no rows, the error page is shown, and it keeps its default text when the message is
        // empty. With rows, the list stays visible and the message is toasted, or the network
        // error text is used when the message is null.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setErrorType(4);
            HToast.showShort(message == null ? mContext.
                    getString(R.string.msg_net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // checkNotNull throws before anything starts if the intent is null.
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new BindListAdapter(mContext);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The user id comes from the application singleton, and the rows arrive in handleBindList.
        mPresenter.userInfo(mContext, WEApplication.instance.getUserid());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Draws half-size separators in the line colour, including one after the last row.
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.line_color)
                .showLastDivider()
                .build();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The row is null-checked before use. "wx" rows go to the Weixin flow, and every other
        // type, null included, goes to the generic bind page.
        ThridAcountListBean thridAcountListBean = (ThridAcountListBean) adapter.getItem(position);
        if (thridAcountListBean != null) {
            String type = thridAcountListBean.getType();
            if ("wx".equals(type)) {
                doWeixinBindBiz(thridAcountListBean.getWeixin());
            } else {
                doOtherBindBiz(thridAcountListBean);
            }
        }
    }

    private void doWeixinBindBiz(WeixinInfoBean weixinInfoBean) {
        // A missing profile means the account is not bound, so OAuth starts; otherwise the unbind
        // page opens with the current profile.
        if (weixinInfoBean == null) {
            doOauthWeiXin();
        } else {
            ARouter.getInstance()
                    .build("/user/unbind_weixin")
                    .withSerializable("wxInfo", weixinInfoBean)
                    .navigation(mContext);
        }
    }

    private void doOtherBindBiz(ThridAcountListBean thridAcountListBean) {
        boolean isBind = false;
        if (thridAcountListBean != null) {
            // A row counts as bound only when its weibo flag is 1.
            if (thridAcountListBean.getWeibo() != null && thridAcountListBean.getWeibo().getFlag() == 1) {
                isBind = true;
            }
        }
        if (isBind) {
            ARouter.getInstance()
                    .build("/user/bind_weibo")
                    .withInt("type", BindAcountUtil.getIntTypeByName(thridAcountListBean.getType()))
                    .withSerializable("weiboAccountBeans", thridAcountListBean.getWeibo())
                    .navigation(mContext);
        } else {
            // Both branches open the same bind page with the numeric type from BindAcountUtil and
            // the account object. This branch also covers a null row by passing "sina" and no
            // account.
            ARouter.getInstance()
                    .build("/user/bind_weibo")
                    .withInt("type", BindAcountUtil.getIntTypeByName(thridAcountListBean == null ? "sina" : thridAcountListBean.getType()))
                    .withSerializable("weiboAccountBeans", thridAcountListBean == null ? null : thridAcountListBean.getWeibo())
                    .navigation(mContext);
        }
    }

    @Override
    public void handBindThird(BaseResult_exBindThird baseResult) {
        // On success only bind type 0 is acted on, and other types do nothing here. On failure the
        // server's error message is toasted.
        if (baseResult.isSuccess()) {
            //微信绑定
            if (baseResult.getBind_type() == 0) {
                HToast.showShort("微信绑定成功");
                // Opens the unbind page with the cached profile, then marks the local rows, so the
                // list shows the bound state without waiting for a refresh.
                ARouter.getInstance()
                        .build("/user/unbind_weixin")
                        .withSerializable("wxInfo", mCacheWeixinAuthBean)
                        .navigation(mContext);
                notifyWeixinItem(mCacheWeixinAuthBean);
            }
        } else {
            HToast.showShort(baseResult.getError_msg());
        }
    }

    /**
     * Puts the cached profile, not the argument, on every "wx" row and redraws the whole list.
     */
    private void notifyWeixinItem(WeixinInfoBean weixinInfoBean) {
        List<ThridAcountListBean> datas = mAdapter.getData();
        for (ThridAcountListBean item : datas) {
            if ("wx".equals(item.getType())) {
                item.setWeixin(mCacheWeixinAuthBean);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handUnBindThird(BaseResult_exBindThird baseResult) {

    }

    @Override
    public void handleBindList(List<ThridAcountListBean> datas) {
        // Setting type 4 first clears any earlier error view before the new data is judged.
        mEmptyLayout.setErrorType(4);
        if (datas == null || datas.size() == 0) {
            // An empty first page shows the empty view (type 5) only if no rows are already shown.
            // An empty later page only toasts that everything is loaded.
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                HToast.showShort("已加载全部数据");
            }
        } else {
            if (isRefresh) {
                // A refresh replaces all rows, and a later page appends to them.
                mAdapter.replaceData(datas);
            } else {
                mAdapter.addData(datas);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mShareAPI != null) {
            // Forwarding the result lets the share SDK finish the OAuth and fire the completion
            // listener.
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mShareAPI != null) {
            // Releases the SDK instance only if an OAuth was ever started.
            mShareAPI.release();
        }
    }

    /**
     * 微信登录授权
     */
    private void doOauthWeiXin() {
        // The SDK instance is kept in a field so that the activity-result and destroy hooks can
        // reach it.
        mShareAPI = UMShareAPI.get(getActivity());
        UmengOauthUtil umengOauthUtil = new UmengOauthUtil(getActivity());
        umengOauthUtil.doOauth(mShareAPI, SHARE_MEDIA.WEIXIN);
        // The listener is attached after doOauth is called, so this relies on completion being
        // reported only after doOauth returns.
        umengOauthUtil.setOnCompleteListener(new UmengOauthUtil.OnOauthCompleteListener() {
            @Override
            public void onComplete(String openId, String accessToken, String screen_name, String profie_image_url) {
                // Both the open id and the access token must be non-empty. The profile is cached
                // before bindThird so that handBindThird can use it.
                if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)) {
                    mCacheWeixinAuthBean = new WeixinInfoBean();
                    mCacheWeixinAuthBean.setHead_photo(profie_image_url);
                    mCacheWeixinAuthBean.setName(screen_name);
                    mPresenter.bindThird(mContext, 0, 1, openId, accessToken);
                } else {
                    HToast.showShort("微信绑定失败");
                }
            }
        });
    }
}
