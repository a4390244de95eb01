/*
 * Binds the view fields of AppendTaskFragment to views found by ID under a source view, and wires
 * six of those views to the fragment's onViewClicked handler. The constructor does every lookup
 * and sets every listener in one pass. Unbind reverses that work: it clears the fragment's fields
 * and then detaches each listener. The two calls must pair, with unbind coming after the
 * constructor and only once, because the stored fragment reference marks whether a binding is
 * still live.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.widget.seekbar.BubbleSeekBar;

public class AppendTaskFragment_ViewBinding implements Unbinder {
  /**
   * Marks a live binding: it is non-null from construction until unbind, which checks it and then
   * clears it so a second call is refused.
   */
  private AppendTaskFragment target;

  /**
   * Each of these six fields keeps a clickable view so that unbind can still detach its listener
   * after the fragment's own field for that view has been set to null.
   */
  private View rlSelectUserByUnitLayoutView;

  private View rlSelectUserByCustomLayoutView;

  private View rlEndTimeLayoutView;

  private View tvSendTaskView;

  private View tvScoreSendModeTaskView;

  private View tvScoreSendModePicView;

  @UiThread
  public AppendTaskFragment_ViewBinding(final AppendTaskFragment target, View source) {
    this.target = target;

    target.etTaskInfo = Utils.findRequiredViewAsType(source, R.id.etTaskInfo, "field 'etTaskInfo'", EditText.class);
    target.ivTaskObjRight = Utils.findRequiredViewAsType(source, R.id.ivTaskObjRight, "field 'ivTaskObjRight'", ImageView.class);
    target.tvTaskObj = Utils.findRequiredViewAsType(source, R.id.tvTaskObj, "field 'tvTaskObj'", TextView.class);
    target.rlTaskObjLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskObjLayout, "field 'rlTaskObjLayout'", RelativeLayout.class);
    // Clickable views are first found untyped so the same view can be saved for listener removal,
    // and only then cast to the field's type.
    View view = Utils.findRequiredView(source, R.id.rlSelectUserByUnitLayout, "field 'rlSelectUserByUnitLayout' and method 'onViewClicked'");
    target.rlSelectUserByUnitLayout = Utils.castView(view, R.id.rlSelectUserByUnitLayout, "field 'rlSelectUserByUnitLayout'", RelativeLayout.class);
    rlSelectUserByUnitLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. All six
    // listeners call the same onViewClicked, so the fragment must tell them apart from the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local view variable for the next clickable item, which is safe because the
    // previous view is already saved in its own field.
    view = Utils.findRequiredView(source, R.id.rlSelectUserByCustomLayout, "field 'rlSelectUserByCustomLayout' and method 'onViewClicked'");
    target.rlSelectUserByCustomLayout = Utils.castView(view, R.id.rlSelectUserByCustomLayout, "field 'rlSelectUserByCustomLayout'", RelativeLayout.class);
    rlSelectUserByCustomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEndTimeRight = Utils.findRequiredViewAsType(source, R.id.ivEndTimeRight, "field 'ivEndTimeRight'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEndTimeLayout, "field 'rlEndTimeLayout' and method 'onViewClicked'");
    target.rlEndTimeLayout = Utils.castView(view, R.id.rlEndTimeLayout, "field 'rlEndTimeLayout'", RelativeLayout.class);
    rlEndTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskTotalTip = Utils.findRequiredViewAsType(source, R.id.tvTaskTotalTip, "field 'tvTaskTotalTip'", TextView.class);
    target.etTaskTotal = Utils.findRequiredViewAsType(source, R.id.etTaskTotal, "field 'etTaskTotal'", EditText.class);
    target.rlTaskTotalLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskTotalLayout, "field 'rlTaskTotalLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSendTask, "field 'tvSendTask' and method 'onViewClicked'");
    target.tvSendTask = Utils.castView(view, R.id.tvSendTask, "field 'tvSendTask'", TextView.class);
    tvSendTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.rlUserMaxScore = Utils.findRequiredViewAsType(source, R.id.rlUserMaxScore, "field 'rlUserMaxScore'", RelativeLayout.class);
    target.etUserMaxScore = Utils.findRequiredViewAsType(source, R.id.etUserMaxScore, "field 'etUserMaxScore'", EditText.class);
    target.scoreModeSeekBar = Utils.findRequiredViewAsType(source, R.id.scoreModeSeekBar, "field 'scoreModeSeekBar'", BubbleSeekBar.class);
    target.tvSeekBarIndex = Utils.findRequiredViewAsType(source, R.id.tvSeekBarIndex, "field 'tvSeekBarIndex'", TextView.class);
    target.tvTaskScoreTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskScoreTitle, "field 'tvTaskScoreTitle'", TextView.class);
    // The two score send mode views below are wired in the same way and share the handler with the
    // send button.
    view = Utils.findRequiredView(source, R.id.tvScoreSendModeTask, "field 'tvScoreSendModeTask' and method 'onViewClicked'");
    target.tvScoreSendModeTask = Utils.castView(view, R.id.tvScoreSendModeTask, "field 'tvScoreSendModeTask'", TextView.class);
    tvScoreSendModeTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScoreSendModePic, "field 'tvScoreSendModePic' and method 'onViewClicked'");
    target.tvScoreSendModePic = Utils.castView(view, R.id.tvScoreSendModePic, "field 'tvScoreSendModePic'", TextView.class);
    tvScoreSendModePicView = view;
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
    AppendTaskFragment target = this.target;
    // A second call finds target already null and throws, since the view fields below would
    // already have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment so that it no longer holds the bound views after
    // unbinding.
    target.etTaskInfo = null;
    target.ivTaskObjRight = null;
    target.tvTaskObj = null;
    target.rlTaskObjLayout = null;
    target.rlSelectUserByUnitLayout = null;
    target.rlSelectUserByCustomLayout = null;
    target.ivEndTimeRight = null;
    target.tvEndTime = null;
    target.rlEndTimeLayout = null;
    target.tvTaskTotalTip = null;
    target.etTaskTotal = null;
    target.rlTaskTotalLayout = null;
    target.recyclerView = null;
    target.tvSendTask = null;
    target.etTitle = null;
    target.rlUserMaxScore = null;
    target.etUserMaxScore = null;
    target.scoreModeSeekBar = null;
    target.tvSeekBarIndex = null;
    target.tvTaskScoreTitle = null;
    target.tvScoreSendModeTask = null;
    target.tvScoreSendModePic = null;

    // Detaching removes the anonymous listeners from the views, and each of those listeners
    // references the fragment. The saved view references are then cleared as well.
    rlSelectUserByUnitLayoutView.setOnClickListener(null);
    rlSelectUserByUnitLayoutView = null;
    rlSelectUserByCustomLayoutView.setOnClickListener(null);
    rlSelectUserByCustomLayoutView = null;
    rlEndTimeLayoutView.setOnClickListener(null);
    rlEndTimeLayoutView = null;
    tvSendTaskView.setOnClickListener(null);
    tvSendTaskView = null;
    tvScoreSendModeTaskView.setOnClickListener(null);
    tvScoreSendModeTaskView = null;
    tvScoreSendModePicView.setOnClickListener(null);
    tvScoreSendModePicView = null;
  }
}
