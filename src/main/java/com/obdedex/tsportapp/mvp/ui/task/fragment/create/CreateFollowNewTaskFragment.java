/*
 * Creates a task page of the comment type: newInstance returns an instance with no arguments set,
 * and getTaskType replaces the parent's type with the COMMENT key from AppConfig.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.app.utils.AppConfig;

public class CreateFollowNewTaskFragment extends CreateTransmitNewTaskFragment {

  /**
   * 创建一个跟帖任务页面
   */
  public static CreateFollowNewTaskFragment newInstance() {
    CreateFollowNewTaskFragment fragment = new CreateFollowNewTaskFragment();
    return fragment;
  }

  @Override
  public int getTaskType() {
    return AppConfig.TaskType.COMMENT.getKey();
  }
}
