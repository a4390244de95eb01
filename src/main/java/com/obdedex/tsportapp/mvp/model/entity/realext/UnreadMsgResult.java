/*
 * Extends the generic result carrying a list of message entities with a total unread count. The
 * count is a primitive int that reads 0 when unset and is stored on its own rather than derived
 * from the list's size.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;

import java.util.List;

public class UnreadMsgResult extends BaseResult<List<MessageEntity>> {
    private int total_unread_count;

    public int getTotal_unread_count() {
        return total_unread_count;
    }

    public void setTotal_unread_count(int total_unread_count) {
        this.total_unread_count = total_unread_count;
    }
}
