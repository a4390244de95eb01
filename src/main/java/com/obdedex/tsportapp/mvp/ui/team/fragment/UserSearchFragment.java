/*
 * Shows search results for team members and departments inside UserSearchActivity, reusing the
 * list, refresh and empty-view handling of TeamCommBaseRecyclerFragment. The activity calls
 * beginSearch, which stores the keyword, passes it to the adapter, sets the no-data text and
 * starts a refresh. onRefresh then asks the presenter to search under mParentDpId, and the results
 * come back through handleUsers. clearSearch empties the list and shows a prompt. Tapping a
 * department row opens its member page through ARouter, and a TmSearchUserModifyEvent reruns the
 * current search.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.event.TmSearchUserModifyEvent;
import com.obdedex.tsportapp.mvp.tools.ListUtil;
import com.obdedex.tsportapp.mvp.ui.team.activity.UserSearchActivity;
import com.obdedex.tsportapp.mvp.ui.team.adapter.SearchUsersAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class UserSearchFragment extends TeamCommBaseRecyclerFragment implements UserSearchActivity
                                                                                        .OnSearchClick {


    /**
     * 上一级父id
     */
    private long mParentDpId = 0L;

    /**
     * 本级部门类型
     */
    private int mDepartType = 2;

    private String mKeyword  = null;

    public static UserSearchFragment newInstance(long parentDpId, int dpType) {
        UserSearchFragment fragment = new UserSearchFragment();
        Bundle args = new Bundle();
        args.putLong("parentDpId", parentDpId);
        args.putInt("departmentType", dpType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // These flags switch off base-class features the search page does not use: index mode, the
        // right-side cursor and the add-user button.
        mIsIndex = false;

        //设置不打开指示器
        mOpenRightCursor = false;

        //不添加添加按钮
        mShowAddUser = false;

        if (null != bundle) {
            mParentDpId = bundle.getLong("parentDpId", 0L);
            // The defaults match the field initializers: parent 0 and department type 2.
            mDepartType = bundle.getInt("departmentType", 2);
        }

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_team_search;
    }


    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        //隐藏标题栏
        mTitleBar.setVisibility(View.GONE);

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mEmptyLayout.setErrorType(4);

        ((SearchUsersAdapter) mAdapter).setIsAppendDpName(true);

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new SearchUsersAdapter(mContext, new ArrayList<IndexTeamMembereEntity>());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // A refresh always restarts at the first page. It searches with the current keyword, which
        // is null before the first search and after clearing, in the department the search was
        // opened from.
        mPage = 0;
        mPresenter.searchGroupUsers(mContext,(int) mParentDpId,mKeyword);
    }



    @Override
    public void handleUsersByDepartId(List<IndexTeamMembereEntity> datas) {
        //ignore
    }

    @Override
    public void handleUserDepartmentTree(Department department) {
        //ignore
    }


    /**
     * 可能有部门  也可能有用户
     */
    @Override
    public void handleUsers(List<IndexTeamMembereEntity> datas) {

        // Each returned entry is retagged as item type 5 before the base class shows it; a null or
        // empty list goes to the base class unchanged.
        if(ListUtil.isNotEmpty(datas)){
            for(IndexTeamMembereEntity data:datas){
                data.setItemType(5);
            }

        }

        super.handleUsers(datas,false);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        IndexTeamMembereEntity data = (IndexTeamMembereEntity) mAdapter.getItem(position);
        // Only entries of type 3 open a department page; other rows get just the base click
        // handling.
        if(null != data && data.getItemType() ==3){
            aroute2DpUsers(data);
        }
    }

    private void aroute2DpUsers(IndexTeamMembereEntity data) {
        // The department's id, name and children go to the member page; rows without a department
        // do nothing.
        if(null != data && null != data.getDepartment()){
            ARouter.getInstance()
                    .build("/team/showDpUser")
                    .withLong("parentDpId", data.getDepartment().getId())
                    .withString("parentDpName",data.getDepartment().getName())
                    .withSerializable("childs", (ArrayList<Department>) data.getDepartment().getChilds())
                    .navigation(mContext);
        }
    }



    @Override
    @OnClick({2131755675, 2131755676})
    public void onClick(View view) {
        view.getId();
        // The click is handled entirely by the base class.
        super.onClick(view);
    }


    @Override
    public void beginSearch(String word) {

        // The keyword is kept so that later refreshes, including ones triggered by the edit event,
        // repeat the same search.
        mKeyword = word;

        //初始化搜索关键字
        ((SearchUsersAdapter)mAdapter).setKeyword(mKeyword);
        //设置提示语言
        mEmptyLayout.setNoDataContent(
                String.format(getResources().getString(R.string.no_data_team_search),mKeyword));

        // autoRefresh ends up in onRefresh, which resets the page and runs the search.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void clearSearch() {
        //清空关键字
        mKeyword = null;
        ((SearchUsersAdapter)mAdapter).setKeyword("");

        // Resetting the page and the data makes the next search start from an empty first page.
        mPage = 0;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        // The empty layout is shown with the prompt to enter a keyword, in place of the search
        // no-data text.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setErrorType(3);
        mEmptyLayout.setErrorMessage(getResources().getString(R.string.no_data_team_search_keynull));
        mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
    }



    /**
     * Runs when an edited user is saved from this page's results, so the list shows the new
     * values.
     */
    @Subscriber
    public void onEventBus(TmSearchUserModifyEvent event){

        //跳转 修改页面后， 搜索页面数据源 用户属性已更新。 界面数据需要更新
        mRefreshLayout.autoRefresh();


    }

}
