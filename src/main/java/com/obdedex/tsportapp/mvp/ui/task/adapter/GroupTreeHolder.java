/*
 * Builds and refreshes the view of one node in a TreeNode tree, showing the node's name and a
 * checkbox-like image. Nodes whose data forbids status changes are drawn checked, made
 * unselectable and ignore taps. For editable nodes the initial check comes from the data's check
 * status; a tap flips the image's selected state, TreeNodeHelper pushes it to the children and
 * then the parent, and the name colour is refreshed. toggleSelectionMode resyncs the image and
 * colour from the node's selection for editable nodes.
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

public class GroupTreeHolder extends TreeNode.BaseNodeViewHolder<DepartmentUserTreeBean> {

    private TextView tv_node_name;
    private ImageView cbTaskObj;
    /**
     * Data of the node built here; stays null until createNodeView runs, and toggleSelectionMode
     * treats null like an editable node.
     */
    private DepartmentUserTreeBean mData = null;
    private List<GroupEntity> mGroupEntityList;

    /**
     * Stores the group list; the context goes to the base holder, whose context field
     * createNodeView uses to inflate the row.
     */
    public GroupTreeHolder(Context context,  List<GroupEntity> groupEntityList) {
        super(context);
        this.mGroupEntityList = groupEntityList;
    }

    @Override
    public View createNodeView(final TreeNode node, DepartmentUserTreeBean value) {
        mData = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_task_obj_tree_holder, null, false);

        tv_node_name = (TextView) view.findViewById(R.id.tvTaskObjNode);
        cbTaskObj = (ImageView) view.findViewById(R.id.cbTaskObj);


        tv_node_name.setText(value.getNodeName());

        // Locked node: fixed checked image, taps disabled and the node excluded from selection,
        // while its name still uses the selected colour.
        if (!value.isEnableChangeStatus()) {


            cbTaskObj.setClickable(false);
            cbTaskObj.setImageResource(R.mipmap.ic_choice_blue);
            node.setSelectable(false);

            setNodeNameColor(true);

        } else {

            cbTaskObj.setClickable(true);
            // The tag keeps the data's check status; 1 means checked and any other value
            // unchecked.
            cbTaskObj.setTag(value.getCheckStataus());
            cbTaskObj.setImageResource(value.getCheckStataus()==1?R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);
            mNode.setSelectable(true);
            mNode.setSelected(value.getCheckStataus() == 1);
            setNodeNameColor(mNode.isSelected());

            cbTaskObj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    v.setSelected(!v.isSelected());
                    ((ImageView)v).setImageResource(v.isSelected()?R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);
                    // Propagates the toggled state to the subtree and then to the ancestors; the
                    // name colour is read afterwards from mNode, so it reflects whatever selection
                    // the helpers leave on this node.
                    TreeNodeHelper.changeChildsStatus(node, GroupTreeHolder.this,v.isSelected());//处理子节点状态
                    TreeNodeHelper.changeParentStatus(node,GroupTreeHolder.this, v.isSelected());//处理父节点状态

                    setNodeNameColor(mNode.isSelected());

                }
            });
        }
        return view;
    }


    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {

        // Locked nodes are skipped so they keep their fixed checked image.
        if (mData == null || mData.isEnableChangeStatus()) {
            cbTaskObj.setSelected(mNode.isSelected());
            cbTaskObj.setImageResource(mNode.isSelected()?R.mipmap.ic_choice_blue:R.mipmap.ic_choice_gray);
            setNodeNameColor(mNode.isSelected());
        }
    }

    /**
     * One fixed colour for selected and locked nodes, another for the rest.
     */
    private void setNodeNameColor(boolean isSelected) {
        if (isSelected) {
            tv_node_name.setTextColor(Color.parseColor("#5FBDAB"));
        } else {
            tv_node_name.setTextColor(Color.parseColor("#666666"));
        }
    }


}
