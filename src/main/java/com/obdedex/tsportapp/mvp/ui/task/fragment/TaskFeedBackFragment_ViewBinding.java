/*
 * Attaches TaskFeedBackFragment's view fields and its onViewClicked handler to an inflated layout,
 * and detaches them in unbind. The constructor looks up each required view by id, casts it and
 * stores it in the matching target field. For the three clickable views it also keeps a reference
 * and sets a listener that forwards to onViewClicked. unbind can run only once: it nulls every
 * target field, removes the three listeners and throws if called again.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xinhuamm.feigeyuxin.R;

public class TaskFeedBackFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null in unbind, which is how a second unbind is detected.
     */
    private TaskFeedBackFragment target;

    /**
     * These three are kept only so unbind can remove their click listeners.
     */
    private View finishLayoutView;
    private View notFinishLayoutView;
    private View taskNotifyView;

    @UiThread
    public TaskFeedBackFragment_ViewBinding(final TaskFeedBackFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and method if the layout lacks this id; the same
        // lookup fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.llFinishLayout, "field 'llFinishLayout' and method 'onViewClicked'");
        target.llFinishLayout = Utils.castView(view, R.id.llFinishLayout, "field 'llFinishLayout'", LinearLayout.class);
        finishLayoutView = view;
        // Forwards to onViewClicked through a DebouncingOnClickListener, which ignores rapid
        // repeat clicks. The same handler serves all three clickable views, which it tells apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tvTaskCount, "field 'tvTaskCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llNotFinishLayout, "field 'llNotFinishLayout' and method 'onViewClicked'");
        target.llNotFinishLayout = Utils.castView(view, R.id.llNotFinishLayout, "field 'llNotFinishLayout'", LinearLayout.class);
        notFinishLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNotFinish = Utils.findRequiredViewAsType(source, R.id.tvNotFinish, "field 'tvNotFinish'", TextView.class);
        target.tvNotTaskCount = Utils.findRequiredViewAsType(source, R.id.tvNotTaskCount, "field 'tvNotTaskCount'", TextView.class);
        target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.llTipLayout, "field 'llTipLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvTaskNotify, "field 'tvTaskNotify' and method 'onViewClicked'");
        target.tvTaskNotify = Utils.castView(view, R.id.tvTaskNotify, "field 'tvTaskNotify'", TextView.class);
        taskNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTaskNotifyLayout = Utils.findRequiredViewAsType(source, R.id.llTaskNotifyLayout, "field 'llTaskNotifyLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskFeedBackFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field leaves the fragment holding no views from this layout.
        target.llFinishLayout = null;
        target.tvFinish = null;
        target.tvTaskCount = null;
        target.llNotFinishLayout = null;
        target.tvNotFinish = null;
        target.tvNotTaskCount = null;
        target.llTipLayout = null;
        target.tvTaskNotify = null;
        target.llTaskNotifyLayout = null;
        target.refreshLayout = null;

        // Each listener is removed before its reference is dropped.
        finishLayoutView.setOnClickListener(null);
        finishLayoutView = null;
        notFinishLayoutView.setOnClickListener(null);
        notFinishLayoutView = null;
        taskNotifyView.setOnClickListener(null);
        taskNotifyView = null;
    }
}
