/*
 * Shows one level of a department tree as a list, with child departments first and then, for a
 * real department, its users, split by a divider entry. initBundle reads the arguments stored by
 * newInstance, and initData starts a refresh. onRefresh then picks the request: with department id
 * 0 it loads the whole tree and lists the root's children, otherwise it loads that department's
 * users. The presenter callbacks build IndexTeamMembereEntity lists and pass them to handleUsers.
 * An add/remove event from the event bus waits in mCountAddEvent until a refresh adjusts the
 * matching child department's user list, so the shown counts change without reloading the child
 * data.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.param.GetUsersInDepartReqBean;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.model.event.TmUserCountAddEvent;
import com.obdedex.tsportapp.mvp.tools.ListUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 有部门和人的树
 */
public class UserAndDepartTreeFragment extends TeamCommBaseRecyclerFragment {
    /**
     * 0 means there is no parent department: the whole tree is loaded instead, the add button is
     * hidden and adding members is refused.
     */
    private long mParentDpId = 0;
    /**
     * Children passed in the arguments; updateStaticIntentDatas changes their user lists in place,
     * so adjusted counts carry over to later refreshes of this fragment.
     */
    private ArrayList<Department> mChildDps;
    private String mParentDpName;
    /**
     * Pending add/remove event, set by onUserDelOrAddEvent and cleared once it has been applied to
     * a matching child department.
     */
    private TmUserCountAddEvent mCountAddEvent;

