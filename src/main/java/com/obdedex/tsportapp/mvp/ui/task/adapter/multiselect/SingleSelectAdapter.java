/*
 * Shows task links with a 1-based number and marks at most one row as chosen, using the single
 * index held in selected, where -1 means none. Taps do not change the selection here: taps on a
 * row's checkbox or its layout are only forwarded to OnItemClickLitener. The selection moves only
 * through setSelection or setSelected. Taps on link text go to OnLinkClickLitener together with
 * the URL.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter.multiselect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.TaskLinkEntity;

import java.util.List;

public class SingleSelectAdapter extends RecyclerView.Adapter
{
    private Context mContext;
    private List<TaskLinkEntity> mUrls;

    /**
     * -1 matches no position, so no row starts checked.
     */
    private int selected = -1;

    public SingleSelectAdapter(Context context, List<TaskLinkEntity> urls)
    {
        mContext = context;
        mUrls = urls;
    }

    public List<TaskLinkEntity> getUrls()
    {
        return mUrls;
    }

    /**
     * Replaces the list without any notify call, so rows update only on a later notify.
     */
    public void setUrls(List<TaskLinkEntity> urls)
    {
        mUrls = urls;
    }

    private OnItemClickLitener mOnItemClickLitener;
    private OnLinkClickLitener mOnLinkClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnLinkClickLitener(OnLinkClickLitener mOnLinkClickLitener)
    {
        this.mOnLinkClickLitener = mOnLinkClickLitener;
    }

    /**
     * Stores the index and redraws every row, which unchecks the previously chosen row.
     */
    public void setSelection(int position)
    {
        selected = position;
        notifyDataSetChanged();
    }

    public int getSelectId()
    {
        return this.selected;
    }

    /**
     * Stores the index without a redraw. Visible rows change only when they are next bound.
     */
    public void setSelected(int selected)
    {
        this.selected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signle_select, parent, false);

        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof SingleViewHolder)
        {
            final SingleViewHolder viewHolder = (SingleViewHolder) holder;
            viewHolder.tvLink.setText(mUrls.get(position).getUrl());
            viewHolder.tvPos.setText((position+1)+"");

            // Both branches set state because holders are recycled. A reused holder would
            // otherwise keep another row's check.
            if (this.selected == position)
            {
                viewHolder.cbLinkSelect.setChecked(true);
                viewHolder.rlCheckBoxLayout.setSelected(true);
            }
            else
            {
                viewHolder.cbLinkSelect.setChecked(false);
                viewHolder.rlCheckBoxLayout.setSelected(false);
            }

            // Listeners are attached only if one is registered when the row binds. Rows bound
            // before registration get no handler until they rebind.
            if (mOnItemClickLitener != null)
            {
                viewHolder.rlCheckBoxLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The position is read at click time, so rows inserted or removed since
                        // the bind are taken into account.
                        mOnItemClickLitener.onItemClick(viewHolder.rlCheckBoxLayout, viewHolder.getAdapterPosition());
                    }
                });

                viewHolder.cbLinkSelect.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        mOnItemClickLitener.onItemClick(viewHolder.cbLinkSelect, viewHolder.getAdapterPosition());
                    }
                });
            }

            if (mOnLinkClickLitener != null)
            {
                viewHolder.tvLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL comes from the position captured at bind time, while the
                        // reported position is read at click time.
                        mOnLinkClickLitener.onLinkClick(viewHolder.tvLink, viewHolder.getAdapterPosition(), mUrls.get(position).getUrl());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so no row is bound.
        return mUrls != null ? mUrls.size() : 0;
    }

    /**
     * Looks up the row's views once per holder, so binds reuse them.
     */
    class SingleViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvLink;
        TextView tvPos;
        RelativeLayout rlCheckBoxLayout;
        CheckBox cbLinkSelect;

        public SingleViewHolder(View itemView)
        {
            super(itemView);

            tvLink = (TextView) itemView.findViewById(R.id.tvLink);
            rlCheckBoxLayout = (RelativeLayout) itemView.findViewById(R.id.rlCheckBoxLayout);
            cbLinkSelect = (CheckBox) itemView.findViewById(R.id.cbLinkSelect);
            tvPos = itemView.findViewById(R.id.tvPos);
        }
    }
}
