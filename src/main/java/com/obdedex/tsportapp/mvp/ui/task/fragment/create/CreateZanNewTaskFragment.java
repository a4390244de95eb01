/*
 * A task-creation fragment that reuses the transmit form's layout and logic unchanged and reports
 * ADD_LOVE as its task type.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.app.utils.AppConfig;

public class CreateZanNewTaskFragment extends CreateTransmitNewTaskFragment{

    public static CreateZanNewTaskFragment newInstance() {
        CreateZanNewTaskFragment fragment = new CreateZanNewTaskFragment();
        return fragment;
    }


    @Override
    protected int getTaskType() {
        return AppConfig.TaskType.ADD_LOVE.getKey();
    }
}
