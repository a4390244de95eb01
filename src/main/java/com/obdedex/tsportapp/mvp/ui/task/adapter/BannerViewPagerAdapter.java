/*
 * Feeds a ViewPager from a list of views built elsewhere, using each view itself as the page key.
 * The pager calls instantiateItem to attach a page and destroyItem to detach it. The list keeps
 * every view, so a detached page is attached again unchanged later.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;

import java.util.List;

/**
 * Pages of the statistics cards: one prepared view per TaskStaticsBean, in the same order.
 */
public class BannerViewPagerAdapter extends PagerAdapter {

    /**
     * Holds the caller's list by reference; it is not copied.
     */
    private final List<View> mViews;

    /**
     * @param views the pages, already bound
     * @param datas the beans the pages show, in the same order
     */
    public BannerViewPagerAdapter(List<View> views, List<TaskStaticsBean> datas) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never asked for one.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view may still hang in the pager from an earlier instantiate; it can have one parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page; the view stays in mViews for reuse.
        container.removeView((View) object);
    }
}
