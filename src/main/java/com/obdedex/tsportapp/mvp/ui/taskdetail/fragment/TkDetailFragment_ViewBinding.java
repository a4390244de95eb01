// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of TkDetailFragment.
package com.obdedex.tsportapp.mvp.ui.taskdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.obdedex.tsportapp.R;

/**
 * Fills nine view fields of the detail fragment and sends clicks on tvFun1, tvFun2 and tvFunThree
 * to onViewClicked. tvTitle, ivBack, ivGengduo, refreshLayout, rlTitleLayout and
 * llBottomButtonLayout are bound as fields only, so ivBack gets no click listener here.
 */
public class TkDetailFragment_ViewBinding implements Unbinder {
  private TkDetailFragment target;

  /**
   * Kept so unbind can remove the listener after the matching field on the target is already null.
   */
  private View tvFun1View;

  private View tvFun2View;

  /**
   * Named after the layout id tvFunThree, while the target field is tvFun3. Both refer to the same
   * view.
   */
  private View tvFunThreeView;

  @UiThread
  public TkDetailFragment_ViewBinding(final TkDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view's
    // type differs. The order of these lines only changes which failure is reported first.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivGengduo = Utils.findRequiredViewAsType(source, R.id.ivGengduo, "field 'ivGengduo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvFun1, "field 'tvFun1' and method 'onViewClicked'");
    target.tvFun1 = Utils.castView(view, R.id.tvFun1, "field 'tvFun1'", TextView.class);
    tvFun1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFun2, "field 'tvFun2' and method 'onViewClicked'");
    target.tvFun2 = Utils.castView(view, R.id.tvFun2, "field 'tvFun2'", TextView.class);
    tvFun2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string names the field, so a failure message here shows tvFun3 rather than
    // the id tvFunThree.
    view = Utils.findRequiredView(source, R.id.tvFunThree, "field 'tvFun3' and method 'onViewClicked'");
    target.tvFun3 = Utils.castView(view, R.id.tvFunThree, "field 'tvFun3'", TextView.class);
    tvFunThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.llBottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.llBottomButtonLayout, "field 'llBottomButtonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TkDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed. Both steps use the local copy of
    // target, because the field was nulled above.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivGengduo = null;
    target.tvFun1 = null;
    target.tvFun2 = null;
    target.tvFun3 = null;
    target.refreshLayout = null;
    target.rlTitleLayout = null;
    target.llBottomButtonLayout = null;

    // Without this, each button's listener would keep calling the fragment through its captured
    // target after unbind.
    tvFun1View.setOnClickListener(null);
    tvFun1View = null;
    tvFun2View.setOnClickListener(null);
    tvFun2View = null;
    tvFunThreeView.setOnClickListener(null);
    tvFunThreeView = null;
  }
}
