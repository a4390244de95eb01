/*
 * Declares a Retrofit service in which every method maps to one POST endpoint on the app server.
 * The endpoints cover push id upload, upload policy, logout, users, departments, groups, tasks,
 * opinions, statistics, articles, notices, messages and scores. Retrofit builds the implementation
 * from the annotations. Each call returns an RxJava Observable, so the request is sent only when
 * something subscribes, and the parsed response arrives as a single item. The methods share no
 * state and need no call order among themselves. Some paths here, such as rest/user/info,
 * rest/user/update, rest/user/changePwd and rest/user/getMessageList, also appear in UserService
 * with other fields or result types.
 */
package com.obdedex.tsportapp.mvp.model.api.service;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.FileUploadPolicy;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskAddConfigBean;
import com.obdedex.tsportapp.mvp.model.entity.realext.HomePageResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailCoreResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.entity.user.Department;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Two request styles are mixed. Methods marked FormUrlEncoded send each Field as a form key, and a
 * List<Long> field such as user_ids or article_ids is written once per element, so ids 3 and 7
 * become user_ids=3&user_ids=7. Methods taking a RequestBody send that body as given, so the
 * caller must build it with its own media type and the keys listed in each comment. Results typed
 * as raw BaseResult declare no payload type, while BaseResult<T> and the realext result classes
 * let the configured converter fill typed data. The Retrofit instance needs an RxJava call adapter
 * for the Observable return type.
 */
public interface TestService {

    /**
     * 上传个推推送id
     */
    @POST("rest/common/notifyGtId")
    Observable<BaseResult> geTuiTokenUpload(@Body RequestBody body);

    /**
     * 获取上传文件凭证
     */
    @POST("rest/common/getUploadFilePolicy")
    @FormUrlEncoded
    Observable<BaseResult<FileUploadPolicy>> getUploadFilePolicy(@Field("dir") String dir);


    /**
     * 退出登录
     * body:user_id
     */
    @POST("rest/login/logout")
    @FormUrlEncoded
    Observable<BaseResult> loginOut(@Field("user_id") long uid);

    /**
     * 版本检查
     * body：type
     * */
    @POST("rest/common/checkAppUpdate")
    Observable<VersionCheckResult> versionCheck(@Body RequestBody body);


    /**
     * 首页
     * body：uid
     * */
    @POST("rest/home/index")
    Observable<HomePageResult> homePage(@Body RequestBody body);



    /**
     * 获取用户信息
     * */
    @POST("rest/user/info")
    @FormUrlEncoded
    Observable<BaseResult<User>> userInfo(@Field("user_id") long uid);

    /**
     * 获取指定部门下的用户
     * @param body
     * user_id：当前wo可用的uid
     * department_id:部门id
     * 0：所有人
     * 1：部长、负责人
     */
    @POST("rest/common/getDepartmentUsers")
    Observable<BaseResult<List<User>>> getUsersByDepartmentId(@Body RequestBody body);

    /**
     * 用户管理：禁用
     * */
    @POST("rest/org/disableUser")
    @FormUrlEncoded
    Observable<BaseResult> userUseableless(@Field("user_id")long uid);



    /**
     * 用户管理：新增
     * */
    @POST("rest/org/createUser")
    Observable<BaseResult> userAdd(@Body RequestBody body);


    /**
     * 用户管理：重置密码
     * */
    @POST("rest/org/resetUserPassword")
    @FormUrlEncoded
    Observable<BaseResult> userResetPwd(@Field("user_id")long uid);

    /**
     * 用户管理：修改
     * */
    @POST("rest/org/updateUser")
    Observable<BaseResult> userModify(@Body RequestBody body);


    /**
     * 获取职员组织架构树
     * @body : user_flag：指定返回最低层是部门，还是部长/负责人
     */
    @POST("rest/common/getDepartmentTree")
    @FormUrlEncoded
    Observable<BaseResult<Department>> userDepartmentTree(@Field("user_flag") int user_flag);

    /**
     * 修改用户信息
     * @body : head_photo email phone
     */
    @POST("rest/user/update")
    @FormUrlEncoded
    Observable<BaseResult> userUpdate(@Field("head_photo") String head_photo,
                                      @Field("phone") String phone,
                                      @Field("email") String email);

