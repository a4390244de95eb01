/*
 * Extends User so that one list row type can be a member, an index header, a department or a
 * divider. getItemType drives the multi-type adapter from the BaseRecyclerViewAdapterHelper
 * library, and getSortIndex gives the key that orders member and header rows together.
 * indicatorName holds the header text for indicator rows.
 */
package com.obdedex.tsportapp.mvp.model.entity.team;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

public class IndexTeamMembereEntity extends User implements MultiItemEntity{

    public static final int ITEM_TYPE_USER = 0;
    public static final int ITEM_TYPE_INDICATOR=1;
    public static final int ITEM_TYPE_SEE_DP_USER=2;
    public static final int ITEM_TYPE_DEPARTMENT=3;
    public static final int ITEM_TYPE_DP_USER_DIVIDER=4;
    public static final int ITEM_TYPE_SEARCHED_USER=5;


    /**
     * The one-argument constructor copies its type in, so this default survives only through
     * deserialization paths.
     */
    int itemType = ITEM_TYPE_USER;
    protected String indicatorName;

    /**
     * Stays 0 until setDepartUserCount is called. Nothing here updates it from the member data.
     */
    int departUserCount=0;


    public IndexTeamMembereEntity(int itemType, String indicatorName) {
        this.itemType = itemType;
        this.indicatorName = indicatorName;
    }


    public IndexTeamMembereEntity(int itemType) {
        this(itemType,null);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getDepartUserCount() {
        return departUserCount;
    }

    public void setDepartUserCount(int departUserCount) {
        this.departUserCount = departUserCount;
    }



    public String getSortIndex(){
        // For a member with pinyin "ZhangSan" the key is "zhangsan". A header named "Z" gives "z",
        // so headers sort beside their members.
        if(itemType==ITEM_TYPE_USER){
            return real_name_pinyin!=null?real_name_pinyin.toLowerCase():"#";
        }else if(itemType==ITEM_TYPE_INDICATOR){
            return indicatorName!=null?indicatorName.toLowerCase():"#";
        }
        // Every other row type, and any null name, falls back to "#".
        return "#";
    }
}
