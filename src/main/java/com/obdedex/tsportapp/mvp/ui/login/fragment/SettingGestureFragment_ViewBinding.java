/*
 * ButterKnife binding for SettingGestureFragment. The constructor looks up the switch and the
 * modify row in the inflated view, assigns them to the fragment's fields and routes row clicks to
 * the fragment's onClick. unbind undoes all of it.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class SettingGestureFragment_ViewBinding implements Unbinder {
  private SettingGestureFragment target;

  private View viewRlModGesture;

  @UiThread
  public SettingGestureFragment_ViewBinding(final SettingGestureFragment target, View source) {
    this.target = target;

    View view;
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_mod_gesture, "field 'rl_mod_gesture' and method 'onClick'");
    target.rl_mod_gesture = Utils.castView(view, R.id.rl_mod_gesture, "field 'rl_mod_gesture'", RelativeLayout.class);
    viewRlModGesture = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingGestureFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
    target.rl_mod_gesture = null;

    viewRlModGesture.setOnClickListener(null);
    viewRlModGesture = null;
  }
}
