/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library): only the members this app calls.
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows come from one layout per item type: the type of an item is its
 * {@link MultiItemEntity#getItemType()}, its layout the one registered with {@link #addItemType}.
 * A null item gets an empty row (convert is still called with null).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    /** View type of a null item. */
    private static final int NULL_ITEM_VIEW = 0x10000255;

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? NULL_ITEM_VIEW : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NULL_ITEM_VIEW) {
            return createBaseViewHolder(new FrameLayout(parent.getContext()));
        }
        int index = mLayouts.indexOfKey(viewType);
        if (index < 0) {
            // An unregistered type fails here with IllegalStateException; the library instead maps
            // it to a not-found layout id, so its failure comes later, from inflation.
            throw new IllegalStateException("No layout registered with addItemType for item type " + viewType);
        }
        return createBaseViewHolder(parent, mLayouts.valueAt(index));
    }
}
