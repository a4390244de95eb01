package com.obdedex.tsportapp.mvp.ui.widget.fgbanner;

import android.content.Context;
import android.view.View;

/**
 * des: 新建一个Holder接口
 */
public interface  Holder <T>{
    /**
     * 创建View
     */
    View createView(Context context, int position);
    /**
     * 绑定View上的数据
     */
    void UpdateUI(Context context,View itemView, int position,T data);
}
