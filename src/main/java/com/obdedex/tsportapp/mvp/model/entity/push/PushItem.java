/*
 * A read-only push payload whose fields have only getters, so JSON parsing fills them. A missing
 * key leaves id, type and newsType at 0 and title at null.
 */
package com.obdedex.tsportapp.mvp.model.entity.push;

import com.xinhuamm.xinhuasdk.push.BasePushItem;

import java.io.Serializable;

/**
 * The payload of a Getui push, parsed from its JSON. type and newsType carry a PushMsgType code
 * (1 logged in elsewhere … 9 account bound); id is the message the push belongs to, title its
 * text.
 */
public class PushItem extends BasePushItem implements Serializable {

    private long id;
    private int type;
    private int newsType;
    private String title;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getTitle() {
        return title;
    }
}
