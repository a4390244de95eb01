/*
 * Manages team users through rest/common and rest/org with caller-built RequestBody objects:
 * listing members, creating, reading and updating one user.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TeamService {
    /**
     * Posts to rest/common/getGroupUsers, not to the getDepartmentUsers path that TaskService's
     * method of the same name uses.
     */
    @POST("rest/common/getGroupUsers")
    Observable<BaseResult<List<IndexTeamMembereEntity>>> getUsersByDepartmentId(@Body RequestBody depart_id);

    @POST("rest/org/createUser")
    Observable<BaseResult> addTeamUser(@Body RequestBody team_user_info);

    @POST("rest/org/userInfo")
    Observable<BaseResult<IndexTeamMembereEntity>> userInfo(@Body RequestBody team_user_id);

    @POST("rest/org/updateUser")
    Observable<BaseResult> updateTeamUser(@Body RequestBody team_user_id);
}
