/*
 * Task list query parameters sent as a form-urlencoded body through ParamUtil. Integer filters
 * default to -1 so they are left out unless set. Fields still null are also left out, such as
 * page_index, page_count, keyword and time_status. For example, setting page_index 0, page_count
 * 10, flag 3 and enabled 1 and nothing else yields a body with only those four pairs.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReqTaskParamBean implements BaseReqParam{


    /**
     * page_index : 0
     * page_count : 10
     * flag : 3
     * enabled : 1
     */

    private Integer page_index;
    /**
     * Null by default, and null fields are skipped, so no paging values are sent unless they are
     * set.
     */
    private Integer page_count;
    /**
     * -1 is below 0, so ParamUtil leaves this filter out of the request.
     */
    private Integer flag=-1;
    /**
     * Uses the same -1 default, so enabled is only sent once it is set to 0 or more.
     */
    private Integer enabled=-1;

    //未完成 -- 0,待确认 -- 3,已完成 -- 6,超期 -- 90.查询所有状态为-1.默认查询未完成任务。
    /*{"id":0,"name":"未完成"},
    {"id":3,"name":"待确认"},
    {"id":6,"name":"已完成"},
    {"id":90,"name":"已超期"}*/
    private List<Integer> time_status;
    //任务状态：新建：0 进行中：1 完成：2 暂停任务：3
    private Integer type=-1;
    /**
     * Like the other -1 filters, finish_status and i_finish_status stay out of the body until
     * given a non-negative value.
     */
    private Integer finish_status=-1;
    private Integer i_finish_status=-1;
    //任务状态
    private Integer mission_status=-1;
    //1：我创建的任务 0、我接收的任务
    private Integer dispatched_flag;
    //搜索关键字
    private String keyword;
    //排序类型 1：普通任务优先展示 0、无排序要求
    private Integer order_type;



    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getPage_index() {
        return page_index;
    }

    public void setPage_index(Integer page_index) {
        this.page_index = page_index;
    }

    public Integer getPage_count() {
        return page_count;
    }

    public void setPage_count(Integer page_count) {
        this.page_count = page_count;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public List<Integer> getTime_status() {
        return time_status;
    }

    public void setTime_status(List<Integer> time_status) {
        this.time_status = time_status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFinish_status() {
        return finish_status;
    }

    public void setFinish_status(Integer finish_status) {
        this.finish_status = finish_status;
    }

    public Integer getMission_status() {
        return mission_status;
    }

    public void setMission_status(Integer mission_status) {
        this.mission_status = mission_status;
    }

    public Integer getDispatched_flag() {
        return dispatched_flag;
    }

    public void setDispatched_flag(Integer dispatched_flag) {
        this.dispatched_flag = dispatched_flag;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public Integer getI_finish_status() {
        return i_finish_status;
    }

    public void setI_finish_status(Integer i_finish_status) {
        this.i_finish_status = i_finish_status;
    }

    /**
     * Every request built this way uses the form-urlencoded UTF-8 type from
     * RequestMethodType.SEND_TYPE.
     */
    @Override
    public RequestBody createRequesBody(){
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    /**
     * toString() is the form body itself, so logging or printing this bean shows the encoded
     * parameters.
     */
    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }

}
