/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header shown above the content of a SmartRefreshLayout while it is pulled down and while it
 * refreshes. The layout tells it how far it is pulled and when a refresh starts and ends.
 */
public interface RefreshHeader {

    /** The header's view (the layout adds it as its first child). */
    View getView();

    /** Pulled down by {@code percent} of the distance that starts a refresh (may exceed 1). */
    default void onPulling(float percent) {
    }

    /** A refresh has started. */
    default void onRefreshStart(RefreshLayout layout) {
    }

    /** The refresh has ended. */
    default void onRefreshFinish(RefreshLayout layout, boolean success) {
    }
}
