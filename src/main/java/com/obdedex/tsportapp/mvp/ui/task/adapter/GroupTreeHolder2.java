/*
 * Builds the view for one node of a department and user tree, with a name, a checkbox-like image
 * and a user icon that appears only on leaf nodes whose data has a user id above zero. Locked
 * nodes show the checked image but are made unselectable and their image is not marked selected.
 * Editable nodes take their check from the data, and a preselected one marks its parents through
 * TreeNodeHelper while the tree is being built. A tap flips the image state and hands it to
 * TreeNodeHelper.changeSecondLevel with level 2, after which the name colour and user icon follow
 * the node's selection.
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
import com.obdedex.tsportapp.mvp.model.entity.user.GroupEntity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.tools.TreeNodeHelper;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public class GroupTreeHolder2 extends TreeNode.BaseNodeViewHolder<DepartmentUserTreeBean> {

    private TextView tv_node_name;
    private ImageView cbTaskObj;
    private ImageView icon_user;

    private DepartmentUserTreeBean mData = null;
    private List<GroupEntity> mGroupEntityList;

    /**
     * Stores the group list; the context goes to the base holder and is used for inflation in
     * createNodeView.
     */
    public GroupTreeHolder2(Context context, List<GroupEntity> groupEntityList) {
        super(context);
        this.mGroupEntityList = groupEntityList;
    }

    @Override
    public View createNodeView(final TreeNode node, DepartmentUserTreeBean value) {
        mData = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_task_obj_tree_holder2, null, false);

        tv_node_name = (TextView) view.findViewById(R.id.tvTaskObjNode);
        cbTaskObj = (ImageView) view.findViewById(R.id.cbTaskObj);

        icon_user = (ImageView) view.findViewById(R.id.icon_user);

        tv_node_name.setText(value.getNodeName());
        // For example a department node with children, or a leaf whose user id is 0, hides the
        // icon.
        icon_user.setVisibility((mNode.isLeaf() && value.getUser_id()>0)?View.VISIBLE:View.GONE);


        if (!value.isEnableChangeStatus()) {


            cbTaskObj.setClickable(false);
            // The image looks checked while the view's selected state is cleared and the node made
            // unselectable, so nothing here marks a locked node as selected.
            cbTaskObj.setSelected(false);
            cbTaskObj.setImageResource(R.mipmap.ic_choice_blue);
            mNode.setSelectable(false);

            setNodeNameColor(true);

        } else {

            cbTaskObj.setClickable(true);
            cbTaskObj.setTag(value.getCheckStataus());
            cbTaskObj.setImageResource(value.getCheckStataus()==1?R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);
            mNode.setSelectable(true);
            mNode.setSelected(value.getCheckStataus() == 1);
            setNodeNameColor(mNode.isSelected());
            // Preselected nodes propagate to their ancestors at build time, so parents reflect a
            // checked child before any tap.
            if(mNode.isSelected()){
                TreeNodeHelper.changeParentStatus(node,this, true);//处理父节点状态
            }

            cbTaskObj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    v.setSelected(!v.isSelected());

                    ((ImageView)v).setImageResource(v.isSelected()?R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);


                    // Level 2 goes to the helper together with the toggled state; the name colour
                    // below is read from mNode after the helper has run.
                    TreeNodeHelper.changeSecondLevel(node, GroupTreeHolder2.this,v.isSelected(),2);

                    setNodeNameColor(mNode.isSelected());
                }
            });
        }
        return view;
    }


    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {

        // Only editable nodes, or a holder whose data is not set yet, are resynced; locked ones
        // keep their fixed image.
        if(mData ==null||mData.isEnableChangeStatus()) {
            cbTaskObj.setSelected(mNode.isSelected());
            cbTaskObj.setImageResource(mNode.isSelected()?R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);
            setNodeNameColor(mNode.isSelected());
        }
    }

    /**
     * Besides the name colour, swaps the user icon between its selected and plain images; this
     * runs even when the icon is hidden.
     */
    private void setNodeNameColor(boolean isSelected) {
        if (isSelected) {
            tv_node_name.setTextColor(Color.parseColor("#5FBDAB"));
            icon_user.setImageResource(R.mipmap.ic_dp_tree_user_select);
        } else {
            tv_node_name.setTextColor(Color.parseColor("#666666"));
            icon_user.setImageResource(R.mipmap.ic_dp_tree_user);
        }
    }
}
