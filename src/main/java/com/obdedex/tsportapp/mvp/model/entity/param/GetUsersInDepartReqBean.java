/*
 * The request body asking for the users of one department. Fields are set through setters, and
 * createRequesBody sends their toString form in an OkHttp body.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/common/getDepartmentUsers.
 */
public class GetUsersInDepartReqBean implements BaseReqParam {

    private Long department_id;
    private Integer page_count;
    /**
     * A boxed Integer, so leaving it unset keeps it null rather than 0. Its setter takes an int,
     * so once set it cannot be cleared on the same object.
     */
    private Integer show_disabled_flag;

    public Long getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(long department_id) {
        this.department_id = department_id;
    }

    public Integer getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public Integer getShow_disabled_flag() {
        return show_disabled_flag;
    }

    public void setShow_disabled_flag(int show_disabled_flag) {
        this.show_disabled_flag = show_disabled_flag;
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
