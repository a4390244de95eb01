/*
 * Pairs a base result holding a list of message entities with a total unread count.
 */
package com.obdedex.tsportapp.mvp.model.entity.extends_result;

import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MessageEntity;

import java.util.List;

public class BaseResult_exMessageUnread extends BaseResult<List<MessageEntity>> {

    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int total_unread_count;

    public int getTotal_unread_count() {
        return total_unread_count;
    }

    public void setTotal_unread_count(int total_unread_count) {
        this.total_unread_count = total_unread_count;
    }
}
