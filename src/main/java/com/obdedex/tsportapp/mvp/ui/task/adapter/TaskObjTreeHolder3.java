/*
 * Renders one department or user node of a checkable tree and mirrors the node's selection in a
 * check icon, the name colour and a user icon. Unlike the other variants with a locked bean, it
 * shows such rows as checked and also stores them as selected, while leaving the icon unclickable.
 * Editable rows start from the bean's check status and, on click, flip the icon and pass the new
 * state to TreeNodeHelper for the subtree and ancestors. toggleSelectionMode repaints editable
 * rows from the node afterwards.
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
 *  任务对象树结构节点
 */
public class TaskObjTreeHolder3 extends TreeNode.BaseNodeViewHolder<DepartmentUserTreeBean> {

    private TextView tv_node_name;

    private ImageView cbTaskObj,icon_user;

    /**
     * Kept so toggleSelectionMode can skip rows whose bean forbids status changes.
     */
    private DepartmentUserTreeBean mData=null;

    public TaskObjTreeHolder3(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, DepartmentUserTreeBean value) {
        mData = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_task_obj_tree_holder3, null, false);
        tv_node_name = (TextView) view.findViewById(R.id.tvTaskObjNode);
        cbTaskObj = (ImageView) view.findViewById(R.id.cbTaskObj);
        icon_user=(ImageView)view.findViewById(R.id.icon_user);

        tv_node_name.setText(value.getNodeName());
        // Visible only for a leaf carrying a user id above 0.
        icon_user.setVisibility(mNode.isLeaf()&&value.getUser_id()>0? View.VISIBLE:View.GONE);
        // Locked rows count as selected on the node itself, so tree-wide selection reads include
        // them.
        if (!value.isEnableChangeStatus()){
            cbTaskObj.setClickable(false);
            cbTaskObj.setSelected(true);
            cbTaskObj.setImageResource(R.mipmap.ic_choice_blue);
            mNode.setSelectable(true);
            mNode.setSelected(true);
            setNodeNameColor(true);
        }else{
            cbTaskObj.setClickable(true);
            cbTaskObj.setTag(value.getCheckStataus());
            cbTaskObj.setImageResource(value.getCheckStataus()==1? R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);
            mNode.setSelectable(true);
            // Only status 1 starts the node as selected.
            mNode.setSelected(value.getCheckStataus()==1? true:false);
            setNodeNameColor(mNode.isSelected());
            // Starting checked also marks the parents through TreeNodeHelper right away.
            if (mNode.isSelected()){
                TreeNodeHelper.changeParentStatus(node,TaskObjTreeHolder3.this,true);
            }

            cbTaskObj.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Toggles based on the icon view's selected flag.
                    boolean isChecked = !v.isSelected();
                    v.setSelected(isChecked);
                    ((ImageView)v).setImageResource(v.isSelected()? R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);
                    // Children are updated from the inherited mNode while parents are updated from
                    // the node argument.
                    TreeNodeHelper.changeChildsStatus(mNode,TaskObjTreeHolder3.this,v.isSelected());
                    TreeNodeHelper.changeParentStatus(node,TaskObjTreeHolder3.this,v.isSelected());
                    // Uses the node state after TreeNodeHelper has run, not the toggled view flag.
                    setNodeNameColor(mNode.isSelected());
                }
            });

        }
        return view;
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        // A null bean is treated like an editable one; locked rows are never repainted here.
        if (mData==null|| mData.isEnableChangeStatus()){
            cbTaskObj.setSelected(mNode.isSelected());
            cbTaskObj.setImageResource(mNode.isSelected()? R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);
            setNodeNameColor(mNode.isSelected());
        }

    }

    /**
     * The same flag also picks the highlighted or plain user icon.
     */
    private void setNodeNameColor(boolean isSelected){
        if (isSelected) {
            tv_node_name.setTextColor(Color.parseColor("#5FBDAB"));
            icon_user.setImageResource(R.mipmap.ic_dp_tree_user_select);
        } else {
            tv_node_name.setTextColor(Color.parseColor("#666666"));
            icon_user.setImageResource(R.mipmap.ic_dp_tree_user);
        }
    }

}
