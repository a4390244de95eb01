/*
 * Callback for a tap on a row's checkbox or its layout, with the adapter position.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter.multiselect;

import android.view.View;

/**
 * 功能描述 子控件事件监听 (单选   CheckBox、整item)
 */

public interface OnItemClickLitener
{
    void onItemClick(View view, int position);
}
