/*
 * Holds two values, remaining_sms_count and max_min_member_amount, as primitive ints with plain
 * accessors, so either reads 0 when never set and can never be null.
 */
package com.obdedex.tsportapp.mvp.model.entity.realbean;

import java.io.Serializable;

public class PrepareCreateTaskEntity implements Serializable {

    private int remaining_sms_count;

    public int getRemaining_sms_count() {
        return remaining_sms_count;
    }

    public void setRemaining_sms_count(int remaining_sms_count) {
        this.remaining_sms_count = remaining_sms_count;
    }

    public int getMax_min_member_amount() {
        return max_min_member_amount;
    }

    public void setMax_min_member_amount(int max_min_member_amount) {
        this.max_min_member_amount = max_min_member_amount;
    }

    private int max_min_member_amount;
}
