/*
 * Binds a list of TaskDealBean images into a RecyclerView and outlines one selected position. Data
 * comes in through setmData, which replaces the list, or addDataByPullOritation, which prepends or
 * appends; both rebind every row with notifyDataSetChanged. Each bind builds the image URL, shows
 * the outline only on currentPosition, and stores the row position as the item view's tag. A click
 * passes the clicked view's tag to the registered OnItemClickListener as the position.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.TaskDealBean;
import com.obdedex.tsportapp.mvp.tools.WebFileUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Index of the outlined row; -1 matches no position, so no row is outlined until
     * updateSelectedPosition is called.
     */
    private int currentPosition = -1;

    /**
     * Binding casts every element to TaskDealBean, so only that type may be stored here, including
     * through the raw List accepted by setmData.
     */
    protected List<Object> mData = new ArrayList<>();


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivPic;
        View rootView;
        TextView tv_out_line;
        public int position;

        public MyViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.rootView);
            ivPic = (ImageView) view.findViewById(R.id.ivPic);
            tv_out_line = (TextView) view.findViewById(R.id.tv_out_line);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }
    }

    public ImageGalleryAdapter(Context context) {
        mContext = context;

    }

    // isPullLeft 为 true 时把数据插在列表前头，否则追加到末尾
    public void addDataByPullOritation(List<TaskDealBean> dataList, boolean isPullLeft) {
        // Null or empty input is ignored and causes no rebind. For example, existing [C, D] pulled
        // left with [A, B] becomes [A, B, C, D].
        if (dataList != null && dataList.size() > 0) {
            if (isPullLeft) {
                mData.addAll(0, dataList);
            } else {
                mData.addAll(dataList);
            }
            notifyDataSetChanged();
        }
    }

    public List<Object> getmData() {
        return mData;
    }

    public void setmData(List _mData) {
        // A null or empty list leaves the current data in place, so this method cannot clear the
        // gallery.
        if (_mData != null && _mData.size() > 0) {
            mData.clear();
            mData.addAll(_mData);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_imagegallery, null);
        return (new MyViewHolder(view));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String url = ((TaskDealBean) mData.get(position)).getImage_path();
        // The URL is the path prefixed by WebFileUtil plus a fixed x-oss-process style query. A
        // failed load shows ic_load_failed.
        ImageLoader.with(mContext).url(WebFileUtil.addFilePrefix(url) + "?x-oss-process=style/app_mission_small").scale(1).error(R.mipmap.ic_load_failed).into(holder.ivPic);

        // Every row is rebound when the selection changes, so at most one row shows tv_out_line at
        // a time.
        holder.tv_out_line.setVisibility(position == currentPosition ? View.VISIBLE : View.GONE);

        // The click handler reads this tag back as the position it reports.
        holder.itemView.setTag(position);
    }

    public void updateSelectedPosition(int currentPosition) {
        // This does a full rebind, so the previously outlined row clears and the new one is
        // outlined in the same pass.
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
