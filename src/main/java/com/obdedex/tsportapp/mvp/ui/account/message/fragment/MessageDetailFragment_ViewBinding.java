/*
 * Butter Knife binding for MessageDetailFragment. The constructor looks up every view by id in the
 * inflated layout and assigns it to the fragment's fields. unbind later clears those fields, and
 * it may be called only once. The views fall into five sections, task, score, notice, opinion and
 * system, and each section has its own root layout.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Holds the fragment only between construction and unbind, so a null target marks a binding that
 * was already cleared.
 */
public class MessageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is why a second unbind can detect the
   * repeat.
   */
  private MessageDetailFragment target;

  /**
   * Must run on the UI thread after the fragment's layout is inflated, with source being the root
   * of that layout.
   */
  @UiThread
  public MessageDetailFragment_ViewBinding(MessageDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it; it throws IllegalStateException,
    // naming the quoted field, if the id is absent or the view has a different type.
    target.tvMessageTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTaskTitle, "field 'tvMessageTaskTitle'", TextView.class);
    target.tvMessageTaskTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTaskTime, "field 'tvMessageTaskTime'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
    // Divider views are bound as plain View through findRequiredView, so no cast is made.
    target.vLineTwo = Utils.findRequiredView(source, R.id.vLineTwo, "field 'vLineTwo'");
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tvTaskContent, "field 'tvTaskContent'", TextView.class);
    target.tvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tvTaskDetail, "field 'tvTaskDetail'", TextView.class);
    target.tvTaskLink = Utils.findRequiredViewAsType(source, R.id.tvTaskLink, "field 'tvTaskLink'", TextView.class);
    target.taskLayout = Utils.findRequiredViewAsType(source, R.id.taskLayout, "field 'taskLayout'", RelativeLayout.class);
    target.tvMessageScoreTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageScoreTitle, "field 'tvMessageScoreTitle'", TextView.class);
    target.tvMessageScoreTime = Utils.findRequiredViewAsType(source, R.id.tvMessageScoreTime, "field 'tvMessageScoreTime'", TextView.class);
    target.llScoreContentLayout = Utils.findRequiredViewAsType(source, R.id.llScoreContentLayout, "field 'llScoreContentLayout'", LinearLayout.class);
    target.tvScoreContent = Utils.findRequiredViewAsType(source, R.id.tvScoreContent, "field 'tvScoreContent'", TextView.class);
    target.tvLookTaskDetail = Utils.findRequiredViewAsType(source, R.id.tvLookTaskDetail, "field 'tvLookTaskDetail'", TextView.class);
    target.tvLookScoreDetail = Utils.findRequiredViewAsType(source, R.id.tvLookScoreDetail, "field 'tvLookScoreDetail'", TextView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.scoreLayout, "field 'scoreLayout'", RelativeLayout.class);
    target.tvMessageNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageNoticeTitle, "field 'tvMessageNoticeTitle'", TextView.class);
    target.tvMessageNoticeTime = Utils.findRequiredViewAsType(source, R.id.tvMessageNoticeTime, "field 'tvMessageNoticeTime'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tvNoticeContent, "field 'tvNoticeContent'", TextView.class);
    // The notice and opinion sections each hold a RecyclerView, which is bound here like any other
    // view.
    target.recyclerViewNotice = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotice, "field 'recyclerViewNotice'", RecyclerView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", RelativeLayout.class);
    target.recyclerViewOpinion = Utils.findRequiredViewAsType(source, R.id.recyclerViewOpinion, "field 'recyclerViewOpinion'", RecyclerView.class);
    target.opinionLayout = Utils.findRequiredViewAsType(source, R.id.opinionLayout, "field 'opinionLayout'", RelativeLayout.class);
    target.vRecyclerViewOpinionLine = Utils.findRequiredView(source, R.id.vRecyclerViewOpinionLine, "field 'vRecyclerViewOpinionLine'");
    target.tvMessageSystemTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageSystemTitle, "field 'tvMessageSystemTitle'", TextView.class);
    target.tvMessageSystemTime = Utils.findRequiredViewAsType(source, R.id.tvMessageSystemTime, "field 'tvMessageSystemTime'", TextView.class);
    target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.tvSystemTitle, "field 'tvSystemTitle'", TextView.class);
    target.tvSystemDes = Utils.findRequiredViewAsType(source, R.id.tvSystemDes, "field 'tvSystemDes'", TextView.class);
    target.llSystemBottomLayout = Utils.findRequiredViewAsType(source, R.id.llSystemBottomLayout, "field 'llSystemBottomLayout'", LinearLayout.class);
    target.systemLayout = Utils.findRequiredViewAsType(source, R.id.systemLayout, "field 'systemLayout'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call super so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, because the field is cleared before the views are
    // nulled.
    MessageDetailFragment target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the view hierarchy be collected once the fragment's view is
    // destroyed, while the fragment itself lives on.
    target.tvMessageTaskTitle = null;
    target.tvMessageTaskTime = null;
    target.tvTaskTitle = null;
    target.vLineTwo = null;
    target.tvTaskContent = null;
    target.tvTaskDetail = null;
    target.tvTaskLink = null;
    target.taskLayout = null;
    target.tvMessageScoreTitle = null;
    target.tvMessageScoreTime = null;
    target.llScoreContentLayout = null;
    target.tvScoreContent = null;
    target.tvLookTaskDetail = null;
    target.tvLookScoreDetail = null;
    target.scoreLayout = null;
    target.tvMessageNoticeTitle = null;
    target.tvMessageNoticeTime = null;
    target.tvNoticeTitle = null;
    target.tvNoticeContent = null;
    target.recyclerViewNotice = null;
    target.noticeLayout = null;
    target.recyclerViewOpinion = null;
    target.opinionLayout = null;
    target.vRecyclerViewOpinionLine = null;
    target.tvMessageSystemTitle = null;
    target.tvMessageSystemTime = null;
    target.tvSystemTitle = null;
    target.tvSystemDes = null;
    target.llSystemBottomLayout = null;
    target.systemLayout = null;
  }
}
