/*
 * Shows the team member list as a pull-to-refresh list grouped by first letter, with a side index
 * bar and an add-user button. On first load and on each refresh, the presenter's getGroupUsers
 * reply comes back through handleUsers. That method builds the group names, the group-to-user-id
 * map and the side bar, sorts the rows and replaces the adapter data. The bar and the list keep
 * each other in sync: touching a letter scrolls the list, and scrolling moves the bar's current
 * letter. Event bus subscribers update the shown data in place after a user is added, edited or
 * deleted, and rely on mGroupedUserMap having been built by an earlier refresh.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.team.DaggerTeamIndexComponent;
import com.obdedex.tsportapp.di.module.team.TeamIndexModule;
import com.obdedex.tsportapp.mvp.contract.team.TeamIndexContract;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.event.TmUserAddEvent;
import com.obdedex.tsportapp.mvp.model.event.TmUserDelEvent;
import com.obdedex.tsportapp.mvp.model.event.TmUserUpdateEvent;
import com.obdedex.tsportapp.mvp.presenter.team.TeamIndexPresenter;
import com.obdedex.tsportapp.mvp.tools.FeigeUtil;
import com.obdedex.tsportapp.mvp.tools.ListUtil;
import com.obdedex.tsportapp.mvp.tools.SortUtil;
import com.obdedex.tsportapp.mvp.tools.TeamUtil;
import com.obdedex.tsportapp.mvp.ui.team.adapter.TmUsersAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.seekbar.SideIndexBar;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.simple.eventbus.Subscriber;

/**
 * The three protected flags are read in initWidget, initData, onRefresh and handleUsers, so any
 * change to them must be made before those run.
 */
