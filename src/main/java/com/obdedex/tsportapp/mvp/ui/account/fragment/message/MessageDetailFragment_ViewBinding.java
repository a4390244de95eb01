/*
 * Copies views out of an inflated fragment layout into MessageDetailFragment's fields and clears
 * them again later. The constructor looks up each view by id in source and assigns it straight
 * onto the target. Some views are cast to a concrete widget type and the rest are kept as plain
 * View. unbind must follow the constructor at most once, because it nulls the stored target and
 * then uses that null to refuse a second call.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

/**
 * Holds no views of its own and attaches no listeners, so the only state it keeps between
 * construction and unbind is the target reference.
 */
public class MessageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null; unbind uses that
   * null to detect a repeat call.
   */
  private MessageDetailFragment target;

  @UiThread
  public MessageDetailFragment_ViewBinding(MessageDetailFragment target, View source) {
    this.target = target;

    // Looks the id up under source and casts the result to TextView. A view of another class fails
    // here with the same field description, rather than later when the fragment uses it.
    target.tvMessageTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTaskTitle, "field 'tvMessageTaskTitle'", TextView.class);
    target.tvMessageTaskTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTaskTime, "field 'tvMessageTaskTime'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
    // Uses the untyped lookup because the field is declared as a plain View. Any view class is
    // accepted here, provided the id exists.
    target.vLineTwo = Utils.findRequiredView(source, R.id.vLineTwo, "field 'vLineTwo'");
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tvTaskContent, "field 'tvTaskContent'", TextView.class);
    target.tvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tvTaskDetail, "field 'tvTaskDetail'", TextView.class);
    target.tvTaskLink = Utils.findRequiredViewAsType(source, R.id.tvTaskLink, "field 'tvTaskLink'", TextView.class);
    // The layout containers are cast to RelativeLayout, or LinearLayout for llScoreContentLayout,
    // so the layout XML must use exactly those classes for these ids.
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
    // Each RecyclerView is only bound here; the fragment's own code still has to set its adapter
    // and layout manager.
    target.recyclerViewNotice = Utils.findRequiredViewAsType(source, R.id.recyclerViewNotice, "field 'recyclerViewNotice'", RecyclerView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", RelativeLayout.class);
    target.recyclerViewOpinion = Utils.findRequiredViewAsType(source, R.id.recyclerViewOpinion, "field 'recyclerViewOpinion'", RecyclerView.class);
    target.opinionLayout = Utils.findRequiredViewAsType(source, R.id.opinionLayout, "field 'opinionLayout'", RelativeLayout.class);
    // Last lookup. Once this line returns, every one of the fragment's bound fields is non-null.
    target.vRecyclerViewOpinionLine = Utils.findRequiredView(source, R.id.vRecyclerViewOpinionLine, "field 'vRecyclerViewOpinionLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the fragment's view fields
    // are nulled.
    MessageDetailFragment target = this.target;
    // A second unbind finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the fragment's hold on the old view hierarchy, so the
    // fragment can outlive its views without keeping them in memory.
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
  }
}
