/*
 * Connects NotificationAddFragment to its layout: the constructor looks up the required views by
 * id, assigns them to the fragment's fields, and routes taps on the send button and the recipient
 * row to the fragment's onClick through debouncing listeners. unbind reverses this by clearing the
 * fields and both listeners, and it may run only once.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class NotificationAddFragment_ViewBinding implements Unbinder {
  private NotificationAddFragment target;

  /**
   * Views given listeners are kept so unbind can detach them; the recipient row has no field on
   * the fragment, so this is its only reference here.
   */
  private View viewBtnSend;

  private View viewNotifyToSb;

  @UiThread
  public NotificationAddFragment_ViewBinding(final NotificationAddFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tv_sb'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_notify_to_sb, "method 'onClick'");
    viewNotifyToSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAddFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_send = null;
    target.tv_sb = null;
    target.et_title = null;
    target.et_desc = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewNotifyToSb.setOnClickListener(null);
    viewNotifyToSb = null;
  }
}
