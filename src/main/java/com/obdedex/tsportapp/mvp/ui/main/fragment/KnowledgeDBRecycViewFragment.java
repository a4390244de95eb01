/*
 * Shows a paged, pull-to-refresh list of KnowledgeBean items under a banner header. A Dagger
 * component injects the presenter. initData titles the toolbar, adds the header and starts an
 * automatic refresh, which resets the page and asks the presenter for 10 items. Results come back
 * through handleGetList, which replaces the rows on refresh and appends them on load-more;
 * hideLoading ends whichever gesture the isRefresh flag marks as active. Tapping a row opens the
 * knowledge detail route with the tapped bean.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerKnowledgeDBComponent;
import com.obdedex.tsportapp.di.module.KnowledgeDBModule;
import com.obdedex.tsportapp.mvp.contract.KnowledgeDBContract;
import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.presenter.KnowledgeDBPresenter;
import com.obdedex.tsportapp.mvp.tools.DensityUtil;
import com.obdedex.tsportapp.mvp.ui.main.adapter.KnowledgeAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeDBRecycViewFragment extends HBaseRecyclerViewFragment<KnowledgeDBPresenter>
        implements KnowledgeDBContract.View {

    /**
     * Banner height as a fraction of screen width; a 1080-pixel-wide screen gives a height of
     * (int) 399.6 = 399 pixels.
     */
    private static final float BANNER_H2W = 0.37f;

    public static KnowledgeDBRecycViewFragment newInstance() {
        KnowledgeDBRecycViewFragment fragment = new KnowledgeDBRecycViewFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        DaggerKnowledgeDBComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .knowledgeDBModule(new KnowledgeDBModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_knowledge_recycler_view;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // mEmptyLayout may be absent from this layout, so initEmptyView checks for null before
        // setting the "暂无数据" text and image.
        initEmptyView();
    }

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_left_back)
    ImageView iv_left_back;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tv_toolbar_title.setText("权威发布");
        // Resource id 0 clears the back icon, since this screen has no back target.
        iv_left_back.setImageResource(0);
        initHeader();
        // The header must be inflated by initHeader before it can be added, and it is added before
        // the first refresh so the banner is in place when data arrives.
        mAdapter.addHeaderView(mHeader);
        mRefreshLayout.autoRefresh();

    }

    private void initEmptyView() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setErrorMessage("暂无数据");
            mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
        }
    }

    View mHeader;
    ImageView banner;

    private void initHeader() {
        // The header is inflated only once and reused, but its banner height is recomputed on
        // every call.
        if (mHeader==null) {
            mHeader = LayoutInflater.from(mContext).inflate(R.layout.list_item_knowledge_banner, null);
        }
        banner = (ImageView) mHeader.findViewById(R.id.banner);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The height follows the screen width so the banner keeps a fixed aspect ratio on every
        // device.
        llp.height = (int) (DensityUtil.getScreenWidth(mContext) * BANNER_H2W);
        banner.setLayoutParams(llp);
        banner.requestLayout();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh comes from the base class and tells whether the current request came from
        // pull-to-refresh or from load-more.
        if (isRefresh)
            mRefreshLayout.finishRefresh();
        else
            mRefreshLayout.finishLoadMore();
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
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new KnowledgeAdapter(new ArrayList<>());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Refresh always restarts from page 0 with a page size of 10, so handleGetList will
        // replace the existing rows.
        mPage = 0;
        ((KnowledgeDBPresenter) mPresenter).getList(mContext, mPage, 10);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests whatever page mPage currently holds, using the same page size of 10.
        super.onLoadmore(refreshlayout);
        ((KnowledgeDBPresenter) mPresenter).getList(mContext, mPage, 10);
    }


    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DynicHeigt_dividerItem(mContext, 1, getResources().getColor(R.color.line_color), 1f);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Log.i("Knowledge", "position==" + position);

        // The adapter's items are assumed to be KnowledgeBean, since it is created as a
        // KnowledgeAdapter.
        KnowledgeBean knowledgeBean = (KnowledgeBean) adapter.getItem(position);

        ARouter.getInstance()
                .build("/knowledge/detail")
                .withSerializable("knowledgeBean", knowledgeBean)
                .navigation(mContext);
    }

    @Override
    public void handleGetList(BaseResult<List<KnowledgeBean>> baseResult) {
        // An empty or null result leaves the current rows untouched; the "暂无发布内容" toast appears
        // only on a refresh, so an empty load-more stays silent.
        if (baseResult == null || baseResult.getData() == null || baseResult.getData().size() == 0) {
            if (isRefresh) {
                HToast.show("暂无发布内容", Toast.LENGTH_SHORT);
            }
        } else {
            // Refresh replaces all rows with the first page, while load-more appends the new page
            // after the existing rows.
            if (isRefresh) {
                mAdapter.replaceData(baseResult.getData());
            } else {
                mAdapter.addData(baseResult.getData());
            }
        }
    }
}