    /**
     * @param parentDpId   当前部门ID
     * @param childs       当前部门的子部门列表
     * @param parentDpName 当前部门名称
     */
    public static UserAndDepartTreeFragment newInstance(long parentDpId, ArrayList<Department> childs, String parentDpName) {
        // initBundle reads the keys parentDpId, parentDpName and childs, and aroute2DpUsers passes
        // the same keys when routing.
        UserAndDepartTreeFragment fragment = new UserAndDepartTreeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("parentDpId", parentDpId);
        bundle.putString("parentDpName", parentDpName);
        bundle.putSerializable("childs", childs);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param parentDpId   当前部门ID
     * @param childs       当前部门的子部门列表
     * @param parentDpName 当前部门名称
     * @param treeDeepth   下级部门树的深度
     */
    public static UserAndDepartTreeFragment newInstance(long parentDpId, ArrayList<Department> childs, String parentDpName, int treeDeepth) {
        UserAndDepartTreeFragment fragment = new UserAndDepartTreeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("parentDpId", parentDpId);
        bundle.putString("parentDpName", parentDpName);
        bundle.putSerializable("childs", childs);
        bundle.putInt("treeDeepth", treeDeepth);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        // The flags below are assigned after the super call, so they hold these values for this
        // screen.
        super.initBundle(bundle);
        //为false时 加载这个界面，没有右侧的向上回溯箭头显示 反之则有
        mIsIndex = false;
        //不打开右侧向下箭头
        mOpenRightCursor = false;
        //加载人员列表 显示添加人员
        mShowAddUser = true;

        if (bundle != null) {
            mParentDpId = bundle.getLong("parentDpId", 0);
            mParentDpName = bundle.getString("parentDpName");
            // The value is null when the key is absent, and convertDp2IndexTeamUsers then treats
            // it as having no child departments.
            mChildDps = (ArrayList<Department>) bundle.getSerializable("childs");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtn(null, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HBaseActivity) mContext).scrollToFinishActivity();
            }
        });
        // At the root (id 0), handleUserDepartmentTree later replaces this title with the tree
        // root's name.
        if (mParentDpName != null) mTitleBar.setTitle(mParentDpName);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (mShowAddUser) {
            //没有上级部门时隐藏添加按钮
            if (mParentDpId == 0) iv_add_user.setVisibility(View.GONE);
        }
        mEmptyLayout.setErrorType(4);
        // autoRefresh triggers onRefresh, which sends the request for this screen.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        if (mParentDpId == 0) {
            //部门成员 根据此接口请求
            mPresenter.getDepartmentTree(mContext, 1);
        } else {
            //请求获取部门用户
            GetUsersInDepartReqBean param = new GetUsersInDepartReqBean();
            param.setShow_disabled_flag(1);
            // Asks for up to 3000 users in a single page, so one response is meant to hold the
            // whole department.
            param.setPage_count(3000);
            param.setDepartment_id(mParentDpId);
            mPresenter.getTeamUsersByDid(mContext, param);
        }
    }


    @Override
    public void handleUsersByDepartId(List<IndexTeamMembereEntity> datas) {
        // Department entries (type 3) come first, and a type 4 divider is added only when there
        // are both departments and users. For example, 2 children and 5 users give 2 + 1 + 5 = 8
        // entries.
        List<IndexTeamMembereEntity> dpDatas = convertDp2IndexTeamUsers(mChildDps, true);
        if (ListUtil.isNotEmpty(datas) && dpDatas.size() > 0) {
            //增加区别实体
            IndexTeamMembereEntity dividerEntity = new IndexTeamMembereEntity(4);
            dpDatas.add(dividerEntity);
        }
        if (ListUtil.isNotEmpty(datas)) dpDatas.addAll(datas);
        handleUsers(dpDatas, false);
    }

    @Override
    public void handleUserDepartmentTree(Department department) {
        mEmptyLayout.setErrorType(4);
        // On failure only a toast is shown and the current list is left as it is.
        if (department == null) {
            HToast.showShort("部门信息加载失败");
        } else {
            mTitleBar.setTitle(department.getName());
            // false means the root's children are never adjusted by a pending event.
            List<IndexTeamMembereEntity> datas = convertDp2IndexTeamUsers(department.getChilds(), false);
            handleUsers(datas, false);
        }
    }


    private List<IndexTeamMembereEntity> convertDp2IndexTeamUsers(List<Department> childs, boolean isIntentDatas) {
        List<IndexTeamMembereEntity> datas;
        // Null or empty input gives an empty list, which the caller can still extend.
        if (childs == null || childs.size() == 0) {
            datas = new ArrayList<>();
        } else {
            datas = new ArrayList<>();
            for (Department child : childs) {
                IndexTeamMembereEntity entity = new IndexTeamMembereEntity(3);
                entity.setDepartment(child);


                if (isIntentDatas) {
                    //根据添加/删除人员事件更新部门用户数据
                    child.setUsers(ListUtil.isEmpty(child.getUsers()) ? new ArrayList<User>() : child.getUsers());
                    boolean execSucc = updateStaticIntentDatas(
                            child.getUsers(),
                            child.getId(),
                            mCountAddEvent
                    );
                    // Clearing the event after a match stops it from being counted again on later
                    // refreshes. If no child matches, the event stays pending.
                    if (execSucc) mCountAddEvent = null;
                }
                // The count shown is just the list size. For example, a child with 3 users and a
                // matching add event shows 4.
                entity.setDepartUserCount(child == null || child.getUsers() == null ? 0 : child.getUsers().size());
                datas.add(entity);
            }
        }
        return datas;
    }


    /**
     * 根据意图更新静态临时数据--->users
     *
     * @param users       用户数据
     * @param commonDepId 公共部门ID
     * @param event       添加或删除人员事件
     * @return true更新成功 false失败
     */
    public static boolean updateStaticIntentDatas(List<User> users, long commonDepId, TmUserCountAddEvent event) {

        //判断ID是否为空 不为空就是要操作的
        if (event == null || commonDepId == 0 || event.getParentDpId() == 0) {
            //不能进行部门-用户 数据插入
            return false;
        }

        //判断ID是否相等
        Timber.i("commonDepId 静态部门id==" + commonDepId + "; " +
                "目标用户的部门id==" + event.getParentDpId());
        // Only an event whose parent id equals this department's id changes its list.
        if (commonDepId != event.getParentDpId()) {
            return false;
        }

        // An addCount of exactly 1 means a member was added, so a blank User is appended only to
        // raise the count. Any other value is handled as a removal by user id.
        boolean isInsertOne = event.getAddCount() == 1;
        if (isInsertOne) {
            //添加了成员 插入一条用户数据
            users.add(new User());
        } else {
            //删除了用户
            int pos = -1;
            for (int i = 0; i < users.size(); i++) {
                if (event.getUserId() == users.get(i).getId()) {
                    pos = i;
                    Timber.i("找到要删除的用户");
                    break;
                }
            }
            // If the user isn't found nothing is removed, but the method still returns true, so
            // the caller consumes the event.
            if (pos > -1) {
                //删除找到的用户
                users.remove(pos);
            }
        }

        return true;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        final IndexTeamMembereEntity data = (IndexTeamMembereEntity) mAdapter.getItem(position);
        // Only department entries navigate; the divider and user entries are left to the super
        // call above.
        if (data != null && data.getItemType() == 3) {
            //跳转到部门成员列表
            aroute2DpUsers(data);
        }
    }

    /**
     * 跳转到部门成员列表
     */
    private void aroute2DpUsers(IndexTeamMembereEntity data) {
        if (data != null && data.getDepartment() != null) {
            // Passes the same three argument keys this fragment reads, so the target screen can
            // show the chosen child department one level deeper.
            ARouter.getInstance()
                    .build("/team/showDpUser")
                    .withLong("parentDpId", data.getDepartment().getId())
                    .withString("parentDpName", data.getDepartment().getName())
                    .withSerializable("childs", (ArrayList<Department>) data.getDepartment().getChilds())
                    .navigation(mContext);
        }
    }


    @OnClick({R.id.iv_add_user, R.id.rl_search_et})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The search is limited to the current department id, which is 0 at the root.
            case R.id.rl_search_et:
                //直接使用departId查询用户
                ARouter.getInstance()
                        .build("/team/searchUser")
                        .withLong("parentDpId", mParentDpId)
                        .withInt("departmentType", 2)
                        .navigation(mContext);
                break;
            // Adding needs a real department id. At the root the button is hidden anyway, but the
            // guard still refuses.
            case R.id.iv_add_user:
                //执行添加用户操作
                if (mParentDpId==0) {
                    HToast.showShort("上级部门ID为空，无法添加成员");
                } else {
                    ARouter.getInstance()
                            .build("/team/addUser")
                            .withLong("departmentId", mParentDpId)
                            .withInt("departmentType", 2)
                            .withString("departmentName", mParentDpName)
                            .navigation(mContext);
                }

                break;
            default:
                // Any other clicks are handled by the base class.
                super.onClick(view);
                break;
        }
    }


    /**
     * 接收到添加或删除人员通知
     */
    @Subscriber
    public void onUserDelOrAddEvent(TmUserCountAddEvent event) {
        //记录事件并刷新列表
        if (event != null && event.getParentDpId() != 0 && event.getParentDpId() > 0) {
            // Only positive parent ids are kept. The refresh then reloads users, and for a
            // non-root department handleUsersByDepartId applies the event to the matching child.
            mCountAddEvent = event;
            mRefreshLayout.autoRefresh();
        }
    }
}
