/*
 * Collects what a new task needs: a title, an external link, a follow target, a reply target and
 * an object type. All are public fields that can be set directly or through the accessors.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

public class TaskNeedBean implements Serializable {

    /**
     * The codes 1, 2 and 3 are the values meant for taskObjectType, but nothing here limits the
     * field to them.
     */
    public final static int TASK_OBJECT_TYPE_TEXT = 1;
    public final static int TASK_OBJECT_TYPE_COMMENT = 2;
    public final static int TASK_OBJECT_TYPE_RELPY = 3;

    public String tkTitle; //任务标题
    public String link; //外部链接
    public String followObject; //关注对象
    public String replyObject;  //回复对象
    /**
     * Starts as the text type and has no getter or setter, so callers read and write it directly.
     */
    public int taskObjectType = TASK_OBJECT_TYPE_TEXT;


    public String getTkTitle() {
        return tkTitle;
    }

    public void setTkTitle(String tkTitle) {
        this.tkTitle = tkTitle;
    }


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFollowObject() {
        return followObject;
    }

    public void setFollowObject(String followObject) {
        this.followObject = followObject;
    }


    public String getReplyObject() {
        return replyObject;
    }

    public void setReplyObject(String replyObject) {
        this.replyObject = replyObject;
    }


}
