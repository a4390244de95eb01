/*
 * Binds a TestFragment to its inflated view. The constructor looks up 29 required views by id and
 * gives each a debounced click listener that passes the clicked view to the fragment's single
 * onClick method. unbind later detaches every listener and drops every reference. The view fields
 * exist only so unbind can reach the same views again, and no other member reads them. The
 * constructor runs once per inflated layout, and unbind may run at most once after it, because a
 * second call throws.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

/**
 * Implements Unbinder so the owner can release all of the click wiring with one unbind call.
 */
public class TestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives every click. It is set in the constructor and cleared by unbind,
   * and a null value marks the binding as already released.
   */
  private TestFragment target;

  /**
   * Each view field keeps one looked-up view so unbind can remove its listener. All of them are
   * non-null from the end of the constructor until unbind, because a missing view makes the
   * constructor throw before it returns.
   */
  private View viewButton1;

  private View viewButton2;

  private View viewButton3;

  private View viewButton4;

  private View viewButton5;

  private View viewButton6;

  private View viewBtn1_3;

  private View viewBtn1_4;

  private View viewBtn4_3;

  private View viewBtn4_4;

  private View viewBtn4_5;

  private View viewBtn4_6;

  private View viewBtn4_7;

  private View viewBtn4_8;

  private View viewBtn4_10;

  private View viewBtn4_11;

  private View viewBtn4_12;

  private View viewBtn4_13;

  private View viewBtn6_1;

  private View viewBtn6_2;

  private View viewBtn6_3;

  private View viewBtn8_1;

  private View viewBtn8_2;

  private View viewBtn8_3;

  private View viewBtn10_1;

  private View viewBtn10_2;

  private View viewBtn10_3;

  private View viewBtn10_8;

  private View viewBtn10_9;

  /**
   * Runs on the UI thread, as view lookups and listener changes require. source must be a root
   * whose subtree contains every id below, or the first missing id aborts the binding with an
   * exception that names the 'onClick' method.
   */
  @UiThread
  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when button1 is absent from source, and the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.button1, "method 'onClick'");
    // Kept so that unbind can detach the listener from this exact view.
    viewButton1 = view;
    // DebouncingOnClickListener shares one enabled flag across all instances and turns it back on
    // by posting to the main thread. A second click that lands before that post runs, on this view
    // or any other debounced view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured constructor parameter rather than the field, so this listener keeps
        // the fragment reachable until unbind removes the listener itself. onClick must tell the
        // 29 views apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClick'");
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onClick'");
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button4, "method 'onClick'");
    viewButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "method 'onClick'");
    viewButton5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button6, "method 'onClick'");
    viewButton6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the ids follow a btn_<group>_<item> pattern. Only the pairs listed are looked up,
    // and a layout that lacks any one of them fails at that lookup.
    view = Utils.findRequiredView(source, R.id.btn_1_3, "method 'onClick'");
    viewBtn1_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1_4, "method 'onClick'");
    viewBtn1_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_3, "method 'onClick'");
    viewBtn4_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_4, "method 'onClick'");
    viewBtn4_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_5, "method 'onClick'");
    viewBtn4_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_6, "method 'onClick'");
    viewBtn4_6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_7, "method 'onClick'");
    viewBtn4_7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_8, "method 'onClick'");
    viewBtn4_8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No lookup exists for btn_4_9, so a view with that id would get no listener from this class.
    view = Utils.findRequiredView(source, R.id.btn_4_10, "method 'onClick'");
    viewBtn4_10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_11, "method 'onClick'");
    viewBtn4_11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_12, "method 'onClick'");
    viewBtn4_12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4_13, "method 'onClick'");
    viewBtn4_13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_6_1, "method 'onClick'");
    viewBtn6_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_6_2, "method 'onClick'");
    viewBtn6_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_6_3, "method 'onClick'");
    viewBtn6_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_8_1, "method 'onClick'");
    viewBtn8_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_8_2, "method 'onClick'");
    viewBtn8_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_8_3, "method 'onClick'");
    viewBtn8_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10_1, "method 'onClick'");
    viewBtn10_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10_2, "method 'onClick'");
    viewBtn10_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10_3, "method 'onClick'");
    viewBtn10_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ids jump from btn_10_3 to btn_10_8, so views btn_10_4 through btn_10_7 are likewise left
    // without listeners here.
    view = Utils.findRequiredView(source, R.id.btn_10_8, "method 'onClick'");
    viewBtn10_8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10_9, "method 'onClick'");
    viewBtn10_9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding in two steps: it checks and clears target, then walks every view field in
   * the constructor's order, removing the listener and dropping the reference. Subclasses that
   * override it must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the released marker, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field alone does not free the fragment, because each listener captured the
    // constructor parameter. The setOnClickListener(null) calls below break those references.
    target = null;

    // Passing null removes the debounced listener, so a click that reaches the view after unbind
    // no longer calls into the fragment.
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
    viewButton4.setOnClickListener(null);
    viewButton4 = null;
    viewButton5.setOnClickListener(null);
    viewButton5 = null;
    viewButton6.setOnClickListener(null);
    viewButton6 = null;
    viewBtn1_3.setOnClickListener(null);
    viewBtn1_3 = null;
    viewBtn1_4.setOnClickListener(null);
    viewBtn1_4 = null;
    viewBtn4_3.setOnClickListener(null);
    viewBtn4_3 = null;
    viewBtn4_4.setOnClickListener(null);
    viewBtn4_4 = null;
    viewBtn4_5.setOnClickListener(null);
    viewBtn4_5 = null;
    viewBtn4_6.setOnClickListener(null);
    viewBtn4_6 = null;
    viewBtn4_7.setOnClickListener(null);
    viewBtn4_7 = null;
    viewBtn4_8.setOnClickListener(null);
    viewBtn4_8 = null;
    viewBtn4_10.setOnClickListener(null);
    viewBtn4_10 = null;
    viewBtn4_11.setOnClickListener(null);
    viewBtn4_11 = null;
    viewBtn4_12.setOnClickListener(null);
    viewBtn4_12 = null;
    viewBtn4_13.setOnClickListener(null);
    viewBtn4_13 = null;
    viewBtn6_1.setOnClickListener(null);
    viewBtn6_1 = null;
    viewBtn6_2.setOnClickListener(null);
    viewBtn6_2 = null;
    viewBtn6_3.setOnClickListener(null);
    viewBtn6_3 = null;
    viewBtn8_1.setOnClickListener(null);
    viewBtn8_1 = null;
    viewBtn8_2.setOnClickListener(null);
    viewBtn8_2 = null;
    viewBtn8_3.setOnClickListener(null);
    viewBtn8_3 = null;
    viewBtn10_1.setOnClickListener(null);
    viewBtn10_1 = null;
    viewBtn10_2.setOnClickListener(null);
    viewBtn10_2 = null;
    viewBtn10_3.setOnClickListener(null);
    viewBtn10_3 = null;
    viewBtn10_8.setOnClickListener(null);
    viewBtn10_8 = null;
    // This is the last of the 29 views. Any view added to the constructor needs a matching pair of
    // lines here, or its listener keeps the fragment alive after unbind.
    viewBtn10_9.setOnClickListener(null);
    viewBtn10_9 = null;
  }
}
