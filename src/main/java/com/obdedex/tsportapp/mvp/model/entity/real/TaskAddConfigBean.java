/*
 * Gathers the values a task-creation form draws on: remaining call seconds as a boxed Long,
 * remaining SMS count as a boxed Integer, a list of integer score options and a list of key/value
 * time options. Each setter stores the list reference it is given and the getter hands back that
 * same reference, so a change made through either side shows in both.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;
import java.util.List;

/**
 * 添加任务配置
 */

public class TaskAddConfigBean implements Serializable {

    private Long remaining_call_seconds;
    private Integer remaining_sms_count;
    private List<Integer> score_options;
    private List<Time_options> time_options;

    public void setRemaining_call_seconds(Long remaining_call_seconds) {
        this.remaining_call_seconds = remaining_call_seconds;
    }

    public Long getRemaining_call_seconds() {
        return remaining_call_seconds;
    }

    public void setRemaining_sms_count(Integer remaining_sms_count) {
        this.remaining_sms_count = remaining_sms_count;
    }

    public Integer getRemaining_sms_count() {
        return remaining_sms_count;
    }

    public void setScore_options(List<Integer> score_options) {
        this.score_options = score_options;
    }

    public List<Integer> getScore_options() {
        return score_options;
    }

    public void setTime_options(List<Time_options> time_options) {
        this.time_options = time_options;
    }

    public List<Time_options> getTime_options() {
        return time_options;
    }


    /**
     * Each time option pairs a String key with an int value. As a non-static inner class, an
     * instance can only exist with an enclosing TaskAddConfigBean.
     */
    class Time_options implements Serializable {
        public String key;
        public int value;

        public void setValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

}
