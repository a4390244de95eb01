/*
 * Shows the user's custom groups as a checkable tree with a fixed top node, one node per group and
 * one leaf per member, and reports which members were picked. initData asks the presenter for the
 * groups, and the answer arrives in handleGetGroups. That method either shows the empty layout or
 * builds the tree on an io thread and then attaches an AndroidTreeView on the main thread. While
 * the tree is built, every member id goes into allUserIds, and any previously selected user who is
 * in no group goes into dissociation_user_list. Callers read the results through
 * get_selected_users and getDissociationDatas once the tree exists.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerSelectGroupsComponent;
import com.obdedex.tsportapp.di.module.SelectGroupsModule;
import com.obdedex.tsportapp.mvp.contract.SelectGroupsContract;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.GroupEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.SelectGroupsPresenter;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectGroupsActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.GroupTreeHolder;
import com.obdedex.tsportapp.mvp.ui.task.adapter.GroupTreeHolder2;
import com.obdedex.tsportapp.mvp.ui.task.adapter.GroupTreeHolder3;
import com.obdedex.tsportapp.mvp.ui.task.adapter.tools.TreeNodeHelper;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.xinhuamm.xinhuasdk.widget.EmptyLayout;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 描    述：自定义组分组Fragment
 * ================================================
 */
public class SelectGroupsFragment extends HBaseFragment<SelectGroupsPresenter> implements SelectGroupsContract.View {

    private RelativeLayout rlContainerLayout;
    private SpinKitView spinKitView;
    private EmptyLayout emptyLayout;
    private AndroidTreeView androidTreeView;
    /**
     * The subscription of the tree-building job. onDestroy disposes it so the main-thread callback
     * cannot add views to a destroyed fragment.
     */
    private Disposable treeDisposable;
    /**
     * The virtual root created for each successful response. It stays null until groups arrive,
     * and get_selected_users reads the checked leaves from it.
     */
    private TreeNode root = null;
    /**
     * Both lists come from the fragment's arguments and are handed to TreeNodeHelper for each
     * leaf. Either one stays null when no bundle was given.
     */
    private ArrayList<DepartmentUserTreeBean> locked_user_list, selected_user_list;
    private List<GroupEntity> groupEntityList;
    ArrayList<DepartmentUserTreeBean> dissociation_user_list = new ArrayList<>();  // 自己选择的，但在组交互中没有体现出来的数据集合
    /**
     * The member id of every leaf added, one entry per appearance, so a user in two groups is
     * listed twice. setDissociationDatas checks selected users against this list.
     */
    ArrayList<Long> allUserIds = new ArrayList<>();

