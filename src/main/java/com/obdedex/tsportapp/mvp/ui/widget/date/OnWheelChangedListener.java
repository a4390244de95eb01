package com.obdedex.tsportapp.mvp.ui.widget.date;

/** 滚轮改变监听器 */
public interface OnWheelChangedListener {

  /**
   * 滚轮值改变的回调
   * @param wheel － 滚轮视图
   * @param oldValue - 旧值
   * @param newValue - 新值
   */
  void onChanged(WheelView wheel, int oldValue, int newValue);
}
