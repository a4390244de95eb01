package com.obdedex.tsportapp.mvp.ui.widget.date;

/**
 * 轮适配器界面。
 */
public interface WheelAdapter {
	/**
	 * 获取项目数量
	 * @return 项目数量
	 */
	public int getItemsCount();
	
	/**
	 * 获取指定索引的项目。
	 * @param index 项目索引
	 * @return 项目文本或空
	 */
	public String getItem(int index);
	
	/**
	 * 获取要显示的项目的最大长度
	 * @return  最大长度
	 */
	public int getMaximumLength();
}
