// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xinhuamm.xinhuasdk.mvp.IPresenter;
import com.xinhuamm.xinhuasdk.widget.TitleBar;

/**
 * An HBaseActivity whose screen is a title bar (mTitleBar, shown), a one-pixel divider
 * (mViewDivider, hidden until shown) and below them the layout getContentLayoutId() names.
 */
public abstract class HBaseTitleActivity<P extends IPresenter> extends HBaseActivity<P> {
    protected TitleBar mTitleBar;
    protected View mViewDivider;

    /** The layout shown under the title bar. */
    protected abstract int getContentLayoutId();

    @Override
    protected int getContentView() {
        return getContentLayoutId();
    }

    @Override
    protected void initContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        mTitleBar.setId(com.xinhuamm.xinhuasdk.R.id.sdk_title_bar);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mViewDivider = new View(this);
        mViewDivider.setId(com.xinhuamm.xinhuasdk.R.id.sdk_view_divider);
        mViewDivider.setBackgroundColor(0xFFE5E5E5);
        mViewDivider.setVisibility(View.GONE);
        root.addView(mViewDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        FrameLayout content = new FrameLayout(this);
        content.setId(com.xinhuamm.xinhuasdk.R.id.sdk_content);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        int layout = getContentLayoutId();
        if (layout != 0) {
            LayoutInflater.from(this).inflate(layout, content, true);
        }
        setContentView(root);
    }
}
