/*
 * Shows a department tree of users so a task's recipients can be picked, and reports which
 * previously chosen users no longer appear in that tree. On startup initData asks the presenter
 * for the department tree, and the presenter's reply arrives in handleUserDepartmentTree. That
 * method builds the TreeNode hierarchy on an IO thread, then attaches an AndroidTreeView on the
 * main thread. While building, every user leaf adds its id to allUserIds, which
 * setDissociationDatas then compares against the selected_user_list passed in the arguments.
 * Callers read results through get_selected_users and getDissociationDatas, which only hold
 * meaningful data after the build has finished.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerSelectTaskObjComponent;
import com.obdedex.tsportapp.di.module.SelectTaskObjModule;
import com.obdedex.tsportapp.mvp.contract.SelectTaskObjContract;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.SelectTaskObjPresenter;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskObjTreeHolder;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskObjTreeHolder2;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskObjTreeHolder3;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskObjTreeHolder4;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskObjTreeHolder5;
import com.obdedex.tsportapp.mvp.ui.task.adapter.tools.TreeNodeHelper;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务选择执行对象
 */
public class SelectTaskObjFragment extends HBaseFragment<SelectTaskObjPresenter> implements SelectTaskObjContract.View {
    // 控件
    private RelativeLayout rlContainerLayout;
    private SpinKitView spinKitView;
    private AndroidTreeView androidTreeView;
    // 已经解除关联的执行对象
    ArrayList<DepartmentUserTreeBean> dissociation_user_list = new ArrayList<>();
    // 根节点
    TreeNode root = null;
    //  部门下所有用户的ids(包含了直属部门）
    ArrayList<Long> allUserIds = new ArrayList<>();
    /**
     * 已经被选择的用户列表
     */
    private ArrayList<DepartmentUserTreeBean> selected_user_list;
    /**
     * 被锁的树节点（用户列表
     */
    private ArrayList<DepartmentUserTreeBean> locked_user_list;


