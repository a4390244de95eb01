/*
 * Connects five clickable views in TaskMainFragment's layout to its single onViewClicked handler
 * and removes those listeners in unbind. The three filter bars, the back icon and the right icon
 * are looked up by id, and each gets a listener that forwards the click. No fields of the fragment
 * are assigned; the class keeps only view references for unbind. unbind can run once, and a second
 * call throws.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class TaskMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; its null state marks the bindings as cleared.
     */
    private TaskMainFragment target;
    private View taskStateFilterView;
    private View taskTypeFilterView;
    private View taskProgressFilterView;
    private View leftBackView;
    private View rightView;

    @UiThread
    public TaskMainFragment_ViewBinding(final TaskMainFragment target, View source) {
        this.target = target;
        // Fails with an error naming onViewClicked if the id is missing. The handler tells the
        // five views apart by their ids.
        taskStateFilterView = Utils.findRequiredView(source, R.id.llTaskStateFliterLayout, "method 'onViewClicked'");
        taskStateFilterView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        taskTypeFilterView = Utils.findRequiredView(source, R.id.llTaskTypeFliterLayout, "method 'onViewClicked'");
        taskTypeFilterView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        taskProgressFilterView = Utils.findRequiredView(source, R.id.llTaskProgressFliterLayout, "method 'onViewClicked'");
        taskProgressFilterView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        leftBackView = Utils.findRequiredView(source, R.id.iv_left_back, "method 'onViewClicked'");
        leftBackView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rightView = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        rightView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws; after the first, each listener is removed and its view reference
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        taskStateFilterView.setOnClickListener(null);
        taskStateFilterView = null;
        taskTypeFilterView.setOnClickListener(null);
        taskTypeFilterView = null;
        taskProgressFilterView.setOnClickListener(null);
        taskProgressFilterView = null;
        leftBackView.setOnClickListener(null);
        leftBackView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
