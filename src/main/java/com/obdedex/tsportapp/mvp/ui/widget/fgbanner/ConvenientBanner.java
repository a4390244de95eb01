/*
 * Wraps a ViewPager and a row of dots in a RelativeLayout. setPages copies the items, installs a
 * new adapter and rebuilds the dots. The adapter asks the holder creator for a Holder for each
 * page and maps every pager position to an item index with toRealPosition. Looping works by
 * reporting LOOP_FACTOR times as many pages as there are items and starting in the middle, so that
 * a modulo maps positions back. The adapter reads mCanLoop only when it is created, so setCanLoop
 * must come before setPages.
 */
package com.obdedex.tsportapp.mvp.ui.widget.fgbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播控件
 * <p>
 * A pager of pages made by Holders (one per data item, see setPages) with a row of page dots at
 * the bottom. With setCanLoop(true) the last page is followed by the first again. Pages change
 * only when swiped.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /**
     * Pages shown per real page when looping, so the pager can be swiped round many times.
     */
    private static final int LOOP_FACTOR = 300;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    /**
     * One dot per item, in item order, so dot i stands for item i.
     */
    private final List<ImageView> mPointViews = new ArrayList<>();
    /**
     * The banner's own copy; later changes to the caller's list do not reach the pager.
     */
    private final List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    /**
     * Index 0 is the image of an idle dot and index 1 that of the selected dot; with fewer than
     * two entries no dots are drawn.
     */
    private int[] mPageIndicatorId;
    private boolean mCanLoop = false;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // A generated id, since ViewPager saves and restores its current page only when it has an
        // id.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        indicatorParams.bottomMargin = margin;
        addView(mIndicatorLayout, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the looped pager position into an item index before highlighting, e.g.
                // 601 with 4 items gives dot 1.
                updatePoints(toRealPosition(position));
            }
        });
    }

    /**
     * One page per item of datas; holderCreator makes a Holder for each page, which builds the
     * page's view and binds its item.
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // A new adapter on every call, so it captures the loop setting in effect now.
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mCanLoop && mDatas.size() > 1) {
            // Starts in the middle of the repeated range, on the first item.
            mViewPager.setCurrentItem(mDatas.size() * (LOOP_FACTOR / 2), false);
        }
        // The dots come after the adapter, because createPoints reads the pager's current item to
        // pick the selected dot.
        createPoints();
        return this;
    }

    /**
     * The two dot images: page not shown, page shown.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        mPageIndicatorId = pageIndicatorId;
        // Rebuilds the dots, so this works both before and after setPages.
        createPoints();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicatorLayout.getLayoutParams();
        // Each rule is either set or cleared with 0, so only the chosen alignment is active;
        // ALIGN_PARENT_BOTTOM from the constructor stays.
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        // Setting the params again asks for a new layout with the changed rules.
        mIndicatorLayout.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mIndicatorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Whether swiping past the last page leads to the first (and back). Applies to the pages set
     * afterwards.
     */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    /**
     * This banner turns its pages only when swiped; there is no automatic turning to stop.
     */
    public void stopTurning() {
    }

    private int getCurrentItem() {
        return toRealPosition(mViewPager.getCurrentItem());
    }

    private int toRealPosition(int position) {
        // The empty check avoids a division by zero when there are no items.
        return mDatas.isEmpty() ? 0 : position % mDatas.size();
    }

    private void createPoints() {
        mIndicatorLayout.removeAllViews();
        mPointViews.clear();
        // Without two images no dots are made, and updatePoints also does nothing.
        if (mPageIndicatorId == null || mPageIndicatorId.length < 2) {
            return;
        }
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            mIndicatorLayout.addView(point, params);
            mPointViews.add(point);
        }
        updatePoints(getCurrentItem());
    }

    private void updatePoints(int realPosition) {
        if (mPageIndicatorId == null || mPageIndicatorId.length < 2) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            // Exactly one dot gets the selected image; a realPosition outside the list leaves
            // every dot idle.
            mPointViews.get(i).setImageResource(i == realPosition ? mPageIndicatorId[1] : mPageIndicatorId[0]);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        /**
         * Captured when the adapter is created; a later setCanLoop does not change this adapter's
         * page count.
         */
        private final boolean mLoop = mCanLoop;

        @Override
        public int getCount() {
            // A single item is never looped, so it cannot be swiped onto itself.
            if (mLoop && mDatas.size() > 1) {
                return mDatas.size() * LOOP_FACTOR;
            }
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = toRealPosition(position);
            // Every page gets a new Holder from the creator; holders are never reused.
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext(), realPosition);
            holder.UpdateUI(getContext(), view, realPosition, mDatas.get(realPosition));
            container.addView(view);
            // The view itself serves as the page's key object: isViewFromObject compares it by
            // identity, and destroyItem removes it.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
