/*
 * Models one node of the organisation tree. childs nests further Department objects, so the tree
 * is walked recursively, and users is the only part the client may replace, through setUsers.
 */
package com.obdedex.tsportapp.mvp.model.entity.user;

import java.io.Serializable;
import java.util.List;

/**
 * A department (type 0) or region (type 1) of the organisation tree, with its sub-departments
 * (childs) and its users.
 */
public class Department implements Serializable {

    private long id;
    private String name;
    private int type;
    /**
     * Stays null when the reply omits it, so a recursive walk must stop on null as well as on an
     * empty list.
     */
    private List<Department> childs;
    private List<User> users;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<Department> getChilds() {
        return childs;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
