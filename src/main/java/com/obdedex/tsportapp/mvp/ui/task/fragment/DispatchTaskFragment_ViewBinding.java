/*
 * Binds the views of a task-dispatch form layout to fields of a DispatchTaskFragment and routes
 * clicks on six of them to the fragment's single onViewClicked handler. The constructor looks up
 * each view under the given root by resource id and stores it in the matching fragment field. It
 * also keeps its own references to the clickable views. unbind later nulls every fragment field,
 * detaches the six listeners and marks the binding as cleared, so it may run only once per
 * instance.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.widget.seekbar.BubbleSeekBar;

public class DispatchTaskFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; non-null from construction until unbind, which uses null
   * here as its already-cleared marker.
   */
  private DispatchTaskFragment target;

  /**
   * Holds the rlSelectUserByUnitLayout view so unbind can still remove its listener after the
   * fragment field has been nulled; the five fields below do the same for the other clickable
   * views.
   */
  private View view2131755355;

  /**
   * Holds the rlSelectUserByCustomLayout view for listener removal.
   */
  private View view2131755356;

  /**
   * Holds the tvScoreSendModeTask view for listener removal.
   */
  private View view2131755365;

  /**
   * Holds the tvScoreSendModePic view for listener removal.
   */
  private View view2131755366;

  /**
   * Holds the tvDispatchTask view for listener removal.
   */
  private View view2131755497;

  /**
   * Holds the tvAppendTask view for listener removal.
   */
  private View view2131755498;

  /**
   * Must run on the UI thread; source is the root view searched for every id, and any single
   * failed lookup aborts binding with the fragment only partly filled.
   */
  @UiThread
  public DispatchTaskFragment_ViewBinding(final DispatchTaskFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which must be found, stored and given a listener before the
    // next lookup overwrites it.
    View view;
    // ButterKnife throws IllegalStateException with this description in its message when the id is
    // absent from source or the view is not an EditText.
    target.etTaskDes = Utils.findRequiredViewAsType(source, R.id.etTaskDes, "field 'etTaskDes'", EditText.class);
    target.rlTaskDes = Utils.findRequiredViewAsType(source, R.id.rlTaskDes, "field 'rlTaskDes'", RelativeLayout.class);
    target.tvTaskObj = Utils.findRequiredViewAsType(source, R.id.tvTaskObj, "field 'tvTaskObj'", TextView.class);
    // Found untyped first so the raw view can be kept and given a listener; the description names
    // both the field and the handler so a failure points at both uses.
    view = Utils.findRequiredView(source, R.id.rlSelectUserByUnitLayout, "field 'rlSelectUserByUnitLayout' and method 'onViewClicked'");
    target.rlSelectUserByUnitLayout = Utils.castView(view, R.id.rlSelectUserByUnitLayout, "field 'rlSelectUserByUnitLayout'", RelativeLayout.class);
    view2131755355 = view;
    // The debouncing listener drops rapid repeat clicks; doClick passes the clicked view on, so
    // the fragment's one handler must tell the six sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second clickable row, wired the same way to the same handler.
    view = Utils.findRequiredView(source, R.id.rlSelectUserByCustomLayout, "field 'rlSelectUserByCustomLayout' and method 'onViewClicked'");
    target.rlSelectUserByCustomLayout = Utils.castView(view, R.id.rlSelectUserByCustomLayout, "field 'rlSelectUserByCustomLayout'", RelativeLayout.class);
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTaskObjLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskObjLayout, "field 'rlTaskObjLayout'", RelativeLayout.class);
    target.tvTaskTotalTip = Utils.findRequiredViewAsType(source, R.id.tvTaskTotalTip, "field 'tvTaskTotalTip'", TextView.class);
    target.etTaskCount = Utils.findRequiredViewAsType(source, R.id.etTaskCount, "field 'etTaskCount'", EditText.class);
    target.rlTaskCountLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskCountLayout, "field 'rlTaskCountLayout'", RelativeLayout.class);
    target.tvTaskNeedTip = Utils.findRequiredViewAsType(source, R.id.tvTaskNeedTip, "field 'tvTaskNeedTip'", TextView.class);
    target.etTaskNeed = Utils.findRequiredViewAsType(source, R.id.etTaskNeed, "field 'etTaskNeed'", EditText.class);
    target.rlTaskNeedNumLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskNeedNumLayout, "field 'rlTaskNeedNumLayout'", RelativeLayout.class);
    target.tvScoreSendModeTip = Utils.findRequiredViewAsType(source, R.id.tvScoreSendModeTip, "field 'tvScoreSendModeTip'", TextView.class);
    // The two score-send-mode options, task and picture, share the handler like every other
    // clickable view here.
    view = Utils.findRequiredView(source, R.id.tvScoreSendModeTask, "field 'tvScoreSendModeTask' and method 'onViewClicked'");
    target.tvScoreSendModeTask = Utils.castView(view, R.id.tvScoreSendModeTask, "field 'tvScoreSendModeTask'", TextView.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScoreSendModePic, "field 'tvScoreSendModePic' and method 'onViewClicked'");
    target.tvScoreSendModePic = Utils.castView(view, R.id.tvScoreSendModePic, "field 'tvScoreSendModePic'", TextView.class);
    view2131755366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlScoreSendModelLayout = Utils.findRequiredViewAsType(source, R.id.rlScoreSendModelLayout, "field 'rlScoreSendModelLayout'", RelativeLayout.class);
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tvScoreTip, "field 'tvScoreTip'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.ivSlideStart1 = Utils.findRequiredViewAsType(source, R.id.ivSlideStart1, "field 'ivSlideStart1'", ImageView.class);
    // The cast succeeds only if the layout declares the app's own BubbleSeekBar class at this id;
    // a plain SeekBar would fail.
    target.scoreModeSeekBar = Utils.findRequiredViewAsType(source, R.id.scoreModeSeekBar, "field 'scoreModeSeekBar'", BubbleSeekBar.class);
    target.rlScoreSendMode = Utils.findRequiredViewAsType(source, R.id.rlScoreSendMode, "field 'rlScoreSendMode'", RelativeLayout.class);
    target.tvPicScoreTip = Utils.findRequiredViewAsType(source, R.id.tvPicScoreTip, "field 'tvPicScoreTip'", TextView.class);
    target.tvPicScore = Utils.findRequiredViewAsType(source, R.id.tvPicScore, "field 'tvPicScore'", TextView.class);
    target.ivSlideStart2 = Utils.findRequiredViewAsType(source, R.id.ivSlideStart2, "field 'ivSlideStart2'", ImageView.class);
    target.picModeSeekBar = Utils.findRequiredViewAsType(source, R.id.picModeSeekBar, "field 'picModeSeekBar'", BubbleSeekBar.class);
    target.rlPicMode = Utils.findRequiredViewAsType(source, R.id.rlPicMode, "field 'rlPicMode'", RelativeLayout.class);
    target.llPicMode = Utils.findRequiredViewAsType(source, R.id.llPicMode, "field 'llPicMode'", LinearLayout.class);
    target.tvBiggestScoreTip = Utils.findRequiredViewAsType(source, R.id.tvBiggestScoreTip, "field 'tvBiggestScoreTip'", TextView.class);
    target.etBiggestScore = Utils.findRequiredViewAsType(source, R.id.etBiggestScore, "field 'etBiggestScore'", EditText.class);
    target.tvScoreUpTip = Utils.findRequiredViewAsType(source, R.id.tvScoreUpTip, "field 'tvScoreUpTip'", TextView.class);
    target.rlBiggestScoreLayout = Utils.findRequiredViewAsType(source, R.id.rlBiggestScoreLayout, "field 'rlBiggestScoreLayout'", RelativeLayout.class);
    // Dispatch button; its click goes to onViewClicked like the option rows.
    view = Utils.findRequiredView(source, R.id.tvDispatchTask, "field 'tvDispatchTask' and method 'onViewClicked'");
    target.tvDispatchTask = Utils.castView(view, R.id.tvDispatchTask, "field 'tvDispatchTask'", TextView.class);
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDispatch = Utils.findRequiredViewAsType(source, R.id.llDispatch, "field 'llDispatch'", LinearLayout.class);
    // Append button, the sixth and last clickable view bound here.
    view = Utils.findRequiredView(source, R.id.tvAppendTask, "field 'tvAppendTask' and method 'onViewClicked'");
    target.tvAppendTask = Utils.castView(view, R.id.tvAppendTask, "field 'tvAppendTask'", TextView.class);
    view2131755498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAppendTask = Utils.findRequiredViewAsType(source, R.id.llAppendTask, "field 'llAppendTask'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, and a second call on the same instance throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DispatchTaskFragment target = this.target;
    // Reading the field into a local first lets this check and the clearing below work on one
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    // Nulling all thirty-five view fields lets the views be collected while the fragment object
    // itself lives on.
    target.etTaskDes = null;
    target.rlTaskDes = null;
    target.tvTaskObj = null;
    target.rlSelectUserByUnitLayout = null;
    target.rlSelectUserByCustomLayout = null;
    target.rlTaskObjLayout = null;
    target.tvTaskTotalTip = null;
    target.etTaskCount = null;
    target.rlTaskCountLayout = null;
    target.tvTaskNeedTip = null;
    target.etTaskNeed = null;
    target.rlTaskNeedNumLayout = null;
    target.tvScoreSendModeTip = null;
    target.tvScoreSendModeTask = null;
    target.tvScoreSendModePic = null;
    target.rlScoreSendModelLayout = null;
    target.tvScoreTip = null;
    target.tvScore = null;
    target.ivSlideStart1 = null;
    target.scoreModeSeekBar = null;
    target.rlScoreSendMode = null;
    target.tvPicScoreTip = null;
    target.tvPicScore = null;
    target.ivSlideStart2 = null;
    target.picModeSeekBar = null;
    target.rlPicMode = null;
    target.llPicMode = null;
    target.tvBiggestScoreTip = null;
    target.etBiggestScore = null;
    target.tvScoreUpTip = null;
    target.rlBiggestScoreLayout = null;
    target.tvDispatchTask = null;
    target.llDispatch = null;
    target.tvAppendTask = null;
    target.llAppendTask = null;

    // Listeners are detached through the stored references because the fragment's fields were
    // nulled above; this drops the anonymous listeners that hold the fragment.
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755366.setOnClickListener(null);
    view2131755366 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
  }
}
