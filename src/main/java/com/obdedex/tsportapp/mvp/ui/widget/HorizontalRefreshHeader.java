/*
 * Refresh header for a horizontal pull-to-refresh layout: it spins a static icon while the user
 * drags and swaps it for a progress bar once refreshing starts. getView must run first, because it
 * inflates the layout and binds the two views that the other callbacks use.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obdedex.tsportapp.R;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

/**
 * horizontal refresh header
 */
public class HorizontalRefreshHeader implements RefreshHeader {
    private ProgressBar mProgressBar;
    private ImageView mStaticLoading;
    private Context mContext;

    public HorizontalRefreshHeader (Context context) {
        mContext = context;
    }

    @Override
    public void onStart(int dragPosition, View refreshHead) {
        mStaticLoading.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE) ;
    }

    @Override
    public void onDragging(float distance, float percent, View refreshHead) {
        // Rotation follows drag progress, so percent 0.25 turns the icon 90 degrees.
        mStaticLoading.setRotation(360*percent);
    }

    @Override
    public void onReadyToRelease(View refreshHead) {

    }

    @NonNull
    @Override
    public View getView(ViewGroup container) {
        // Each call inflates a fresh view and rebinds both fields to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.horizon_loading_refresh_header, container, false);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        mStaticLoading = (ImageView) view.findViewById(R.id.static_loading) ;
        mProgressBar.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onRefreshing(View refreshHead) {
        mStaticLoading.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
    }
}