public class TeamCommBaseRecyclerFragment extends HBaseRecyclerViewFragment<TeamIndexPresenter>

        implements TeamIndexContract.View {

    @BindView(R.id.indexBar)
    SideIndexBar mSideIndexBar;
    @BindView(R.id.iv_add_user)
    ImageView iv_add_user;
    @BindView(R.id.fl_right_index)
    FrameLayout fl_right_index;

    // 是否是分组索引
    protected boolean mIsIndex = true;
    // 是否打开分组右侧指示器
    protected boolean mOpenRightCursor = true;
    // 是否显示添加人员按钮
    protected boolean mShowAddUser = true;
    /**
     * Filled from scratch on each refresh when mOpenRightCursor is true, then edited one id at a
     * time by setUser2Map on edit and delete events; isGroupNoUser reads it to decide whether a
     * group's header row and bar letter are dropped.
     */
    protected Map<String, List<Long>> mGroupedUserMap = new HashMap<>();

    /**
     * Takes no arguments, so every flag keeps its default of true.
     */
    public static TeamCommBaseRecyclerFragment newInstance() {
        TeamCommBaseRecyclerFragment fragment = new TeamCommBaseRecyclerFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which initData and onRefresh call; the module receives this
        // fragment as the contract view.
        DaggerTeamIndexComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .teamIndexModule(new TeamIndexModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_team_index;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mEmptyLayout.setNoDataContent(getResources().getString(R.string.teamIndexNoUsers));
        mEmptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitle(FeigeUtil.getDepartmentName(mContext));
        mTitleBar.getTitle().setTextSize(16);
        // 只支持下拉刷新
        setRecylerMode(RecyclerMode.TOP);
        // Only the letter is used, not the bar position; the list scrolls to the row whose
        // indicator name equals that letter.
        mSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String index, int position) {
                scrollTo(index);
            }
        });
        // The other half of the sync: list scrolling moves the bar's current letter.
        addScrollListener();
        // The bar container is only ever made visible here; with the flag off it keeps the
        // visibility set in the layout.
        if (mOpenRightCursor) {
            fl_right_index.setVisibility(View.VISIBLE);
        }
        // initData may hide the button again afterwards for area managers.
        iv_add_user.setVisibility(mShowAddUser ? View.VISIBLE : View.GONE);
    }

    private void addScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mOpenRightCursor) {
                    // The cast assumes the list uses a LinearLayoutManager, which scrollTo assumes
                    // as well.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    // The entity is null when the adapter has no rows, and then the bar is left
                    // alone.
                    IndexTeamMembereEntity entity = ListUtil.isEmpty(mAdapter.getData()) ? null : (IndexTeamMembereEntity) mAdapter.getData().get(firstVisibleItem);
                    // 设置右侧索引的值
                    if (entity != null) {
                        String firstPinyin = "";
                        // Type 0 rows give the first character of the pinyin name and type 1 rows
                        // give their indicator name; other types leave "", so for example
                        // "zhangsan" becomes "z", then "Z" below.
                        if (entity.getItemType() == 0) {
                            firstPinyin = entity.getReal_name_pinyin() == null ? "" : entity.getReal_name_pinyin().substring(0, 1);
                        } else if (entity.getItemType() == 1) {
                            firstPinyin = entity.getIndicatorName();
                        }
                        // Upper-casing makes the letter match the bar entries, which are compared
                        // as upper-case letters elsewhere.
                        setSideBarPosition(firstPinyin.toUpperCase());
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 第一次刚刚进入界面时，才显示 页面加载中圈儿
        mEmptyLayout.setErrorType(2);
        // With mIsIndex false, no load is requested here or on refresh, so the list stays empty
        // unless filled some other way.
        if (mIsIndex) {
            mPresenter.getGroupUsers(mContext, 0);
            // This runs after initWidget, so for area managers it overrides the button visibility
            // set from mShowAddUser.
            if (FeigeUtil.isAreaMgr()) {
                iv_add_user.setVisibility(View.GONE);
            }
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
        // isRefresh tells which gesture started the request, so only that one is finished.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // With no rows, the full-page empty layout shows the error (type 1) and keeps its default
        // text when the message is empty. With rows, the page state goes to 4 and a toast appears,
        // falling back to the network-error string only when message is null.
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
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter starts with an empty list; handleUsers replaces or extends its data.
        return new TmUsersAdapter(mContext, new ArrayList<IndexTeamMembereEntity>());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The refresh follows the same mIsIndex rule as initData, and hideLoading ends the gesture
        // once the presenter is done.
        if (mIsIndex) {
            mPresenter.getGroupUsers(mContext, 0);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Nothing is loaded here, since the recycler mode only allows pull-down refresh.
        super.onLoadMore(refreshlayout);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.line_color)
                .showLastDivider()
                .build();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        IndexTeamMembereEntity data = (IndexTeamMembereEntity) mAdapter.getItem(position);
        if (data == null) {
            return;
        }
        // Type 2 (the department row) opens the department list. Type 0 opens user info with
        // launchBy 0 and type 5 with launchBy 1. Header rows and any other type do nothing.
        if (data.getItemType() == 2) {
            aroute2DpUsers(data);
        } else if (data.getItemType() == 0) {
            aroute2UserInfo(data, 0);
        } else if (data.getItemType() == 5) {
            aroute2UserInfo(data, 1);
        }
    }

    private void aroute2DpUsers(IndexTeamMembereEntity data) {
        // The clicked row is not used; the route always gets parent id 0 and an empty name.
        ARouter.getInstance().build("/team/showDpUser")
                .withLong("parentDpId", 0)
                .withString("parentDpName", "")
                .navigation(mContext);
    }

    private void aroute2UserInfo(IndexTeamMembereEntity data, int launchBy) {
        // The whole entity is sent as a Serializable extra.
        ARouter.getInstance().build("/team/userInfo")
                .withSerializable("user", data)
                .withInt("launchBy", launchBy) // 0, 点击Item进入； 1，点击搜索item进入；
                .navigation(mContext);
    }

    @Override
    public void handleUsers(List<IndexTeamMembereEntity> datas) {
        handleUsers(datas, true);
    }

    /**
     * isUseSort false keeps the order the rows arrived in; handleUsers(List) always passes true.
     */
    public void handleUsers(List<IndexTeamMembereEntity> datas, boolean isUseSort) {
        mEmptyLayout.setErrorType(4);

        // 区域管理员显示 查看部门下人员 item
        if (isRefresh && mIsIndex && WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            IndexTeamMembereEntity seeDpEntity = new IndexTeamMembereEntity(2, "#");
            datas.add(0, seeDpEntity);
        }

        // On refresh with no rows, the old rows and the side bar are cleared and state 5 is set.
        // On load more, only a toast shows.
        if (datas == null || datas.size() == 0) {
            if (isRefresh) {
                mAdapter.replaceData(new ArrayList<IndexTeamMembereEntity>());
                mEmptyLayout.setErrorType(5);
                if (mOpenRightCursor) {
                    updateRightBar(new LinkedHashSet<String>());
                }
            } else {
                HToast.showShort(R.string.no_more_data);
            }
            return;
        }

        // The bar, the group map and the shown rows all come from this one list. Sorting runs
        // after the TeamUtil merge, so anything it adds to datas is ordered together with the
        // users.
        if (isRefresh) {

            if (mOpenRightCursor) {
                // 获取分组
                Set<String> groupTreeSet = TeamUtil.getTeamGroupNames(datas);
                // 获取分组与用户id的映射
                mGroupedUserMap = TeamUtil.getGroupedUserMap(groupTreeSet, datas);
                // 合并分组与用户（不排序）
                TeamUtil.getMergedUsersWithoutSort(groupTreeSet, datas);
                updateRightBar(groupTreeSet);
            }

            // isUseSort为false时保持原有顺序
            // 排序
            if (isUseSort) {
                SortUtil.sortUserByLetters(datas);
            }

            mAdapter.replaceData(datas);
        } else {
            // On load more, the rows are appended and the adapter's own list is sorted in place;
            // the group map and side bar are not touched on this path.
            mAdapter.addData(datas);
            // 排序
            if (isUseSort) {
                SortUtil.sortUserByLetters(mAdapter.getData());
            }
        }

    }

    @Override
    public void handleUsersByDepartId(List<IndexTeamMembereEntity> datas) {

    }

    @Override
    public void handleUserDepartmentTree(Department department) {

    }

    /**
     * The bar shows the groups in the set's iteration order, and the selection resets to the first
     * entry; an empty set empties the bar.
     */
    private void updateRightBar(Set<String> groupName) {
        // Set转换List
        List<String> groups = new ArrayList<String>(groupName);
        mSideIndexBar.setIndexItems(groups);
        mSideIndexBar.setCurrentItem(0);
    }

    /**
     * Each row whose indicator name matches causes a scroll, and the loop does not stop at a
     * match, so the last matching row decides the final position.
     */
    private void scrollTo(String groupName) {
        if (TextUtils.isEmpty(groupName)) return;
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) return;
        int len = mAdapter.getData().size();
        for(int i=0; i<len; i++) {
            if (groupName.equals(((IndexTeamMembereEntity) mAdapter.getData().get(i)).getIndicatorName())) {
                ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            }
        }
     }

    private void setSideBarPosition(String groupName) {
        mSideIndexBar.setCurrentItem(groupName);
    }

    /**
     * Both buttons need the logged-in user's department; without it they show the same no-right
     * toast and do not navigate.
     */
    @OnClick({R.id.iv_add_user, R.id.rl_search_et})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_user:
                // 新增用户
                Department department = FeigeUtil.getUser(mContext) == null ? null : FeigeUtil.getUser(mContext).getDepartment();
                if (department == null) {
                    HToast.showShort(R.string.departAddUserNoRight);
                    return;
                }
                ARouter.getInstance().build("/team/addUser")
                        .withLong("departmentId", department.getId())
                        .withInt("departmentType", getDepartmentType())
                        .withString("departmentName", department.getName())
                        .navigation(mContext);
                break;
            case R.id.rl_search_et:
                // 搜索用户
                Department searchDepartment = FeigeUtil.getUser(mContext) == null ? null : FeigeUtil.getUser(mContext).getDepartment();
                if (searchDepartment == null) {
                    HToast.showShort(R.string.departAddUserNoRight);
                    return;
                }
                ARouter.getInstance().build("/team/searchUser")
                        .withLong("parentDpId", searchDepartment.getId())
                        .withInt("departmentType", getDepartmentType()) // 全省分社：0，全市分社：1，全县分社：2
                        .navigation(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order, so a user for whom both isProvinceMgr and isCityMgr are true gets
     * 0.
     */
    private int getDepartmentType() {
        // 全省分社：0，全市分社：1，全县分社：2
        return FeigeUtil.isProvinceMgr() ? 0 : (FeigeUtil.isCityMgr() ? 1 : 2);
    }

    /**
     * autoRefresh sends the list back through onRefresh and handleUsers, rebuilding groups and the
     * bar rather than inserting the new user.
     */
    @Subscriber
    public void onUserAddEvent(TmUserAddEvent event) {
        mRefreshLayout.autoRefresh();
    }

    @Subscriber
    public void onUserModifyEvent(TmUserUpdateEvent event) {
        // getModUser is cast to IndexTeamMembereEntity, so the event must carry one.
        if (event != null) {
            onModifyUserInfo((IndexTeamMembereEntity) event.getModUser());
        }
    }

    @Subscriber
    public void onUserDeleteEvent(TmUserDelEvent event) {
        // The order matters: the row is removed first, then the id leaves the map, and only a
        // group left with no ids loses its header row and bar letter. A uid of 0 or less is
        // ignored.
        if (event.uid > 0) {
            onRemoveUser(event.uid);
            setUser2Map(false, event.groupName, event.uid);
            if (isGroupNoUser(event.groupName)) {
                removeNoUserGroup(event.groupName);
                removeNoUserRightSideBar(event.groupName);
            }
        }
    }

    private void onRemoveUser(long userId) {
        // Only the first row with a matching id is removed.
        int pos = -1;
        List<IndexTeamMembereEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (userId == data.get(i).getId()) {
                pos = i;
                break;
            }
        }
        if (pos > -1) {
            mAdapter.getData().remove(pos);
            mAdapter.notifyDataSetChanged();
        }
    }

    private boolean removeNoUserGroup(String groupName) {
        boolean result = false;
        if (TextUtils.isEmpty(groupName)) {
            return result;
        }
        List<IndexTeamMembereEntity> users = mAdapter.getData();
        if (users == null || users.size() == 0) {
            return result;
        }
        int pos = -1;
        for (int i = 0; i < users.size(); i++) {
            // Only header rows (type 1) are matched, so a user row with the same indicator name is
            // never removed here.
            if (users.get(i).getItemType() == 1) {
                if (groupName.equals(users.get(i).getIndicatorName())) {
                    pos = i;
                    break;
                }
            }
        }
        if (pos > -1) {
            users.remove(pos);
            mAdapter.notifyDataSetChanged();
            // When the header was the last row, the page switches to state 5, the same state
            // handleUsers sets for an empty refresh.
            if (mAdapter.getItemCount() == 0) {
                mEmptyLayout.setErrorType(5);
            }
        }
        return pos > -1;
    }

    /**
     * The bar's own list is edited in place and then redrawn. The result is true whenever the name
     * and the bar list are non-empty, even if the name was not found.
     */
    private boolean removeNoUserRightSideBar(String groupName) {
        boolean result = false;
        if (TextUtils.isEmpty(groupName)) {
            return result;
        }
        List<String> sidebarDatas = mSideIndexBar.getData();
        if (ListUtil.isEmpty(sidebarDatas)) {
            return result;
        }
        int pos = -1;
        for (int i = 0; i < sidebarDatas.size(); i++) {
            if (groupName.equals(sidebarDatas.get(i))) {
                pos = i;
                break;
            }
        }
        if (pos > -1) {
            mSideIndexBar.getData().remove(pos);
            mSideIndexBar.notifyDataSetChanged();
        }
        return true;
    }

    private void onModifyUserInfo(IndexTeamMembereEntity user) {

        // A TreeSet snapshot of the bar keeps the letters sorted when it is written back below.
        TreeSet<String> barSet = new TreeSet<>(mSideIndexBar.getData());

        // 替换Adapter中修改过的用户信息
        String oldGroupName = TeamUtil.replaceOrAddUser(mAdapter.getData(), user);

        // 新用户的组名
        String newGroupName = user.getSortIndex().substring(0, 1).toUpperCase();

        // isSameGroup treats an empty name as the same group, so with an empty old or new group
        // name the map, header rows and bar stay unchanged and only the resort below runs.
        if (!isSameGroup(oldGroupName, newGroupName)) {
            // 修改前后组名不一样
            // 1. 修改gropedMap数据
            setUser2Map(false, oldGroupName, user.getId());
            setUser2Map(true, newGroupName, user.getId());
            // 从mGroupedUserMap找到原始分组，若已经没有用户，则删除该组
            if (isGroupNoUser(oldGroupName)) {
                // The empty old group is dropped from the snapshot as well as from the adapter and
                // the live bar, so the setIndexItems call below does not bring it back.
                barSet.remove(oldGroupName);
                // 从adapter的数据中删掉改组
                removeNoUserGroup(oldGroupName);
                // 从右侧栏数据中删掉改组
                removeNoUserRightSideBar(oldGroupName);
            }
            // 2. 修改右侧栏数据标记
            if (!barSet.contains(newGroupName)) {
                barSet.add(newGroupName);
                // 3. 向adapter中添加新的进来的用户组
                IndexTeamMembereEntity newGroupEntity = new IndexTeamMembereEntity(1, newGroupName);
                mAdapter.getData().add(newGroupEntity);
            }
            mSideIndexBar.setIndexItems(new ArrayList<String>(barSet));
        }
        // 重新排序，包括(是否右侧组名发生变换)
        SortUtil.sortUserByLetters(mAdapter.getData());
        mAdapter.notifyDataSetChanged();
    }

    private boolean isSameGroup(String oldGroupName, String newGroupName) {
        // Returns true when either name is empty; for example, "L" and "W" give false, and "L" and
        // "L" give true.
        return TextUtils.isEmpty(oldGroupName) || TextUtils.isEmpty(newGroupName) ? true : oldGroupName.equals(newGroupName);
    }

    private boolean isGroupNoUser(String groupName) {
        boolean result = false;
        // A group that was never put in the map returns false, so its header and bar letter are
        // never removed by the event handlers.
        if (TextUtils.isEmpty(groupName) || mGroupedUserMap == null || mGroupedUserMap.size() == 0) {
            return result;
        }
        if (!mGroupedUserMap.containsKey(groupName)) {
            return result;
        }
        List<Long> uids = mGroupedUserMap.get(groupName);
        if (uids == null || uids.size() == 0) {
            result = true;
        }
        return result;
    }


    private boolean setUser2Map(boolean isAdd, String groupName, long userId) {
        // Calls with an empty group name or a user id of 0 change nothing and return false.
        if (TextUtils.isEmpty(groupName) || userId == 0) {
            return false;
        }
        if (mGroupedUserMap == null) {
            mGroupedUserMap = new HashMap<>();
        }
        if (!mGroupedUserMap.containsKey(groupName)) {
            mGroupedUserMap.put(groupName, new ArrayList<Long>());
        }
        List<Long> uids = mGroupedUserMap.get(groupName);
        // The id is removed through Long.valueOf so that List.remove(Object) deletes that value; a
        // raw long would bind to remove(int) and treat the id as an index.
        if (isAdd) {
            uids.add(userId);
        } else {
            uids.remove(Long.valueOf(userId));
        }
        mGroupedUserMap.put(groupName, uids);
        return true;
    }

}
