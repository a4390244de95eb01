/*
 * Carries two counts as primitive ints behind plain accessors. A value that was never set reads as
 * 0 rather than null, so a missing count looks the same as a zero one.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

public class PrepareCreateTaskEntity implements Serializable {
    private int remaining_sms_count;
    private int max_min_member_amount;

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
}
