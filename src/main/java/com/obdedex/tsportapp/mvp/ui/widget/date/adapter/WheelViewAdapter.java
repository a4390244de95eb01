package com.obdedex.tsportapp.mvp.ui.widget.date.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 界面滚轮适配器。
 */
public interface WheelViewAdapter {

  /**
   * 获取项目数
   * The number of items must be &gt;= 0
   * @return 项目数
   */
  public int getItemsCount();

  /**
   * Get a View that displays an empty wheel
   *
   * @param convertView the old view to reuse if possible. Note:
   *                    You should check that this view is non-null and of an appropriate type
   *                    before using. If it is not possible to convert this view to display the
   *                    correct data
   * @param parent      the parent that this view will eventually be attached to. Note that
   *                    the parent can be null when you don't need to create a brand new instance of View.
   * @return A new View containing the empty view or null.
   */
  View getEmptyItem(View convertView, ViewGroup parent);

  /**
   * Get a View that displays the data at the specified position in the data set. You can either
   * create a View manually or inflate it from an XML layout file.
   *
   * @param index        the position of the item within the adapter's data set of the item whose view we want
   * @param convertView  the old view to reuse if possible. Note: You should check that this view is non-null
   *                     and of an appropriate type before using. If it is not possible to convert this view to display
   *                     the correct
   * @param parent       the parent that this view will eventually be attached to. Note that the parent can be null
   *                     when you don't need to create a brand new instance of View.
   * @return a View corresponding to the data at the specified position.
   */
  View getItem(int index, View convertView, ViewGroup parent);

  /**
   * 注册观测器
   * @param observer the object that gets notified when the data set changes.
   */
  void registerDataSetObserver(DataSetObserver observer);

  /**
   * 注销观测器
   * @param observer the object to unregister
   */
  void unregisterDataSetObserver(DataSetObserver observer);
}
