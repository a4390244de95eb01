/*
 * Holds an opinion id and a point value and turns them into a form-urlencoded UTF-8 request body;
 * createRequesBody sends whatever toString returns, which ParamUtil.obj2FormStr builds from this
 * object.
 */
package com.obdedex.tsportapp.mvp.model.entity.param.opinions;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.param.ParamUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DispatchScoreParam implements BaseReqParam {
    private long opinion_id;
    private int point;

    @Override
    public RequestBody createRequesBody() {
        // Because the body is built from toString, changing toString changes what is sent.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }

    public long getOpinion_id() {
        return opinion_id;
    }

    public void setOpinion_id(long opinion_id) {
        this.opinion_id = opinion_id;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
