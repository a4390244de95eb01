/*
 * Shows a form for appending to an existing dispatched task and submits the changes. The task
 * arrives through newInstance, fills the form in initData, and is then refreshed by the
 * append-prepare reply, which also supplies the receivers who are already assigned. Submitting
 * runs check(), then uploads the chosen media to OSS through mOss, then sendData builds a
 * TaskAddReqBean for the presenter. The form only works once handleOssConfig has created mOss.
 * picList, which backs the picture grid, is kept with a trailing placeholder tile marked by
 * MEMI_TYPE_GO2_PIC whenever it holds fewer than MAX_PICS items.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerAppendTaskComponent;
import com.obdedex.tsportapp.di.module.AppendTaskModule;
import com.obdedex.tsportapp.mvp.contract.AppendTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.model.event.AppendTaskEvent;
import com.obdedex.tsportapp.mvp.presenter.AppendTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.tools.OssFileUpload;
import com.obdedex.tsportapp.mvp.tools.ListUtil;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.date.DateChooseWheelViewDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.UploadDialog;
import com.obdedex.tsportapp.mvp.ui.widget.seekbar.BubbleSeekBar;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AppendTaskFragment extends HBaseRecyclerViewFragment<AppendTaskPresenter> implements AppendTaskContract.View, View.OnTouchListener {
    /**
     * Mime type given to the placeholder "add" tile in the picture grid. Real media never carries
     * it, so the grid and the submit path tell the two apart by this value.
     */
    private static final int MEMI_TYPE_GO2_PIC=-1;
    @BindView(R.id.tvSendTask)
    TextView tvSendTask;
    @BindView(R.id.etTaskInfo)
    EditText etTaskInfo;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.ivEndTimeRight)
    ImageView ivEndTimeRight;
    @BindView(R.id.rlEndTimeLayout)
    RelativeLayout rlEndTimeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTaskObj)
    TextView tvTaskObj;
    @BindView(R.id.ivTaskObjRight)
    ImageView ivTaskObjRight;
    @BindView(R.id.etTaskTotal)
    EditText etTaskTotal;
    @BindView(R.id.rlTaskTotalLayout)
    RelativeLayout rlTaskTotalLayout;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.rlSelectUserByUnitLayout)
    RelativeLayout rlSelectUserByUnitLayout;
    @BindView(R.id.rlSelectUserByCustomLayout)
    RelativeLayout rlSelectUserByCustomLayout;
    @BindView(R.id.rlTaskObjLayout)
    RelativeLayout rlTaskObjLayout;
    /**
     * Largest number of media items the picker may return; only when a result holds fewer than
     * this is the placeholder tile appended again.
     */
    private static final int MAX_PICS=9;
    private DateChooseWheelViewDialog endDateChooseDialog;
    /**
     * End time as yyyy-MM-dd HH:mm with no seconds; the date dialog updates it and sendData
     * appends ":59" before sending.
     */
    private String endTime="";
    /**
     * The end time as first loaded, in the same minute format, kept so check() can tell whether
     * the user changed it.
     */
    private String prepareTime="";
    @BindView(R.id.tvTaskTotalTip)
    TextView tvTaskTotalTip;

    /**
     * Number of receivers reported by the prepare reply, counting both user_ids and
     * child_user_ids.
     */
    private int prepareSize=0;

    /**
     * Null until handleOssConfig gets a status 200 reply; submitting is refused while it is null.
     */
    OssFileUpload mOss;
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> baseQuickAdapter=null;
    /**
     * User ids picked in the receiver screens during this visit; sendData merges them with the
     * task's existing user_ids.
     */
    private List<Long> childUserids=new ArrayList<>();
    /**
     * Grid data, shared by reference with the adapter until onActivityResult replaces it with a
     * picker result and hands it back through setNewData.
     */
    private List<LocalMedia> picList=new ArrayList<>();
    /**
     * Request code for both receiver-selection screens; onActivityResult reads the picked users
     * back under it.
     */
    private final int REQUEST_CODE = 100;
    private UploadDialog uploadDialog;
    /**
     * OSS paths collected during one upload; once it holds as many entries as there are files,
     * sendData is called.
     */
    private List<String> uploadImagePathResult=new ArrayList<>();
