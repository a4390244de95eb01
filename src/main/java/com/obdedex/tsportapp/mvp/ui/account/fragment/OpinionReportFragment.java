/*
 * Shows a paged list of opinion items kept in two separate lists, reported and received, with a
 * tab bar that switches between them. The user's role decides at setup which list is active and
 * whether the tab bar is shown. Refresh and load-more gestures ask the presenter for a page of ten
 * items of the active list. The presenter answers through showReportedOpinions or
 * showReceivedOpinions, which merge the page into the matching list and push it into the one
 * shared adapter. Each list keeps its own page counter and cached items, so switching tabs reuses
 * what was already loaded, and tapping a row opens a detail screen for that item.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.di.component.FragmentComponent;
import com.obdedex.tsportapp.di.module.FragmentModule;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.contract.OpinionContract;
import com.obdedex.tsportapp.mvp.presenter.OpinionReportPresenter;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.OpinionsBean;
import com.obdedex.tsportapp.mvp.ui.account.activity.OpinionDetailActivity;
import com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.OpinionReportAdapter;
import com.obdedex.tsportapp.mvp.user.RoleConstants.RoleType;
import com.obdedex.tsportapp.mvp.ui.widget.DividerItemDecoration;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class OpinionReportFragment extends BaseMvpFragment<OpinionReportPresenter> implements OpinionContract.View2 {


    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llOpinionTypeLayout)
    LinearLayout llOpinionTypeLayout;
    @BindView(R.id.tvReportOpinion)
    TextView tvReportOpinion;
    @BindView(R.id.tvReceiveOpinion)
    TextView tvReceiveOpinion;

    /**
     * Cached items for each tab; both feed the same adapter, so whichever list was last passed to
     * replaceData is the one on screen.
     */
    private List<OpinionsBean> receiveOpinions;
    private List<OpinionsBean> reportOpinions;
    /**
     * Zero-based page index of the last request for each list. Load-more increments it before
     * requesting, refresh resets it to 0. Example: after two load-mores reportPage is 2, and the
     * next refresh requests page 0 again.
     */
    private int reportPage = 0;
    private int receivePage = 0;
    // 0: reported opinions, 1: received opinions
    private int opinionType = 0;

    /**
     * Stays false until the first onPause, so the resume right after setup does not repeat the
     * load started in initView; every later resume reloads page 0 of the active list.
     */
    private boolean needRefresh = false;


    public static OpinionReportFragment newInstance() {
        OpinionReportFragment fragment = new OpinionReportFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(ActivityComponent activityComponent) {
        // Builds the component from the host activity's component and this fragment's module, then
        // injects into this fragment; this has to happen before any load call uses presenter.
        FragmentComponent.builder()
                .activityComponent(activityComponent)// 用以注入的Activity的ActivityComponent
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_opinion_report;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));

        // Role is applied before any load, so opinionType already points at the right list when
        // the first request is sent.
        applyRole(WEApplication.instance.getRoleType());

        // Both lists must exist before a response arrives, because the show methods add into them.
        receiveOpinions = new ArrayList<>();
        reportOpinions = new ArrayList<>();

        refresher.r();
    }


    @Override
    public void onResume() {
        super.onResume();

        /**
         * 刷新列表
         */
        if(needRefresh){
            onRefresh(refresher);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        needRefresh=true;
    }

    /**
     * ROLE_LOWEST hides the tab bar and shows reported opinions, ROLE_LOW and ROLE_HIGH_HASPARENT
     * show the tab bar starting on reported opinions, and ROLE_HIGH_NOPARENT hides the tab bar and
     * shows received opinions only. Any other role leaves opinionType at 0 and the tab bar
     * visibility as laid out.
     */
    private void applyRole(RoleType roleType) {
        if (roleType == RoleType.ROLE_LOWEST) {
            llTop.setVisibility(View.GONE);
            opinionType = 0;
        } else if (roleType == RoleType.ROLE_LOW) {
            llTop.setVisibility(View.VISIBLE);
            opinionType = 0;
        } else if (roleType == RoleType.ROLE_HIGH_HASPARENT) {
            llTop.setVisibility(View.VISIBLE);
            opinionType = 0;
        } else if (roleType == RoleType.ROLE_HIGH_NOPARENT) {
            llTop.setVisibility(View.GONE);
            opinionType = 1;
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        // Only the active list's counter advances; the other list keeps its page for when its tab
        // is opened again.
        if (opinionType == 0) {
            reportPage++;
            loadReportedOpinions(reportPage);
        } else {
            receivePage++;
            loadReceivedOpinions(receivePage);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        if (opinionType == 0) {
            reportPage = 0;
            loadReportedOpinions(reportPage);
        } else {
            receivePage = 0;
            loadReceivedOpinions(receivePage);
        }
    }

    /**
     * Page size is fixed at 10 for both lists.
     */
    private void loadReceivedOpinions(int p) {
        presenter.getReceivedOpinions(getActivity(), p, 10);
    }

    private void loadReportedOpinions(int p) {
        presenter.getReportedOpinions(getActivity(), p, 10);
    }

    @Override
    public void showReportedOpinions(BaseResult<List<OpinionsBean>> result) {
        refresher.B();
        refresher.A();

        // A page is merged only when the call returned error code 0 and at least one item; an
        // empty or failed response leaves reportOpinions untouched, so a refresh that returns
        // nothing keeps the earlier items. Page 0 replaces the cached list, any later page appends
        // to it.
        if (result != null && result.getError_code() == 0 && result.getData() != null&&result.getData().size()>0) {
            if (reportPage == 0) {
                if (reportOpinions != null) {
                    reportOpinions.clear();
                    reportOpinions.addAll(result.getData());
                }
            } else {
                reportOpinions.addAll(result.getData());
            }
            // The whole merged list is pushed, not only the new page.
            adapter.replaceData(reportOpinions);
        }

        // Visibility follows the cached list rather than this response, so a failed load-more
        // still shows items already loaded; only a list that is still empty switches to the empty
        // page.
        if ((reportOpinions != null && reportOpinions.size() > 0)) {
            refreshLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.setNoDataContent("\u6682\u65e0\u8206\u60c5");
            emptyPage.setErrorType(3);
            emptyPage.setErrorImag(R.mipmap.ic_page_empty);
        }
    }

    @Override
    public void showReceivedOpinions(BaseResult<List<OpinionsBean>> result) {
        refresher.B();
        refresher.A();
        // Same merge and visibility rules as showReportedOpinions, applied to receiveOpinions and
        // receivePage.
        if (result != null && result.getError_code() == 0 && result.getData() != null && result.getData().size() > 0) {
            if (receivePage == 0) {
                if (receiveOpinions != null) {
                    receiveOpinions.clear();
                    receiveOpinions.addAll(result.getData());
                }
            } else {
                receiveOpinions.addAll(result.getData());
            }
            adapter.replaceData(receiveOpinions);
        }

        if ((receiveOpinions != null && receiveOpinions.size() > 0)) {
            refreshLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.setNoDataContent("\u6682\u65e0\u8206\u60c5");
            emptyPage.setErrorType(3);
            emptyPage.setErrorImag(R.mipmap.ic_page_empty);
        }

    }

    @Override
    public void showData(Object t) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * 子类重写,实现自定义的分割线样式
     */
    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Rows are separated by a DividerItemDecoration drawn in divide_color3.
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(context, 1, getResources().getColor(R.color.divide_color3), 0.5F);
        return decoration;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Created without data; rows arrive later through replaceData in the show methods, and the
        // adapter field is set here so those calls reach this instance.
        adapter = new OpinionReportAdapter(R.layout.recycle_item_opinion_report, null);
        return adapter;
    }

    @OnClick({R.id.tvReportOpinion, R.id.tvReceiveOpinion})
    void onViewClicked(View view) {
        // Clicking the tab that is already active does nothing. Otherwise the tab bar background
        // and label colours swap to mark the chosen tab, and the chosen list is shown from cache
        // if it holds items; if it is empty, its current page is requested instead, for example
        // page 0 the first time the received tab is opened.
        switch (view.getId()) {
            case R.id.tvReportOpinion:
                if (opinionType != 0) {
                    opinionType = 0;
                    llOpinionTypeLayout.setBackgroundResource(R.mipmap.bg_task_menu_left);

                    tvReportOpinion.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
                    tvReceiveOpinion.setTextColor(getResources().getColor(R.color.gray_666));

                    if (reportOpinions != null && reportOpinions.size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyPage.setVisibility(View.GONE);
                        adapter.replaceData(reportOpinions);
                        adapter.notifyDataSetChanged();
                    } else {
                        loadReportedOpinions(reportPage);
                    }
                }
                break;
            case R.id.tvReceiveOpinion:
                if (opinionType != 1) {
                    opinionType = 1;
                    llOpinionTypeLayout.setBackgroundResource(R.mipmap.bg_task_menu_right);

                    tvReportOpinion.setTextColor(getResources().getColor(R.color.gray_666));
                    tvReceiveOpinion.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));

                    if (receiveOpinions != null && receiveOpinions.size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyPage.setVisibility(View.GONE);
                        adapter.replaceData(receiveOpinions);
                        adapter.notifyDataSetChanged();
                    } else {
                        loadReceivedOpinions(receivePage);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The adapter is only filled with OpinionsBean lists, so the cast holds; a null item is
        // ignored.
        OpinionsBean opinions = (OpinionsBean) adapter.getItem(position);
        if (opinions != null) {
            openDetail(opinions);
        }
    }

    private void openDetail(OpinionsBean opinions) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), OpinionDetailActivity.class);
        // The item travels to OpinionDetailActivity as the extra "opinionsBean", so OpinionsBean
        // must stay storable in an Intent.
        intent.putExtra("opinionsBean", opinions);
        startActivity(intent);
    }


}
