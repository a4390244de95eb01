/*
 * Extends the generic result carrying a User with login details: a first-login flag, a has-parent
 * flag and a login feature string.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

public class BaseResult_exUser extends  BaseResult<User>{

    /**
     *  是否第一次登录
     */
    public Integer first_login = 0;
    /**
     * 是否有上级
     */
    public Integer has_parent = 0;

    /**
     * The two flags above start at 0, while this string stays null until set. All three fields are
     * public and are also reachable through the accessors.
     */
    public String login_feature;

    public Integer getFirst_login() {
        return first_login;
    }

    public void setFirst_login(Integer first_login) {
        this.first_login = first_login;
    }

    public String getLogin_feature() {
        return login_feature;
    }

    public void setLogin_feature(String login_feature) {
        this.login_feature = login_feature;
    }

    public Integer getHas_parent() {
        return has_parent;
    }

    public void setHas_parent(Integer has_parent) {
        this.has_parent = has_parent;
    }
}
