/*
 * Describes one handed-in screenshot; the state of the capture is read from image_path alone, and
 * error_msg matters only in the failed case.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * One screenshot the member handed in for a task (rest/task2/getMyTaskMissions).
 * image_path null = still being taken, "" = failed (error_msg says why), else the OSS file.
 */
public class MissionEntity implements Serializable {

    private String image_path;
    private String error_msg;
    private String create_time;
    /**
     * A plain int, so a value left unset reads as 0.
     */
    private int enabled;

    public String getImage_path() {
        return image_path;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getEnabled() {
        return enabled;
    }
}
