package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * An earlier version of a task in history_tasks of rest/task2/info: the task without its
 * targets and auto-mission links. The app only counts them, no field is read.
 */
public class Dispatched_tasks_no_extent implements Serializable {
}