//单次提交任务得分
    @BindView(R.id.tvScoreSendModeTask)
    TextView tvScoreSendModeTask;
    @BindView(R.id.tvScoreSendModePic)
    TextView tvScoreSendModePic;
    @BindView(R.id.scoreModeSeekBar)
    BubbleSeekBar scoreModeSeekBar;
    @BindView(R.id.tvTaskScoreTitle)
    TextView tvTaskScoreTitle;
    @BindView(R.id.rlUserMaxScore)
    RelativeLayout rlUserMaxScore;
    @BindView(R.id.tvSeekBarIndex)
    TextView tvSeekBarIndex;
    @BindView(R.id.etUserMaxScore)
    EditText etUserMaxScore;
    /**
     * Score value from the seek bar; sent as score in mode 1 or as per_mission_score in mode 2,
     * and never left at 0 by bindCopyScore.
     */
    protected int mSelectScore=1;
    /**
     * 1 sends a single score; 2 sends per_mission_score plus max_member_score and turns on the
     * extra checks in check().
     */
    protected int mAppraiseMode=1;
    /**
     * Filled in by check() only in mode 2, from the per-member cap field.
     */
    protected int maxMemberScore=0;
    private ArrayList<DepartmentUserTreeBean> selected_user_list=new ArrayList<>();
    /**
     * Receivers already on the task, built by the prepare reply and passed to both selection
     * screens next to the current selection.
     */
    private ArrayList<DepartmentUserTreeBean> locked_user_list=new ArrayList<>();
    private Dispatched_tasks mTask;
    /**
     * The task is stored under the key "task", which initBundle reads back; a null task leaves the
     * fragment without arguments.
     */
    public static AppendTaskFragment newInstance(Dispatched_tasks task) {
        AppendTaskFragment fragment = new AppendTaskFragment();
        if(task != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("task",task);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    public AppendTaskFragment(){
        super();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAppendTaskComponent
                .builder()
                .appComponent(appComponent)
                .appendTaskModule(new AppendTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_append_task;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    /**
     * Without arguments mTask becomes an empty Dispatched_tasks, so the later getters still have
     * an object to read.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if(bundle!=null){
            mTask = (Dispatched_tasks) bundle.getSerializable("task");
        }else {
            mTask=new Dispatched_tasks();
        }
    }

    /**
     * Order matters: bindCopyScore reads the mode that bindCopyScoreMode sets, and the network
     * requests start only after the form holds the task's own values.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        changeTaskItemTitle();
        initBaseInfo();
        bindCopyScoreMode();
        bindCopyScore();
        mPresenter.ossConfig();

        mPresenter.taskAppendPrepare(mTask.getId());
    }

    /**
     * Fills the form from mTask before the prepare reply arrives; that reply may later replace the
     * description.
     */
    private void initBaseInfo(){
        etTitle.setText(mTask.getTitle());
        if(!TextUtils.isEmpty(mTask.getEnd_time())){
            // Drops the seconds by cutting at the last colon, so yyyy-MM-dd HH:mm:ss becomes
            // yyyy-MM-dd HH:mm, the same shape the date dialog and check() use.
            endTime=mTask.getEnd_time().substring(0,mTask.getEnd_time().lastIndexOf(":"));
            prepareTime=mTask.getEnd_time().substring(0,mTask.getEnd_time().lastIndexOf(":"));
        }else {
            endTime = "";
            prepareTime="";
        }
        tvEndTime.setText(endTime);
        // Both high roles edit the department amount; every other role edits the total member
        // amount. check() and sendData apply the same split.
        if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT
                ||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT){
            etTaskTotal.setText("" + mTask.getDepartment_amount());
        }else {
            etTaskTotal.setText("" + mTask.getTotal_member_amount());
        }
        if(!TextUtils.isEmpty(mTask.getDescription())) {
            // Descriptions over 3000 characters are cut to 3000, and the cursor goes to the end of
            // the text that is shown.
            if(mTask.getDescription().length()>3000) {
                etTaskInfo.setText(mTask.getDescription().substring(0, 3000));
                etTaskInfo.setSelection(mTask.getDescription().substring(0, 3000).length());
            }else {
                etTaskInfo.setText(mTask.getDescription());
                etTaskInfo.setSelection(mTask.getDescription().length());
            }
        }
        etTaskInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows a warning at 3000 or more characters; the text itself is not trimmed
                // here.
                if(editable.length()>=3000){
                    HToast.showShort("任务描述不能超过3000字");
                }
            }
        });
        // Sends touches to onTouch so the description box can scroll inside the outer scrolling
        // layout.
        etTaskInfo.setOnTouchListener(this);
    }
    @Override
    public void setData(Object data) {

    }

    /**
     * On success the other screens are told through AppendTaskEvent and the host activity closes;
     * on failure the server message is shown, or the generic network message when it is null.
     */
    @Override
    public void handleTaskAppend(BaseResult baseResult) {
        if(baseResult.isSuccess()){
            HToast.showShort(R.string.tips_append_task_succ);
            EventBus.getDefault().post(new AppendTaskEvent());
            ((HBaseActivity) mContext).scrollToFinishActivity();
        }else{
            HToast.showShort(baseResult.getError_msg()==null?getString(R.string.msg_net_error):baseResult.getError_msg());
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * The upload dialog opened on submit is closed here when the presenter ends its loading state.
     */
    @Override
    public void hideLoading() {
        closeUploadImgDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Both receiver buttons open selection screens with the same request code and lists, so their
     * results come back through the same branch of onActivityResult.
     */
    @OnClick({R.id.tvSendTask, R.id.rlSelectUserByUnitLayout, R.id.rlSelectUserByCustomLayout, R.id.rlEndTimeLayout, R.id.tvScoreSendModeTask, R.id.tvScoreSendModePic})
    void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.tvSendTask:
                // With no OSS client nothing could be uploaded, so submission stops before
                // validation.
                if(mOss==null){
                    HToast.showShort(R.string.oss_init_error);
                    return;
                }
                if (check()) {
                    showUpLoadImgDialog();
                    // Works on a copy so the placeholder tile can be dropped from the upload
                    // without changing the grid; e.g. two photos plus the placeholder give two
                    // files.
                    List<LocalMedia> submitPics=new ArrayList<>();
                    if(ListUtil.isNotEmpty(picList)) {
                        submitPics.addAll(picList);
                        if(submitPics.get(submitPics.size()-1).getMimeType()==MEMI_TYPE_GO2_PIC) {
                            submitPics.remove(submitPics.size()-1);
                        }
                    }
                    uploadFile(submitPics);

                }
                break;
            case R.id.rlSelectUserByUnitLayout:
                if (NetworkUtil.getInstance().isNetwork()) {
                    ARouter
                            .getInstance()
                            .build("/receiver/selectByDepart")
                            .withParcelableArrayList("selected_user_list", selected_user_list)
                            .withParcelableArrayList("locked_user_list", locked_user_list)
                            .navigation(getActivity(), REQUEST_CODE);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            case R.id.rlSelectUserByCustomLayout:
                if (NetworkUtil.getInstance().isNetwork()) {
                    ARouter
                            .getInstance()
                            .build("/receiver/selectByDiy")
                            .withParcelableArrayList("selected_user_list", selected_user_list)
                            .withParcelableArrayList("locked_user_list", locked_user_list)
                            .navigation(getActivity(), REQUEST_CODE);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            case R.id.rlEndTimeLayout:
                // Each tap builds a new dialog; the chosen time goes into endTime, and check()
                // later compares it with the original.
                endDateChooseDialog =
                        new DateChooseWheelViewDialog(getActivity(), new DateChooseWheelViewDialog.DateChooseInterface() {
                            @Override
                            public void getDateTime(String time, boolean longTimeChecked) {//此处为回调方法
                                endTime = time;
                                tvEndTime.setText(time);
                            }
                        });
                Window window = endDateChooseDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                endDateChooseDialog.setTimeTitle("截止时间");
                endDateChooseDialog.showDateChooseDialog();
                break;

            case R.id.tvScoreSendModeTask:
                updateScoreModeUi(1);
                break;
            case R.id.tvScoreSendModePic:
                updateScoreModeUi(2);
                break;
        }
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast: end time set,
     * amount above 0 and not below the old amount, end time not earlier, the mode 2 score rules,
     * then that something changed.
     */
    private boolean check() {
        if (TextUtils.isEmpty(endTime)) {
            HToast.showShort("截止时间不能为空");
            return false;
        } else {
            // An empty amount field counts as 0, so it fails the greater-than-zero check right
            // after.
            int totalTaskCount = Integer.parseInt(etTaskTotal.getText().toString().trim().equals("") ? "0" : etTaskTotal.getText().toString().trim());
            if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT
                    ||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT){
                if(totalTaskCount==0){
                    HToast.showShort("各级任务量需大于0");
                    return false;
                }
                // A null stored amount counts as 0, so any positive amount passes the no-decrease
                // check.
                int oldTaskCount = mTask.getDepartment_amount()!=null?mTask.getDepartment_amount(): 0;
                if (totalTaskCount < oldTaskCount) {
                    HToast.showShort("任务量不能减少");
                    return false;
                }
            }else{
                if(totalTaskCount==0){
                    HToast.showShort("总任务量需大于0");
                    return false;
                }
                int oldTaskCount = mTask.getTotal_member_amount()!=null?mTask.getTotal_member_amount(): 0;
                if (totalTaskCount < oldTaskCount) {
                    HToast.showShort("任务量不能减少");
                    return false;
                }
            }

            // Both times are parsed with the minute pattern; a parse failure, including a null
            // original end time, shows the same message and blocks submission.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date newEndTime = sdf.parse(endTime);
                Date oldEndTime = sdf.parse(mTask.getEnd_time());
                if (oldEndTime.getTime() > newEndTime.getTime()) {
                    HToast.showShort("追加任务时间只允许延长任务结束时间");
                    return false;
                }
            } catch (Exception e) {
                HToast.showShort("追加任务时间只允许延长任务结束时间");
                return false;
            }


            // In mode 2 the cap must not be empty, the per-picture score must be positive, the cap
            // must not exceed score times amount, and the cap must be a multiple of the score.
            if(mAppraiseMode==2){
                if(TextUtils.isEmpty(etUserMaxScore.getText().toString().trim())){
                    HToast.showShort("每人可获取积分上限不能为空");
                    return false;
                }
                if(mSelectScore<=0){
                    HToast.showShort("每张截图奖励积分必须大于0");
                    return false;
                }
                maxMemberScore=Integer.parseInt(etUserMaxScore.getText().toString().trim());
                // Example: score 5 and amount 10 allow a cap of at most 50; 30 passes both this
                // and the next check, while 32 fails the multiple-of-5 check.
                if(maxMemberScore>mSelectScore*totalTaskCount) {
                    HToast.showShort("每人可获取积分上限不能超过任务总量与每张截图奖励积分的乘积");
                    return false;
                }
                if(maxMemberScore%mSelectScore!=0){
                    HToast.showShort("每人可获取积分上限必须是每张截图奖励积分的整数倍");
                    return false;
                }
            }

            // Counts as "nothing changed" only when every field is unchanged and the grid holds
            // just the placeholder tile. Both high roles compare the department amount; every
            // other role compares the total member amount.
            if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT
                    ||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT){
                if (etTaskInfo.getText().toString().trim().equals(mTask.getDescription())
                        &&childUserids.size()==0&&etTaskTotal.getText().toString().trim().equals(""+mTask.getDepartment_amount())&&endTime.equals(prepareTime)&&picList.size()==1&&picList.get(0).getMimeType()==MEMI_TYPE_GO2_PIC){
                    HToast.showShort("信息内容未发生改变");
                    return false;
                }
            }else {
                if (etTaskInfo.getText().toString().trim().equals(mTask.getDescription())
                        &&childUserids.size()==0&&etTaskTotal.getText().toString().trim().equals(""+mTask.getTotal_member_amount())&&endTime.equals(prepareTime)&&picList.size()==1&&picList.get(0).getMimeType()==MEMI_TYPE_GO2_PIC){
                    HToast.showShort("信息内容未发生改变");
                    return false;
                }
            }

        }
        return true;
    }



    /**
     * 上传附件到oss
     *
     */
    private void uploadFile(List<LocalMedia> realPicList) {
        // Cleared on each submit so paths from an earlier failed attempt are not sent again.
        if(uploadImagePathResult!=null){
            uploadImagePathResult.clear();
        }

        // With no media the request goes out straight away, with an empty path list, which
        // sendData leaves off the request.
        if (ListUtil.isEmpty(realPicList)) {
            sendData(uploadImagePathResult);
        }else {
            // Each file uses its compressed copy when the picker made one, and the original path
            // otherwise.
            final String[] imagePathArray= new String[realPicList.size()];
            for (int i = 0; i < realPicList.size(); i++) {
                imagePathArray[i]=TextUtils.isEmpty(realPicList.get(i).getCompressPath())?realPicList.get(i).getPath():realPicList.get(i).getCompressPath();
            }
            // fromArray emits the paths one by one on the io thread, and apply returns
            // Observable.just, so uploads run one after another and results come in selection
            // order.
            Observable.fromArray(imagePathArray)
                    .flatMap(new Function<String, ObservableSource<Img2OssRetBean>>() {
                        @Override
                        public ObservableSource<Img2OssRetBean> apply(@io.reactivex.annotations.NonNull String imagePath) throws Exception {
                            Img2OssRetBean img2OssRetBean = new Img2OssRetBean();
                            String retImgPath = mOss.sendImage(imagePath, new OssFileUpload.SendCallback() {
                                @Override
                                public void onPre() {

                                }

                                @Override
                                public void onSuccess(String result, String fileName) {
                                    img2OssRetBean.setSucc_status(1);
                                }

                                @Override
                                public void onFailure(String result) {
                                    img2OssRetBean.setSucc_status(0);
                                }

                                @Override
                                public void onProgress(long progress, long max) {

                                }
                            });
                            // The stored path is the value returned by sendImage. A failed upload
                            // ends the stream with an error.
                            if (img2OssRetBean.getSucc_status() != 1) {
                                throw new Exception("upload failed: " + imagePath);
                            }
                            img2OssRetBean.setOssPath(retImgPath);
                            return Observable.just(img2OssRetBean);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Img2OssRetBean>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Img2OssRetBean img2OssRetBean) {
                            // Example: with three files, sendData runs on the third onNext, when
                            // the result list reaches the array length.
                            uploadImagePathResult.add(img2OssRetBean.getOssPath());
                            if (imagePathArray.length == uploadImagePathResult.size()) {
                                sendData(uploadImagePathResult);
                            }
                        }

                        // The first failed file ends the whole stream, so no request is sent and
                        // the user has to submit again.
                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            closeUploadImgDialog();
                            HToast.showShort(R.string.msg_net_error);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Builds the request from the form fields and the uploaded object keys, then hands it to the
     * presenter, whose reply arrives in handleTaskAppend.
     */
    private void sendData(List<String> objectkeys){
        TaskAddReqBean tab=new TaskAddReqBean();
        tab.setTask_id(mTask.getId());
        tab.setDescription(etTaskInfo.getText().toString().trim());
        // Newly picked users are added after the task's existing user_ids; when none were picked
        // the existing list is sent as it is.
        if(childUserids!=null&&childUserids.size()>0) {
            if(!ListUtil.isEmpty(mTask.getUser_ids())) {
                List<Long> realUserIds = new ArrayList<>();
                realUserIds.addAll(mTask.getUser_ids());
                realUserIds.addAll(childUserids);
                tab.setUser_ids(realUserIds);
            }else {
                tab.setUser_ids(childUserids);
            }
        }else {
            tab.setUser_ids(mTask.getUser_ids());
        }

        // Puts back the seconds removed when the end time was loaded or picked.
        tab.setEnd_time(endTime + ":59");
        if (objectkeys != null && objectkeys.size() > 0) {
            tab.setFile_paths(objectkeys);
        }
        // The amount field is sent as either the department or the member amount, matching the
        // role split in initBaseInfo and check().
        if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT
                ||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT){
            tab.setDepartment_amount(Integer.parseInt(etTaskTotal.getText().toString().trim()));
        }else {
            tab.setTotal_member_amount(Integer.parseInt(etTaskTotal.getText().toString().trim()));
        }
        tab.setTitle(etTitle.getText().toString().trim());
        // Mode 1 sends a single score; any other mode sends the per-picture score and the parsed
        // per-member cap.
        if(mAppraiseMode==1){
            tab.setScore(mSelectScore);
        }else {
            tab.setPer_mission_score(mSelectScore);
            tab.setMax_member_score(Integer.valueOf(etUserMaxScore.getText().toString().trim()));
        }
        mPresenter.taskAppend(tab);
    }

    /**
     * Adds the placeholder to picList once, when the adapter is created, so the grid opens with
     * one add tile.
     */
    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        List<LocalMedia> datas = picList;
        LocalMedia attachmentBean = new LocalMedia();
        attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
        datas.add(attachmentBean);
        baseQuickAdapter=new BaseQuickAdapter<LocalMedia,BaseViewHolder>(R.layout.recycle_item_add_task_attachments, datas) {
            @Override
            protected void convert(final BaseViewHolder helper, final LocalMedia item) {
                // The placeholder shows the add icon with no clear or video marks; real items show
                // a video mark when their picture type starts with "video".
                if (item.getMimeType()==MEMI_TYPE_GO2_PIC) {
                    helper.getView(R.id.ivClearPic).setVisibility(View.GONE);
                    helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.imageView)).setImageResource(R.mipmap.ic_task_add_pic);
                } else {
                    if(item.getPictureType().startsWith("video")){
                        helper.getView(R.id.iv_video_flag).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.ivClearPic).setVisibility(View.VISIBLE);
                    ImageLoader
                        .with(mContext)
                        .url(TextUtils.isEmpty(item.getCompressPath())?item.getPath():item.getCompressPath())
                        .into((ImageView) helper.getView(R.id.imageView));
                }
                // Removes the item at this row's position; when the list no longer ends with the
                // placeholder, for example after removing from a full set of 9, a new placeholder
                // is appended.
                helper.getView(R.id.ivClearPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picList != null && picList.size() > 0) {
                            if (helper.getLayoutPosition() < picList.size()) {
                                picList.remove(helper.getLayoutPosition());
                                if(picList.get(picList.size()-1).getMimeType()!=MEMI_TYPE_GO2_PIC) {
                                    LocalMedia attachmentBean = new LocalMedia();
                                    attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                                    picList.add(attachmentBean);
                                }
                                baseQuickAdapter.setNewData(picList);
                            }
                        }
                    }
                });
                helper.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the placeholder removes the last entry of the adapter's data,
                        // which is the placeholder, and opens the picker with the remaining items
                        // preselected.
                        if(item!=null&&item.getMimeType()<=MEMI_TYPE_GO2_PIC) {
                          List<LocalMedia> list = baseQuickAdapter.getData();
                          if(list.size()>0) {
                              list.remove(list.size() - 1);
                          }
                          // If the picker is then cancelled, onActivityResult puts the placeholder
                          // back.
                          go2PicImages(list);
                        }else {
                            //去预览
                            if (item.getPictureType().startsWith("video")) {
                                ARouter.getInstance().build("/task/video_look").withString("videoUrl",item.getPath()).
                                        withString("picUrl","").
                                        withBoolean("localVideo",true).navigation(mContext);
                            }else {
                                // Only real image items are collected for preview, and the tapped
                                // image's index within that list becomes the start position.
                                ArrayList<String> picPathList=new ArrayList<>();
                                for(int i=0;i<picList.size();i++){
                                    if(picList.get(i).getPictureType().startsWith("image")&&picList.get(i).getMimeType()>MEMI_TYPE_GO2_PIC) {
                                        picPathList.add(picList.get(i).getPath());
                                    }
                                }
                                ARouter.getInstance().build("/task/pic_look").withStringArrayList("urls",picPathList)
                                        .withInt("position", picPathList.indexOf(item.getPath())).withString("title", "预览图片").navigation(mContext);

                            }
                        }
                    }
                });
            }
        };
        return baseQuickAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four columns, matching the picker's imageSpanCount of 4.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        return gridLayoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DynicHeigt_dividerItem(mContext, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.transparent), 10.0F);

    }

    /**
     * Handles three results: picker cancelled, picker finished, and receiver selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is cancelled while the placeholder is missing, it is restored so the
        // add tile reappears.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_CANCELED) {
            if (picList == null || picList.size() == 0 || picList.get(picList.size() - 1).getMimeType() != MEMI_TYPE_GO2_PIC) {
                picList = picList == null ? new ArrayList<LocalMedia>() : picList;
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
                baseQuickAdapter.setNewData(picList);
            }

        } else if(requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK){
            // The picker result replaces picList, since the picker was opened with the current
            // items preselected.
            picList=  PictureSelector.obtainMultipleResult(data);
            // Example: 3 picks give 4 entries with the add tile, while 9 picks get no tile, so no
            // more can be added.
            if(picList!=null&&picList.size()<MAX_PICS){
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
            }
            baseQuickAdapter.setNewData(picList);
        }else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // The selection screen returns its users in a bundle under "bundle"; a missing bundle
            // leaves the current selection unchanged.
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                ArrayList<DepartmentUserTreeBean> result_user_list = bundle.getParcelableArrayList("result_user_list");
                // The previous selection is cleared first, so the result replaces it and is not
                // added to it.
                if (childUserids != null) {
                    childUserids.clear();
                }
                if (selected_user_list != null) {
                    selected_user_list.clear();
                }
                if (result_user_list != null && result_user_list.size() > 0) {
                    for (int i = 0; i < result_user_list.size(); i++) {
                        childUserids.add(result_user_list.get(i).getUser_id());
                    }
                    selected_user_list.addAll(result_user_list);
                }
                // The label counts new picks plus the task's user_ids; child_user_ids from the
                // prepare reply are not added here.
                int size = childUserids.size();
                if(mTask.getUser_ids()!=null&&mTask.getUser_ids().size()>0){
                    size+=mTask.getUser_ids().size();
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("已选 ");
                String strSize = "" + size;
                SpannableString spannableSize = new SpannableString(strSize);
                spannableSize.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, strSize.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableSize);
                spannableStringBuilder.append(" 人");
                tvTaskObj.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * Opens the picker for images and video with multiple selection, camera, compression and a
     * 60-second video limit; the result returns under PictureConfig.CHOOSE_REQUEST.
     */
    private void go2PicImages(List<LocalMedia> selectedList){
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(MAX_PICS)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .compress(true)
                .compressMode(2)
                .selectionMedia(selectedList)
                .videoMaxSecond(60)
                .recordVideoSecond(60)
                .videoMaxSize(50)
                .isAllSelection(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A failed or empty reply leaves the form as initBaseInfo set it.
     */
    @Override
    public void handleTaskAppendPrepare(BaseResult<PrepareEntity> baseResult) {
        if(baseResult.isSuccess()){
            if(baseResult.getData()!=null){
                // A non-empty server description replaces the one from mTask, under the same
                // 3000-character cut.
                if(!TextUtils.isEmpty(baseResult.getData().getDescription())) {
                    if(baseResult.getData().getDescription().length()>3000) {
                        etTaskInfo.setText(baseResult.getData().getDescription().substring(0, 3000));
                        etTaskInfo.setSelection(baseResult.getData().getDescription().substring(0, 3000).length());
                    }else {
                        etTaskInfo.setText(baseResult.getData().getDescription());
                        etTaskInfo.setSelection(baseResult.getData().getDescription().length());
                    }
                }
                // Both id lists are written back to mTask and added as locked entries, so sendData
                // and the selection screens see them; prepareSize adds up both lists.
                prepareSize=0;
                if(baseResult.getData().getUser_ids()!=null){
                    mTask.setUser_ids(baseResult.getData().getUser_ids());
                    addUsers2LockedList(baseResult.getData().getUser_ids());
                    prepareSize+= baseResult.getData().getUser_ids().size();
                }
                if(baseResult.getData().getChild_user_ids()!=null){
                    mTask.setChild_user_ids(baseResult.getData().getChild_user_ids());
                    addUsers2LockedList(baseResult.getData().getChild_user_ids());
                    prepareSize+= baseResult.getData().getChild_user_ids().size();
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("已选 ");
                String size = "" + prepareSize;
                SpannableString spannableSize = new SpannableString(size);
                spannableSize.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, size.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableSize);
                spannableStringBuilder.append(" 人");
                tvTaskObj.setText(spannableStringBuilder);
            }
        }
    }


    /**
     * Any reply other than status 200 leaves mOss null, and submission then stays blocked with the
     * OSS error toast.
     */
    @Override
    public void handleOssConfig(AliOssObjectEntity ossEntity) {
        // Endpoint and bucket come from the cached start-app data when it exists, in place of the
        // values in the reply.
        if(ossEntity!=null&&ossEntity.getStatusCode()==200){
            StartAppResult startApp=(StartAppResult) DataHelper.getDeviceData(mContext,"start_app_bean");
            if(startApp!=null){
                ossEntity.setOss_endpoint_name(startApp.getOss_endpoint_name());
                ossEntity.setOss_file_bucket(startApp.getOss_file_bucket());
            }
            mOss=new OssFileUpload(mContext,ossEntity);
        }
    }

    /**
     * Each id becomes a tree entry marked as checked; the list is only appended to, so calling it
     * twice adds duplicates.
     */
    private void addUsers2LockedList(List<Long> user_ids){
        if(user_ids==null||user_ids.size()==0){
            return;
        }
        for(Long uid:user_ids) {
            DepartmentUserTreeBean departmentUserTreeBean=new DepartmentUserTreeBean();
            departmentUserTreeBean.setUser_id(uid);
            departmentUserTreeBean.setCheckStataus(1);
            locked_user_list.add(departmentUserTreeBean);
        }
    }

    /**
     * Reuses the dialog while it exists; closeUploadImgDialog drops it, so the next submit creates
     * a new one.
     */
    public void showUpLoadImgDialog() {
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(getActivity());
        }
        uploadDialog.show();
    }

    public void closeUploadImgDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    /**
     * Only the area-manager role gets the total-amount label; every other role gets the per-level
     * label.
     */
    private void changeTaskItemTitle(){
        tvTaskTotalTip.setText(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR?getString(R.string.
                task_create_task_total):getString(R.string.task_create_task_every_lv));
    }

//让任务描述输入框在外层滚动容器中也能自行滚动
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //触摸的是任务描述输入框
        if (v.getId() == R.id.etTaskInfo) {
            //请求父控件不拦截事件
            if (canVerticalScroll(etTaskInfo)) {
                // Only when the box has content to scroll does the parent stop intercepting, so
                // the box scrolls instead of the outer layout; lifting the finger gives control
                // back.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                //松开手指,让父控件可以进行事件拦截
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        // Returning false lets the EditText handle the touch as usual, for cursor placement and
        // its own scrolling.
        return false;
    }
    /**
     * EditText竖直方向是否可以滚动
     * @param editText  需要判断的EditText
     * @return  true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Example: content 600 high in a box 400 high with 20 padding at top and bottom gives an
        // extent of 360 and a difference of 240, and at scrollY 0 the result is true; content
        // shorter than the box gives a negative difference and false at scrollY 0.
        if(scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 更新得分方式UI
     */
    protected void updateScoreModeUi(int mode) {
        // Also moves the seek bar to the current score, so switching modes keeps the chosen value;
        // mode 1 hides the per-member cap row and mode 2 shows it.
        mAppraiseMode = mode;
        scoreModeSeekBar.setProgress(mSelectScore);
        if (mAppraiseMode == 1) {
            rlUserMaxScore.setVisibility(View.GONE);
            tvTaskScoreTitle.setText(R.string.task_create_task_score);
            tvScoreSendModeTask.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
            tvScoreSendModeTask.setTextColor(getResources().getColor(R.color.feige_main_txt));
            tvScoreSendModePic.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvScoreSendModePic.setTextColor(getResources().getColor(R.color.feige_gray_dark));
        } else {
            rlUserMaxScore.setVisibility(View.VISIBLE);
            tvTaskScoreTitle.setText(R.string.task_create_task_pic_score);
            tvScoreSendModeTask.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvScoreSendModeTask.setTextColor(getResources().getColor(R.color.feige_gray_dark));
            tvScoreSendModePic.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
            tvScoreSendModePic.setTextColor(getResources().getColor(R.color.feige_main_txt));
        }
    }

    /**
     * Reads the task's stored mode and styles the mode buttons to match before bindCopyScore reads
     * mAppraiseMode.
     */
    protected void bindCopyScoreMode() {
        mAppraiseMode = mTask.getAppraiseMode();
        updateScoreModeUi(mAppraiseMode);
    }

    /**
     * Loads score for mode 1 or per_mission_score otherwise; a stored 0 becomes 1 so the score
     * rules in check() can pass without a change.
     */
    protected void bindCopyScore() {
        mSelectScore = mAppraiseMode == 1 ? mTask.getScore() : mTask.getPer_mission_score();
        if (mSelectScore == 0) {
            mSelectScore = 1;
        }
        initScoreBar(mSelectScore);
        tvSeekBarIndex.setText(mSelectScore + "分");
        // The cap field is filled only in mode 2, the only mode in which it is shown and sent.
        if (mAppraiseMode == 2) {
            etUserMaxScore.setText(String.valueOf(mTask.getMax_member_score()));
        }
    }

    /**
     * Sets the starting position and attaches listeners; only the final-progress callback updates
     * mSelectScore and its label.
     */
    private void initScoreBar(int defScore){
        scoreModeSeekBar.setProgress(defScore);
        scoreModeSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {
                // Runs when the bar settles, so the score and its label follow the last position,
                // not each intermediate step.
                mSelectScore = progress;
                tvSeekBarIndex.setText(mSelectScore + "分");
            }
        });

        scoreModeSeekBar.setMarkItemClickLitener(new BubbleSeekBar.OnMarkTextItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // A mark index maps one to one to a score; index 0 is ignored, so a mark tap can
                // never set the score to 0.
                int score = index * 1;
                if (score > 0) {
                    scoreModeSeekBar.setProgress(score);
                }
            }
        });
    }
}
