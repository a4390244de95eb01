/*
 * Holds request constants: an int form-submission marker and the form-urlencoded UTF-8 media type
 * string that the request beans here pass to MediaType.parse.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

public class RequestMethodType {
    /**
     * 表单方式提交参数
     * */
    public static final int SEND_PARAMS_MEHTOD=1;


    public static final String SEND_TYPE="application/x-www-form-urlencoded; charset=utf-8";
}
