/*
 * Models one opinion report for both the user's own list and the received list. The client-set
 * myAdd flag decides, through getItemType, which of two adapter row types the report uses.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

import java.io.Serializable;
import java.util.List;

/**
 * An opinion (舆情) report (rest/opn/*). point is the score given to it, 0 while none.
 * myAdd is kept on the client: true for a report of the user's own, which also picks the row layout.
 */
public class OpinionsBean implements MultiItemEntity, Serializable {

    private long id;
    private int type;
    private String title;
    private String content;
    private String info_url;
    private List<String> urls;
    private List<String> files;
    /**
     * A plain int, so a report with no score and one that lacks the field both read as 0.
     */
    private int point;
    private String create_time;
    private User create_user;
    private String department_name;
    /**
     * Starts false, so until setMyAdd(true) is called a parsed report always gets row type 0.
     */
    private boolean myAdd;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getInfo_url() {
        return info_url;
    }

    public List<String> getUrls() {
        return urls;
    }

    public List<String> getFiles() {
        return files;
    }

    public int getPoint() {
        return point;
    }

    public String getCreate_time() {
        return create_time;
    }

    public User getCreate_user() {
        return create_user;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public boolean isMyAdd() {
        return myAdd;
    }

    public void setMyAdd(boolean myAdd) {
        this.myAdd = myAdd;
    }

    /**
     * 1 for a report of my own, 0 for one I received: the two row layouts of OpinionReportAdapter.
     */
    @Override
    public int getItemType() {
        // setMyAdd(true) makes this 1, and the default false makes it 0.
        return myAdd ? 1 : 0;
    }
}
