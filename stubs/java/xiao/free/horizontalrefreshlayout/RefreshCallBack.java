// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout): only the members this app calls.
package xiao.free.horizontalrefreshlayout;

/** Told when the user pulls past the left (start) or right (end) header and lets go. */
public interface RefreshCallBack {
    void onLeftRefreshing();

    void onRightRefreshing();
}
