/*
 * Keeps an editable list of link rows in a RecyclerView, each row with a text field, a clear icon
 * and a remove icon. Typing writes straight back into the RemoveLink at the row's position through
 * a per-holder text watcher, so getLinks returns the edited values. Removing a row deletes it from
 * the list and rebinds all rows so each watcher learns its new position. It then resizes an
 * optional container to 50dp per remaining row.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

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

import com.obdedex.tsportapp.mvp.model.entity.realbean.RemoveLink;
import com.obdedex.tsportapp.mvp.ui.util.DimenUtils;

import java.util.ArrayList;

import net.xinhuamm.feigeyuxin.R;

public class RemoveLinkAdapter extends RecyclerView.Adapter<RemoveLinkAdapter.ViewHolder> {

    private Context           context;

    /**
     * Backing list read by getItemCount and bindItem and changed by the watchers and the remove
     * click; the two-argument constructor keeps the caller's list itself.
     */
    private ArrayList<RemoveLink> links;
    private LinearLayout listContainer;

    /**
     * Default hint, used unless the four-argument constructor supplies another.
     */
    private String hint = "请输入上报链接";

    public RemoveLinkAdapter(Context context, ArrayList<RemoveLink> list) {
        this.context = context;
        this.links = list;
    }


    public RemoveLinkAdapter(Context context, ArrayList<RemoveLink> list, LinearLayout listContainer, String hint) {
        this.context = context;
        this.links = new ArrayList<>();
        this.listContainer = listContainer;
        this.hint = hint;
    }

    /**
     * A null or empty list leaves the current rows in place; the adapter is notified in either
     * case.
     */
    public void updateLinks(ArrayList<RemoveLink> list) {
        if (null != list && list.size() > 0) {
            links.clear();
            links.addAll(list);
        }
        notifyDataSetChanged();
    }

    public ArrayList<RemoveLink> getLinks() {
        return links;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_remove_opinion_link, parent, false);
        // Each holder gets its own watcher, attached once in the holder constructor and pointed at
        // a position on every bind.
        return new ViewHolder(view, new LinkTextWatcher());
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Mirrors the field's text into links at the bound position and shows the clear icon only
     * while the field has text.
     */
    private class LinkTextWatcher implements TextWatcher {

        private int position;

        private ViewHolder holder;

        public void bindPosition(int pos, ViewHolder holder) {
            this.position = pos;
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
            // Any exception from the list lookup or the setter is printed, and the typed text
            // stays in the field.
            try {
                if (s.length() == 0) {
                    holder.ivClearLink.setVisibility(View.GONE);
                    links.get(position).setLink("");
                } else {
                    holder.ivClearLink.setVisibility(View.VISIBLE);
                    links.get(position).setLink(s.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public void bindItem(ViewHolder holder, int position) {
        final int pos = position;
        RemoveLink entity = links.get(position);
        if (null != entity) {
            // The position must be bound before setText, because setText fires afterTextChanged;
            // otherwise the recycled watcher would write this row's text into the entity of the
            // row it showed before.
            holder.textWatcher.bindPosition(position, holder);
            holder.etOpinionLink.setText(entity.getLink());
            holder.etOpinionLink.setHint(hint);
            holder.ivRemoveOpinionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, because the captured position goes stale once earlier
                    // rows are removed; NO_POSITION means the holder is already leaving the list.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    holder.textWatcher.bindPosition(currentPosition, holder);
                    // Clearing first hides the clear icon and blanks the entity through the
                    // watcher before the entity is removed.
                    holder.etOpinionLink.setText("");
                    links.remove(currentPosition);
                    notifyItemRemoved(currentPosition);
                    // The current adapter position is read at click time. Rebinding every row lets
                    // the remaining rows pick up their new positions.
                    notifyItemRangeChanged(0,links.size());
                    // Shrink the container to the height of the remaining rows
                    if(null != listContainer){
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listContainer.getLayoutParams();
                        // For example, two rows left give a height of 100dp converted to pixels;
                        // no rows left give zero.
                        layoutParams.height =  DimenUtils.dp2px(context,50.0F) * links.size();
                        listContainer.setLayoutParams(layoutParams);
                    }
                }
            });
            holder.ivClearLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This goes through the watcher, which blanks the entity's link and hides this
                    // icon.
                    holder.etOpinionLink.setText("");
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return links.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LinkTextWatcher textWatcher;

        @BindView(R.id.ivRemoveOpinionLink)
        ImageView ivRemoveOpinionLink;
        @BindView(R.id.ivClearLink)
        ImageView ivClearLink;
        @BindView(R.id.etOpinionLink)
        EditText etOpinionLink;

        public ViewHolder(View view, LinkTextWatcher textWatcher) {
            super(view);
            ButterKnife.bind(this, view);
            this.textWatcher = textWatcher;
            etOpinionLink.addTextChangedListener(this.textWatcher);
        }
    }

}
