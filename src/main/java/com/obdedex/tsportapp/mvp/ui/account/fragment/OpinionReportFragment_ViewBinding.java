/*
 * Connects the fragment's annotated fields to views of its layout and routes clicks on the two tab
 * labels to onViewClicked. The constructor looks up each required view by id, failing with a
 * message that names the field if a view is absent or of the wrong type, and keeps the two
 * clickable views so unbind can detach their listeners. unbind clears the fragment's view fields
 * and those listeners once; a second call throws.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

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

public class OpinionReportFragment_ViewBinding implements Unbinder {
  private OpinionReportFragment target;

  private View reportOpinionView;

  private View receiveOpinionView;

  @UiThread
  public OpinionReportFragment_ViewBinding(final OpinionReportFragment target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llOpinionTypeLayout = Utils.findRequiredViewAsType(source, R.id.llOpinionTypeLayout, "field 'llOpinionTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvReportOpinion, "field 'tvReportOpinion' and method 'onViewClicked'");
    target.tvReportOpinion = Utils.castView(view, R.id.tvReportOpinion, "field 'tvReportOpinion'", TextView.class);
    reportOpinionView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to the fragment, so a double tap on a tab label is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReceiveOpinion, "field 'tvReceiveOpinion' and method 'onViewClicked'");
    target.tvReceiveOpinion = Utils.castView(view, R.id.tvReceiveOpinion, "field 'tvReceiveOpinion'", TextView.class);
    receiveOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.llTop = null;
    target.refreshLayout = null;
    target.llOpinionTypeLayout = null;
    target.tvReportOpinion = null;
    target.tvReceiveOpinion = null;

    // Removing the listeners stops the label views from holding on to the fragment after unbind.
    reportOpinionView.setOnClickListener(null);
    reportOpinionView = null;
    receiveOpinionView.setOnClickListener(null);
    receiveOpinionView = null;
  }
}
