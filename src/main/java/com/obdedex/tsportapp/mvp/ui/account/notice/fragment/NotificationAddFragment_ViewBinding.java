// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of NotificationAddFragment.
package com.obdedex.tsportapp.mvp.ui.account.notice.fragment;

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

import com.obdedex.tsportapp.R;

/**
 * Binds five input and display fields and one button of the fragment, and sends taps on the button
 * and on three rows to the fragment's single onClick; unbind clears the fields, then the
 * listeners.
 */
public class NotificationAddFragment_ViewBinding implements Unbinder {
  private NotificationAddFragment target;

  /**
   * Raw views of the four clickable items, kept only so unbind can detach their listeners.
   */
  private View btnSendView;

  private View rlDpSelectUserView;

  private View rlRandomSelectUserView;

  private View rlSendmsgTypeView;

  /**
   * No decor-view form: source must be the fragment's inflated root, holding all nine ids, or this
   * constructor throws.
   */
  @UiThread
  public NotificationAddFragment_ViewBinding(final NotificationAddFragment target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_sb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tv_sb'", TextView.class);
    // The field tv_msg_types is bound to id tvMsgType; the message names the field, not the id.
    target.tv_msg_types = Utils.findRequiredViewAsType(source, R.id.tvMsgType, "field 'tv_msg_types'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    // btn_send is both a Button field and a click source; one lookup serves both.
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the tapped view, so onClick can only tell
        // them apart by that view.
        target.onClick(p0);
      }
    });
    // These rows are click targets only: no field is set, and the error message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_dp_select_user, "method 'onClick'");
    rlDpSelectUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_random_select_user, "method 'onClick'");
    rlRandomSelectUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sendmsg_type, "method 'onClick'");
    rlSendmsgTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAddFragment target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_desc = null;
    target.tv_sb = null;
    target.tv_msg_types = null;
    target.recyclerView = null;
    target.btn_send = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling into
    // the fragment.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    rlDpSelectUserView.setOnClickListener(null);
    rlDpSelectUserView = null;
    rlRandomSelectUserView.setOnClickListener(null);
    rlRandomSelectUserView = null;
    rlSendmsgTypeView.setOnClickListener(null);
    rlSendmsgTypeView = null;
  }
}
