/*
 * Connects a CreateNewTaskFragment to its inflated layout using Butter Knife. The constructor
 * looks up each view the fragment needs by resource id, checks its class, and stores it in the
 * fragment's fields. It gives 21 of these views a debounced click listener, and every one of those
 * listeners forwards to the fragment's single onViewClicked handler. Those 21 views are also kept
 * here so unbind can later detach their listeners. unbind may run only once after binding; it
 * nulls every fragment field and listener. A layout that lacks any of the ids, or holds a view of
 * the wrong class, makes the constructor throw.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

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

/**
 * Implements Butter Knife's Unbinder so whoever created this binding can release it through that
 * interface without knowing the fragment type.
 */
public class CreateNewTaskFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared at the start of unbind, so
   * a null here means the binding has already been released.
   */
  private CreateNewTaskFragment target;

  /**
   * One field for each view that received a click listener, 21 in all. Views that are only read
   * are not kept, because unbind needs these only to remove listeners. Each field must stay paired
   * with its setOnClickListener(null) call in unbind.
   */
  private View rlTaskTypeLayoutView;
  private View rlImportanceLayoutView;
  private View ivClearTitleView;
  private View ivAddOpinionLinkView;
  private View rlTaskObjLayoutView;
  private View rlTaskNotifyLayoutView;
  private View rlSelectUserByUnitLayoutView;
  private View rlSelectUserByCustomLayoutView;
  private View tvOneDayTimeView;
  private View tvTwoDayTimeView;
  private View tvThreeDayTimeView;
  private View tvAutoTimeView;
  private View rlTaskTimeLayoutView;
  private View rlTaskStartTimeLayoutView;
  private View rlTaskEndTimeLayoutView;
  private View tvScoreSendModeTaskView;
  private View tvScoreSendModePicView;
  private View rlTaskScoreLayoutView;
  private View rlTaskPicScoreLayoutView;
  private View tvSendTaskView;
  private View ivClearLinkView;

  /**
   * Must run on the UI thread because it reads and configures views. source is the root searched
   * for every id, and every lookup is required. A missing id throws IllegalStateException with the
   * description string naming the field, and fields already assigned on the fragment stay set.
   */
  @UiThread
  public CreateNewTaskFragment_ViewBinding(final CreateNewTaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. A view that is not an ImageView fails
    // here with an exception naming the field, rather than with a bare ClassCastException later in
    // the fragment.
    target.ivTaskTypeRight = Utils.findRequiredViewAsType(source, R.id.ivTaskTypeRight, "field 'ivTaskTypeRight'", ImageView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'tvTaskType'", TextView.class);
    // Clickable views are first looked up as plain Views because the same object is needed three
    // times: cast into the fragment field, saved for unbind, and given a listener. The description
    // names both the field and onViewClicked, so a failure reports both uses.
    View view = Utils.findRequiredView(source, R.id.rlTaskTypeLayout, "field 'rlTaskTypeLayout' and method 'onViewClicked'");
    target.rlTaskTypeLayout = Utils.castView(view, R.id.rlTaskTypeLayout, "field 'rlTaskTypeLayout'", RelativeLayout.class);
    rlTaskTypeLayoutView = view;
    // In Butter Knife this debounce is shared by all DebouncingOnClickListener instances. A second
    // tap on any of these views before the main thread has finished handling the first one is
    // ignored, so onViewClicked is not entered twice for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked and passes the clicked
        // view. That argument is the only thing the handler has to tell the 21 sources apart. The
        // listener captures target, which is why unbind must remove it.
        target.onViewClicked(p0);
      }
    });
    target.ivImportanceRight = Utils.findRequiredViewAsType(source, R.id.ivImportanceRight, "field 'ivImportanceRight'", ImageView.class);
    target.tvImportance = Utils.findRequiredViewAsType(source, R.id.tvImportance, "field 'tvImportance'", TextView.class);
    // The local view is reused for each clickable view. Its previous value was already saved in
    // its own field, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.rlImportanceLayout, "field 'rlImportanceLayout' and method 'onViewClicked'");
    target.rlImportanceLayout = Utils.castView(view, R.id.rlImportanceLayout, "field 'rlImportanceLayout'", RelativeLayout.class);
    rlImportanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No lookup depends on another, so the order of these calls only decides which missing id is
    // reported first when the layout is incomplete.
    target.etTaskTitle = Utils.findRequiredViewAsType(source, R.id.etTaskTitle, "field 'etTaskTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClearTitle, "field 'ivClearTitle' and method 'onViewClicked'");
    target.ivClearTitle = Utils.castView(view, R.id.ivClearTitle, "field 'ivClearTitle'", ImageView.class);
    ivClearTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTaskDes = Utils.findRequiredViewAsType(source, R.id.etTaskDes, "field 'etTaskDes'", EditText.class);
    target.etTaskLink = Utils.findRequiredViewAsType(source, R.id.etTaskLink, "field 'etTaskLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivAddOpinionLink, "field 'ivAddOpinionLink' and method 'onViewClicked'");
    target.ivAddOpinionLink = Utils.castView(view, R.id.ivAddOpinionLink, "field 'ivAddOpinionLink'", ImageView.class);
    ivAddOpinionLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreLinkRecyclerView = Utils.findRequiredViewAsType(source, R.id.moreLinkRecyclerView, "field 'moreLinkRecyclerView'", RecyclerView.class);
    target.llMoreLinkLayout = Utils.findRequiredViewAsType(source, R.id.llMoreLinkLayout, "field 'llMoreLinkLayout'", LinearLayout.class);
    target.ivTaskObjRight = Utils.findRequiredViewAsType(source, R.id.ivTaskObjRight, "field 'ivTaskObjRight'", ImageView.class);
    target.tvTaskObj = Utils.findRequiredViewAsType(source, R.id.tvTaskObj, "field 'tvTaskObj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskObjLayout, "field 'rlTaskObjLayout' and method 'onViewClicked'");
    target.rlTaskObjLayout = Utils.castView(view, R.id.rlTaskObjLayout, "field 'rlTaskObjLayout'", RelativeLayout.class);
    rlTaskObjLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // For the two select-user rows, only the row itself is bound and made clickable; no text or
    // arrow field belongs to them here.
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
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tvTimeTip, "field 'tvTimeTip'", TextView.class);
    // The four time options are separate clickable TextViews. Like the rlTaskTimeLayout row below
    // them, they all report to the same handler, which must tell them apart by the view passed in.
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
    view = Utils.findRequiredView(source, R.id.rlTaskTimeLayout, "field 'rlTaskTimeLayout' and method 'onViewClicked'");
    target.rlTaskTimeLayout = Utils.castView(view, R.id.rlTaskTimeLayout, "field 'rlTaskTimeLayout'", RelativeLayout.class);
    rlTaskTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTaskStartTimeRight = Utils.findRequiredViewAsType(source, R.id.ivTaskStartTimeRight, "field 'ivTaskStartTimeRight'", ImageView.class);
    target.tvTaskStartTime = Utils.findRequiredViewAsType(source, R.id.tvTaskStartTime, "field 'tvTaskStartTime'", TextView.class);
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
    // The total, need and biggest-score rows are bound as plain fields with no listeners, so the
    // fragment reads their values directly instead of being notified by clicks.
    target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.llTimeLayout, "field 'llTimeLayout'", LinearLayout.class);
    target.tvTaskTotalTip = Utils.findRequiredViewAsType(source, R.id.tvTaskTotalTip, "field 'tvTaskTotalTip'", TextView.class);
    target.etTaskTotal = Utils.findRequiredViewAsType(source, R.id.etTaskTotal, "field 'etTaskTotal'", EditText.class);
    target.rlTaskTotalLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskTotalLayout, "field 'rlTaskTotalLayout'", RelativeLayout.class);
    target.tvTaskNeedTip = Utils.findRequiredViewAsType(source, R.id.tvTaskNeedTip, "field 'tvTaskNeedTip'", TextView.class);
    target.etTaskNeed = Utils.findRequiredViewAsType(source, R.id.etTaskNeed, "field 'etTaskNeed'", EditText.class);
    target.rlTaskNeedLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskNeedLayout, "field 'rlTaskNeedLayout'", RelativeLayout.class);
    target.tvScoreSendModeTip = Utils.findRequiredViewAsType(source, R.id.tvScoreSendModeTip, "field 'tvScoreSendModeTip'", TextView.class);
    // Each of the two score-send-mode texts is clickable on its own. Their container,
    // rlScoreSendModelLayout, is bound below without a listener.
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
    target.rlScoreSendModelLayout = Utils.findRequiredViewAsType(source, R.id.rlScoreSendModelLayout, "field 'rlScoreSendModelLayout'", RelativeLayout.class);
    target.ivTaskScoreRight = Utils.findRequiredViewAsType(source, R.id.ivTaskScoreRight, "field 'ivTaskScoreRight'", ImageView.class);
    target.tvTaskScore = Utils.findRequiredViewAsType(source, R.id.tvTaskScore, "field 'tvTaskScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskScoreLayout, "field 'rlTaskScoreLayout' and method 'onViewClicked'");
    target.rlTaskScoreLayout = Utils.castView(view, R.id.rlTaskScoreLayout, "field 'rlTaskScoreLayout'", RelativeLayout.class);
    rlTaskScoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTaskPicScoreRight = Utils.findRequiredViewAsType(source, R.id.ivTaskPicScoreRight, "field 'ivTaskPicScoreRight'", ImageView.class);
    target.tvTaskPicScore = Utils.findRequiredViewAsType(source, R.id.tvTaskPicScore, "field 'tvTaskPicScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskPicScoreLayout, "field 'rlTaskPicScoreLayout' and method 'onViewClicked'");
    target.rlTaskPicScoreLayout = Utils.castView(view, R.id.rlTaskPicScoreLayout, "field 'rlTaskPicScoreLayout'", RelativeLayout.class);
    rlTaskPicScoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBiggestScoreTip = Utils.findRequiredViewAsType(source, R.id.tvBiggestScoreTip, "field 'tvBiggestScoreTip'", TextView.class);
    target.etBiggestScore = Utils.findRequiredViewAsType(source, R.id.etBiggestScore, "field 'etBiggestScore'", EditText.class);
    target.rlBiggestScoreLayout = Utils.findRequiredViewAsType(source, R.id.rlBiggestScoreLayout, "field 'rlBiggestScoreLayout'", RelativeLayout.class);
    target.llAboutTaskScoreLayout = Utils.findRequiredViewAsType(source, R.id.llAboutTaskScoreLayout, "field 'llAboutTaskScoreLayout'", LinearLayout.class);
    // recyclerView and moreLinkRecyclerView are separate lists. Both are only located here;
    // nothing in this binding sets an adapter or layout manager on them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id is spelled rl_imgs while the field is rlImgs. The pairing is made only on this line,
    // so searching for the field name alone will not find its layout id.
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RelativeLayout.class);
    // The send button goes through the same shared, debounced handler as every other clickable
    // view, so a rapid second tap is dropped like any other.
    view = Utils.findRequiredView(source, R.id.tvSendTask, "field 'tvSendTask' and method 'onViewClicked'");
    target.tvSendTask = Utils.castView(view, R.id.tvSendTask, "field 'tvSendTask'", TextView.class);
    tvSendTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. If this lookup fails, every earlier field and listener stays attached to the
    // fragment, and no unbind can follow, because the constructor never finished.
    view = Utils.findRequiredView(source, R.id.ivClearLink, "field 'ivClearLink' and method 'onViewClicked'");
    target.ivClearLink = Utils.castView(view, R.id.ivClearLink, "field 'ivClearLink'", ImageView.class);
    ivClearLinkView = view;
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
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the fragment.
    CreateNewTaskFragment target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, the binding counts as
    // released and cannot be unbound again.
    this.target = null;

    // Nulls all 58 view fields set in the constructor, so the fragment holds no view references
    // afterwards. Any fragment code that reads these fields after unbind will see null.
    target.ivTaskTypeRight = null;
    target.tvTaskType = null;
    target.rlTaskTypeLayout = null;
    target.ivImportanceRight = null;
    target.tvImportance = null;
    target.rlImportanceLayout = null;
    target.etTaskTitle = null;
    target.ivClearTitle = null;
    target.etTaskDes = null;
    target.etTaskLink = null;
    target.ivAddOpinionLink = null;
    target.moreLinkRecyclerView = null;
    target.llMoreLinkLayout = null;
    target.ivTaskObjRight = null;
    target.tvTaskObj = null;
    target.rlTaskObjLayout = null;
    target.ivTaskNotifyRight = null;
    target.tvTaskNotify = null;
    target.rlTaskNotifyLayout = null;
    target.rlSelectUserByUnitLayout = null;
    target.rlSelectUserByCustomLayout = null;
    target.tvTimeTip = null;
    target.tvOneDayTime = null;
    target.tvTwoDayTime = null;
    target.tvThreeDayTime = null;
    target.tvAutoTime = null;
    target.rlTaskTimeLayout = null;
    target.ivTaskStartTimeRight = null;
    target.tvTaskStartTime = null;
    target.rlTaskStartTimeLayout = null;
    target.ivTaskEndTimeRight = null;
    target.tvTaskEndTime = null;
    target.rlTaskEndTimeLayout = null;
    target.llTimeLayout = null;
    target.tvTaskTotalTip = null;
    target.etTaskTotal = null;
    target.rlTaskTotalLayout = null;
    target.tvTaskNeedTip = null;
    target.etTaskNeed = null;
    target.rlTaskNeedLayout = null;
    target.tvScoreSendModeTip = null;
    target.tvScoreSendModeTask = null;
    target.tvScoreSendModePic = null;
    target.rlScoreSendModelLayout = null;
    target.ivTaskScoreRight = null;
    target.tvTaskScore = null;
    target.rlTaskScoreLayout = null;
    target.ivTaskPicScoreRight = null;
    target.tvTaskPicScore = null;
    target.rlTaskPicScoreLayout = null;
    target.tvBiggestScoreTip = null;
    target.etBiggestScore = null;
    target.rlBiggestScoreLayout = null;
    target.llAboutTaskScoreLayout = null;
    target.recyclerView = null;
    target.rlImgs = null;
    target.tvSendTask = null;
    target.ivClearLink = null;

    // Removes each listener before dropping the stored view. Each listener captures the fragment,
    // so leaving it on a view that outlives this binding would keep calling onViewClicked and keep
    // the fragment reachable.
    rlTaskTypeLayoutView.setOnClickListener(null);
    rlTaskTypeLayoutView = null;
    rlImportanceLayoutView.setOnClickListener(null);
    rlImportanceLayoutView = null;
    ivClearTitleView.setOnClickListener(null);
    ivClearTitleView = null;
    ivAddOpinionLinkView.setOnClickListener(null);
    ivAddOpinionLinkView = null;
    rlTaskObjLayoutView.setOnClickListener(null);
    rlTaskObjLayoutView = null;
    rlTaskNotifyLayoutView.setOnClickListener(null);
    rlTaskNotifyLayoutView = null;
    rlSelectUserByUnitLayoutView.setOnClickListener(null);
    rlSelectUserByUnitLayoutView = null;
    rlSelectUserByCustomLayoutView.setOnClickListener(null);
    rlSelectUserByCustomLayoutView = null;
    tvOneDayTimeView.setOnClickListener(null);
    tvOneDayTimeView = null;
    tvTwoDayTimeView.setOnClickListener(null);
    tvTwoDayTimeView = null;
    tvThreeDayTimeView.setOnClickListener(null);
    tvThreeDayTimeView = null;
    tvAutoTimeView.setOnClickListener(null);
    tvAutoTimeView = null;
    rlTaskTimeLayoutView.setOnClickListener(null);
    rlTaskTimeLayoutView = null;
    rlTaskStartTimeLayoutView.setOnClickListener(null);
    rlTaskStartTimeLayoutView = null;
    rlTaskEndTimeLayoutView.setOnClickListener(null);
    rlTaskEndTimeLayoutView = null;
    tvScoreSendModeTaskView.setOnClickListener(null);
    tvScoreSendModeTaskView = null;
    tvScoreSendModePicView.setOnClickListener(null);
    tvScoreSendModePicView = null;
    rlTaskScoreLayoutView.setOnClickListener(null);
    rlTaskScoreLayoutView = null;
    rlTaskPicScoreLayoutView.setOnClickListener(null);
    rlTaskPicScoreLayoutView = null;
    tvSendTaskView.setOnClickListener(null);
    tvSendTaskView = null;
    ivClearLinkView.setOnClickListener(null);
    ivClearLinkView = null;
  }
}
