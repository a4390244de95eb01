/*
 * Holds settings for adding a task: remaining call seconds, remaining SMS count, a list of score
 * options and a list of key/value time options. Every getter returns its field as stored, so a
 * value may be null and the lists are shared by reference.
 */
package com.obdedex.tsportapp.mvp.model.entity.realbean;

import java.io.Serializable;
import java.util.List;

public class TaskAddConfigBean implements Serializable {

    /**
     * 人力履约模块配置
     */

    private Long remaining_call_seconds;
    private Integer remaining_sms_count;
    private List<Integer> score_options;
    private List<Time_options> time_options;

    public void setRemaining_call_seconds(Long remaining_call_seconds){
        this.remaining_call_seconds = remaining_call_seconds;
    }
    public Long getRemaining_call_seconds(){
        return this.remaining_call_seconds;
    }
    public void setRemaining_sms_count(Integer remaining_sms_count){
        this.remaining_sms_count = remaining_sms_count;
    }
    public Integer getRemaining_sms_count(){
        return this.remaining_sms_count;
    }
    public void setScore_options(List<Integer> score_options){
        this.score_options = score_options;
    }
    public List<Integer> getScore_options(){
        return this.score_options;
    }
    public void setTime_options(List<Time_options> time_options){
        this.time_options = time_options;
    }
    public List<Time_options> getTime_options(){
        return this.time_options;
    }
    /**
     * A non-static inner class, so every instance holds a reference to an enclosing
     * TaskAddConfigBean and can only be built from one; serializing an instance therefore also
     * writes that outer object. Its fields are public, so the accessors are optional.
     */
    class Time_options implements Serializable {
        public int value;
        public String key;
        public void setValue(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
        public void setKey(String key) {
            this.key = key;
        }
        public String getKey() {
            return this.key;
        }
    }
}
