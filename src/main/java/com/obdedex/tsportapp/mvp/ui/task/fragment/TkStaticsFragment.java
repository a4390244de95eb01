/*
 * Shows task statistics as a looping carousel of scaled cards in a ViewPager. initData asks the
 * presenter for statistics once, passing "-1". handleGetTaskStatics pads the returned list with a
 * copy of its last entry in front and a copy of its first entry at the end. It then builds one
 * card per entry, coloured by task type. A page listener jumps from those copies back to the
 * matching real cards, so swiping seems endless. showMessage and launchActivity pass their work on
 * to UiUtils.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerTaskStaticsComponent;
import com.obdedex.tsportapp.di.module.TaskStaticsModule;
import com.obdedex.tsportapp.mvp.contract.TaskStaticsContract;
import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.presenter.TaskStaticsPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.BannerViewPagerAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务统计Fragment
 */
public class TkStaticsFragment extends HBaseFragment<TaskStaticsPresenter> implements TaskStaticsContract.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static TkStaticsFragment newInstance() {
        TkStaticsFragment fragment = new TkStaticsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTaskStaticsComponent.builder().appComponent(appComponent).taskStaticsModule(new TaskStaticsModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_viewpager;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Statistics are requested only here; nothing in this fragment asks for them again.
        mPresenter.getTaskStatics(mContext, "-1");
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
    public void handleGetTaskStatics(BaseResult<List<TaskStaticsBean>> baseResult) {
        // Nothing is built when the result is null, unsuccessful or empty, so the pager keeps
        // whatever adapter it had.
        if (baseResult != null && baseResult.isSuccess()) {
            List<TaskStaticsBean> datas = baseResult.getData();
            if (datas != null && datas.size() != 0) {
                // The list from the result is changed in place. For [A,B,C], inserting the last
                // entry at index 0 gives [C,A,B,C]. Appending what is now index 1 (the original
                // first) gives [C,A,B,C,A]. A single entry [A] becomes [A,A,A].
                datas.add(0, datas.get(datas.size() - 1));
                datas.add(datas.get(1));

                List<View> viewPagerItems = new ArrayList<>();
                // One card view is inflated for every padded entry, so the copies get cards of
                // their own.
                for (TaskStaticsBean taskStaticsBean : datas) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.viewpager_item_task, null);
                    TextView tv_outer_ring = (TextView) view.findViewById(R.id.tv_outer_oval);
                    TextView tv_inner_ring = (TextView) view.findViewById(R.id.tv_innter_oval);
                    TextView tv_task_name = (TextView) view.findViewById(R.id.tv_task_name);
                    // Type 1 draws blue rings, type 2 red, and every other type purple.
                    if (taskStaticsBean.getTaskType() == 1) {
                        tv_outer_ring.setBackgroundResource(R.drawable.circle_outer_blue_ring);
                        tv_inner_ring.setBackgroundResource(R.drawable.circle_inner_blue_full_oval);
                    } else if (taskStaticsBean.getTaskType() == 2) {
                        tv_outer_ring.setBackgroundResource(R.drawable.circle_outer_red_ring);
                        tv_inner_ring.setBackgroundResource(R.drawable.circle_inner_red_full_oval);
                    } else {
                        tv_outer_ring.setBackgroundResource(R.drawable.circle_outer_purple_ring);
                        tv_inner_ring.setBackgroundResource(R.drawable.circle_inner_purple_full_oval);
                    }
                    tv_task_name.setText(taskStaticsBean.getTaskName());
                    tv_inner_ring.setText(taskStaticsBean.getStaticsData());
                    viewPagerItems.add(view);
                }
                // The views and the padded list are passed together, so each adapter position
                // matches the same index in datas.
                BannerViewPagerAdapter iv_bannerAdapter = new BannerViewPagerAdapter(viewPagerItems, datas);
                viewPager.setAdapter(iv_bannerAdapter);//ViewPager适配器
                //初始化banner效果
                viewPager.setPageTransformer(true, new ScaleInTransformer() );
                if (datas != null) {
                    // The start index of 2 is the second real entry: in [C,A,B,C,A] it is B, and
                    // for two entries [B,A,B,A] it is also B. Lists shorter than 4 keep the
                    // pager's default first page.
                    if (datas.size() >= 4) {
                        viewPager.setCurrentItem(2);//初始化情况下，被选中焦点为第二个
                    }
                }
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Landing on the leading copy jumps to size - 2, the real last entry.
                        // Landing on the trailing copy jumps to 1, the real first entry. With size
                        // 5, position 0 goes to 3 and position 4 goes to 1. Passing false makes
                        // the jump instant, so no scrolling across the cards is shown.
                        if (position == 0) {
                            viewPager.setCurrentItem((datas.size() - 2), false);
                        } else if (position == (datas.size() - 1)) {
                            viewPager.setCurrentItem(1, false);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }

        }
    }

}
