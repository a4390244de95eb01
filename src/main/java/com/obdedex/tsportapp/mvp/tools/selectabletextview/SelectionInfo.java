package com.obdedex.tsportapp.mvp.tools.selectabletextview;

/**
 * @Description 用来存储选择文本的信息类
 */
public class SelectionInfo {
    //选择内容的开始位置
    public int mStart;
    //选择内容的结束位置
    public int mEnd;
    //选择后的内容
    public String mSelectionContent;
}