    /**
     * 修改用户密码
     * @body : old_password,
     * new_password
     */
    @POST("rest/user/changePwd")
    @FormUrlEncoded
    Observable<BaseResult> userModPwd(@Field("old_password") String old_pwd, @Field("new_password") String new_pwd);




    /**
     * 新增任务：预取数据
     */
    @POST("rest/task/prepareCreateTask")
    @FormUrlEncoded
    Observable<BaseResult<TaskAddConfigBean>> taskAddConfig(
            @Field("user_id") long user_id);



    /**
     * 获取任务列表：由用户发起的的任务
     * @body：user_id：用户id
     * page_index():页码，从1开始
     * pages_count:每页条数
     * who:out  ：获取我发布的任务;  in：获取下达到我的任务（包括由别人直接下达）
     * filter_state:0:未过期；1：已过期
     * keyword:关键字过滤
     */
    @POST("rest/task/getMyTaskMissions")
    Observable<BaseResult<List<Dispatched_tasks>>> getMyTaskDealCell(@Body RequestBody body);

    /**
     * 新增任务
     * */
    @POST("rest/task/createTask")
    Observable<BaseResult> taskAdd(@Body RequestBody body);

    /**
     * 获取任务详细情况
     * */
    @POST("rest/task/info")
    @FormUrlEncoded
    Observable<TaskDetailCoreResult> taskDetail(@Field("task_id")long task_id);

    /**
     * 获取任务完成情况
     * */
    @POST("rest/task/getTaskMissionSummary")
    @FormUrlEncoded
    Observable<BaseResult> taskDoneStatics(@Field("task_id")long uid);

    /**
     * 获取任务：已完成的用户
     * body：
     * task_id
     * user_ids
     * */
    @POST("rest/task/getFinishedUsers")
    Observable<BaseResult> taskDoneUsers(@Body RequestBody body);


    /**
     * 修改任务
     * */
    @POST("rest/task/updateTask")
    Observable<BaseResult> taskModify(@Body RequestBody body);


    /**
     * 获取任务：未完成的用户
     * body：
     *  task_id
     * user_ids
     * */
    @POST("rest/task/getUnfinishedUsers")
    Observable<BaseResult> taskUndoneUsers(@Body RequestBody body);

    /**
     * 任务提醒
     * body：
     * user_ids:
     * task_id
     * message_id
     * push_only_flag
     * */
    @POST("rest/task/remind")
    Observable<BaseResult> taskRemind(@Body RequestBody body);



    /**
     * 使任务无效
     * mission_id
     * */
    @POST("rest/task/disableMission")
    @FormUrlEncoded
    Observable<BaseResult> taskUneffective(@Field("mission_id") long mission_id);

    /**
     * 用户：提交任务
     * task_id
     * become_in,
     * change_to_out
     * att_group_ids
     * att_user_ids
     * att_ids
     * json_atts  为 TaskItemAttachment  实体的json数据
     * json_details 为 TaskItemContent 实体的json数据
     * */
    @POST("rest/task/submitManualMission")
    Observable<BaseResult> taskSubmitMyDeal(@Body RequestBody body);

    /**
     * 新增部门
     */
    @POST("rest/org/createDepartment")
    Observable<BaseResult> departmentAdd(@Body RequestBody body);

    /**
     * 删除部门
     */
    @POST("rest/org/deleteDepartment")
    @FormUrlEncoded
    Observable<BaseResult> departmentDelete(@Field("department_id") long departmentId);

    /**
     * 修改部门
     */
    @POST("rest/org/updateDepartment")
    Observable<BaseResult> departmentModify(@Body RequestBody body);


    /**
     * 新建群组
     */
    @POST("rest/org/createGroup")
    @FormUrlEncoded
    Observable<BaseResult> userGroupAdd(@Field("name") String name,@Field("user_ids") List<Long> user_ids);

    /**
     * 修改群组
     */
    @POST("rest/org/updateGroupUsers")
    @FormUrlEncoded
    Observable<BaseResult> userGroupModify(@Field("group_id") long group_id,@Field("user_ids") List<Long> user_ids);

    /**
     * 删除群组用户
     */
    @POST("rest/org/removeGroupUsers")
    @FormUrlEncoded
    Observable<BaseResult> userGroupRemove(@Field("group_id") long group_id,@Field("user_ids") List<Long> user_ids);

