// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout): only the members this app calls.
package xiao.free.horizontalrefreshlayout;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

/** A header shown beside the content while it is pulled sideways. */
public interface RefreshHeader {
    /**
     * A drag starts.
     *
     * @param dragPosition HorizontalRefreshLayout.START or END: the side being pulled
     */
    void onStart(int dragPosition, View refreshHead);

    /**
     * @param distance how far the content has moved, in px
     * @param percent  distance / header width (1 = far enough to refresh on release)
     */
    void onDragging(float distance, float percent, View refreshHead);

    /** The drag has passed the header width: letting go now refreshes. */
    void onReadyToRelease(View refreshHead);

    /** The header's view, created once, for the layout (container) that shows it. */
    @NonNull
    View getView(ViewGroup container);

    /** Let go past the header width: refreshing until onRefreshComplete(). */
    void onRefreshing(View refreshHead);
}
