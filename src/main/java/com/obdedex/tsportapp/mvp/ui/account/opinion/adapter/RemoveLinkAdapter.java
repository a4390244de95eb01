/*
 * Manages an editable list of links. Each row holds an EditText tied to one RemoveLink, a clear
 * icon and a remove icon. Every holder gets its own CustomTextWatcher when it is created.
 * onBindViewHolder points that watcher at the row's current position, so typed text is written
 * straight back into mDataList. Removing a row deletes it from the list, notifies the
 * RecyclerView, and, when a container layout was given, resizes that layout to 50dp per remaining
 * row. getmDataList returns the live list, so callers read edits from it directly.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.RemoveLink;
import com.obdedex.tsportapp.mvp.tools.DensityUtil;

import java.util.ArrayList;

public class RemoveLinkAdapter extends RecyclerView.Adapter<RemoveLinkAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<RemoveLink> mDataList;
    private LinearLayout llMoreLinkLayout;
    private String hintText = "请输入上报链接";

    /**
     * A null list is replaced with an empty one. Otherwise the caller's ArrayList is used as it
     * is, so later edits and removals change that same list.
     */
    public RemoveLinkAdapter(Context context, ArrayList<RemoveLink> dataList) {
        this.mContext = context;
        mDataList = dataList == null ? new ArrayList<>() : dataList;
    }
    /**
     * This constructor starts from a fresh empty list. Rows arrive through setDataList or add, and
     * the given layout and hint are used for resizing and for the field hint.
     */
    public RemoveLinkAdapter(Context context, ArrayList<RemoveLink> dataList, LinearLayout llMoreLinkLayout, String hintText) {
        this.mContext = context;
        mDataList = new ArrayList<>();
        this.llMoreLinkLayout = llMoreLinkLayout;
        this.hintText = hintText;
    }
    /**
     * A null or empty argument leaves the current rows in place, but a full refresh is still
     * requested.
     */
    public void setDataList(ArrayList<RemoveLink> list) {
        if (list != null && list.size() > 0) {
            mDataList.clear();
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns false for null and does not notify the RecyclerView. The caller must request a
     * refresh after adding.
     */
    public boolean add(RemoveLink item) {
        return item != null ? mDataList.add(item) : false;
    }

    public ArrayList<RemoveLink> getmDataList() {
        return mDataList;
    }

    @Override
    public RemoveLinkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_remove_opinion_link, parent, false);
        // The watcher is attached once, in the holder's constructor, so rebinding a recycled
        // holder never stacks extra watchers on the field.
        ViewHolder vh = new ViewHolder(v, new CustomTextWatcher());
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RemoveLink removeLink = mDataList.get(position);
        if (removeLink != null) {
            // The position must be updated before setText, because setText triggers
            // afterTextChanged. If the order were reversed, the row's text would be written into
            // the entry at the holder's previous position.
            holder.customTextWatcher.updatePosition(position, holder);
            holder.etOpinionLink.setText(removeLink.getLink());
            holder.etOpinionLink.setHint(hintText);
            holder.ivRemoveOpinionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Clearing the field first goes through the watcher. The watcher stores "" in
                    // the entry that is about to be removed and hides the clear icon.
                    holder.customTextWatcher.updatePosition(currentPosition, holder);
                    holder.etOpinionLink.setText("");
                    // The current adapter position is read at click time. notifyItemRangeChanged rebinds every
                    // remaining row so listeners and watchers get current positions.
                    mDataList.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                    notifyItemRangeChanged(0, mDataList.size());
                    if (llMoreLinkLayout != null) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llMoreLinkLayout.getLayoutParams();
                        // The container height tracks the row count. For example, 3 remaining rows
                        // give dip2px(50) × 3 pixels, and removing the last row sets the height to
                        // 0.
                        linearParams.height = (DensityUtil.dip2px(mContext, 50)) * mDataList.size();
                        llMoreLinkLayout.setLayoutParams(linearParams);
                    }
                }
            });

            holder.ivClearLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the text is cleared. The watcher then stores "" for this row and hides
                    // the clear icon.
                    holder.etOpinionLink.setText("");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivRemoveOpinionLink)
        ImageView ivRemoveOpinionLink;
        @BindView(R.id.ivClearLink)
        ImageView ivClearLink;
        @BindView(R.id.etOpinionLink)
        EditText etOpinionLink;
        CustomTextWatcher customTextWatcher;


        public ViewHolder(View view, CustomTextWatcher customTextWatcher) {
            super(view);
            ButterKnife.bind(this, view);
            this.customTextWatcher = customTextWatcher;
            etOpinionLink.addTextChangedListener(customTextWatcher);
        }
    }

    /**
     * Holds the position and holder of the row it currently serves. Both are replaced on every
     * bind and before each removal.
     */
    private class CustomTextWatcher implements TextWatcher {

        private ViewHolder holder;
        private int position;

        public void updatePosition(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Empty text hides the clear icon and stores "". Any other text shows the icon and
                // stores the full string.
                if (0 == s.length()) {
                    holder.ivClearLink.setVisibility(View.GONE);
                    mDataList.get(position).setLink("");
                } else {
                    holder.ivClearLink.setVisibility(View.VISIBLE);
                    mDataList.get(position).setLink(s.toString());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
