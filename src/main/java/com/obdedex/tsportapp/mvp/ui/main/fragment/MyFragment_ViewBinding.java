/*
 * Binds MyFragment's view fields to views in an inflated layout and wires up click handling, then
 * undoes both on unbind. The constructor looks up sixteen views by id under the given root and
 * stores each in a field of the target. Eight of them also get a click listener that forwards to
 * target.onClick, and those eight are kept here as well. unbind must run at most once; afterwards
 * the fragment holds no view references and the clickable views no longer call back into it.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value is how a second unbind
   * call is detected.
   */
  private MyFragment target;

  /**
   * Each clickable view is held here as well as in the target's field, because unbind nulls the
   * target's fields before it detaches listeners and still needs these references to do so.
   */
  private View incMyItem1View;

  private View incMyItem2View;

  private View incMyItem3View;

  private View incMyItem4View;

  private View incMyItemScoreView;

  private View ivUserHeaderView;

  private View incMyItem5View;

  private View incMyMediaView;

  /**
   * Must run on the main thread, with source being a root that contains every id below. A missing
   * id, or a view of the wrong class, throws an IllegalStateException naming the field, so the
   * layout and these field types have to stay in step.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent; it names
    // both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.inc_my_item1, "field 'inc_my_item1' and method 'onClick'");
    target.inc_my_item1 = Utils.castView(view, R.id.inc_my_item1, "field 'inc_my_item1'", RelativeLayout.class);
    incMyItem1View = view;
    // The debouncing listener drops a tap that arrives before the main thread has finished
    // handling the previous one, so a fast double tap reaches onClick once. onClick gets the
    // clicked view and has to tell the eight sources apart by itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_my_item2, "field 'inc_my_item2' and method 'onClick'");
    target.inc_my_item2 = Utils.castView(view, R.id.inc_my_item2, "field 'inc_my_item2'", RelativeLayout.class);
    incMyItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_my_item3, "field 'inc_my_item3' and method 'onClick'");
    target.inc_my_item3 = Utils.castView(view, R.id.inc_my_item3, "field 'inc_my_item3'", RelativeLayout.class);
    incMyItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_my_item4, "field 'inc_my_item4' and method 'onClick'");
    target.inc_my_item4 = Utils.castView(view, R.id.inc_my_item4, "field 'inc_my_item4'", RelativeLayout.class);
    incMyItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_my_item_score, "field 'inc_my_item_score' and method 'onClick'");
    target.inc_my_item_score = Utils.castView(view, R.id.inc_my_item_score, "field 'inc_my_item_score'", RelativeLayout.class);
    incMyItemScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header' and method 'onClick'");
    // The header image is cast to CircleImageView, so replacing it in the layout with a plain
    // ImageView makes this constructor throw.
    target.iv_user_header = Utils.castView(view, R.id.iv_user_header, "field 'iv_user_header'", CircleImageView.class);
    ivUserHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and department text views get no listener, so no extra field is kept for them and
    // unbind only nulls them on the target.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inc_my_item5, "field 'inc_my_item5' and method 'onClick'");
    target.inc_my_item5 = Utils.castView(view, R.id.inc_my_item5, "field 'inc_my_item5'", RelativeLayout.class);
    incMyItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_my_media, "field 'inc_my_media' and method 'onClick'");
    target.inc_my_media = Utils.castView(view, R.id.inc_my_media, "field 'inc_my_media'", RelativeLayout.class);
    incMyMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llScoreLayout = Utils.findRequiredViewAsType(source, R.id.llScoreLayout, "field 'llScoreLayout'", LinearLayout.class);
    target.llOpinionLayout = Utils.findRequiredViewAsType(source, R.id.llOpinionLayout, "field 'llOpinionLayout'", LinearLayout.class);
    target.llNoticeLayout = Utils.findRequiredViewAsType(source, R.id.llNoticeLayout, "field 'llNoticeLayout'", LinearLayout.class);
    target.llMediaLayout = Utils.findRequiredViewAsType(source, R.id.llMediaLayout, "field 'llMediaLayout'", LinearLayout.class);
    target.llSettingLayout = Utils.findRequiredViewAsType(source, R.id.llSettingLayout, "field 'llSettingLayout'", LinearLayout.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
  }

  /**
   * Overrides must call this. Nulling this.target before anything else makes any later call fail
   * fast with the cleared-bindings exception instead of touching nulled views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inc_my_item1 = null;
    target.inc_my_item2 = null;
    target.inc_my_item3 = null;
    target.inc_my_item4 = null;
    target.inc_my_item_score = null;
    target.iv_user_header = null;
    target.tv_username = null;
    target.tv_department = null;
    target.inc_my_item5 = null;
    target.inc_my_media = null;
    target.llScoreLayout = null;
    target.llOpinionLayout = null;
    target.llNoticeLayout = null;
    target.llMediaLayout = null;
    target.llSettingLayout = null;
    target.rl_header = null;

    // Removing the listeners detaches the anonymous classes, which capture the fragment, from the
    // views.
    incMyItem1View.setOnClickListener(null);
    incMyItem1View = null;
    incMyItem2View.setOnClickListener(null);
    incMyItem2View = null;
    incMyItem3View.setOnClickListener(null);
    incMyItem3View = null;
    incMyItem4View.setOnClickListener(null);
    incMyItem4View = null;
    incMyItemScoreView.setOnClickListener(null);
    incMyItemScoreView = null;
    ivUserHeaderView.setOnClickListener(null);
    ivUserHeaderView = null;
    incMyItem5View.setOnClickListener(null);
    incMyItem5View = null;
    incMyMediaView.setOnClickListener(null);
    incMyMediaView = null;
  }
}
