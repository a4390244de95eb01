/*
 * Holds a named custom group with its id and member list, read-only; users stays null if the reply
 * leaves it out.
 */
package com.obdedex.tsportapp.mvp.model.entity.user;

import java.io.Serializable;
import java.util.List;

/**
 * A custom group of users (rest/common/getGroups).
 */
public class GroupEntity implements Serializable {

    private long id;
    private String name;
    private List<User> users;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<User> getUsers() {
        return users;
    }
}