    /**
     * Arguments may carry "locked_user_list" and "selected_user_list", which initBundle reads
     * before the tree is built.
     */
    public static SelectTaskObjFragment newInstance(Bundle bundle) {
        SelectTaskObjFragment fragment = new SelectTaskObjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module receives this fragment as the view, which is how presenter callbacks such as
        // handleUserDepartmentTree reach it.
        DaggerSelectTaskObjComponent
                .builder()
                .appComponent(appComponent)
                .selectTaskObjModule(new SelectTaskObjModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_task_obj;
    }

    /**
     * Only the container and spinner are looked up here; the tree view itself is created in code
     * once data arrives.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        rlContainerLayout = (RelativeLayout) findViewById(R.id.rlContainerLayout);
        spinKitView = (SpinKitView) findViewById(R.id.spinKitView);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Either list stays null when its key is absent or no bundle is given;
        // setDissociationDatas checks selected_user_list for null, and both lists are handed as
        // they are to TreeNodeHelper.
        if (bundle != null) {
            // 用户下锁定下的执行对象
            locked_user_list = bundle.getParcelableArrayList("locked_user_list");
            // 之前被选的执行对象
            selected_user_list = bundle.getParcelableArrayList("selected_user_list");

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a network no request is made, so handleUserDepartmentTree never runs and no tree
        // is shown.
        if (NetworkUtil.getInstance().isNetwork()) {
            mPresenter.userDepartmentTree(mContext, 1);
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
    public void handleGetUsersByDepartmentId(BaseResult<List<User>> baseResult) {

    }

    @Override
    public void handleUserDepartmentTree(final BaseResult<Department> baseResult) {
        // A null result, an unsuccessful flag or missing data all take the else branch, which
        // shows a toast and still swaps the spinner for the empty container.
        if (baseResult != null && baseResult.isSuccess() && baseResult.getData() != null) {
            // A detached fragment has no activity to create view holders or the tree view from, so
            // nothing is built.
            if (getActivity() != null) {
                rlContainerLayout.setVisibility(View.VISIBLE);
                spinKitView.setVisibility(View.GONE);
                // root is replaced before building, so get_selected_users reads from the new tree;
                // until the subscriber below adds the view, the nodes exist but are not shown.
                root = TreeNode.root();
                // Building runs on an IO thread because it walks the whole department hierarchy;
                // the single emitted value only signals completion so the view work can switch
                // back to the main thread.
                Flowable.create(new FlowableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(FlowableEmitter<Object> e) throws Exception {
                        createDepartmentTree_City(root, baseResult.getData(), 0);
                        // Must run after the tree build, since it relies on allUserIds having been
                        // filled by createLeafUsers.
                        setDissociationDatas();
                        e.onNext("success ");
                    }
                }, BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The fragment may have been detached while the background build
                                // ran.
                                if (getActivity() == null) {
                                    return;
                                }
                                androidTreeView = new AndroidTreeView(getActivity(), root);
                                // Selection mode is turned on so nodes can be selected;
                                // get_selected_users reads the selected leaves from root.
                                androidTreeView.setSelectionModeEnabled(true);
                                rlContainerLayout.addView(androidTreeView.getView());
                                // Starts with every node collapsed, so only the top department
                                // node is visible at first.
                                androidTreeView.collapseAll();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Reached if the tree build or setDissociationDatas throws; the
                                // spinner was already hidden, so the container stays empty.
                                HToast.showShort("部门信息获取失败");
                            }
                        });
            }
        } else {
            HToast.showShort("部门信息获取失败");
            rlContainerLayout.setVisibility(View.VISIBLE);
            spinKitView.setVisibility(View.GONE);
        }


    }


    /**
     * create the tree
     */
    private void createDepartmentTree_City(TreeNode root, Department rootDp, int treeDeepth) {
        DepartmentUserTreeBean treeBean = new DepartmentUserTreeBean();
        treeBean.setNodeName(rootDp.getName());
        // The top department is always at depth 0; its sub-departments start at depth 1.
        TreeNode subParent = new TreeNode(treeBean).setViewHolder(getNodeHolderByDeepth(treeDeepth));


        // 创建用户下的部门树
        createDepartmentTree_function2(subParent, rootDp.getChilds(), treeDeepth + 1);

        // Only the two high role types get a 直属部门 node holding the top department's own users; for
        // other roles those users get no leaves and their ids never reach allUserIds, so
        // setDissociationDatas treats them as absent.
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
            // 创建直属部门，和直属部门下的用户
            DepartmentUserTreeBean directlyCityTreeBean = new DepartmentUserTreeBean();
            directlyCityTreeBean.setNodeName("直属部门");
            // The 直属部门 node sits beside the real sub-departments at depth 1, and its users go at
            // depth 2.
            TreeNode directlySubParent = new TreeNode(directlyCityTreeBean).setViewHolder(getNodeHolderByDeepth(treeDeepth + 1));
            createLeafUsers(directlySubParent, rootDp.getUsers(), treeDeepth + 2, rootDp);
            subParent.addChild(directlySubParent);
        }

        // The top department's subtree is fully built before it is attached to root.
        root.addChild(subParent);
    }

    /**
     * 创建部门下的部门树和用户
     */
    private void createDepartmentTree_function2(TreeNode parentNode, List<Department> departments, int treeDeepth) {
        // Ends the recursion at a department with no children.
        if (departments == null || departments.size() == 0) {
            // 部门下递增结束
            return;
        }
        for (Department department : departments) {
            if (department == null) {
                continue;
            }
            DepartmentUserTreeBean treeBean = new DepartmentUserTreeBean();
            treeBean.setNodeName(department.getName());
            TreeNode subParent = new TreeNode(treeBean).setViewHolder(getNodeHolderByDeepth(treeDeepth));
            // 创建子部门下的子部门，已经部门下的用户
            createLeafUsers(subParent, department.getUsers(), treeDeepth + 1, department);
            // A department's users are added before its sub-departments, so under one parent the
            // user leaves come before the child department nodes.
            createDepartmentTree_function2(subParent, department.getChilds(), treeDeepth + 1);
            parentNode.addChild(subParent);
        }
    }