    /**
     * The bundle should carry the "locked_user_list" and "selected_user_list" parcelable lists
     * that initBundle reads.
     */
    public static SelectGroupsFragment newInstance(Bundle bundle) {
        SelectGroupsFragment selectGroupsFragment = new SelectGroupsFragment();
        selectGroupsFragment.setArguments(bundle);
        return selectGroupsFragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view of SelectGroupsModule and injects
        // mPresenter, which initData then uses.
        DaggerSelectGroupsComponent.builder()
                .appComponent(appComponent)
                .selectGroupsModule(new SelectGroupsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_groups;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        rlContainerLayout = (RelativeLayout) findViewById(R.id.rlContainerLayout);
        spinKitView = (SpinKitView) findViewById(R.id.spinKitView);
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

        if (bundle != null) {
            locked_user_list = bundle.getParcelableArrayList("locked_user_list");
            selected_user_list = bundle.getParcelableArrayList("selected_user_list");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 网络获取自定义组数据
        if (NetworkUtil.getInstance().isNetwork()) {
            // The request is sent only when a network is available. Offline, no request is made,
            // handleGetGroups is never called, and the views keep their layout defaults.
            mPresenter.getGroups(mContext, 1);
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
    public void onDestroy() {
        // The disposable exists only after a successful, non-empty response, so it is
        // null-checked.
        if (treeDisposable != null) {
            treeDisposable.dispose();
        }
        super.onDestroy();
    }

    // 获取数据成功的回调方法
    @SuppressLint("CheckResult")
    @Override
    public void handleGetGroups(final BaseResult<List<GroupEntity>> baseResult) {
        // A null result and a failed or empty one end in the same empty state. Only a successful,
        // non-empty list builds a tree. Both branches cast the host to SelectGroupsActivity, so
        // any other host activity makes them throw.
        if (baseResult != null) {
            if (baseResult.isSuccess() && baseResult.getData() != null && baseResult.getData().size() > 0) {
                ((SelectGroupsActivity) getActivity()).showRightText();// 显示右上角“确定”

                rlContainerLayout.setVisibility(View.VISIBLE);
                spinKitView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);

                // The list is stored before building starts because getNodeHolderByDeepth gives it
                // to every holder it creates.
                groupEntityList = baseResult.getData();
                root = TreeNode.root();
                // start to create node
                treeDisposable = Flowable.create(new FlowableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(FlowableEmitter<Object> e) throws Exception {
                        // Runs on an io thread. It first fills root and allUserIds, and only then
                        // finds the dissociated users, because that step needs allUserIds to be
                        // complete.
                        createGroupRootNode(root, baseResult.getData(), 0);
                        setDissociationDatas();
                        // The single emitted item triggers the view attach below. An exception
                        // thrown while building goes to the error consumer instead, and the
                        // container is left without a tree.
                        e.onNext("success ");
                    }

                }, BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Back on the main thread, the finished tree is wrapped in a view
                                // with selection mode on, added to the container and collapsed.
                                androidTreeView = new AndroidTreeView(getActivity(), root);
                                androidTreeView.setSelectionModeEnabled(true);
                                rlContainerLayout.addView(androidTreeView.getView());
                                androidTreeView.collapseAll();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
            } else {
                ((SelectGroupsActivity) getActivity()).hideRightText();// 隐藏右上角“确定”
                rlContainerLayout.setVisibility(View.GONE);
                spinKitView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setNoDataContent("暂未创建自定义组\n请返回上一页按单位选择任务对象");
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorImag(R.mipmap.ic_page_empty);
            }

        } else {
            ((SelectGroupsActivity) getActivity()).hideRightText();// 隐藏右上角“确定”
            rlContainerLayout.setVisibility(View.GONE);
            spinKitView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setNoDataContent("暂未创建自定义组\n请返回上一页按单位选择任务对象");
            emptyLayout.setErrorType(3);
            emptyLayout.setErrorImag(R.mipmap.ic_page_empty);
        }
    }

    // 生成自定义组的根节点
    private void createGroupRootNode(TreeNode root, List<GroupEntity> groups, int treeDeepth) {
        DepartmentUserTreeBean treeBean = new DepartmentUserTreeBean();
        treeBean.setNodeName("自定义组");
        // The depth 0 node, named "自定义组", has no department id. Its groups are built as depth 1
        // children first, and the node is attached to the virtual root afterwards.
        TreeNode rootParent = new TreeNode(treeBean).setViewHolder(getNodeHolderByDeepth(treeDeepth));
        // 获取子集
        creatGroupTree(rootParent, groups, ++treeDeepth);
        root.addChild(rootParent);
    }

    // 生成各组节点及其用户节点
    private void creatGroupTree(TreeNode parentTreeNode, List<GroupEntity> groups, int treeDeepth) {
        if (groups == null || (groups.size() == 0)) {
            return;
        }

        for (GroupEntity group : groups) {
            if (group != null) {
                DepartmentUserTreeBean treeBean = new DepartmentUserTreeBean();
                treeBean.setNodeName(group.getName());
                // The group's id goes into the department id field, so each group node carries its
                // own group's id.
                treeBean.setDepartment_id(group.getId());
                TreeNode subParent = new TreeNode(treeBean).setViewHolder(getNodeHolderByDeepth(treeDeepth));

                // Members sit one level below their group. The group is passed on so
                // TreeNodeHelper can use it when filling each leaf bean.
                createLeafUsers(subParent, group.getUsers(), treeDeepth + 1, group);

                parentTreeNode.addChild(subParent);
            }
        }
    }

    private void createLeafUsers(TreeNode parent, List<User> users, int treeDeepth, GroupEntity group) {
        if (parent == null || users == null || users.isEmpty() || users.size() == 0) {
            return;
        }

        for (User user : users) {
            if (allUserIds == null) {
                allUserIds = new ArrayList<>();
            }

            // Every member is recorded here, whether or not the leaf ends up selected.
            allUserIds.add(user.getId());

            DepartmentUserTreeBean treeBean = new DepartmentUserTreeBean();
            // TreeNodeHelper fills the bean from the user, the group, and the locked and selected
            // lists.
            TreeNodeHelper.addProperties2TreeDataSrcGroups(treeBean, user, group, locked_user_list, selected_user_list);

            TreeNode child = new TreeNode(treeBean).setViewHolder(getNodeHolderByDeepth(treeDeepth));
            parent.addChild(child);
        }

    }

    /**
     * get treenode holder
     *
     * @param treeDeepth 树Level
     * @return holder
     */
    private TreeNode.BaseNodeViewHolder getNodeHolderByDeepth(int treeDeepth) {
        // Depth 0 gets GroupTreeHolder, depth 1 gets GroupTreeHolder2, and depth 2 or deeper gets
        // GroupTreeHolder3. For example, a group node built with treeDeepth 1 gets
        // GroupTreeHolder2.
        return treeDeepth == 0 ? new GroupTreeHolder(getActivity(), groupEntityList) : (treeDeepth == 1
                ? new GroupTreeHolder2(getActivity(), groupEntityList) : (treeDeepth == 2
                ? new GroupTreeHolder3(getActivity(), groupEntityList) : new GroupTreeHolder3(getActivity(), groupEntityList)));
    }

    // 出现的，在组交互中未选择的在这里处理（获取已拥有数据但在组交互中未出现的数据）
    private void setDissociationDatas() {
        // 取出已经被选中的所有数据ID集合
        ArrayList<Long> selectedUserIds = new ArrayList<>();
        // Ids are added in list order, so index i in selectedUserIds matches index i in
        // selected_user_list in the loop below.
        if (selected_user_list != null && selected_user_list.size() > 0) {
            for (int i = 0; i < selected_user_list.size(); i++) {
                selectedUserIds.add(selected_user_list.get(i).getUser_id());
            }
        }

        if (allUserIds != null && allUserIds.size() > 0 && selectedUserIds != null && selectedUserIds.size() > 0) {
            // 如果选择的数据在拥有的组中不存在，则将这条数据直接裸露到列表视图中
            for (int i = 0; i < selectedUserIds.size(); i++) {
                // Example: selected ids [5, 9] and tree ids [5, 7] add only the entry for 9, a
                // selected user who belongs to no group.
                if (!allUserIds.contains(selectedUserIds.get(i)))
                    dissociation_user_list.add(selected_user_list.get(i));
            }
        }
    }

    // 分离出的，在组交互中未选择的在这里处理（获取已拥有数据但在组交互中未出现的数据）
    public ArrayList<DepartmentUserTreeBean> getDissociationDatas() {
        // This list is filled during tree building, so it stays empty until a successful,
        // non-empty group response has been processed.
        return dissociation_user_list;
    }

    // 自定义组填充视图中被选择的数据集合（获取自定义组视图中被选择的数据）
    public ArrayList<DepartmentUserTreeBean> get_selected_users() {
        // A member can be checked in several groups, so the leaves can repeat. root must already
        // have been built by handleGetGroups.
        ArrayList<DepartmentUserTreeBean> containDupList = TreeNodeHelper.getSelectTreeLeafs(root);// 获取选中的包含重复数据的集合

        // 去除含有的重复数据,i从左向右，j从右向左的比对删除
        for (int i = 0; i < containDupList.size() - 1; i++) {
            // j walks down from the end, so a removal only shifts entries that were already
            // checked. Example: ids [3, 4, 3, 3] drop indices 3 and 2 when i is 0, leaving [3, 4];
            // the first occurrence of each id is kept, in order.
            for (int j = containDupList.size() - 1; j > i; j--) {
                if (containDupList.get(j).getUser_id() == containDupList.get(i).getUser_id()) {
                    containDupList.remove(j);
                }
            }
        }

        return containDupList;
    }
}
