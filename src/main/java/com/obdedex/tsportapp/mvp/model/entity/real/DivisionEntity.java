/*
 * Holds only the division's name as read from the reply, with no setter.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * The division (region) a user belongs to.
 */
public class DivisionEntity implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
