/*
 * Attaches the commercial task-detail fragment's title bar, feedback, process, status and
 * bottom-button views to its fields, and detaches them again. The constructor looks up each id in
 * the given root view, and unbind nulls the same fields. Unbinding works once per binding.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class TkDetailCommerFragment_ViewBinding implements Unbinder {
    private TkDetailCommerFragment target;

    @UiThread
    public TkDetailCommerFragment_ViewBinding(TkDetailCommerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type,
        // and the message names the field, so a layout change shows up here at bind time.
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
        // Two fields do not match their ids: mTvHandleDeal is bound to tvProcessTask and
        // tvTaskStatus to tvStatus, so renaming either side means changing this line too.
        target.mTvHandleDeal = Utils.findRequiredViewAsType(source, R.id.tvProcessTask, "field 'mTvHandleDeal'", TextView.class);
        target.tvAutoProcessTask = Utils.findRequiredViewAsType(source, R.id.tvAutoProcessTask, "field 'tvAutoProcessTask'", TextView.class);
        target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvTaskStatus'", TextView.class);
        target.llBottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.llBottomButtonLayout, "field 'llBottomButtonLayout'", LinearLayout.class);   }

    @Override
    @CallSuper
    public void unbind() {
        TkDetailCommerFragment target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitleLayout = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvFeedBack = null;
        target.mTvHandleDeal = null;
        target.tvAutoProcessTask = null;
        target.tvTaskStatus = null;
        target.llBottomButtonLayout = null;
    }
}