    /**
     * 创建用户树叶
     */
    private void createLeafUsers(TreeNode parent, List<User> users, int deep, Department department) {
        if (parent == null || users == null || users.isEmpty()) {
            return;
        }
        if (users == null) {
            return;
        }
        if (users.size() == 0) {
            return;
        }
        // Each user becomes one leaf; a user listed in several departments gets a leaf and an
        // allUserIds entry for each.
        for (User user : users) {
            if (allUserIds == null) {
                allUserIds = new ArrayList<>();
            }
            // Ids are boxed as Long so setDissociationDatas can compare them with contains, which
            // uses equals.
            allUserIds.add(Long.valueOf(user.getId()));
            DepartmentUserTreeBean treeBean = new DepartmentUserTreeBean();
            // TreeNodeHelper fills the bean from the user and department and also receives the
            // locked and selected lists taken from the arguments.
            TreeNodeHelper.addProperties2TreeDataSrc(treeBean, user, department, locked_user_list, selected_user_list);
            TreeNode child = new TreeNode(treeBean).setViewHolder(getNodeHolderByDeepth(deep));
            parent.addChild(child);
        }
    }

    /**
     * 根据树的深度获取Adapter
     */
    private TreeNode.BaseNodeViewHolder getNodeHolderByDeepth(int treeDeepth) {
        // Depths 0 to 3 each get their own holder and any deeper level reuses TaskObjTreeHolder5;
        // for example the top department is 0, a sub-department 1 and that sub-department's users
        // 2.
        return treeDeepth == 0 ? new TaskObjTreeHolder(getActivity())
                : treeDeepth == 1 ? new TaskObjTreeHolder2(getActivity())
                : treeDeepth == 2 ? new TaskObjTreeHolder3(getActivity())
                : treeDeepth == 3 ? new TaskObjTreeHolder4(getActivity())
                : new TaskObjTreeHolder5(getActivity());
    }

    /**
     * 设置被旧的执行对象，确定是否有变更（直属部门）
     */
    private void setDissociationDatas() {
        // Built in the same order as selected_user_list, so index i in both lists refers to the
        // same user, which the loop below relies on.
        ArrayList<Long> selectedUserIds = new ArrayList<>();
        if (selected_user_list != null && selected_user_list.size() > 0) {
            for (int i = 0; i < selected_user_list.size(); i++) {
                selectedUserIds.add(Long.valueOf(selected_user_list.get(i).getUser_id()));
            }
        }
        // With no tree users or no previous selection nothing is marked; for example selected ids
        // [5, 9] against tree ids [5, 7] add only the bean with id 9.
        if (allUserIds != null && allUserIds.size() > 0
                && selectedUserIds != null && selectedUserIds.size() > 0) {
            for (int i = 0; i < selectedUserIds.size(); i++) {
                // A previously selected user whose id appears nowhere in the built tree is treated
                // as dissociated.
                if (!allUserIds.contains(selectedUserIds.get(i))) {
                    dissociation_user_list.add(selected_user_list.get(i));
                }
            }
        }
    }

    /**
     * 获取到要解除的执行对象
     */
    public ArrayList<DepartmentUserTreeBean> getDissociationDatas() {
        // Empty until the background build has run setDissociationDatas.
        return dissociation_user_list;
    }


    /**
     * 获取选择的用户
     */
    public ArrayList<DepartmentUserTreeBean> get_selected_users() {
        // Collects from whatever root currently holds; before any tree data arrives root is null.
        return TreeNodeHelper.getSelectTreeLeafs(root);
    }

}
