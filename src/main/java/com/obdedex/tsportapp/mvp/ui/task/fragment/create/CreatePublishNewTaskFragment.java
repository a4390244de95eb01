/*
 * Creates a task page of the article-sending type: newInstance returns a fresh instance without
 * arguments, and getTaskType swaps in the SEND_ARTICLE key from AppConfig in place of the parent's
 * type.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.app.utils.AppConfig;

public class CreatePublishNewTaskFragment extends CreateTransmitNewTaskFragment {

  /**
   * 创建一个发稿任务页面
   */
  public static CreatePublishNewTaskFragment newInstance() {
    CreatePublishNewTaskFragment fragment = new CreatePublishNewTaskFragment();
    return fragment;
  }

  @Override
  public int getTaskType() {
    return AppConfig.TaskType.SEND_ARTICLE.getKey();
  }
}
