// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of CreateTaskNeedActivity.
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class CreateTaskNeedActivity_ViewBinding implements Unbinder {
  private CreateTaskNeedActivity target;

  private View tvDeleteLinkView;

  private View tvNeedOneView;

  private View tvNeedTwoView;

  private View tvNeedThreeView;

  @UiThread
  public CreateTaskNeedActivity_ViewBinding(CreateTaskNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTaskNeedActivity_ViewBinding(final CreateTaskNeedActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.etTaskLink = Utils.findRequiredViewAsType(source, R.id.etTaskLink, "field 'etTaskLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDeleteLink, "field 'tvDeleteLink' and method 'onViewClicked'");
    target.tvDeleteLink = Utils.castView(view, R.id.tvDeleteLink, "field 'tvDeleteLink'", TextView.class);
    tvDeleteLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.rlFollowObjectLayout = Utils.findRequiredViewAsType(source, R.id.rlFollowObjectLayout, "field 'rlFollowObjectLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNeedOne, "field 'tvNeedOne' and method 'onViewClicked'");
    target.tvNeedOne = Utils.castView(view, R.id.tvNeedOne, "field 'tvNeedOne'", TextView.class);
    tvNeedOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNeedTwo, "field 'tvNeedTwo' and method 'onViewClicked'");
    target.tvNeedTwo = Utils.castView(view, R.id.tvNeedTwo, "field 'tvNeedTwo'", TextView.class);
    tvNeedTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNeedThree, "field 'tvNeedThree' and method 'onViewClicked'");
    target.tvNeedThree = Utils.castView(view, R.id.tvNeedThree, "field 'tvNeedThree'", TextView.class);
    tvNeedThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'etReply'", EditText.class);
    target.rlReplyObjectLayout = Utils.findRequiredViewAsType(source, R.id.rlReplyObjectLayout, "field 'rlReplyObjectLayout'", RelativeLayout.class);
    target.rlSelectNeedLayout = Utils.findRequiredViewAsType(source, R.id.rlSelectNeedLayout, "field 'rlSelectNeedLayout'", RelativeLayout.class);
    target.tvNeedTip = Utils.findRequiredViewAsType(source, R.id.tvNeedTip, "field 'tvNeedTip'", TextView.class);
    target.tvContentTip = Utils.findRequiredViewAsType(source, R.id.tvContentTip, "field 'tvContentTip'", TextView.class);
    target.rlTaskLinkLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskLinkLayout, "field 'rlTaskLinkLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskNeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvRight = null;
    target.mToolBar = null;
    target.etTaskLink = null;
    target.tvDeleteLink = null;
    target.etComment = null;
    target.rlFollowObjectLayout = null;
    target.tvNeedOne = null;
    target.tvNeedTwo = null;
    target.tvNeedThree = null;
    target.etReply = null;
    target.rlReplyObjectLayout = null;
    target.rlSelectNeedLayout = null;
    target.tvNeedTip = null;
    target.tvContentTip = null;
    target.rlTaskLinkLayout = null;

    tvDeleteLinkView.setOnClickListener(null);
    tvDeleteLinkView = null;
    tvNeedOneView.setOnClickListener(null);
    tvNeedOneView = null;
    tvNeedTwoView.setOnClickListener(null);
    tvNeedTwoView = null;
    tvNeedThreeView.setOnClickListener(null);
    tvNeedThreeView = null;
  }
}
