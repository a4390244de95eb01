package com.obdedex.tsportapp.mvp.ui.widget.date;

/**
 * Receives a wheel's scrolling start and its matching finish.
 */
public interface OnWheelScrollListener {
  
	/**
	 * 当开始滚动时回调
	 * @param wheel 滚轮视图
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 滚动完成时回调
	 * @param wheel 滚轮视图
	 */
	void onScrollingFinished(WheelView wheel);
}