    /**
     * 提交意见
     * */
    @POST("rest/opn/submitOpinion")
    Observable<BaseResult> opinionsAdd(@Body RequestBody body);

    /**
     * 我发出的：意见
     * */
    @POST("rest/opn/outOpinions")
    @FormUrlEncoded
    Observable<BaseResult<List<OpinionsBean>>> opinionsMyReportList(@Field("page_index") int page_index, @Field("page_count") int page_count);

    /**
     * 我收到的：意见
     * */
    @POST("rest/opn/inOpinions")
    @FormUrlEncoded
    Observable<BaseResult<List<OpinionsBean>>> opinionsMyReceiverList(@Field("page_index") int page_index,@Field("page_count") int page_count);


    /**
     * 部门数据汇总
     * */
    @POST("rest/data/departmentSummary")
    @FormUrlEncoded
    Observable<BaseResult> staticsDepartments(@Field("page_index") int page_index, @Field("page_count") int page_count, @Field("keyword") String keyword);

    /**
     * 部门数据汇总:EXCEL
     * */
    @POST("rest/data/getDepartmentSummaryExcel")
    @FormUrlEncoded
    Observable<BaseResult> staticsDepartments2Excel(@Field("user_id") long user_id);

    /**
     * 用户数据统计:列表
     * */
    @POST("rest/data/userSummary")
    @FormUrlEncoded
    Observable<BaseResult> staticsUsers(@Field("page_index") int page_index, @Field("page_count") int page_count, @Field("keyword") String keyword);

    /**
     * 用户数据统计:EXCEL
     * */
    @POST("rest/data/getUserSummaryExcel")
    @FormUrlEncoded
    Observable<BaseResult> staticsUsers2Excel(@Field("user_id") long user_id);


    /**
     * 任务数据统计:列表
     * */
    @POST("rest/data/taskSummary")
    @FormUrlEncoded
    Observable<BaseResult> staticsTasks(@Field("page_index") int page_index, @Field("page_count") int page_count, @Field("keyword") String keyword);

    /**
     * 任务数据统计:EXCEL
     * */
    @POST("rest/data/getTaskSummaryExcel")
    @FormUrlEncoded
    Observable<BaseResult> staticsTasks2Excel(@Field("user_id") long user_id);

    /**
     * 添加文章
     * */
    @POST("rest/art/createArticle")
    Observable<BaseResult> articleAdd(@Body RequestBody body);


    /**
     * 修改文章
     * */
    @POST("rest/art/updateArticle")
    Observable<BaseResult> articleModify(@Body RequestBody body);


    /**
     * 删除文章
     * */
    @POST("rest/art/deleteArticle")
    @FormUrlEncoded
    Observable<BaseResult> articleDelete(@Field("article_ids") List<Long> ids);


    /**
     * 文章列表
     * */
    @POST("rest/art/getArticleList")
    @FormUrlEncoded
    Observable<BaseResult> articleList(@Field("page_index") int page_index, @Field("page_count") int page_count, @Field("public_flag") int flag);


    /**
     * 发布公告
     * */
    @POST("rest/sys/createNotice")
    Observable<BaseResult> noticeAdd(@Body RequestBody body);

    /**
     * 公告详情
     * */
    @POST("rest/sys/getNoticeInfo")
    @FormUrlEncoded
    Observable<BaseResult<NoticeBean>> noticeDetail(@Field("notice_id") long notice_id);

    /**
     * 公告列表
     * */
    @POST("rest/sys/getNoticeList")
    @FormUrlEncoded
    Observable<BaseResult<List<NoticeBean>>> noticeList(@Field("page_index") int page_index, @Field("page_count") int page_count);


    /**
     * 智能推送 列表
     * */
    @POST("rest/user/getMessageList")
    @FormUrlEncoded
    Observable<BaseResult<List<MessageEntity>>> messageList(@Field("page_index") int page_index, @Field("page_count") int page_count);
    /**
     * 积分 列表
     * */
    @POST("rest/user/getScoreList")
    @FormUrlEncoded
    Observable<BaseResult<List<ScoreEntity>>> scoreList(@Field("page_index") int page_index, @Field("page_count") int page_count);


}
