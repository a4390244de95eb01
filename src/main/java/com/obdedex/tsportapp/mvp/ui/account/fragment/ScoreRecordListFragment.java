/*
 * Shows a paged list of score records under a header view, plus a total-score line, and gets its
 * data from ScoreRecordListPresenter. A refresh resets pageIndex to 0 and a load-more increments
 * it, and each asks the presenter for 10 records. The presenter answers through onScoreListResult,
 * which uses pageIndex to choose between replacing the list (first page) and appending to it. The
 * first page also sets the total line from its first record, and an empty first page hides the
 * list and shows the error layout. adapter, errorLayout, pageIndex and smartRefreshLayout are not
 * declared here; they are inherited from BaseMvpFragment and shared by these callbacks.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.di.component.DaggerScoreRecordComponent;
import com.obdedex.tsportapp.di.module.ScoreRecordListModule;
import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;
import com.obdedex.tsportapp.mvp.presenter.ScoreRecordListPresenter;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.ScoreEntity;
import com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.ScoreRecordListAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DividerItemDecoration;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class ScoreRecordListFragment extends BaseMvpFragment<ScoreRecordListPresenter> implements ScoreRecordListContract.View2 {

    /**
     * Filled by ScoreRecordListFragment_ViewBinding; only showTotalScore writes its text.
     */
    @BindView(R.id.tv_total_score)
    TextView tv_total_score;
    /**
     * Hidden when the first page comes back empty and shown again when a later first page has
     * records.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated once in addHeadView with a null parent, so layout params on the XML root are not
     * applied.
     */
    private View headView;

    public static ScoreRecordListFragment newInstance() {
        return new ScoreRecordListFragment();
    }

    @Override
    public void setupFragmentComponent(ActivityComponent appComponent) {
        // Builds the injection graph around this view and injects the presenter; this must happen
        // before any refresh reaches presenter.
        DaggerScoreRecordComponent.builder()
                .activityComponent(appComponent).scoreRecordListModule(new ScoreRecordListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Sets only the message and image, not visibility; the null check covers a layout without an
     * error view.
     */
    private void showEmptyView() {
        if (errorLayout != null) {
            errorLayout.setErrorMessage("暂无数据");
            errorLayout.setErrorImag(R.mipmap.ic_page_empty);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_score_list;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        // addHeadView dereferences adapter, so it needs createAdapter to have run already.
        showEmptyView();
        addHeadView();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        smartRefreshLayout.b(new ClassicsHeader(context));
        smartRefreshLayout.r();
    }


    /**
     * Builds "截止目前积分总额：" + total + " 分" with only the number coloured; for example, 120 gives the
     * label, then "120" in red_EE6F62 covering characters 0 to 3 of the span string, then " 分"
     * uncoloured.
     */
    private void showTotalScore(Integer totalScore) {
        //积分部分文字和颜色不一致
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("截止目前积分总额：");
        // String concatenation turns a null Integer into the four characters "null", which then
        // get coloured like a number.
        CharSequence hight = "" + totalScore;
        SpannableString ss = new SpannableString(hight);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.red_EE6F62));
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to the " 分" text appended right
        // after the number.
        ss.setSpan(span, 0, hight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss);
        ssb.append(" 分");
        tv_total_score.setText(ssb);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Stored in the shared adapter field so addHeadView and onScoreListResult work on this
        // same instance; it starts with no rows.
        adapter = new ScoreRecordListAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(context, 1, getResources().getColor
                (R.color.divide_color3), 0.5F);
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

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Resetting to 0 makes onScoreListResult replace the list and recompute the total instead
        // of appending.
        pageIndex = 0;
        presenter.getScoreList(context, pageIndex, 10);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the next pageIndex with the same page size as refresh; a result for a
        // non-zero pageIndex is appended.
        pageIndex++;
        presenter.getScoreList(context, pageIndex, 10);
    }

    /**
     * 给RecycleView添加头布局
     */
    private void addHeadView() {
        headView = LayoutInflater.from(context).inflate(R.layout.headview_scorelist, null);
        adapter.addHeaderView(headView);
    }

    @Override
    public void onScoreListResult(BaseResult<List<ScoreEntity>> result) {
        // Both calls run before any check, so they also happen for a null or failed result.
        smartRefreshLayout.B();
        smartRefreshLayout.A();
        // A null or unsuccessful result changes nothing else; the list keeps its current rows.
        if (result != null && result.isSuccess()) {
            if (pageIndex == 0) {
                if (result.getData() != null && result.getData().size() > 0) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    List<ScoreEntity> data = result.getData();
                    adapter.setNewData(data);
                    // The total comes from the first record's new_score; if the first record has
                    // new_score 350, the line shows 350.
                    showTotalScore(data.get(0).getNew_score());
                } else {
                    // An empty or null first page swaps the list for errorLayout, set to type 3
                    // with its own no-data text and image.
                    refreshLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setNoDataContent("暂无积分");
                    errorLayout.setErrorType(3);
                    errorLayout.setErrorImag(R.mipmap.ic_page_empty);
                }
            } else {
                // An empty later page adds nothing, and pageIndex keeps its increment.
                if (result.getData() != null && result.getData().size() > 0) {
                    adapter.addData(result.getData());
                }
            }
        }
    }
}
