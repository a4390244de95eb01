/*
 * A developer screen for exercising the app's server requests by hand. One click handler maps
 * button ids to calls on OpinionRequester with fixed test values. Some calls go straight to
 * OpinionRequester; others go through private helpers that fill request beans such as
 * TaskAddReqBean or OpinionsAddReqBean first. The fragment also implements
 * TestContract.TestContractView, whose result callbacks take the response objects; for a non-null
 * result they pass a Chinese label plus its error code to c.a.c_2.c. Dagger wires its dependencies
 * in setupComponent, and the loading and lifecycle methods are left empty.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerTestComponent;
import com.obdedex.tsportapp.di.module.TestModule;
import com.obdedex.tsportapp.mvp.contract.TestContract;
import com.obdedex.tsportapp.mvp.model.entity.extends_result.TaskDetail_exBaseResult;
import com.obdedex.tsportapp.mvp.model.entity.extends_result.VersionCheck_RxBaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Department;
import com.obdedex.tsportapp.mvp.model.entity.realbean.HomePageBean;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MessageEntity;
import com.obdedex.tsportapp.mvp.model.entity.realbean.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.realbean.OpinionsBean;
import com.obdedex.tsportapp.mvp.model.entity.realbean.ScoreEntity;
import com.obdedex.tsportapp.mvp.model.entity.realbean.TaskAddConfigBean;
import com.obdedex.tsportapp.mvp.model.entity.realbean.User;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.GetUsersInDepartReqBean;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.NoticeAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.OpinionsAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.TaskAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.presenter.TestPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.BaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

/**
 * 接口测试
 */
public class TestFragment extends BaseFragment<TestPresenter> implements TestContract.TestContractView {


    public static TestFragment newInstance() {
        return new TestFragment();
    }

