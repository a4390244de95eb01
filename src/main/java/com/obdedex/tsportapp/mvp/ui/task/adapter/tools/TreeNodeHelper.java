/*
 * Builds and keeps the selection state of a tree whose nodes carry DepartmentUserTreeBean values,
 * where the same user can appear under several departments or groups. The
 * addProperties2TreeDataSrc methods fill each node's bean with ids, a display name, a lock flag
 * and an initial check state. The change methods then cascade a tap: down to children, up to
 * ancestors through changeParentStatus and is_sibings_checked, and across the whole tree to every
 * other node with the same user id. getSelectTreeLeafs reads the final result back as the
 * selected, unlocked user leaves. Each method casts node values to DepartmentUserTreeBean, so the
 * tree must hold only that type.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter.tools;

import android.text.TextUtils;

import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.GroupEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TreeNodeHelper {


    /**
     * Level codes passed as the level argument: LEVEL_THIRD turns on the ancestor update and the
     * department skip during the cross-tree search, and any other value takes the non-skipping
     * branch.
     */
    public static final int LEVEL_SECOND = 2;
    public static final int LEVEL_THIRD = 3;


    /**
     * 根据treeview的node指定节点数据,然后遍历更改状态
     */
    public static void changeSecondLevel(TreeNode desNode, TreeNode.BaseNodeViewHolder holder, boolean isSelected, int level) {
        // Marks the node itself and then each direct child; each child goes through
        // changeThirdLevel before its own selectNode call, so every copy of that child's user
        // elsewhere in the tree follows the same state.
        if (desNode != null) {
            if (desNode.isSelectable()) {
                desNode.setSelected(isSelected);
                holder.getTreeView().selectNode(desNode, isSelected);
            }
            for (TreeNode n : desNode.getChildren()) {
                changeThirdLevel(n, holder, isSelected, level);
                holder.getTreeView().selectNode(n, isSelected);
            }
        }
    }

    /**
     * 根据指定节点遍历找到所有子节点，然后找到所有相同节点更改状态
     */
    public static void changeThirdLevel(TreeNode desNode, TreeNode.BaseNodeViewHolder holder, boolean isSelected, int level) {
        if (desNode != null) {
            if (desNode.isSelectable()) {
                desNode.setSelected(isSelected);
            }
            // These ids are the key for the search below; a node whose value is not a
            // DepartmentUserTreeBean fails this cast.
            long user_id = ((DepartmentUserTreeBean) desNode.getValue()).getUser_id();
            long department_id = ((DepartmentUserTreeBean) desNode.getValue()).getDepartment_id();

            if (level == LEVEL_THIRD) {//第三级需要找到它的第二级然后更改第二级
                changeParentStatus(desNode, holder, isSelected);
            }

            // The search starts from the root rather than the node's parent, so copies of the user
            // in every branch of the tree are reached.
            TreeNode rootNode = desNode.getRoot();
            for (TreeNode n : rootNode.getChildren()) {
                changeTravelThirdLevel(user_id, department_id, n, holder, isSelected, level);
            }

        }
    }

    /**
     * 遍历
     */
    public static void changeTravelThirdLevel(long desUserId, long desDepartmentId, TreeNode traverNode, TreeNode.BaseNodeViewHolder holder, boolean isSelected, int level) {
        // Depth-first walk below traverNode that selects or clears every node whose user id equals
        // desUserId and then refreshes that node's ancestors.
        for (TreeNode n : traverNode.getChildren()) {
            String name = ((DepartmentUserTreeBean) n.getValue()).getNodeName();
            if (level == LEVEL_THIRD) {//第三级
                //跳过同一部门的节点
                long n_departmentId = ((DepartmentUserTreeBean) n.getValue()).getDepartment_id();
                // At level three a child whose department id equals the source department is not
                // visited at all, including everything below it, so the tapped branch is left to
                // changeParentStatus.
                if (n_departmentId != desDepartmentId) {
                    long n_UserId = ((DepartmentUserTreeBean) n.getValue()).getUser_id();
                    if (n_UserId == desUserId) {
                        holder.getTreeView().selectNode(n, isSelected);
                        changeParentStatus(n, holder, isSelected);
                    }
                    changeTravelThirdLevel(desUserId, desDepartmentId, n, holder, isSelected, level);
                }
            } else {//第二级
                long n_UserId = ((DepartmentUserTreeBean) n.getValue()).getUser_id();
                if (n_UserId == desUserId) {
                    holder.getTreeView().selectNode(n, isSelected);
                    changeParentStatus(n, holder, isSelected);
                }
                changeTravelThirdLevel(desUserId, desDepartmentId, n, holder, isSelected, level);
            }
        }
    }

    /**
     * 选择模式：根据treeview的node更改子节点状态
     */
    public static void changeChildsStatus(TreeNode treeNode, TreeNode.BaseNodeViewHolder holder, boolean isSelected) {
        if (treeNode != null) {
            if (treeNode.isSelectable()) {
                treeNode.setSelected(isSelected);
            }
            for (TreeNode n : treeNode.getChildren()) {
                changeChildsStatus(n, holder, isSelected);
                holder.getTreeView().selectNode(n, isSelected);
            }
        }
    }

    /**
     * 选择模式：根据treeview的node更改父节点状态
     */
    public static void changeParentStatus(TreeNode treeNode, TreeNode.BaseNodeViewHolder holder, boolean isSelected) {
        if (treeNode != null) {
            // The root ends the upward walk; it takes the incoming state directly, with no sibling
            // check.
            if (treeNode.isRoot()) {
                treeNode.setSelected(isSelected);
                holder.getTreeView().selectNode(treeNode, isSelected);
                return;
            }

            if (treeNode.getParent() == null) {
                return;
            }

            String nodeName = ((DepartmentUserTreeBean) treeNode.getValue()).getNodeName();

            // Clearing is always propagated: any unselected child clears its parent and every
            // ancestor up to the root.
            if (!isSelected) {
                treeNode.getParent().setSelected(isSelected);
                holder.getTreeView().selectNode(treeNode, isSelected);
                changeParentStatus(treeNode.getParent(), holder, isSelected);
            } else {//判断兄弟节点状态
                // Selecting a node selects its parent only when every sibling is already selected;
                // otherwise the parent is cleared and false is sent upward. Example: with two of
                // three children selected, selecting the third selects the parent, while selecting
                // only the second leaves the parent cleared.
                if (is_sibings_checked(treeNode)) {
                    treeNode.getParent().setSelected(true);
                    holder.getTreeView().selectNode(treeNode.getParent(), true);
                    changeParentStatus(treeNode.getParent(), holder, isSelected);
                } else {
                    treeNode.getParent().setSelected(false);
                    holder.getTreeView().selectNode(treeNode.getParent(), false);
                    // Passing false here, not isSelected, keeps every higher ancestor cleared as
                    // well.
                    changeParentStatus(treeNode.getParent(), holder, false);
                }

            }
        }
    }

    /**
     * 是否所有到亲节点全选
     */
    public static boolean is_sibings_checked(TreeNode treeNode) {
        // Returns false for null, the root, an unselected node, a missing parent or a parent
        // without children; the node's own selected state is checked first.
        if (treeNode == null) {
            return false;
        }
        if (treeNode.isRoot()) {
            return false;
        }
        if (!treeNode.isSelected()) {
            return false;
        }
        TreeNode parent = treeNode.getParent();
        if (parent == null) {
            return false;
        } else {
            if (parent.getChildren() == null || parent.getChildren().size() < 1) {
                return false;
            }
            // With one child, that child is this node, already known to be selected.
            if (parent.getChildren().size() == 1) {
                return true;
            } else {
                for (TreeNode child : treeNode.getParent().getChildren()) {
                    String e = ((DepartmentUserTreeBean) child.getValue()).getNodeName();
                    if (!child.isSelected()) {
                        return false;
                    }
                }
                return true;
            }
        }

    }

    /**
     * 获取选中的节点数据,作为确定数据
     */
    public static ArrayList<DepartmentUserTreeBean> getSelectTreeLeafs(TreeNode node) {
        DepartmentUserTreeBean mData;
        ArrayList<DepartmentUserTreeBean> ret = new ArrayList<>();
        if (node != null) {
            //递归
            if (!node.isLeaf()) {
                for (TreeNode child : node.getChildren()) {
                    ret.addAll(getSelectTreeLeafs(child));
                }
            }
            //叶子并且被选中
            if (node.isLeaf() && node.isSelected()) {
                if (node.getValue() instanceof DepartmentUserTreeBean) {
                    mData = (DepartmentUserTreeBean) node.getValue();
                    if (mData == null) {
                        return ret;
                    }
                    // Leaves without a positive user id and locked leaves (isEnableChangeStatus
                    // false) are left out even when selected.
                    if (mData.getUser_id() > 0 && mData.isEnableChangeStatus()) {
                        ret.add(mData);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 添加属性：Treeview加父节点模式
     */
    public static void addProperties2TreeDataSrc(DepartmentUserTreeBean departmentUserTreeBean, User user, Department departmentUserIn) {

        addProperties2TreeDataSrc(departmentUserTreeBean, user, departmentUserIn, null, null);
    }


    /**
     * Does nothing if any of the bean, user or department is null. The display name uses the real
     * name when it is non-empty and the login name otherwise. A user in lockDatas becomes
     * unchangeable, and the check status is 1 only for users found in selectedDatas, independent
     * of the lock.
     */
    public static void addProperties2TreeDataSrc(DepartmentUserTreeBean departmentUserTreeBean, User user, Department departmentUserIn, List<DepartmentUserTreeBean> lockDatas, List<DepartmentUserTreeBean> selectedDatas) {

        if (user == null || departmentUserIn == null || departmentUserTreeBean == null) {
            return;
        }


        long user_id = user.getId();

        departmentUserTreeBean.setUser_id(user_id);
        departmentUserTreeBean.setDepartment_id(departmentUserIn.getId());
        departmentUserTreeBean.setDepartment_type(departmentUserIn.getType());
        // 先等于用户名，再等于登录名
        departmentUserTreeBean.setNodeName(!TextUtils.isEmpty(user.getReal_name()) ? user.getReal_name() : user.getLogin_name());

        departmentUserTreeBean.setEnableChangeStatus(!isFind(lockDatas, user_id));

        departmentUserTreeBean.setCheckStataus(!isFind(selectedDatas, user_id) ? 0 : 1);
    }

    /**
     * 添加属性：Treeview加父节点模式
     */
    public static void addProperties2TreeDataSrcGroups(DepartmentUserTreeBean departmentUserTreeBean, User user, GroupEntity groupEntity, List<DepartmentUserTreeBean> lockDatas, List<DepartmentUserTreeBean> selectedDatas) {
        if (user == null || groupEntity == null || departmentUserTreeBean == null) {
            return;
        }

        long user_id = user.getId();
        departmentUserTreeBean.setUser_id(user_id);
        departmentUserTreeBean.setDepartment_id(groupEntity.getId());
        departmentUserTreeBean.setNodeName(!TextUtils.isEmpty(user.getReal_name()) ? user.getReal_name() : user.getLogin_name());

        if (isFind(lockDatas, user_id)) {
            departmentUserTreeBean.setEnableChangeStatus(false);
            departmentUserTreeBean.setCheckStataus(1);
        } else {
            departmentUserTreeBean.setEnableChangeStatus(true);
            if (isFind(selectedDatas, user_id)) {
                departmentUserTreeBean.setCheckStataus(1);
            } else {
                departmentUserTreeBean.setCheckStataus(0);
            }
        }
    }

    /**
     * Linear search by user id that skips null entries; a null or empty list, or a user id of 0,
     * always gives false.
     */
    private static boolean isFind(List<DepartmentUserTreeBean> lockDatas, long user_id) {
        if (lockDatas != null && !lockDatas.isEmpty() && user_id != 0) {
            for (DepartmentUserTreeBean departmentUserTreeBean : lockDatas) {
                if (departmentUserTreeBean != null && departmentUserTreeBean.getUser_id() == user_id) {
                    return true;
                }
            }
        }
        return false;
    }

}
