// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of OpinionReportFragment.
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds two LinearLayouts and two TextViews of OpinionReportFragment. Clicks on both text views go
 * to the same onViewClicked method, which receives the clicked view.
 */
public class OpinionReportFragment_ViewBinding implements Unbinder {
  private OpinionReportFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after
   * target.tvReportOpinion has been nulled.
   */
  private View tvReportOpinionView;

  private View tvReceiveOpinionView;

  /**
   * source must contain every id looked up below, or construction throws IllegalStateException
   * naming the missing field.
   */
  @UiThread
  public OpinionReportFragment_ViewBinding(final OpinionReportFragment target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llOpinionTypeLayout = Utils.findRequiredViewAsType(source, R.id.llOpinionTypeLayout, "field 'llOpinionTypeLayout'", LinearLayout.class);
    // Uses findRequiredView and then castView, rather than findRequiredViewAsType, so the raw View
    // is kept for the listener. The message names both the field and the method for errors.
    view = Utils.findRequiredView(source, R.id.tvReportOpinion, "field 'tvReportOpinion' and method 'onViewClicked'");
    target.tvReportOpinion = Utils.castView(view, R.id.tvReportOpinion, "field 'tvReportOpinion'", TextView.class);
    tvReportOpinionView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click on
    // tvReceiveOpinion that arrives in the same frame as one on tvReportOpinion is therefore
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReceiveOpinion, "field 'tvReceiveOpinion' and method 'onViewClicked'");
    target.tvReceiveOpinion = Utils.castView(view, R.id.tvReceiveOpinion, "field 'tvReceiveOpinion'", TextView.class);
    tvReceiveOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.llOpinionTypeLayout = null;
    target.tvReportOpinion = null;
    target.tvReceiveOpinion = null;

    // Removing the listeners stops later clicks from calling onViewClicked on a fragment whose
    // fields are already null.
    tvReportOpinionView.setOnClickListener(null);
    tvReportOpinionView = null;
    tvReceiveOpinionView.setOnClickListener(null);
    tvReceiveOpinionView = null;
  }
}
