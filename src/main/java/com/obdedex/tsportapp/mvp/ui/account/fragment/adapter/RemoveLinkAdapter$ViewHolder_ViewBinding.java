/*
 * Binds the three views of a link row to the holder's fields when it is constructed, and nulls
 * them again on unbind. The constructor runs on the UI thread with the inflated row as its source.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class RemoveLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemoveLinkAdapter.ViewHolder target;

  @UiThread
  public RemoveLinkAdapter$ViewHolder_ViewBinding(RemoveLinkAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.ivRemoveOpinionLink = Utils.findRequiredViewAsType(source, R.id.ivRemoveOpinionLink, "field 'ivRemoveOpinionLink'", ImageView.class);
    target.ivClearLink = Utils.findRequiredViewAsType(source, R.id.ivClearLink, "field 'ivClearLink'", ImageView.class);
    target.etOpinionLink = Utils.findRequiredViewAsType(source, R.id.etOpinionLink, "field 'etOpinionLink'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveLinkAdapter.ViewHolder target = this.target;
    // Unbind works only once: a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemoveOpinionLink = null;
    target.ivClearLink = null;
    target.etOpinionLink = null;
  }
}
