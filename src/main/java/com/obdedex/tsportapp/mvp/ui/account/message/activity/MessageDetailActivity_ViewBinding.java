// Copied from the old-package binding mvp/ui/account/activity/message/MessageDetailActivity_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.account.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Sets the activity's toolbar field from the given view tree and clears it again in unbind.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null as the sign of a second call.
     */
    private MessageDetailActivity target;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // Binds against the window's decor view, so the toolbar must be part of this activity's
        // own content view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view whose tree holds R.id.toolbar; the one-argument form passes the decor
     * view.
     */
    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view that is not a Toolbar makes this throw, with 'mToolBar' named in
        // the message.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        // unbind may run only once. A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's reference is dropped; the toolbar view is left in place.
        target.mToolBar = null;
    }
}
