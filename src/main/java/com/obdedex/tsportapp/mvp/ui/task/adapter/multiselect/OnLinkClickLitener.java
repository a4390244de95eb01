/*
 * Callback for a tap on link text, passing the view, the position and the URL.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter.multiselect;

import android.view.View;

/**
 * 功能描述 链接点击
 */

public interface OnLinkClickLitener
{
    void onLinkClick(View view, int position, String url);
}
