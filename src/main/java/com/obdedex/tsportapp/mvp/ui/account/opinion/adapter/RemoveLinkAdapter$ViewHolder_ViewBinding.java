/*
 * Binds the clear icon, the remove icon and the link field of a RemoveLinkAdapter row to the
 * holder's fields. unbind() clears those fields once and then marks the binding as used.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class RemoveLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemoveLinkAdapter.ViewHolder target;

  @UiThread
  public RemoveLinkAdapter$ViewHolder_ViewBinding(RemoveLinkAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has a
    // different type. The error message names the field.
    target.ivRemoveOpinionLink = Utils.findRequiredViewAsType(source, R.id.ivRemoveOpinionLink, "field 'ivRemoveOpinionLink'", ImageView.class);
    target.ivClearLink = Utils.findRequiredViewAsType(source, R.id.ivClearLink, "field 'ivClearLink'", ImageView.class);
    target.etOpinionLink = Utils.findRequiredViewAsType(source, R.id.etOpinionLink, "field 'etOpinionLink'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveLinkAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemoveOpinionLink = null;
    target.ivClearLink = null;
    target.etOpinionLink = null;
  }
}
