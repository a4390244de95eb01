/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): only the members this app calls.
 */
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type picks the row layout (see addItemType). */
public interface MultiItemEntity {
    int getItemType();
}
