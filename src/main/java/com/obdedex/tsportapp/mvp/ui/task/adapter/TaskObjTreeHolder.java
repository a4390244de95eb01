/*
 * Builds the view for one node of the assignee selection tree, showing the node name and a check
 * image. A node whose status can no longer change is drawn as selected, with the selected name
 * color, and made unselectable. Otherwise the image follows the node's check status, and a tap
 * flips it and hands the new state to TreeNodeHelper for the child and parent nodes.
 * toggleSelectionMode later redraws from the node's selection state.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.ui.task.adapter.tools.TreeNodeHelper;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 用于加载指派对象的 选择记录
 */
public class TaskObjTreeHolder extends TreeNode.BaseNodeViewHolder<DepartmentUserTreeBean> {
    private TextView tv_node_name;

    private ImageView cbTaskObj;


    /**
     * Holds the value last passed to createNodeView; toggleSelectionMode uses it to skip nodes
     * whose status is locked.
     */
    private DepartmentUserTreeBean mData = null;

    public TaskObjTreeHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, DepartmentUserTreeBean value) {
        mData = value;
        // The view is inflated with no parent and attachToRoot false, so it is returned
        // unattached.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_task_obj_tree_holder, null, false);
        tv_node_name = (TextView) inflate.findViewById(R.id.tvTaskObjNode);
        cbTaskObj = (ImageView) inflate.findViewById(R.id.cbTaskObj);

        //初始化树状图
        tv_node_name.setText(value.getNodeName());
        //如果 enableChangeStatus false 表示当前节点的选择状态已经不可改动，做出对应的展示UI
        if (!value.isEnableChangeStatus()) {
            // A locked node shows as chosen and cannot be tapped or reselected, so later toggles
            // leave it alone.
            cbTaskObj.setClickable(false); //不可点击
            cbTaskObj.setImageResource(R.mipmap.ic_choice_blue);//设置为选中状态的蓝色图标
            node.setSelectable(false);//不改动选择状态
            setNodeNameColor(true);
        } else {  //将节点添加监听
            cbTaskObj.setClickable(true);
            cbTaskObj.setTag(value.getCheckStataus());
            // A check status of 1 means checked. Any other value draws the gray image and leaves
            // the node unselected.
            cbTaskObj.setImageResource(value.getCheckStataus() == 1 ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);
            mNode.setSelectable(true);
            mNode.setSelected(value.getCheckStataus() == 1);

            setNodeNameColor(mNode.isSelected());

            cbTaskObj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image view's own selected flag holds the toggle state: each tap inverts
                    // it and redraws the image.
                    v.setSelected(!v.isSelected());
                    (( ImageView)v).setImageResource(v.isSelected() ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);

                    TreeNodeHelper.changeChildsStatus(node, TaskObjTreeHolder.this, v.isSelected());
                    TreeNodeHelper.changeParentStatus(node, TaskObjTreeHolder.this, v.isSelected());

                    // The name color follows the node's selection after the helper calls, not the
                    // view's flag.
                    setNodeNameColor(mNode.isSelected());
                }
            });

        }
        return inflate;
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        // Locked nodes keep their fixed look. Editable nodes, or any node when no value has been
        // bound, redraw from the node's selection state.
        if (mData == null || mData.isEnableChangeStatus()) {
            cbTaskObj.setSelected(mNode.isSelected());
            cbTaskObj.setImageResource(mNode.isSelected() ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);

            setNodeNameColor(mNode.isSelected());
        }
    }

    /**
     * Only two name colors are used: one for selected names and one for all others.
     */
    private void setNodeNameColor(boolean selected) {
        if (selected) {
            tv_node_name.setTextColor(Color.parseColor("#5FBDAB"));
        } else {
            tv_node_name.setTextColor(Color.parseColor("#666666"));
        }
    }
}
