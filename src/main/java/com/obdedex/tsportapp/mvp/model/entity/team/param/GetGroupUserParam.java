/*
 * Builds the request body that lists a department's users. department_id is fixed at construction,
 * the disabled flag and keyword are optional, and createRequesBody serialises the object with
 * ParamUtil.obj2FormStr.
 */
package com.obdedex.tsportapp.mvp.model.entity.team.param;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.param.ParamUtil;
import com.obdedex.tsportapp.mvp.model.entity.param.RequestMethodType;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/common/getGroupUsers: the users of a department (0 = the user's own one),
 * optionally filtered by keyword_name. show_disabled_flag -1 is not sent.
 */
public class GetGroupUserParam implements BaseReqParam {

    /**
     * Boxed, so a field whose setter never ran stays null.
     */
    private Integer department_id;
    private Integer show_disabled_flag;
    private String keyword_name;

    public GetGroupUserParam(int department_id) {
        this.department_id = department_id;
    }

    public Integer getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public Integer getShow_disabled_flag() {
        return show_disabled_flag;
    }

    /**
     * Takes an int, so after this call the flag can no longer be null.
     */
    public void setShow_disabled_flag(int show_disabled_flag) {
        this.show_disabled_flag = show_disabled_flag;
    }

    public String getKeyword_name() {
        return keyword_name;
    }

    /**
     * Leaving this uncalled, or passing null, keeps keyword_name null, so the users of the
     * department are not narrowed by name.
     */
    public void setKeyword_name(String keyword_name) {
        this.keyword_name = keyword_name;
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
