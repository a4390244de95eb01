/*
 * Wires the views of a CreateTransmitNewTaskFragment's layout into that fragment's fields and
 * sends clicks from fourteen of those views to the fragment's single onViewClicked method. The
 * constructor finds each view in source by resource id, casts it to the field's declared type and
 * stores it on the target. Each clickable view is also kept in a private field of this binder, so
 * that unbind can later remove its listener. Construct the binder once the fragment's view exists,
 * and call unbind exactly once before the fragment drops that view. A second unbind call throws.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * An Unbinder owned by the fragment; it holds the fragment until unbind and keeps nothing else
 * about it.
 */
public class CreateTransmitNewTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its null state is how unbind detects that the
   * bindings were already cleared.
   */
  private CreateTransmitNewTaskFragment target;

  /**
   * These fourteen fields keep the exact View instances that got a click listener. unbind needs
   * them to detach the listeners even after the target's own fields are nulled.
   * rlTaskLevelLayoutView has no matching field on the target.
   */
  private View rlAddLinkLayoutView;
  private View tvOneDayTimeView;
  private View tvTwoDayTimeView;
  private View tvThreeDayTimeView;
  private View tvAutoTimeView;
  private View rlTaskStartTimeLayoutView;
  private View rlTaskEndTimeLayoutView;
  private View rlSelectUserByUnitLayoutView;
  private View rlSelectUserByCustomLayoutView;
  private View tvScoreSendModeTaskView;
  private View tvScoreSendModePicView;
  private View rlTaskNotifyLayoutView;
  private View tvSendTaskView;
  private View rlTaskLevelLayoutView;

  /**
   * Must run on the main thread because it attaches listeners to live views. If any required id is
   * missing from source, or a view has the wrong type, the lookup throws partway through. The
   * target is then left with only the fields set before that point, and no unbinder is returned.
   */
  @UiThread
  public CreateTransmitNewTaskFragment_ViewBinding(final CreateTransmitNewTaskFragment target, View source) {
    this.target = target;

    target.ivTaskAddLink = Utils.findRequiredViewAsType(source, R.id.ivTaskAddLink, "field 'ivTaskAddLink'", ImageView.class);
    target.tvTaskAddLink = Utils.findRequiredViewAsType(source, R.id.tvTaskAddLink, "field 'tvTaskAddLink'", TextView.class);
    // For clickable views the lookup and the cast are two steps, because the uncast View must be
    // kept for listener removal. The description string names both the field and the method, so an
    // error message shows which binding failed.
    View view = Utils.findRequiredView(source, R.id.rlAddLinkLayout, "field 'rlAddLinkLayout' and method 'onViewClicked'");
    target.rlAddLinkLayout = Utils.castView(view, R.id.rlAddLinkLayout, "field 'rlAddLinkLayout'", RelativeLayout.class);
    rlAddLinkLayoutView = view;
    // Butterknife's DebouncingOnClickListener uses one static enabled flag shared by all such
    // listeners. It clears the flag on a click and posts a task to set it again. A second click on
    // any debounced view, arriving before the main thread runs that posted task, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this form calls the same handler. The fragment has to tell them
        // apart by the id of the view passed in, so a view whose id it does not check does nothing
        // useful.
        target.onViewClicked(p0);
      }
    });
    target.rvTaskNeedLinkContent = Utils.findRequiredViewAsType(source, R.id.rvTaskNeedLinkContent, "field 'rvTaskNeedLinkContent'", RecyclerView.class);
    target.rlTaskNeedLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskNeedLayout, "field 'rlTaskNeedLayout'", RelativeLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.etTaskTitle = Utils.findRequiredViewAsType(source, R.id.etTaskTitle, "field 'etTaskTitle'", EditText.class);
    target.etTaskDes = Utils.findRequiredViewAsType(source, R.id.etTaskDes, "field 'etTaskDes'", EditText.class);
    target.rlTaskTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskTitleLayout, "field 'rlTaskTitleLayout'", RelativeLayout.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tvTimeTip, "field 'tvTimeTip'", TextView.class);
    // The one-day, two-day, three-day and auto time options below follow the same find, cast,
    // remember and listen pattern as the add-link layout above.
    view = Utils.findRequiredView(source, R.id.tvOneDayTime, "field 'tvOneDayTime' and method 'onViewClicked'");
    target.tvOneDayTime = Utils.castView(view, R.id.tvOneDayTime, "field 'tvOneDayTime'", TextView.class);
    tvOneDayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTwoDayTime, "field 'tvTwoDayTime' and method 'onViewClicked'");
    target.tvTwoDayTime = Utils.castView(view, R.id.tvTwoDayTime, "field 'tvTwoDayTime'", TextView.class);
    tvTwoDayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvThreeDayTime, "field 'tvThreeDayTime' and method 'onViewClicked'");
    target.tvThreeDayTime = Utils.castView(view, R.id.tvThreeDayTime, "field 'tvThreeDayTime'", TextView.class);
    tvThreeDayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAutoTime, "field 'tvAutoTime' and method 'onViewClicked'");
    target.tvAutoTime = Utils.castView(view, R.id.tvAutoTime, "field 'tvAutoTime'", TextView.class);
    tvAutoTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type placed at this id is accepted.
    target.vTimeEmpty = Utils.findRequiredView(source, R.id.vTimeEmpty, "field 'vTimeEmpty'");
    target.ivTaskStartTimeRight = Utils.findRequiredViewAsType(source, R.id.ivTaskStartTimeRight, "field 'ivTaskStartTimeRight'", ImageView.class);
    target.tvTaskStartTime = Utils.findRequiredViewAsType(source, R.id.tvTaskStartTime, "field 'tvTaskStartTime'", TextView.class);
    // The start-time and end-time rows are bound as whole RelativeLayouts. A tap anywhere in the
    // row reaches onViewClicked, not only a tap on the text or the arrow image inside it.
    view = Utils.findRequiredView(source, R.id.rlTaskStartTimeLayout, "field 'rlTaskStartTimeLayout' and method 'onViewClicked'");
    target.rlTaskStartTimeLayout = Utils.castView(view, R.id.rlTaskStartTimeLayout, "field 'rlTaskStartTimeLayout'", RelativeLayout.class);
    rlTaskStartTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTaskEndTimeRight = Utils.findRequiredViewAsType(source, R.id.ivTaskEndTimeRight, "field 'ivTaskEndTimeRight'", ImageView.class);
    target.tvTaskEndTime = Utils.findRequiredViewAsType(source, R.id.tvTaskEndTime, "field 'tvTaskEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskEndTimeLayout, "field 'rlTaskEndTimeLayout' and method 'onViewClicked'");
    target.rlTaskEndTimeLayout = Utils.castView(view, R.id.rlTaskEndTimeLayout, "field 'rlTaskEndTimeLayout'", RelativeLayout.class);
    rlTaskEndTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.llTimeLayout, "field 'llTimeLayout'", LinearLayout.class);
    target.rlTaskTimeLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskTimeLayout, "field 'rlTaskTimeLayout'", RelativeLayout.class);
    target.tvTaskObj = Utils.findRequiredViewAsType(source, R.id.tvTaskObj, "field 'tvTaskObj'", TextView.class);
    // The two user-selection rows share one handler. Any rule that makes the choices exclusive has
    // to live in the fragment's onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlSelectUserByUnitLayout, "field 'rlSelectUserByUnitLayout' and method 'onViewClicked'");
    target.rlSelectUserByUnitLayout = Utils.castView(view, R.id.rlSelectUserByUnitLayout, "field 'rlSelectUserByUnitLayout'", RelativeLayout.class);
    rlSelectUserByUnitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelectUserByCustomLayout, "field 'rlSelectUserByCustomLayout' and method 'onViewClicked'");
    target.rlSelectUserByCustomLayout = Utils.castView(view, R.id.rlSelectUserByCustomLayout, "field 'rlSelectUserByCustomLayout'", RelativeLayout.class);
    rlSelectUserByCustomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTaskObjLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskObjLayout, "field 'rlTaskObjLayout'", RelativeLayout.class);
    target.tvTaskTotalTip = Utils.findRequiredViewAsType(source, R.id.tvTaskTotalTip, "field 'tvTaskTotalTip'", TextView.class);
    target.etTaskTotal = Utils.findRequiredViewAsType(source, R.id.etTaskTotal, "field 'etTaskTotal'", EditText.class);
    target.rlTaskTotalLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskTotalLayout, "field 'rlTaskTotalLayout'", RelativeLayout.class);
    target.tvTaskNeedTip = Utils.findRequiredViewAsType(source, R.id.tvTaskNeedTip, "field 'tvTaskNeedTip'", TextView.class);
    target.etTaskNeed = Utils.findRequiredViewAsType(source, R.id.etTaskNeed, "field 'etTaskNeed'", EditText.class);
    // The two score send-mode options are clickable TextViews. Switching between them relies on
    // the handler, since nothing here links their states.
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
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tvScoreTip, "field 'tvScoreTip'", TextView.class);
    target.tvBiggestScoreTip = Utils.findRequiredViewAsType(source, R.id.tvBiggestScoreTip, "field 'tvBiggestScoreTip'", TextView.class);
    target.etBiggestScore = Utils.findRequiredViewAsType(source, R.id.etBiggestScore, "field 'etBiggestScore'", EditText.class);
    target.tvScoreUpTip = Utils.findRequiredViewAsType(source, R.id.tvScoreUpTip, "field 'tvScoreUpTip'", TextView.class);
    target.rlBiggestScoreLayout = Utils.findRequiredViewAsType(source, R.id.rlBiggestScoreLayout, "field 'rlBiggestScoreLayout'", RelativeLayout.class);
    target.ivTaskNotifyRight = Utils.findRequiredViewAsType(source, R.id.ivTaskNotifyRight, "field 'ivTaskNotifyRight'", ImageView.class);
    target.tvTaskNotify = Utils.findRequiredViewAsType(source, R.id.tvTaskNotify, "field 'tvTaskNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskNotifyLayout, "field 'rlTaskNotifyLayout' and method 'onViewClicked'");
    target.rlTaskNotifyLayout = Utils.castView(view, R.id.rlTaskNotifyLayout, "field 'rlTaskNotifyLayout'", RelativeLayout.class);
    rlTaskNotifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rlImgs, "field 'rlImgs'", RelativeLayout.class);
    // Submitting the task reaches the fragment only through onViewClicked. That makes it subject
    // to the shared debounce, so a fast double tap sends at most one click per posted re-enable.
    view = Utils.findRequiredView(source, R.id.tvSendTask, "field 'tvSendTask' and method 'onViewClicked'");
    target.tvSendTask = Utils.castView(view, R.id.tvSendTask, "field 'tvSendTask'", TextView.class);
    tvSendTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BubbleSeekBar is the app's own widget. The cast fails at bind time if the layout puts a
    // different class at this id.
    target.scoreModeSeekBar = Utils.findRequiredViewAsType(source, R.id.scoreModeSeekBar, "field 'scoreModeSeekBar'", BubbleSeekBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    // This view gets only a listener and is never stored on the target, so the fragment cannot
    // reach it through a field. For the same reason, unbind below has no field to null for it,
    // only a listener to remove.
    view = Utils.findRequiredView(source, R.id.rlTaskLevelLayout, "method 'onViewClicked'");
    rlTaskLevelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper so that any subclass binder overriding unbind must still run this cleanup.
   * Without it, the view references and listeners below would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so the nulling steps below
    // still have the fragment to work on.
    CreateTransmitNewTaskFragment target = this.target;
    // A second call finds this.target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the old view hierarchy be garbage collected while the
    // fragment instance lives on, for example on the back stack. Any fragment code that touches
    // these fields after unbind will see null.
    target.ivTaskAddLink = null;
    target.tvTaskAddLink = null;
    target.rlAddLinkLayout = null;
    target.rvTaskNeedLinkContent = null;
    target.rlTaskNeedLayout = null;
    target.tvLevel = null;
    target.etTaskTitle = null;
    target.etTaskDes = null;
    target.rlTaskTitleLayout = null;
    target.tvTimeTip = null;
    target.tvOneDayTime = null;
    target.tvTwoDayTime = null;
    target.tvThreeDayTime = null;
    target.tvAutoTime = null;
    target.vTimeEmpty = null;
    target.ivTaskStartTimeRight = null;
    target.tvTaskStartTime = null;
    target.rlTaskStartTimeLayout = null;
    target.ivTaskEndTimeRight = null;
    target.tvTaskEndTime = null;
    target.rlTaskEndTimeLayout = null;
    target.llTimeLayout = null;
    target.rlTaskTimeLayout = null;
    target.tvTaskObj = null;
    target.rlSelectUserByUnitLayout = null;
    target.rlSelectUserByCustomLayout = null;
    target.rlTaskObjLayout = null;
    target.tvTaskTotalTip = null;
    target.etTaskTotal = null;
    target.rlTaskTotalLayout = null;
    target.tvTaskNeedTip = null;
    target.etTaskNeed = null;
    target.tvScoreSendModeTask = null;
    target.tvScoreSendModePic = null;
    target.tvScoreTip = null;
    target.tvBiggestScoreTip = null;
    target.etBiggestScore = null;
    target.tvScoreUpTip = null;
    target.rlBiggestScoreLayout = null;
    target.ivTaskNotifyRight = null;
    target.tvTaskNotify = null;
    target.rlTaskNotifyLayout = null;
    target.recyclerView = null;
    target.rlImgs = null;
    target.tvSendTask = null;
    target.scoreModeSeekBar = null;
    target.tvScore = null;

    // Each anonymous listener captures the target, so a view that outlives the binding would
    // otherwise keep the fragment reachable. Removing the listener also stops late clicks from
    // calling onViewClicked on a fragment whose fields are already null.
    rlAddLinkLayoutView.setOnClickListener(null);
    rlAddLinkLayoutView = null;
    tvOneDayTimeView.setOnClickListener(null);
    tvOneDayTimeView = null;
    tvTwoDayTimeView.setOnClickListener(null);
    tvTwoDayTimeView = null;
    tvThreeDayTimeView.setOnClickListener(null);
    tvThreeDayTimeView = null;
    tvAutoTimeView.setOnClickListener(null);
    tvAutoTimeView = null;
    rlTaskStartTimeLayoutView.setOnClickListener(null);
    rlTaskStartTimeLayoutView = null;
    rlTaskEndTimeLayoutView.setOnClickListener(null);
    rlTaskEndTimeLayoutView = null;
    rlSelectUserByUnitLayoutView.setOnClickListener(null);
    rlSelectUserByUnitLayoutView = null;
    rlSelectUserByCustomLayoutView.setOnClickListener(null);
    rlSelectUserByCustomLayoutView = null;
    tvScoreSendModeTaskView.setOnClickListener(null);
    tvScoreSendModeTaskView = null;
    tvScoreSendModePicView.setOnClickListener(null);
    tvScoreSendModePicView = null;
    rlTaskNotifyLayoutView.setOnClickListener(null);
    rlTaskNotifyLayoutView = null;
    tvSendTaskView.setOnClickListener(null);
    tvSendTaskView = null;
    // This is the only cleanup step for the level row, matching its listener-only binding in the
    // constructor.
    rlTaskLevelLayoutView.setOnClickListener(null);
    rlTaskLevelLayoutView = null;
  }
}
