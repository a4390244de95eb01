/*
 * Connects AttachmentLookFragment's viewPage field to the view with id viewPage, failing if the
 * view is missing or of another type. unbind clears the field, and a second call throws
 * IllegalStateException because the target has already been set to null.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.widget.PhotoViewPager;

public class AttachmentLookFragment_ViewBinding implements Unbinder {
  private AttachmentLookFragment target;

  @UiThread
  public AttachmentLookFragment_ViewBinding(AttachmentLookFragment target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", PhotoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentLookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
  }
}
