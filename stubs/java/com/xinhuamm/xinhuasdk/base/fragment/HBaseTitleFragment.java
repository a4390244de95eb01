// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xinhuamm.xinhuasdk.mvp.IPresenter;
import com.xinhuamm.xinhuasdk.widget.TitleBar;

/**
 * An HBaseFragment whose view is a title bar (mTitleBar, shown), a one-pixel divider
 * (mViewDivider, hidden until shown) and below them the layout getContentLayoutId() names.
 */
public abstract class HBaseTitleFragment<P extends IPresenter> extends HBaseFragment<P> {
    protected TitleBar mTitleBar;
    protected View mViewDivider;

    /** The layout shown under the title bar. */
    protected abstract int getContentLayoutId();

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TitleFrame frame = TitleFrame.build(inflater, container, getContentLayoutId(), true);
        mTitleBar = frame.titleBar;
        mViewDivider = frame.divider;
        return frame.root;
    }
}
