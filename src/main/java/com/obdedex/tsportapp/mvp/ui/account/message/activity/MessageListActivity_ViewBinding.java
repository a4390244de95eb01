// Copied from the old-package binding mvp/ui/account/activity/message/MessageListActivity_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.account.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds the toolbar and the right-hand text view of the activity and sends taps on that text view
 * to onViewClicked; unbind reverses both steps.
 */
public class MessageListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null here marks the binding as already undone.
     */
    private MessageListActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View viewTvRight;

    /**
     * Looks up under the decor view, so setContentView must have run before this constructor.
     */
    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listener can call it; that capture keeps the activity
     * reachable from the view until unbind.
     */
    @UiThread
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        View view;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        // A single lookup serves both the field and the click method. The description names both,
        // for the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        // castView reuses the view found above and throws if it is not a TextView.
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // Debounced: a tap that arrives right after another one, before the next frame, is dropped
        // and never reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Receives the tapped view, which here is always tv_right.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer holds these views.
        target.mToolBar = null;
        target.tvRight = null;

        // The listener is removed before the reference is dropped, so the view stops calling into
        // the cleared activity.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
