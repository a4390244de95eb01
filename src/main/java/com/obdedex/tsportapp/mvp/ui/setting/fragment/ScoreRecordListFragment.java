/*
 * Shows a paged list of score records under a header row, with a total-score line above the list.
 * A refresh sets mPage to 0 and asks the presenter for 10 records. A load-more asks for whatever
 * page mPage holds. The presenter answers through handleScoreList, which replaces the list and
 * redraws the total for page 0 and appends for any other page. An empty first page hides
 * refreshLayout and shows the empty layout instead. Both refresh indicators are stopped on every
 * answer.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerScoreRecordListComponent;
import com.obdedex.tsportapp.di.module.ScoreRecordListModule;
import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;
import com.obdedex.tsportapp.mvp.presenter.ScoreRecordListPresenter;
import com.obdedex.tsportapp.mvp.ui.setting.adapter.ScoreRecordListAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * mRefreshLayout, mAdapter, mEmptyLayout, mPage, mPresenter and mContext are not declared here, so
 * they come from HBaseRecyclerViewFragment.
 */
public class ScoreRecordListFragment extends HBaseRecyclerViewFragment<ScoreRecordListPresenter> implements ScoreRecordListContract.View {
    /**
     * Hidden when the first page comes back empty, and made visible again when a later first page
     * has data.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_total_score)
    TextView tv_total_score;

    /**
     * Inflated once in initWidget and added to mAdapter as a header, so it sits above every record
     * row.
     */
    private View headViewDivide;

    public static ScoreRecordListFragment newInstance() {
        ScoreRecordListFragment fragment = new ScoreRecordListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment as the view into ScoreRecordListModule, and inject fills mPresenter
        // through ScoreRecordListFragment_MembersInjector.
        DaggerScoreRecordListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .scoreRecordListModule(new ScoreRecordListModule(this))
                .build()
                .inject(this);
    }

    private void initEmptyView() {
        // The empty layout belongs to the base class, so it is configured only if it already
        // exists.
        if (mEmptyLayout != null) {
            mEmptyLayout.setErrorMessage("暂无数据");
            mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
        }
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_score_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setFeiGeHeader();
        initEmptyView();
        // initHeadViewDivide dereferences mAdapter, which only getRecyclerAdapter assigns here, so
        // the adapter must have been created before this call.
        initHeadViewDivide();
    }

    private void setFeiGeHeader() {
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.feige_win_bg));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts a refresh as soon as the data phase begins, so the first page loads without a
        // pull from the user.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Builds one line from three pieces: the label, the number in red, and the unit. For 120 the
     * number piece is "120", its span covers 0 to 3, and " 分" is appended after it uncolored. A
     * null Integer becomes the text "null" through string concatenation.
     */
    private void initScore(Integer tottalScore) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("截止目前积分总额：");

        String size = tottalScore + "";
        SpannableString spannableSize = new SpannableString(size);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text appended next to the
        // span, so only the digits are red.
        spannableSize.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_EE6F62)), 0, size.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableSize);
        spannableStringBuilder.append(" 分");
        tv_total_score.setText(spannableStringBuilder);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Starts with an empty list, which handleScoreList later fills.
        mAdapter = new ScoreRecordListAdapter(new ArrayList<>());
        return mAdapter;
    }
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar.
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
    /********以下是X刷新控件**********/
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Page 0 is the value handleScoreList checks to decide between replacing the list and
        // appending to it.
        mPage = 0;
        mPresenter.scoreList(mContext, mPage, 10);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        // No reset here, so the request uses whatever page mPage holds once the base handler has
        // run.
        mPresenter.scoreList(mContext, mPage, 10);
    }

    private void initHeadViewDivide() {
        headViewDivide = LayoutInflater.from(mContext).inflate(R.layout.headview_scorelist, null);
        mAdapter.addHeaderView(headViewDivide);
    }

    @Override
    public void handleScoreList(BaseResult<List<ScoreEntity>> baseResult) {
        // Both indicators are stopped first, before any check, so a null or failed result still
        // ends the spinner.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();

        // A null or unsuccessful result changes nothing else, and the list and total keep their
        // previous contents.
        if (baseResult != null && baseResult.isSuccess()) {
            if (mPage == 0) {
                if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    List<ScoreEntity> mDatas = baseResult.getData();
                    mAdapter.setNewData(mDatas);

                    // The total shown is the first record's new score, not a sum over the page.
                    initScore(mDatas.get(0).getNew_score());//积分
                } else {
                    // The list is hidden and the empty layout shows its no-score text with error
                    // type 3 and the empty-page image.
                    refreshLayout.setVisibility(View.GONE);

                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mEmptyLayout.setNoDataContent("暂无积分");
                    mEmptyLayout.setErrorType(3);
                    mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
                }
            } else {
                // A later page with no records leaves the list unchanged.
                if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                    mAdapter.addData(baseResult.getData());
                }
            }
        }

    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The divider color comes from line_color, and the other arguments are passed through to
        // DynicHeigt_dividerItem.
        return new DynicHeigt_dividerItem(mContext, 1,
                getResources().getColor(R.color.line_color), 0.5f);
    }
}
