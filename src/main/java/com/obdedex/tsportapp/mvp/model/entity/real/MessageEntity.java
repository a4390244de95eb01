/*
 * Carries one message together with the task, notice, opinion or score it is about, and the type
 * code tells which of these applies. Only read_flag can change after the reply is read.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * One message of the message centre (rest/user/getMessageList, rest/user/getMessageInfo).
 * type is a PushMsgType code (3 task, 4 score, 5 opinion, 6 notice, else system); read_flag 1 = read.
 * params is a JSON array of values that replace the placeholders of description.
 */
public class MessageEntity implements Serializable {

    private long id;
    private int type;
    private String content;
    private String description;
    private String params;
    private String create_time;
    private int read_flag;
    /**
     * The nested types must stay Serializable, or writing this message into a Bundle throws
     * NotSerializableException once one of them is set.
     */
    private Dispatched_tasks task;
    private NotificationEntity notice;
    private OpinionsBean opinion;
    private ScoreEntity score;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getParams() {
        return params;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getRead_flag() {
        return read_flag;
    }

    /**
     * Lets the client mark the message as read (1) in place without a new reply; every other field
     * keeps the value it was received with.
     */
    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public Dispatched_tasks getTask() {
        return task;
    }

    public NotificationEntity getNotice() {
        return notice;
    }

    public OpinionsBean getOpinion() {
        return opinion;
    }

    public ScoreEntity getScore() {
        return score;
    }
}
