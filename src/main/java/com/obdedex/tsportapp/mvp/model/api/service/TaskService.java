/*
 * Declares the Retrofit calls behind tasks, missions, department users, scores, the home page and
 * the update check. Most calls post to rest/task2 or rest/common; some take a caller-built
 * RequestBody, others are @FormUrlEncoded with named @Field values. Responses are parsed into
 * BaseResult wrappers or into dedicated result types such as TaskDetailAssiantResult,
 * HomePageResult, VersionCheckResult and BaseResult_exFinish.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.TaskDealBean;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeiboEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeixinMissionBeforeEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BasePagerResult;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.CountyMissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionSummaryEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskSummaryEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exFinish;
import com.obdedex.tsportapp.mvp.model.entity.realext.HomePageResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.entity.team.IndexTeamMembereEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.GroupEntity;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TaskService {
    @POST("rest/task2/getList")
    Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(@Body RequestBody page_index_count);

    @POST("rest/task2/prepareCreateTask")
    Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(@Body RequestBody null_body);

    @POST("rest/task2/createTask")
    Observable<BaseResult> taskAdd(@Body RequestBody add);

    /**
     * Posts to the same rest/common/getDepartmentUsers path as getUsersByDepartmentId below; the
     * two differ only in parsing list elements as IndexTeamMembereEntity here and as User there.
     */
    @POST("rest/common/getDepartmentUsers")
    Observable<BaseResult<List<IndexTeamMembereEntity>>> getTeamUsersByDid(@Body RequestBody p_and_did);

    @FormUrlEncoded
    @POST("rest/task2/getTaskMissionSummary")
    Observable<BaseResult<List<MissionSummaryEntity>>> getTaskMissionSummary(@Field("task_id") long id);

    /**
     * Pages through a task's unfinished users with task_id, page_index and page_count form fields;
     * getFinishedUsers at the end sends the same three fields but parses into BaseResult_exFinish.
     */
    @FormUrlEncoded
    @POST("rest/task2/getUnfinishedUsers")
    Observable<BaseResult<List<CountyMissionEntity>>> getUnfinishedUsers(@Field("task_id") long id,@Field("page_index") int index,@Field("page_count") int count);


    /**
     * Parses the whole response into TaskDetailAssiantResult rather than a BaseResult wrapper.
     */
    @FormUrlEncoded
    @POST("rest/task2/info")
    Observable<TaskDetailAssiantResult> taskDetail(@Field("task_id") long task_id);

    @FormUrlEncoded
    @POST("rest/task2/prepareUpdateTask")
    Observable<BaseResult<PrepareEntity>> taskAppendPrepare(@Field("task_id") long task_id);


    @POST("rest/task2/updateTask")
    Observable<BaseResult> taskAppend(@Body RequestBody task_id_title_content);

    /**
     * taskClose targets a whole task by task_id, while disableMission below targets one
     * mission_id.
     */
    @FormUrlEncoded
    @POST("rest/task2/disableTask")
    Observable<BaseResult> taskClose(@Field("task_id") long task_id);

    @FormUrlEncoded
    @POST("rest/task2/disableMission")
    Observable<BaseResult> disableMission(@Field("mission_id") long mission_id);

    /**
     * The only call here parsed into BasePagerResult instead of BaseResult.
     */
    @POST("rest/common/getTaskMissionsBySlide")
    Observable<BasePagerResult<List<TaskDealBean>>> getTaskMissionsBySlide(@Body RequestBody type_page_index);

    /**
     * Automatic submission returns an AutoWeiboEntity payload, while sumbitManualMission below
     * returns a bare BaseResult.
     */
    @POST("rest/task2/submitAutoMission")
    Observable<BaseResult<AutoWeiboEntity>> submitAutoMission(@Body RequestBody mission_id);

    @POST("rest/task2/submitManualMission")
    Observable<BaseResult> sumbitManualMission(@Body RequestBody mission_id);

    @FormUrlEncoded
    @POST("rest/task2/getMyTaskMissions")
    Observable<BaseResult<List<MissionEntity>>> getMyTaskMissions(@Field("task_id") long task_id, @Field("page_index") int page_index, @Field("page_count") int page_count);

    /**
     * The second argument, page_size, is sent as the page_count field.
     */
    @FormUrlEncoded
    @POST("rest/user/getScoreList")
    Observable<BaseResult<List<ScoreEntity>>> scoreList(@Field("page_index") int page_index, @Field("page_count") int page_size);

    @POST("rest/common/getDepartmentUsers")
    Observable<BaseResult<List<User>>> getUsersByDepartmentId(@Body RequestBody map_params);

    /**
     * Both flags are plain ints sent as user_flag and show_disabled_flag form fields; getGroups
     * below reuses the show_disabled_flag field name.
     */
    @FormUrlEncoded
    @POST("rest/common/getDepartmentTree")
    Observable<BaseResult<Department>> userDepartmentTree(@Field("user_flag") int user_flag, @Field("show_disabled_flag") int show_disabled_flag);

    @POST("rest/task2/remind")
    Observable<BaseResult> taskRemind(@Body RequestBody map_task_id_id);

    @FormUrlEncoded
    @POST("rest/common/getGroups")
    Observable<BaseResult<List<GroupEntity>>> getGroups(@Field("user_count_flag") int user_count_flag, @Field("show_disabled_flag") int show_disabled_flag);

    @POST("rest/task2/createChildTask")
    Observable<BaseResult> dispitchTask(@Body RequestBody target);

    /**
     * homePage and versionCheck parse straight into HomePageResult and VersionCheckResult instead
     * of BaseResult.
     */
    @POST("rest/home/index")
    Observable<HomePageResult> homePage(@Body RequestBody get);

    @POST("rest/common/checkAppUpdate")
    Observable<VersionCheckResult> versionCheck(@Body RequestBody get);
    @POST("rest/task2/getSummary")
    Observable<BaseResult<TaskSummaryEntity>> getSummary(@Body RequestBody id_and_auto_job);


    /**
     * The mission_id argument is sent under the target_id field name, next to task_id; the
     * response carries an AutoWeixinMissionBeforeEntity.
     */
    @FormUrlEncoded
    @POST("rest/task2/submitAutoWeixinMissionBefore")
    Observable<BaseResult<AutoWeixinMissionBeforeEntity>> submitAutoWeixinMissionBefore(@Field("task_id") long task_id, @Field("target_id") long mission_id);


    /**
     * Sends auto_job_id together with user_choice as the flag field.
     */
    @FormUrlEncoded
    @POST("rest/task2/submitAutoWeixinMissionAfter")
    Observable<BaseResult> submitAutoWeixinMissionAfter(@Field("auto_job_id") long auto_job_id, @Field("flag") int user_choice);

    /**
     * Annotation order does not matter to Retrofit; this is a form-encoded POST like
     * getUnfinishedUsers.
     */
    @POST("rest/task2/getFinishedUsers")
    @FormUrlEncoded
    Observable<BaseResult_exFinish> getFinishedUsers(@Field("task_id") long id,@Field("page_index") int index,@Field("page_count") int count);


}
