/*
 * Base result carrying a User, extended with a first-login marker, a login feature string and a
 * parent-side marker.
 */
package com.obdedex.tsportapp.mvp.model.entity.extends_result;

import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.User;

public class BaseResult_exUser extends BaseResult<User> {
    public Integer first_login=0; // 0 not first login; 1 first login
    public String login_feature;


    public Integer has_parent =0; //0 不存在家长端; 1 存在家长端

    /**
     * The fields are public, so code can also read or write them directly without these accessors.
     */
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

    /**
     * Accepts null, which replaces the default 0; unboxing a null later would throw.
     */
    public void setHas_parent(Integer has_parent) {
        this.has_parent = has_parent;
    }
}
