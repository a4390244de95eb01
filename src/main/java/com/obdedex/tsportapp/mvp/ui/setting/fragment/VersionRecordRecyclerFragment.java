/*
 * Shows the app's version history as a paged, pull-to-refresh list inside a recycler fragment
 * whose list, refresh layout and empty layout come from the base class. initData, onRefresh and
 * onLoadMore each ask the presenter for a page through versionList, passing the inherited mPage.
 * The presenter answers through handleVersionList, hideLoading and showMessage. The inherited
 * isRefresh flag decides whether results replace or extend the adapter, and which refresh
 * animation is finished. Tapping a row opens its link in an in-app web page through ARouter, or
 * shows a toast when the row has no link.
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
import com.obdedex.tsportapp.di.component.setting.DaggerVersionRecordComponent;
import com.obdedex.tsportapp.di.module.setting.VersionRecordModule;
import com.obdedex.tsportapp.mvp.contract.setting.VersionRecordContract;
import com.obdedex.tsportapp.mvp.model.entity.setting.VersionDescBean;
import com.obdedex.tsportapp.mvp.presenter.setting.VersionRecordPresenter;
import com.obdedex.tsportapp.mvp.ui.setting.adapter.VersionRecordAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.List;

/**
 * 修改记录页面
 */

public class VersionRecordRecyclerFragment extends HBaseRecyclerViewFragment<VersionRecordPresenter> implements VersionRecordContract.View {

    /**
     * Creates the fragment without an arguments bundle; nothing in this class reads arguments.
     */
    public static VersionRecordRecyclerFragment newInstance() {
        VersionRecordRecyclerFragment fragment = new VersionRecordRecyclerFragment();
        return fragment;
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view given to the module, then
        // injects the presenter; mPresenter stays unset until this inject call has run, and the
        // request methods below all go through it.
        DaggerVersionRecordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .versionRecordModule(new VersionRecordModule(this))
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

        // Text and image shown by the empty layout when the list has nothing to display.
        mEmptyLayout.setNoDataContent("暂无版本记录");
        mEmptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);

        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setTitle(R.string.page_title_setting_version_rec);
        mTitleBar.getTitle().setTextSize(16);
        // The back button closes the host through its scroll-to-finish exit, so the host must be
        // an HBaseActivity or the cast fails.
        mTitleBar.setLeftBtn(null, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HBaseActivity) mContext).scrollToFinishActivity();
            }
        });

        mViewDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The first request asks for page 0, after the empty layout is put into its type 2 state.
        mPage = 0;
        mEmptyLayout.setErrorType(2);
        mPresenter.versionList(mContext, mPage);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh tells which gesture started the request, so only that gesture's animation is
        // stopped.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // With no rows, the error shows inside the empty layout, keeping its default text when
        // message is empty. With rows, they stay visible, the layout switches to type 4, and the
        // message appears as a toast, falling back to the network-error string when message is
        // null.
        if (mAdapter.getItemCount() == 0) {

            mEmptyLayout.setErrorType(1);

            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {

            mEmptyLayout.setErrorType(4);

            HToast.showShort(message == null ? mContext.getString(R.string.msg_net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new VersionRecordAdapter(mContext);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The base handler runs before the request, and the page sent is whatever mPage holds
        // after that call.
        mPresenter.versionList(mContext, mPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        mPresenter.versionList(mContext, mPage);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Draws a size_0_5 divider in line_color under every row, the last one included.
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.line_color)
                .showLastDivider()
                .build();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast to VersionDescBean; a null item or an empty link_url falls through to
        // the toast instead of navigating.
        VersionDescBean bean = (VersionDescBean) adapter.getItem(position);
        if (bean != null && !TextUtils.isEmpty(bean.getLink_url())) {
            // Routes to the in-app web page, passing the link and the version-detail title as the
            // extras "link" and "title".
            ARouter.getInstance().build("/task/appWapActivity")
                    .withString("link", bean.getLink_url())
                    .withString("title", getString(R.string.page_title_version_detail))
                    .navigation(mContext);
        } else {
            HToast.showShort(R.string.version_detail_link_empty);
        }
    }

    @Override
    public void handleVersionList(List<VersionDescBean> datas) {
        // Resets the empty layout to type 4, then decides by the data and isRefresh. A non-empty
        // refresh replaces all rows, and a non-empty load-more appends. An empty refresh switches
        // to type 5 only if the adapter has no rows. An empty load-more shows the no-more-data
        // toast and keeps the current rows.
        mEmptyLayout.setErrorType(4);
        if (datas != null && datas.size() != 0) {
            if (isRefresh) {
                mAdapter.replaceData(datas);
            } else {
                mAdapter.addData(datas);
            }
        } else {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                HToast.showShort(R.string.no_more_data);
            }
        }
    }
}
