/*
 * Collects a member's details for an update. The constructor fixes user_id, the setters fill the
 * rest, and createRequesBody wraps the ParamUtil.obj2FormStr text of the whole object in an OkHttp
 * body with the SEND_TYPE media type.
 */
package com.obdedex.tsportapp.mvp.model.entity.team.param;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.param.ParamUtil;
import com.obdedex.tsportapp.mvp.model.entity.param.RequestMethodType;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/org/updateUser: every field of the team member user_id, the changed one included.
 */
public class UpdateUserParam implements BaseReqParam {

    private Long user_id;
    /**
     * department_id is an Integer here but a long in AddUserParam, so a department id above
     * Integer.MAX_VALUE cannot be set through this class.
     */
    private Integer department_id;
    private String login_name;
    private String real_name;
    /**
     * Fields other than user_id start null; the setters take primitives or strings, so an int
     * field cannot be reset to null once set.
     */
    private Integer sex;
    private String phone;
    private String email;

    public UpdateUserParam(long user_id) {
        this.user_id = user_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public Integer getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
