/*
 * Builds the app's main screen: a bottom tab bar paired with a pager that has one child fragment
 * per tab, and the user's role decides which tabs exist. initData fills mTabDatas by role, copies
 * each entry's tab entity into mBottomNavDatas in the same order, and then refreshes both the tab
 * bar and the adapter, so a tab index always equals a pager position. A tap on a tab moves the
 * pager, and the pager's page-change callback moves the tab highlight back and records
 * mCurrentPosition. That position is saved with the instance state and restored later.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.tab.MainPageEntity;
import com.obdedex.tsportapp.mvp.model.entity.tab.TabEntity;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_middle;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_primary;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_senior;
import com.obdedex.tsportapp.mvp.ui.team.fragment.TeamCommBaseRecyclerFragment;
import com.obdedex.tsportapp.mvp.ui.widget.NoScrollViewPager;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;

/***
 * 主体的Fragment
 */
public class MainFragment extends HBaseFragment {

    /**
     * Bundle key under which mCurrentPosition is kept across recreation.
     */
    private static final String KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION";
    // 底部最多5个Fragment
    private static final int PAGE_LIMIT = 5;
    /**
     * Swiping is switched off in initWidget, so pages change only through the tab bar or
     * setCurrentItem.
     */
    @BindView(R.id.viewpager_content_view)
    NoScrollViewPager mViewPager;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    /**
     * Index of the page shown now. Only onPageSelected and onViewStateRestored write it, and
     * onSaveInstanceState saves it.
     */
    private int mCurrentPosition = 0;
    private FragmentPagerAdapter mAdapter;
    //普通未点击icon
    private int[] mIconNormalIds = new int[]{
            R.mipmap.ic_index_normal,
            R.mipmap.ic_index_task_normal,
            R.mipmap.ic_index_team_normal,
            R.mipmap.ic_index_knowledge_normal,
            R.mipmap.ic_index_my_normal
    };
    //点击后选中icon
    private int[] mIconSelectIds = new int[]{
            R.mipmap.ic_index_pressed,
            R.mipmap.ic_index_task_pressed,
            R.mipmap.ic_index_team_pressed,
            R.mipmap.ic_index_knowledge_pressed,
            R.mipmap.ic_index_my_pressed
    };
    /**
     * One entry per page, in pager order. The adapter reads it lazily, so it must be filled before
     * notifyDataSetChanged.
     */
    private ArrayList<MainPageEntity> mTabDatas = new ArrayList<>();
    private ArrayList<CustomTabEntity> mBottomNavDatas = new ArrayList<>();

    /**
     * True for ROLE_LOWEST and ROLE_LOW_GROUPER, which get the four-tab layout without the team
     * tab.
     */
    private boolean mIsNetCommenter = false;

    public MainFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    private OnTabSelectListener mOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // The offscreen limit is raised to PAGE_LIMIT on the first tab tap, so after that
            // every page stays alive when the user switches tabs.
            if (mViewPager.getOffscreenPageLimit() < PAGE_LIMIT) {
                mViewPager.setOffscreenPageLimit(PAGE_LIMIT);
            }
            // This fires onPageSelected below, which updates mCurrentPosition and the tab
            // highlight.
            mViewPager.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        commonTabLayout.setOnTabSelectListener(mOnTabSelectListener);
        mViewPager.setNoScroll(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // Keeps the tab bar in step when the page changes through setCurrentItem, for
                // example after a restore.
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // If a child already exists under the tag FragmentPagerAdapter gives its pages, it
                // is reused. A new instance is built only when the lookup returns null.
                Fragment fragment = findFragment(makeFragmentName(mViewPager.getId(), position));
                if (fragment == null) {
                    fragment = Fragment.instantiate(mContext, mTabDatas.get(position).getFragmentClassName().getName(),
                            mTabDatas.get(position).getBundle());
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mTabDatas.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabDatas.get(position).getBottomNavEntity().getTabTitle();
            }
        };
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Shortcut for the role check, which picks the tab set. With ROLE_LOWEST you get 4 tabs,
        // and with any other role you get 5.
        mIsNetCommenter = WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST
                || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER;
        if (mIsNetCommenter) {
            initNetCommerNavTabs();
        } else {
            initMgrNavTabs();
        }
        // The nav list is rebuilt from mTabDatas instead of being kept on its own, so titles and
        // icons line up with pager positions.
        mBottomNavDatas.clear();
        for (MainPageEntity page : mTabDatas) {
            mBottomNavDatas.add(page.getBottomNavEntity());
        }
        commonTabLayout.setTabData(mBottomNavDatas);
        // The adapter was created before the list was filled, so its count must be refreshed here.
        mAdapter.notifyDataSetChanged();
    }

    private void initNetCommerNavTabs() {
        mTabDatas.clear();
        // With a grassroots role, the result is home, task, knowledge and my, at positions 0 to 3.
        // The team icon slot 2 is skipped.
        MainPageEntity homeEntity = new MainPageEntity(new TabEntity("首页", mIconNormalIds[0], mIconSelectIds[0]), HomeNewFragment.class);
        // The task page class depends on the role and is chosen by initClassNameByRole.
        MainPageEntity taskEntity = new MainPageEntity(new TabEntity("任务", mIconNormalIds[1], mIconSelectIds[1]), initClassNameByRole());
        MainPageEntity knowledgeEntity = new MainPageEntity(new TabEntity("智库", mIconNormalIds[3], mIconSelectIds[3]), KnowledgeDBRecycViewFragment.class);
        MainPageEntity myEntity = new MainPageEntity(new TabEntity("我的", mIconNormalIds[4], mIconSelectIds[4]), MyFragment.class);

        mTabDatas.add(homeEntity);
        mTabDatas.add(taskEntity);
        mTabDatas.add(knowledgeEntity);
        mTabDatas.add(myEntity);
    }

    private void initMgrNavTabs() {
        mTabDatas.clear();
        // This reuses the four-tab list and then inserts the team tab at index 2. The result is
        // home, task, team, knowledge and my, at positions 0 to 4.
        initNetCommerNavTabs();
        MainPageEntity teamEntity = new MainPageEntity(new TabEntity("队伍", mIconNormalIds[2], mIconSelectIds[2]), TeamCommBaseRecyclerFragment.class);
        mTabDatas.add(2, teamEntity);
    }

    /**
     * Role to task-list page: ROLE_LOWEST or ROLE_LOW_GROUPER gives TkListFragment_primary,
     * ROLE_HIGH_NOPARENT gives TkListFragment_senior, and any other role gives
     * TkListFragment_middle.
     */
    private Class initClassNameByRole() {
        return WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST
                || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER
                ? TkListFragment_primary.class
                : WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT
                ? TkListFragment_senior.class
                : TkListFragment_middle.class;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_POSITION, mCurrentPosition);
    }

    /**
     * On first creation the bundle is null and the pager stays on page 0.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION);
            mViewPager.setCurrentItem(mCurrentPosition);
        }
    }

    /**
     * Gives the same "android:switcher:<viewId>:<position>" tag that FragmentPagerAdapter uses for
     * the children it adds. For example, view id 100 and position 2 give "android:switcher:100:2".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

}
