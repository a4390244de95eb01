/*
 * Lists task links, each with a 1-based number and a checkbox that mirrors the entity's selected
 * flag. Tapping the checkbox flips that flag on the entity and then redraws the list, so the
 * selection lives in the data rather than in the recycled views.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter.multiselect;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.TaskLinkEntity;

import java.util.List;

public class MultiSelectAdapter extends BaseQuickAdapter<TaskLinkEntity, BaseViewHolder> {

    /**
     * Tag values are stored on the checkbox to record whether the item was selected when the row
     * was bound.
     */
    private final int TAG_UN_SELECT = 0;
    private final int TAG_SELECT = 1;

    public MultiSelectAdapter(Context context, List<TaskLinkEntity> datas) {
        super(R.layout.item_multi_select, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskLinkEntity item) {
        helper.setText(R.id.tvPos, (helper.getAdapterPosition()+1)+"");
        helper.setText(R.id.tvLink, item.getUrl());
        final int curSelected = item.isSelected() ? TAG_SELECT : TAG_UN_SELECT;

        final CheckBox checkBox = helper.getView(R.id.cbLinkSelect);
        checkBox.setChecked(item.isSelected());
        checkBox.setTag(curSelected);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverts the bound state. For example, tag 1 (selected) becomes 0, so the item is
                // set unselected.
                int tag = Integer.valueOf(v.getTag().toString()) == TAG_SELECT ? TAG_UN_SELECT : TAG_SELECT;

                boolean selected = tag == TAG_SELECT;
                item.setSelected(selected);

                // A full redraw rebinds every row, so each checkbox and tag again match the
                // entities.
                notifyDataSetChanged();
            }
        });
    }
}
