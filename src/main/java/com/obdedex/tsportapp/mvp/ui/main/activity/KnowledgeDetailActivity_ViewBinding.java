/*
 * Binds the six @BindView fields of KnowledgeDetailActivity to views by id when constructed, and
 * unbind nulls them again. Each lookup is required, so a layout missing any id fails during
 * binding with the named field in the message.
 */
package com.obdedex.tsportapp.mvp.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailActivity target;

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
    // Binds against the activity's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a WebView; the string names the field in that
    // error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview_news_body, "field 'mWebview'", WebView.class);
    target.toolbar_divider_line = Utils.findRequiredView(source, R.id.vBottomLine, "field 'toolbar_divider_line'");
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.tv_news_time = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tv_news_time'", TextView.class);
    target.tv_news_src = Utils.findRequiredViewAsType(source, R.id.tv_news_src, "field 'tv_news_src'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the instance single-use; the fields are then nulled so the views
    // can be released.
    this.target = null;

    target.mWebview = null;
    target.toolbar_divider_line = null;
    target.mToolBar = null;
    target.tv_news_title = null;
    target.tv_news_time = null;
    target.tv_news_src = null;
  }
}
