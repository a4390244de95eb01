/*
 * Shows a paged list of opinion entries from one of two sources, a sent list and a received list,
 * chosen by currentPosition. The user's role picks the starting source and whether the top switch
 * is shown, and tapping a tab flips currentPosition and triggers a refresh. onRefresh resets mPage
 * to 0 and onLoadMore reuses the base class's mPage; both ask the presenter for pages of 10. The
 * presenter answers through handleOpinionsSendList or handleOpinionsReceiveList, which both feed
 * setData2Adp. A row tap opens a detail route by the entry's id.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerOpinionReportComponent;
import com.obdedex.tsportapp.di.module.OpinionReportModule;
import com.obdedex.tsportapp.mvp.contract.OpinionReportContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.obdedex.tsportapp.mvp.presenter.OpinionReportPresenter;
import com.obdedex.tsportapp.mvp.ui.account.opinion.adapter.OpinionReportAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class OpinionReportFragment extends HBaseRecyclerViewFragment<OpinionReportPresenter> implements OpinionReportContract.View {
    /**
     * 0 selects the sent list and 1 the received list. Role setup and the tab clicks write it;
     * onRefresh and onLoadMore read it to pick the request.
     */
    private int currentPosition = 0;

    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.llOpinionTypeLayout)
    LinearLayout llOpinionTypeLayout;

    @BindView(R.id.tvReportOpinion)
    TextView tvReportOpinion;

    @BindView(R.id.tvReceiveOpinion)
    TextView tvReceiveOpinion;
    /**
     * Set on every pause, so onResume refreshes only when the user comes back. The first resume
     * needs no refresh of its own because initData already calls autoRefresh.
     */
    private boolean isGoBackActive = false;

    public static OpinionReportFragment newInstance() {
        OpinionReportFragment fragment = new OpinionReportFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOpinionReportComponent //如找不到该类, 请编译一下项目
                .builder()
                .appComponent(appComponent)
                .opinionReportModule(new OpinionReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_opinion_report;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext); // 自定义下拉头
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.white));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The role must be applied before autoRefresh so that the first load queries the list
        // matching currentPosition.
        initTopMenuByRole(WEApplication.instance.getRoleType());

        // The received tab stays locked until hideLoading ends a refresh, so the user cannot
        // switch lists during the first load.
        tvReceiveOpinion.setClickable(false);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGoBackActive) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isGoBackActive = true;
    }

    /**
     * Maps four roles to top-switch visibility and a starting list. For example,
     * ROLE_HIGH_NOPARENT hides the switch and fixes the view on the received list (1), while
     * ROLE_AREA_MGR shows the switch and starts on sent (0). Any other role leaves llTop as
     * inflated and currentPosition unchanged.
     */
    private void initTopMenuByRole(UserRoleEnum.RoleTypeNew roleType) {
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            llTop.setVisibility(View.GONE);
            currentPosition = 0;
        } else if (roleType == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            llTop.setVisibility(View.VISIBLE);
            currentPosition = 0;
        } else if (roleType == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
            llTop.setVisibility(View.VISIBLE);
            currentPosition = 0;
        } else if (roleType == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
            llTop.setVisibility(View.GONE);
            currentPosition = 1;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Uses whatever mPage the base class holds after super.onLoadMore. Only refresh resets it
        // here.
        if (currentPosition == 0) {
            getOpinionsSendList(mPage);
        } else {
            getOpinionsReceiveList(mPage);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Pages start at 0, so a refresh always reloads the first page of the currently selected
        // list.
        mPage = 0;
        if (currentPosition == 0) {
            getOpinionsSendList(mPage);
        } else {
            getOpinionsReceiveList(mPage);
        }
    }

    private void getOpinionsReceiveList(int page) {
        // Asks for a page size of 10, which matches the full-page threshold in setData2Adp. The
        // last argument is fixed at 0.
        mPresenter.opinionsReceiveList(getActivity(),page,10,0);
    }

    private void getOpinionsSendList(int page) {
        mPresenter.opinionsSendList(getActivity(),page,10,0);
    }

    @Override
    public void handleOpinionsSendList(BaseResult<List<OpinionsBean>> baseResult) {
        // A null or failed result leaves datas null, and setData2Adp turns that into an empty
        // list. A success with null data becomes an empty list here.
        List<OpinionsBean> datas = null;
        if (baseResult != null && baseResult.isSuccess()) {
            if (baseResult.getData() == null) {
                datas = new ArrayList<>();
            } else {
                datas = baseResult.getData();
            }
        }
        setData2Adp(datas, true);
    }

    @Override
    public void handleOpinionsReceiveList(BaseResult<List<OpinionsBean>> baseResult) {
        List<OpinionsBean> datas = null;
        if (baseResult != null && baseResult.isSuccess()) {
            if (baseResult.getData() == null) {
                datas = new ArrayList<>();
            } else {
                datas = baseResult.getData();
            }
        }
        setData2Adp(datas, false);
    }

    /**
     * Marks every entry with its source through setMyAdd (true for sent, false for received). On
     * refresh it replaces the adapter contents. Load-more on a not-full screen is enabled only if
     * a whole page arrived: 10 items gives true, 7 gives false. On load-more it appends instead.
     * Visibility then depends on the adapter's total size, so an empty extra page keeps the
     * existing rows shown, while an empty refresh shows the empty layout.
     */
    private void setData2Adp(List<OpinionsBean> datas, boolean fromMe) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        for (OpinionsBean data : datas) {
            data.setMyAdd(fromMe);
        }
        if (isRefresh) {
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(datas.size() >= 10);
            mAdapter.replaceData(datas);
        } else {
            mAdapter.addData(datas);
        }
        if (mAdapter != null && mAdapter.getData().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setNoDataContent("暂无舆情");
            mEmptyLayout.setErrorType(3);
            mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Unlocks the received tab set unclickable in initData once a refresh finishes. Load-more
        // only stops its own indicator.
        if (isRefresh) {
            tvReceiveOpinion.setClickable(true);
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DynicHeigt_dividerItem(mContext, 1, getResources().getColor(R.color.line_color), 0.5f);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // setData2Adp writes through this mAdapter, so it must be the same instance the list
        // displays.
        mAdapter = new OpinionReportAdapter(new ArrayList<OpinionsBean>());
        return mAdapter;
    }

    @OnClick({R.id.tvReportOpinion, R.id.tvReceiveOpinion})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReportOpinion:
                // Each tab acts only if it is not already selected, so tapping the current tab
                // does nothing. A real switch swaps the background image and text colours, then
                // autoRefresh reloads page 0 of the new list via onRefresh.
                if (currentPosition != 0) {
                    currentPosition = 0;
                    llOpinionTypeLayout.setBackgroundResource(R.mipmap.bg_task_menu_left);
                    tvReportOpinion.setTextColor(getResources().getColor(R.color.white));
                    tvReceiveOpinion.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    mRefreshLayout.autoRefresh();
                }
                break;
            case R.id.tvReceiveOpinion:
                if (currentPosition != 1) {
                    currentPosition = 1;
                    llOpinionTypeLayout.setBackgroundResource(R.mipmap.bg_task_menu_right);
                    tvReportOpinion.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    tvReceiveOpinion.setTextColor(getResources().getColor(R.color.white));
                    mRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Null items are skipped. Otherwise the entry's id is passed as a long extra to the detail
        // route.
        OpinionsBean opinionsBean = (OpinionsBean) adapter.getItem(position);
        if (opinionsBean != null) {
            ARouter.getInstance().build("/user/opinion_detail")
                    .withLong("opinionId", opinionsBean.getId())
                    .navigation(mContext);
        }
    }
}
