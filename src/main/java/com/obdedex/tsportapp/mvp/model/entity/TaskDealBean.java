/*
 * A reply record for one handed-in screenshot, with its uploader and department as nested User and
 * Department objects. Only enabled can change after parsing, through setEnabled.
 */
package com.obdedex.tsportapp.mvp.model.entity;

import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

import java.io.Serializable;

/**
 * One screenshot handed in for a task, as the gallery pages them (rest/common/getTaskMissionsBySlide).
 * enabled 0 = marked invalid.
 */
public class TaskDealBean implements Serializable {

    /**
     * A boxed Long, so a missing id reads as null, and unboxing that into a long throws.
     */
    private Long id;
    private String url;
    private String image_path;
    private int enabled;
    private User create_user;
    private Department create_department;

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImage_path() {
        return image_path;
    }

    public int getEnabled() {
        return enabled;
    }

    /**
     * This is the only setter. It changes the local object alone and sends no request.
     */
    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public User getCreate_user() {
        return create_user;
    }

    public Department getCreate_department() {
        return create_department;
    }
}
