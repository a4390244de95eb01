package com.obdedex.tsportapp.mvp.ui.widget.date;

/**
 * Callback for a click on a wheel item, given by its index.
 */
public interface OnWheelClickedListener {
  
	/**
	 * 当当前项目被点击时回调
	 * @param wheel 滚轮视图
	 * @param itemIndex 项目索引
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