    /**
     * Builds the Dagger component on top of the activity-level ActivityComponent. It supplies a
     * TestModule that holds this fragment as the contract view, then injects this fragment's
     * dependencies.
     */
    @Override
    public void setupComponent(ActivityComponent activityComponent) {
        DaggerTestComponent.builder().activityComponent(activityComponent)
                .testModule(new TestModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        // ButterKnife binds the @OnClick targets against views in this layout, so the layout has
        // to contain the clickable views handled in onClick.
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

    }

    @Override
    public void afterViews(Bundle savedInstanceState) {
        super.afterViews(savedInstanceState);

    }

    @Override
    public void showData(Object o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the same text through two helpers, MessageUtils and then ActivityLauncher.
        MessageUtils.showMessage(message);
        ActivityLauncher.showMessage(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before ActivityLauncher is asked to start it.
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * The click targets are listed as raw ints, while the switch inside compares v.getId() with
     * named R.id constants. A bound view whose id matches no case falls out of the switch and
     * nothing happens.
     */
    @OnClick({2131755520, 2131755521, 2131755522, 2131755523, 2131755524, 2131755525, 2131755526, 2131755527,
            2131755528, 2131755529, 2131755530, 2131755531, 2131755532, 2131755533, 2131755534, 2131755535, 2131755536,
            2131755537, 2131755548, 2131755549, 2131755550, 2131755557, 2131755558, 2131755559, 2131755564, 2131755565,
            2131755566, 2131755567, 2131755568})
    public void onClick(View v) {
        switch (v.getId()) {

            // Cases that need a request bean go through a private helper below. The rest call
            // OpinionRequester directly with the fragment's context and literal arguments.
            case R.id.button1:
                OpinionRequester.checkVersion(context);
                break;
            case R.id.button2://新建一个任务
                addTask();
                break;
            case R.id.button3://查询任务状态
                // Task id 3 is hard-coded here, while the detail query for btn_8_2 uses task id 2.
                queryTaskStatus(3);
                break;
            case R.id.button4:
                OpinionRequester.logout(context);
                break;
            case R.id.button5:
                OpinionRequester.uploadPushId(context);
                break;
            case R.id.button6:
                OpinionRequester.getDepartmentTree(context);
                break;

            case R.id.btn_1_3:
                queryUserById();
                break;
            case R.id.btn_1_4:
                queryUsersInDepart();
                break;

            case R.id.btn_4_7://提醒
                remindTask();
                break;
            case R.id.btn_4_10:
                OpinionRequester.getTaskAddConfig(context);
                break;
            case R.id.btn_4_12:
                appendTask();
                break;

            case R.id.btn_6_1:
                // Both opinion lists are requested with the fixed pair 0 and 10. The task list
                // helper and the message list use 0 and 15, and the score list uses 0 and 10.
                OpinionRequester.getMyOpinions(context, 0, 10);
                break;
            case R.id.btn_6_2:
                OpinionRequester.getReceivedOpinions(context, 0,10);
                break;
            case R.id.btn_6_3:
                addOpinion();
                break;

            case R.id.btn_8_1:
                queryTaskList();
                break;
            case R.id.btn_8_2:
                queryTaskDetail(2);
                break;
            case R.id.btn_8_3:
            // btn_8_3 has no statements of its own and falls through. Both buttons therefore
            // request user info for the id returned by WEApplication.instance.getUserid().
            case R.id.btn_10_1:
                OpinionRequester.getUserInfo(context, WEApplication.instance.getUserid());
                break;
            case R.id.btn_10_2:
                // Two requests in a row: the second passes the same two strings in the opposite
                // order, so the pair goes from the first value to the second and back.
                OpinionRequester.changePassword(context, "old_password_placeholder", "new_password_placeholder");
                OpinionRequester.changePassword(context, "new_password_placeholder", "old_password_placeholder");
                break;
            case R.id.btn_10_3:
                // Sends three fixed strings in one call: a relative image path, a phone number and
                // an email address.
                OpinionRequester.updateProfile(context,  "test/demo/008.jpg","13800000000","tester@mail.example");
                break;
            case R.id.btn_10_8:
                OpinionRequester.getScoreList(context, 0, 10);
                break;
            case R.id.btn_10_9:
                OpinionRequester.getMessageList(context, 0, 15);
                break;

        }
    }

    /**
     * 任务详情
     */
    private void queryTaskDetail(long taskId){

        OpinionRequester.getTaskDetail(context, taskId);
    }

    /**
     * 任务列表
     */
    private void queryTaskList(){
        OpinionRequester.getTaskList(context, 0, 15);
    }

    /**
     * 下发通知
     */
    private void sendNotice(){
        NoticeAddReqBean reqBean = new NoticeAddReqBean();
        reqBean.setTitle("张大侠即将去江南私访,高级密函");
        reqBean.setContent("这个消息不要到处散布哦哦,做好保护措施;出现闪失,尔等等着瞧吧");
        List<Long> ids = new ArrayList<>();
        ids.add(21L);
        ids.add(22L);
        ids.add(23L);
        ids.add(24L);
        List<String> paths = new ArrayList<>();
        paths.add("test/demo/001.jpg");
        paths.add("test/demo/002.jpg");
        paths.add("test/demo/003.jpg");
        reqBean.setUser_ids(ids);
        reqBean.setFile_paths(paths);
        OpinionRequester.addNotice(context, reqBean);
    }

    /***
     * 查询用户信息
     */
    private void queryUserById(){
        OpinionRequester.getUser(context, 1);
    }

    /**
     *  查询某部门中的用户列表
     */
    private void queryUsersInDepart(){
        // Asks for page 0 of department 32 with department type 0 and role 1. All filter values
        // travel together in the one bean.
        GetUsersInDepartReqBean reqBean = new GetUsersInDepartReqBean();
        reqBean.setDepartment_id(32);
        reqBean.setDepartment_type(0);
        reqBean.setRole(1);
        reqBean.setPage_index(0);
        OpinionRequester.getUsersInDepart(context, reqBean);
    }

    /**
     * 新增舆情
     */
    private void addOpinion(){

        // The opinion carries two separate lists of three relative paths each. One list goes in
        // through setFiles and the other through setUrls.
        OpinionsAddReqBean reqBean =  new OpinionsAddReqBean();
        reqBean.setTitle("这个是张大侠上报的舆情哦哦,其他人负责收看哦哦");
        reqBean.setContent("这个是舆情的内容");
        List<String> paths = new ArrayList<>();
        paths.add("test/demo/001.jpg");
        paths.add("test/demo/002.jpg");
        paths.add("test/demo/003.jpg");
        reqBean.setFiles(paths);

        List<String> urls = new ArrayList<>();
        urls.add("test/sample/001.jpg");
        urls.add("test/sample/002.jpg");
        urls.add("test/sample/003.jpg");
        reqBean.setUrls(urls);
        OpinionRequester.addOpinion(context, reqBean);
    }

    /**  查询任务完成进度
     */
    private void queryTaskStatus(long task_id){
        OpinionRequester.getTaskStatus(context, task_id);
    }

    /**  新建任务
     */
    private void addTask(){

        // Builds a new task with no task id, for four user ids, with the same attachment path
        // listed three times. Department amount is 100 and total member amount 500, alongside
        // title, description, type 0, score 2, time option value 518400 and fixed start and end
        // times.
        TaskAddReqBean taskAddReqBean = new TaskAddReqBean();
        List<String> paths =new ArrayList<>();
        paths.add("wpy_android/17_08/08-30_14-16-09_625.jpg");
        paths.add("wpy_android/17_08/08-30_14-16-09_625.jpg");
        paths.add("wpy_android/17_08/08-30_14-16-09_625.jpg");
        taskAddReqBean.setFile_paths(paths);

        taskAddReqBean.setDepartment_amount(100);
        taskAddReqBean.setTotal_member_amount(500);
        List<Long> users = new ArrayList<>();
        users.add(32L);
        users.add(33L);
        users.add(34L);
        users.add(30L);
        taskAddReqBean.setUser_ids(users);
        taskAddReqBean.setTitle("张大侠新建的,指派给李四的任务;赶紧开搞啦啦");
        taskAddReqBean.setDescription("测试任务简介");
        taskAddReqBean.setType(0);
        taskAddReqBean.setTime_option_value(518400);
        taskAddReqBean.setScore(2);
        taskAddReqBean.setStart_time("2017-08-25 00:00:00");
        taskAddReqBean.setEnd_time("2017-09-30 23:59:59");
        OpinionRequester.addTask(context, taskAddReqBean );
    }

    /**  追加任务
     */
    private void appendTask(){
        // Reuses TaskAddReqBean but targets existing task 63. Only the attachments, the amounts
        // (50 and 250), three user ids, a description and an end time are set. Title, type, score
        // and start time stay at whatever the bean holds by default.
        TaskAddReqBean taskAddReqBean = new TaskAddReqBean();
        taskAddReqBean.setTask_id(63);
        List<String> paths =new ArrayList<>();
        paths.add("test/demo/001.jpg");
        paths.add("test/demo/002.jpg");
        paths.add("test/demo/003.jpg");
        taskAddReqBean.setFile_paths(paths);

        taskAddReqBean.setDepartment_amount(50);
        taskAddReqBean.setTotal_member_amount(250);
        List<Long> users = new ArrayList<>();
        users.add(1L);
        users.add(2L);
        users.add(3L);
        taskAddReqBean.setUser_ids(users);
        taskAddReqBean.setDescription("这个是张大侠追加的任务,任务描述为追加的");
        taskAddReqBean.setEnd_time("2017-08-28 23:00:00");
        OpinionRequester.appendTask(context, taskAddReqBean);
    }

    /** 提醒任务
     */
    private void remindTask(){
        // Reminds on the same task 63 that appendTask extends, with message flag 1.
        TaskRemindReqBean taskremindReq = new TaskRemindReqBean();
        taskremindReq.setTask_id(63);
        taskremindReq.setMessage_flag(1);
        OpinionRequester.remindTask(context, taskremindReq);
    }

    /**
     * A null result is ignored. Otherwise the label and the result's error code are joined into
     * one string and passed to c.a.c_2.c. The other result callbacks below follow this same shape,
     * each with its own label.
     */
    @Override
    public void onTaskDetailResult(BaseResult<HomePageBean> baseResult){

        if(baseResult==null){

        }else {
            c.a.c_2.c("任务详情接口返回的errorCode==" + baseResult.getError_code());
        }
    }

    /**
     * Takes the extended TaskDetail_exBaseResult type instead of a BaseResult, but reads only its
     * error code.
     */
    @Override
    public void onTaskDetail(TaskDetail_exBaseResult taskDetail_exBaseResult) {
        if(taskDetail_exBaseResult==null){

        }else {
            c.a.c_2.c("errorCode==" + taskDetail_exBaseResult.getError_code());
        }
    }

    @Override
    public void onTaskAdded(BaseResult baseResult){

        if(baseResult==null){

        }else {
            c.a.c_2.c("新建任务 errorCode==" + baseResult.getError_code());
        }
    }

    @Override
    public void onTaskAppended(BaseResult baseResult){
        if(baseResult==null){

        }else {
            c.a.c_2.c("追加任务 errorCode==" + baseResult.getError_code());
        }
    }

    @Override
    public void onTaskConfig(BaseResult<TaskAddConfigBean> baseResult){
        if(baseResult==null){

        }else {
            c.a.c_2.c("新建任务配置信息: errorCode==" + baseResult.getError_code());
        }
    }

    @Override
    public void onTaskRemind(BaseResult baseResult){
        if(baseResult==null){

        }else {
            c.a.c_2.c("任务提醒: errorCode==" + baseResult.getError_code());
        }
    }

    /**
     * Besides the error-code message, a second message is passed when the check succeeded and the
     * returned latest app URL is non-empty. For example, isSuccess true with a URL gives two calls
     * to c.a.c_2.c, while isSuccess false gives one.
     */
    @Override
    public void onVersionCheck(VersionCheck_RxBaseResult rxBaseResult) {
        if(rxBaseResult==null){

        }else {
            c.a.c_2.c("检测更新,errorCode==" + rxBaseResult.getError_code());
            if(rxBaseResult!=null && rxBaseResult.isSuccess() && !TextUtils.isEmpty(rxBaseResult.getLastest_app_url())){
                c.a.c_2.c("your have a new Version, plz update");
            }
        }
    }

    @Override
    public void onLogout(BaseResult result) {
        if(result==null){

        }else {
            c.a.c_2.c("登出接口,errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onAvatarUploaded(BaseResult result) {
        if(result==null){

        }else {
            c.a.c_2.c("上传个推 id errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onOpinionUploaded(BaseResult result) {
        if(result==null){

        }else {
            c.a.c_2.c("上报舆情 id errorCode==" + result.getError_code());
        }
    }

    /**
     * Only the error code of the list result is used; the list of OpinionsBean itself is never
     * read.
     */
    @Override
    public void onMyOpinions(BaseResult<List<OpinionsBean>> result) {
        if(result==null){

        }else {
            c.a.c_2.c("我上报的舆情列表 id errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onReceivedOpinions(BaseResult<List<OpinionsBean>> result) {
        if(result==null){

        }else {
            c.a.c_2.c("我收到的舆情列表 id errorCode==" + result.getError_code());
        }
    }

    /**
     * As with the other list callbacks, the returned users are not read, only the error code.
     */
    @Override
    public void onDepartmentUsers(BaseResult<List<User>> result) {
        if(result==null){

        }else {
            c.a.c_2.c("查询部门下的用户 id errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onDepartmentStructure(BaseResult<Department> result) {
        if(result==null){

        }else {
            c.a.c_2.c("用户部门属性结构图 id errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onUserInfo(BaseResult<User> result) {
        if(result==null){

        }else {
            c.a.c_2.c("用户基本信息 errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onPasswordChanged(BaseResult result) {
        if(result==null){

        }else {
            c.a.c_2.c("修改密码 errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onProfileUpdated(BaseResult result) {
        if(result==null){

        }else {
            c.a.c_2.c("用户修改资料 errorCode==" + result.getError_code());
        }
    }

    /**
     * The score entries are not read; only the error code goes into the message.
     */
    @Override
    public void onScoreList(BaseResult<List<ScoreEntity>> result) {
        if(result==null){

        }else {
            c.a.c_2.c("用户积分列表 errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onMessageList(BaseResult<List<MessageEntity>> result) {
        if(result==null){

        }else {
            c.a.c_2.c("用户消息列表 errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onNotificationSent(BaseResult result) {
        if(result==null){

        }else {
            c.a.c_2.c("下发通知 errorCode==" + result.getError_code());
        }
    }

    /**
     * The notice list is not read, only its error code.
     */
    @Override
    public void onMyNotices(BaseResult<List<NoticeBean>> result) {
        if(result==null){

        }else {
            c.a.c_2.c("我的通知列表 errorCode==" + result.getError_code());
        }
    }

    @Override
    public void onNoticeDetail(BaseResult<NoticeBean> result) {
        if(result==null){

        }else {
            c.a.c_2.c("通知详情 errorCode==" + result.getError_code());
        }
    }
}
