/*
 * Entry screen opened with a push item in its extras and a task id in the launch URI. initBundle
 * takes the item from KEY_PUSH_ITEM, initData parses the URI's task_id query, and both go to a
 * newly created PushFragment. It sets up no toolbar or views of its own.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdedex.tsportapp.mvp.push.PushItem;
import com.obdedex.tsportapp.mvp.ui.account.fragment.PushFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

import net.xinhuamm.feigeyuxin.R;

public class StartAppActivity extends HBaseActivity {

  /**
   * Stays null unless initBundle receives a bundle. PushFragment then gets whatever value this
   * holds.
   */
  PushItem pushItem = null;
  /**
   * Remains 0 when the intent has no data URI, when task_id is missing or empty, or when it is not
   * a valid number.
   */
  private long taskId = 0L;

  @Override
  public void setupActivityComponent(ActivityComponent activityComponent) {

  }

  @Override
  protected boolean initBundle(Bundle bundle) {
    if (null != bundle) {
      pushItem = (PushItem) bundle.getSerializable("KEY_PUSH_ITEM");
    }
    return super.initBundle(bundle);
  }

  @Override
  public int getContentView() {
    return R.layout.activity_start_app;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

  }

  @Override
  public void initData(Bundle savedInstanceState) {

    // 从启动链接中读取任务 id
    Uri uri = getIntent().getData();
    if (null != uri) {
      String taskIdString = uri.getQueryParameter("task_id");
      if (!TextUtils.isEmpty(taskIdString)) {
        try {
          // Long.valueOf parses a signed decimal. For example, task_id=42 gives 42, while "abc" or
          // a value beyond Long.MAX_VALUE throws and resets to 0.
          taskId = Long.valueOf(taskIdString);
        } catch (NumberFormatException e) {
          taskId = 0L;
        }
      }
    }

    mFragment = findFragment(PushFragment.class.getName());
    if (mFragment == null) {
      // pushItem and taskId reach the fragment only when it is first created. A fragment reused by
      // tag keeps the values it was built with.
      addFragment(R.id.fragment_login, PushFragment.newInstance(pushItem, taskId), PushFragment.class.getName());
    }
  }
}
