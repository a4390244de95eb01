/*
 * Builds and publishes a share-type task. The user fills in a title, a description, up to five
 * link requirements, the recipients, a duration, the quantities, a score mode and the notification
 * choices, and may attach images or videos. On send, check() validates the form and stores the
 * per-person score cap. The picked media, minus the trailing add tile, are then uploaded one by
 * one through mOss. Once every upload succeeds, addTask() builds a TaskAddReqBean and passes it to
 * the presenter, whose handleTaskAdd callback ends the screen on success. Recipients, link
 * requirements and picked media return through onActivityResult, keyed by request code. A task
 * passed in the bundle pre-fills the form through bindCopyData, and its recipients arrive later in
 * handleTaskCopyPrepare.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import android.app.Activity;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.AppConfig;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerCreateTransmitNewTaskComponent;
import com.obdedex.tsportapp.di.module.CreateNewTaskModule;
import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.TaskLinkEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskTargetsBean;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskNeedBean;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.presenter.CreateNewTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.tools.OssFileUpload;
import com.obdedex.tsportapp.mvp.tools.ListUtil;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.tools.SimpleDate;
import com.obdedex.tsportapp.mvp.ui.task.activity.CreateTaskNeedActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectGroupsActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectTaskObjActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskNeedAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.date.DateChooseWheelViewDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.UploadDialog;
import com.obdedex.tsportapp.mvp.ui.widget.seekbar.BubbleSeekBar;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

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

/**
 * 创建转发任务
 */
public class CreateTransmitNewTaskFragment extends HBaseRecyclerViewFragment<CreateNewTaskPresenter>
        implements CreateNewTaskContract.View, View.OnTouchListener, ICreateFragmentConfListener {

    @BindView(R.id.rlSelectUserByUnitLayout)
    RelativeLayout rlSelectUserByUnitLayout;  //  选择单位
    @BindView(R.id.rlSelectUserByCustomLayout)
    RelativeLayout rlSelectUserByCustomLayout;  //  自定义用户

    @BindView(R.id.etTaskTitle)
    EditText etTaskTitle;  //  任务标题
    @BindView(R.id.rlAddLinkLayout)
    RelativeLayout rlAddLinkLayout;  //添加链接
    @BindView(R.id.rvTaskNeedLinkContent)
    RecyclerView rvTaskNeedLinkContent;  //  任务要求链接列表
    @BindView(R.id.ivTaskAddLink)
    ImageView ivTaskAddLink;  //  添加按钮
    @BindView(R.id.tvTaskAddLink)
    TextView tvTaskAddLink;  //  添加链接
    @BindView(R.id.etTaskDes)
    EditText etTaskDes;  //  任务描述

    @BindView(R.id.rlTaskTitleLayout)
    RelativeLayout rlTaskTitleLayout; //单位/个人标题
    @BindView(R.id.scoreModeSeekBar)
    BubbleSeekBar scoreModeSeekBar;// 自定义使用的seekbar
    @BindView(R.id.tvScore)
    TextView tvScore;// 积分
    @BindView(R.id.rlBiggestScoreLayout)
    RelativeLayout rlBiggestScoreLayout;// 每人可获取积分上限
    @BindView(R.id.etBiggestScore)
    EditText etBiggestScore; // 每人可获取积分上限
    @BindView(R.id.tvBiggestScoreTip)
    TextView tvBiggestScoreTip; //  每人可获取积分上限描述

    @BindView(R.id.tvTaskStartTime)
    TextView tvTaskStartTime; //  任务开始时间
    @BindView(R.id.tvTaskEndTime)
    TextView tvTaskEndTime;  // 任务结束时间
    @BindView(R.id.rlTaskStartTimeLayout)
    RelativeLayout rlTaskStartTimeLayout; //任务开始时间区域
    @BindView(R.id.rlTaskEndTimeLayout)
    RelativeLayout rlTaskEndTimeLayout; //任务结束时间区域
    @BindView(R.id.tvTimeTip)
    TextView tvTimeTip;
    @BindView(R.id.ivTaskStartTimeRight)
    ImageView ivTaskStartTimeRight;
    @BindView(R.id.ivTaskEndTimeRight)
    ImageView ivTaskEndTimeRight;
    @BindView(R.id.vTimeEmpty)
    View vTimeEmpty;
    @BindView(R.id.tvOneDayTime)
    TextView tvOneDayTime; //  一天
    @BindView(R.id.tvTwoDayTime)
    TextView tvTwoDayTime; //   两天
    @BindView(R.id.tvThreeDayTime)
    TextView tvThreeDayTime; //  三天
    @BindView(R.id.tvAutoTime)
    TextView tvAutoTime; // 自定义
    @BindView(R.id.llTimeLayout)
    LinearLayout llTimeLayout; //自定义开始时间和截止时间布局

    @BindView(R.id.etTaskTotal)
    EditText etTaskTotal;  //  各级任务量
    @BindView(R.id.etTaskNeed)
    EditText etTaskNeed; //  每人要求完成任务量
    @BindView(R.id.rlTaskTotalLayout)
    RelativeLayout rlTaskTotalLayout;
    @BindView(R.id.tvTaskTotalTip)
    TextView tvTaskTotalTip;
    @BindView(R.id.rlTaskNeedLayout)
    RelativeLayout rlTaskNeedLayout;
    @BindView(R.id.tvTaskNeedTip)
    TextView tvTaskNeedTip;
    @BindView(R.id.rlTaskTimeLayout)
    RelativeLayout rlTaskTimeLayout;

    @BindView(R.id.tvScoreTip)
    TextView tvScoreTip;

    @BindView(R.id.tvSendTask)
    TextView tvSendTask; //发布任务

    @BindView(R.id.tvScoreSendModeTask)
    TextView tvScoreSendModeTask; //按照完成任务加分
    @BindView(R.id.tvScoreSendModePic)
    TextView tvScoreSendModePic; //截图奖励积分

    @BindView(R.id.rlTaskObjLayout)
    RelativeLayout rlTaskObjLayout;  //任务对象区域
    @BindView(R.id.tvTaskObj)
    TextView tvTaskObj;  //任务对象人数

    @BindView(R.id.rlTaskNotifyLayout)
    RelativeLayout rlTaskNotifyLayout;  //任务通知区域
    @BindView(R.id.tvTaskNotify)
    TextView tvTaskNotify;  //任务通知方式
    @BindView(R.id.ivTaskNotifyRight)
    ImageView ivTaskNotifyRight;

    @BindView(R.id.tvScoreUpTip)
    TextView tvScoreUpTip;

    /**
     * These notification-popup views are looked up from the popup's content in
     * initTaskNotifyWayEasyPopup rather than bound, because they belong to the popup layout and
     * not to the fragment's layout.
     */
    private RelativeLayout rlSmsLayout;  //短信通知方式区域
    private TextView tvSms;  //短信通知方式
    private ImageView ivSms;

    private RelativeLayout rlVoiceLayout;  //语音通知方式区域
    private TextView tvVoice;  //语音通知方式
    private ImageView ivVoice;

    private TextView tvCancel;  //弹窗任务通知方式取消

    private TextView tvOk;  //弹窗任务通知方式确定

    @BindView(R.id.tvLevel)
    TextView tvLevel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rlImgs)
    RelativeLayout rlImgs;

    /**
     * Both popups are built once in initPopup and then reused on every click that shows them.
     */
    private EasyPopup mLevelEasyPopup; //等级
    private EasyPopup taskNotifyWayEasyPopup;  //通知方式

    /**
     * A new dialog is created on each tap of the start or end row, and the most recent one is kept
     * here.
     */
    private DateChooseWheelViewDialog startDateChooseDialog;  //任务开始时间选择
    private DateChooseWheelViewDialog endDateChooseDialog;  //任务结束时间选择

    /**
     * Starts at 720 and is replaced with the measured screen width in initWidget. Both popups are
     * created with this width.
     */
    private int screenWidth = 720;

    /**
     * Holds the link requirements as TaskNeedBean items. The add-link click stops at five items,
     * and addTask turns each item into a TaskTargetsBean target.
     */
    private TaskNeedAdapter mLinkAdapter;

    /**
     * These two codes let onActivityResult tell a newly created requirement apart from an edited
     * or deleted one.
     */
    private static final int REQUEST_CODE_CREATE_TASK_NEED = 100; //创建任务要求
    private static final int REQUEST_CODE_EDIT_TASK_NEED = 101; //修改任务要求

    /**
     * Stays null until aliConfigDataSucc receives a config with status 200. The send button
     * refuses to submit while it is null.
     */
    protected OssFileUpload mOss;
    /**
     * Both recipient pickers (by unit and by custom group) use this one code, so their results
     * share one branch in onActivityResult.
     */
    private static final int REQUEST_CODE = 103;

    /**
     * Passed to the picture selector as its selection limit. onActivityResult uses the same count,
     * 9, to decide whether an add tile still fits.
     */
    private static final int MAX_PICS = 9;

    /**
     * The number of seconds in one day. It is the default duration, and hasChangedInfo compares
     * timeValue against it.
     */
    private static final long ONE_DAT_SEC_TIME = 86400L;

    /**
     * Set to 0 (normal) or 1 (urgent) by the level popup, or copied from star_flag when a task is
     * copied. check() rejects -1.
     */
    private int mLevel = 0; //任务有无等级
    /**
     * Task duration in seconds. The presets set 86400, 172800 or 259200, and -1 means custom start
     * and end times.
     */
    private long timeValue = ONE_DAT_SEC_TIME;
    /**
     * Both times are strings in sdf's "yyyy-MM-dd HH:mm" form and stay empty until set. addTask
     * adds ":00" before sending them.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Formats the current moment as the default custom start time when the custom time rows open.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    /**
     * A LocalMedia with this mime type is the "add picture" tile. Real media are told apart from
     * it by a mime type greater than this value.
     */
    private static final int MEMI_TYPE_GO2_PIC = -1;

    /**
     * Passed to both recipient pickers so they open with the current selection. It is rebuilt from
     * the picker result and from copy-prepare data.
     */
    private ArrayList<DepartmentUserTreeBean> selected_user_list = new ArrayList<>();  //选择用户

    /**
     * The recipient ids sent as user_ids. Their count is shown in tvTaskObj, and check() refuses
     * an empty list.
     */
    private List<Long> userids = new ArrayList<>();

    /**
     * Assigned only here, so every submission from this screen sends 1.
     */
    private int message_flag = 1;  //站内信默认为1
    /**
     * Either 0 or 1. It is toggled by the SMS row in the notification popup and sent unchanged by
     * addTask.
     */
    private int sms_flag = 0;  //是否发送短信
    /**
     * Read from the seek bar. In mode 1 it is the score per task, and in mode 2 it is the score
     * per screenshot. It starts at 1.
     */
    protected int mSelectScore = 1; // 分数
    protected int mAppraiseMode = 1;  //积分模式，1：完成积分，2:截图积分

    /**
     * Stays -1 until check() parses etBiggestScore in screenshot mode. addTask sends it only in
     * mode 2.
     */
    private int max_member_score = -1;  //每人可以获取积分上限，默认是-1

    /**
     * Recorded when a link row is tapped. onActivityResult later replaces or removes the item at
     * this index.
     */
    private int toBeEditTaskPosition;  //要改变的任务位置

    private BaseQuickAdapter<LocalMedia, BaseViewHolder> baseQuickAdapter = null;
    /**
     * Holds the picked media plus, while fewer than nine are picked, a trailing add tile. It stays
     * null until the selector first returns.
     */
    private List<LocalMedia> picList;
    private UploadDialog uploadDialog;

    /**
     * Collects the upload results of one send attempt. uploadFile compares its size with the
     * number of files to decide when to submit.
     */
    private List<Img2OssRetBean> uploadImagePathResult = new ArrayList<>();

    /**
     * The task being copied, read from the bundle. When it is null the form starts blank.
     */
    protected Dispatched_tasks mCopyTask;

    private InputMethodManager imm;  //用来隐藏键盘

    /**
     * Builds the Dagger component with this fragment as the view of CreateNewTaskModule, which
     * injects the presenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCreateTransmitNewTaskComponent.builder()
                .appComponent(appComponent)
                .createNewTaskModule(new CreateNewTaskModule(this))
                .build().inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_create_new_task_v200;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The task to copy must be stored as a Serializable under "dispatched_tasks". Without it,
        // mCopyTask stays null and bindCopyData does nothing.
        super.initBundle(bundle);
        if (bundle != null) {
            mCopyTask = (Dispatched_tasks) bundle.getSerializable("dispatched_tasks");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        etTaskTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The warning is shown on every edit while the length is 25 or more. The text
                // itself is not shortened by this watcher.
                if (editable.length() >= 25) {
                    HToast.showShort("任务标题不能超过25字");
                }
            }
        });

        etTaskDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // As with the title, this only shows a warning once the length reaches 3000 and
                // leaves the text unchanged.
                if (editable.length() >= 3000) {
                    HToast.showShort("任务描述不能超过3000字");
                }
            }
        });

        // onTouch lets the multi-line description scroll its own text instead of the surrounding
        // page.
        etTaskDes.setOnTouchListener(this);

        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Area managers see the "total task" label and every other role sees the "per level"
        // label. addTask and check() use the same role split for etTaskTotal.
        tvTaskTotalTip.setText(WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR
                ? getString(R.string.task_create_task_total) : getString(R.string.task_create_task_every_lv));
        initScoreBar(mSelectScore);
    }

    /**
     * Moves the bar to defScore and attaches the listeners. bindCopyScore calls it again with the
     * copied score, which replaces the listeners set here.
     */
    private void initScoreBar(int defScore) {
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
                // Only the final progress value updates mSelectScore and the label, for example
                // "3分". Changes made while dragging are ignored.
                mSelectScore = progress;
                tvScore.setText(mSelectScore + "分");
            }
        });
        scoreModeSeekBar.setMarkItemClickLitener(new BubbleSeekBar.OnMarkTextItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The mark index is used directly as the score, so tapping mark 4 sets the bar to
                // 4. Position 0 is ignored, so a mark tap never sets a score of 0.
                int score = position * 1;
                if (score > 0) {
                    scoreModeSeekBar.setProgress(score);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The adapter has to exist before bindCopyData runs, because bindCopyRequirement replaces
        // its data.
        mLinkAdapter = new TaskNeedAdapter(0);
        mLinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toBeEditTaskPosition = position;//记录要修改位置
                skipToCreateTaskNeed((TaskNeedBean) adapter.getItem(position));
            }
        });

        rvTaskNeedLinkContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTaskNeedLinkContent.setAdapter(mLinkAdapter);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The popups are built before taskPrepare is requested, because handleTaskPrepare writes
        // the SMS count into tvSms, which comes from the notification popup.
        initPopup();
        // Shows "已选 0 人" until recipients are picked or copied.
        initUser(0);

        bindCopyData();
        mPresenter.taskPrepare(mContext, new ReqEmptyParamBean());
        mPresenter.ossConfig();
    }


    /**
     * Renders "已选 N 人" with N in the main text color. For example, users = 3 gives "已选 3 人", where
     * the span covers only "3".
     */
    private void initUser(int users) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已选 ");
        String sNum = users + "";
        SpannableString spSNum = new SpannableString(sNum);
        /*
         * public void setSpan(Object what, int start, int end, int flags)
         * 第一个参数是样式
         * 第二个参数是起始位置
         * 第三个是结束位置
         * 第四个是标志位，例如SPAN_EXCLUSIVE_EXCLUSIVE（两边都不包括）
        */
        spSNum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, sNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spSNum);
        builder.append(" 人");
        tvTaskObj.setText(builder);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The presenter hides loading once the submission ends, which closes the upload dialog.
        closeUploadImgDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the precondition check before any snackbar is shown.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails the precondition check before any activity is started.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.tvSendTask, R.id.rlSelectUserByUnitLayout, R.id.rlSelectUserByCustomLayout, R.id.tvScoreSendModeTask,
            R.id.tvScoreSendModePic, R.id.rlTaskNotifyLayout, R.id.tvOneDayTime, R.id.tvTwoDayTime, R.id.tvThreeDayTime,
            R.id.tvAutoTime, R.id.rlTaskStartTimeLayout, R.id.rlTaskEndTimeLayout, R.id.rlAddLinkLayout, R.id.rlTaskLevelLayout})
    void onViewClicked(View view) {
        switch (view.getId()) {  //发布任务
            case R.id.tvSendTask:
                // check() must pass first. Besides validating the form, it sets max_member_score,
                // which addTask later reads.
                if (check()) {
                    // Attachments can only be uploaded after the storage config has produced mOss,
                    // so sending stops here until then.
                    if (mOss == null) {
                        HToast.showShort("图片服务暂时不可用");
                        return;
                    }
                    if (NetworkUtil.getInstance().isNetwork()) {
                        showUpLoadImgDialog();//添加进度条
                        List<LocalMedia> realPicList = new ArrayList<>();
                        if (picList != null && picList.size() > 0) {
                            realPicList.addAll(picList);
                            // The trailing add tile is not a file. For example, three photos plus
                            // the tile give three uploads, while nine photos have no tile and all
                            // nine are uploaded.
                            if (picList.get(picList.size() - 1).getMimeType() == MEMI_TYPE_GO2_PIC) {
                                realPicList.remove(picList.size() - 1);
                            }
                        }
                        // The list is cleared because onNext submits when its size equals the file
                        // count. Results left from an earlier failed attempt would otherwise count
                        // toward that total.
                        if (uploadImagePathResult != null) {
                            uploadImagePathResult.clear();
                        }
                        uploadFile(realPicList);
                    } else {
                        ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                    }
                }
                break;
            case R.id.rlSelectUserByUnitLayout:   //选择按单位
                hideSoftKeyboard();
                if (NetworkUtil.getInstance().isNetwork()) {
                    // The current selection goes to the picker so it opens pre-checked. The result
                    // comes back under REQUEST_CODE.
                    Intent intent = new Intent(mContext, SelectTaskObjActivity.class);
                    intent.putExtra("selected_user_list", selected_user_list);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            case R.id.rlSelectUserByCustomLayout:   //选择按自定义用户
                hideSoftKeyboard();
                if (NetworkUtil.getInstance().isNetwork()) {
                    // The group picker receives the same selection and reports back through the
                    // same REQUEST_CODE branch as the unit picker.
                    Intent intent = new Intent(mContext, SelectGroupsActivity.class);
                    intent.putExtra("selected_user_list", selected_user_list);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            case R.id.tvScoreSendModeTask:   // 按完成任务加分
                hideSoftKeyboard();
                // Mode 1 scores finished tasks, and updateScoreModeUi hides the per-person cap row
                // for it.
                updateScoreModeUi(1);
                break;
            case R.id.tvScoreSendModePic:  //按截图
                hideSoftKeyboard();
                // Mode 2 scores screenshots and shows the cap row that check() then requires.
                updateScoreModeUi(2);
                break;
            case R.id.rlTaskNotifyLayout:  //通知方式
                hideSoftKeyboard();
                // The SMS icon is redrawn from sms_flag on each opening, because the popup's
                // Cancel button greys it without changing the flag.
                if (sms_flag == 1) {
                    ivSms.setImageResource(R.mipmap.ic_choice_blue);
                } else {
                    ivSms.setImageResource(R.mipmap.ic_choice_gray);
                }
                taskNotifyWayEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tvOneDayTime:  //一天
                hideSoftKeyboard();
                // Each preset sets the duration in seconds, highlights only its own chip and hides
                // the custom time rows.
                timeValue = ONE_DAT_SEC_TIME;
                tvOneDayTime.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
                tvTwoDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvThreeDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvAutoTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvOneDayTime.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTwoDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvThreeDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvAutoTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                llTimeLayout.setVisibility(View.GONE);
                break;
            case R.id.tvTwoDayTime: //两天
                hideSoftKeyboard();
                timeValue = 172800L;
                tvOneDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvTwoDayTime.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
                tvThreeDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvAutoTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvOneDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTwoDayTime.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvThreeDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvAutoTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                llTimeLayout.setVisibility(View.GONE);
                break;
            case R.id.tvThreeDayTime: //三天
                hideSoftKeyboard();
                timeValue = 259200L;
                tvOneDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvTwoDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvThreeDayTime.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
                tvAutoTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvOneDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTwoDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvThreeDayTime.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvAutoTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                llTimeLayout.setVisibility(View.GONE);
                break;
            case R.id.tvAutoTime:  //自定义
                hideSoftKeyboard();
                // A first tap opens the custom rows and sets the start to now. A second tap hides
                // the rows but leaves timeValue at -1, so check() still validates the custom
                // times.
                timeValue = -1;
                tvOneDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvTwoDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvThreeDayTime.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                tvAutoTime.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
                tvOneDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTwoDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvThreeDayTime.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvAutoTime.setTextColor(getResources().getColor(R.color.feige_main_txt));

                if (llTimeLayout.getVisibility() == View.GONE) {
                    llTimeLayout.setVisibility(View.VISIBLE);
                    /**
                     * 当点击自定义时，开始时间默认为当前时间
                     */
                    Date date = new Date();
                    startTime = sdf.format(date);
                    tvTaskStartTime.setText(startTime);
                } else {
                    llTimeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.rlTaskStartTimeLayout: //开始时间
                hideSoftKeyboard();
                // A picked start is kept only if SimpleDate.isEndLtBegin does not report the
                // current endTime as being before it. Otherwise a toast is shown and startTime
                // stays as it was.
                startDateChooseDialog = new DateChooseWheelViewDialog(getActivity(), new DateChooseWheelViewDialog.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        boolean isLtBegin = SimpleDate.isEndLtBegin(time, endTime, "yyyy-MM-dd HH:mm");
                        if (isLtBegin) {
                            HToast.showShort("截止时间不能小于等于开始时间");
                        } else {
                            startTime = time;
                            tvTaskStartTime.setText(time);
                        }
                    }
                });
                startDateChooseDialog.getWindow().setGravity(Gravity.BOTTOM);
                startDateChooseDialog.setTimeTitle("开始时间");
                startDateChooseDialog.showDateChooseDialog();
                break;
            case R.id.rlTaskEndTimeLayout://结束时间
                hideSoftKeyboard();
                // The picked end is checked against the current startTime, and on success it is
                // stored and shown. An end that is rejected is neither stored nor shown.
                endDateChooseDialog = new DateChooseWheelViewDialog(getActivity(), new DateChooseWheelViewDialog.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        boolean isLtBegin = SimpleDate.isEndLtBegin(startTime, time, "yyyy-MM-dd HH:mm");
                        if (isLtBegin) {
                            HToast.showShort("截止时间不能小于等于开始时间");
                        } else {
                            endTime = time;
                            tvTaskEndTime.setText(time);
                        }
                    }
                });
                endDateChooseDialog.getWindow().setGravity(Gravity.BOTTOM);
                endDateChooseDialog.setTimeTitle("结束时间");
                endDateChooseDialog.showDateChooseDialog();
                break;
            case R.id.rlAddLinkLayout:  //添加链接
                if (getActivity() == null) {
                    return;
                }

                // The limit counts the adapter's items. A sixth link is refused, and a missing
                // adapter is refused the same way.
                if (mLinkAdapter == null || mLinkAdapter.getItemCount() >= 5) {
                    HToast.showShort("最多添加5个链接");
                    return;
                }
                skipToCreateTaskNeed(null);
                break;
            case R.id.rlTaskLevelLayout:  //任务优先级
                hideSoftKeyboard();
                mLevelEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Any mode other than 1 is treated as screenshot mode. The method stores the mode, swaps the
     * score label and highlights the chosen chip.
     */
    protected void updateScoreModeUi(int mode) {
        mAppraiseMode = mode;
        // The bar is set back to mSelectScore so the value shown matches the score kept for the
        // newly chosen mode.
        scoreModeSeekBar.setProgress(mSelectScore);
        if (mAppraiseMode == 1) {
            rlBiggestScoreLayout.setVisibility(View.GONE);
            tvScoreTip.setText(R.string.task_create_task_score);
            tvScoreSendModeTask.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
            tvScoreSendModeTask.setTextColor(getResources().getColor(R.color.feige_main_txt));
            tvScoreSendModePic.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvScoreSendModePic.setTextColor(getResources().getColor(R.color.feige_gray_dark));
        } else {
            rlBiggestScoreLayout.setVisibility(View.VISIBLE);
            tvScoreTip.setText(R.string.task_create_task_pic_score);
            tvScoreSendModeTask.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvScoreSendModeTask.setTextColor(getResources().getColor(R.color.feige_gray_dark));
            tvScoreSendModePic.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
            tvScoreSendModePic.setTextColor(getResources().getColor(R.color.feige_main_txt));
        }
    }

    @Override
    public void handleTaskAdd(BaseResult baseResultBean) {
        // A null bound view means the fragment's views are gone, so the result is dropped without
        // any UI work.
        if (tvSendTask == null) {
            return;
        }
        closeUploadImgDialog();
        if (baseResultBean != null) {
            // Error code 0 closes the whole activity. Any other code shows the server's message
            // and keeps the form for another try.
            if (baseResultBean.getError_code() == 0) {//0表示成功，非0为失败
                HToast.showShort("发布任务成功");
                getActivity().finish();
            } else {
                HToast.showShort(baseResultBean.getError_msg());
            }
        } else {
            HToast.showShort("发布任务失败");
        }
    }

    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResultBean) {
        if (null != baseResultBean && (baseResultBean.getError_code() == 0 || baseResultBean.getData() != null)) {
            // The remaining SMS count goes into the popup's SMS label, so this needs tvSms, which
            // initPopup sets up.
            tvSms.setText("短信（剩余条数：" + baseResultBean.getData().getRemaining_sms_count() + "）");
        }
    }

    @Override
    public void handleOssConfig(AliOssObjectEntity ossEntity) {

    }

    /**
     * 任务复制数据获取成功
     *
     * @param preparEntity
     */
    @Override
    public void handleTaskCopyPrepare(PrepareEntity preparEntity) {
        // The recipients of the copied task arrive here after bindCopyReceivers asks for them.
        // Direct ids and child ids are appended to userids in that order.
        if (preparEntity == null) return;
        //预选用户
        if (!ListUtil.isEmpty(preparEntity.getUser_ids())) {
            userids.addAll(preparEntity.getUser_ids());
        }
        if (!ListUtil.isEmpty(preparEntity.getChild_user_ids())) {
            userids.addAll(preparEntity.getChild_user_ids());
        }
        // Each id gets a selection entry with check status 1. This lets the pickers show copied
        // recipients as pre-selected, even though only the id is known here.
        for (Long uid : userids) {
            DepartmentUserTreeBean dutb = new DepartmentUserTreeBean();
            dutb.setUser_id(uid);
            dutb.setCheckStataus(1); // 预置
            selected_user_list.add(dutb);
        }
        initUser(userids.size());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The attachment grid shows four tiles per row.
        return new GridLayoutManager(mContext, 4);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // A transparent divider of 10 is used only as spacing between the tiles.
        return new DynicHeigt_dividerItem(mContext, 1, getResources().getColor(R.color.transparent), 10.0F);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The grid starts with just the add tile, so an empty form shows a single "add picture"
        // button.
        List<LocalMedia> datas = new ArrayList<>();
        LocalMedia t = new LocalMedia();
        t.setMimeType(MEMI_TYPE_GO2_PIC);
        datas.add(t);
        baseQuickAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.recycle_item_add_task_attachments, datas) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                // The add tile shows the add icon with no delete button or video badge. Real media
                // show a thumbnail, a delete button and, for videos, a badge.
                if (item.getMimeType() == MEMI_TYPE_GO2_PIC) {
                    helper.getView(R.id.ivClearPic).setVisibility(View.GONE);
                    helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.imageView)).setImageResource(R.mipmap.ic_task_add_pic);
                } else {
                    if (item.getPictureType().startsWith("video")) {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.ivClearPic).setVisibility(View.VISIBLE);
                    // The compressed file is shown when one exists, and the original path
                    // otherwise. uploadFile follows the same rule.
                    ImageLoader.with(mContext)
                            .url(TextUtils.isEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath())
                            .rectRoundCorner(4)
                            .into(((ImageView) helper.getView(R.id.imageView)));
                }

                helper.getView(R.id.ivClearPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (picList != null) {
                            // The tap position is checked against picList because the adapter may
                            // still show the initial add tile while picList is null.
                            if (picList.size() > 0 && helper.getLayoutPosition() < picList.size()) {
                                picList.remove(helper.getLayoutPosition());
                                // After a removal, the add tile is appended again if the list no
                                // longer ends with one. For example, nine photos with no tile
                                // become eight photos plus the tile.
                                if (picList.get(picList.size() - 1).getMimeType() != MEMI_TYPE_GO2_PIC) {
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
                        // Tapping the add tile opens the selector with the current picks
                        // preselected. The copy drops the last item, which is the tile whenever
                        // the grid has one.
                        if (item != null && item.getMimeType() <= MEMI_TYPE_GO2_PIC) {
                            List<LocalMedia> list = new ArrayList<>(baseQuickAdapter.getData());
                            if (list.size() > 0) {
                                list.remove(list.size() - 1);
                            }
                            go2PicImages(list);
                        } else {
                            // A video opens the local video player with its path. An image opens
                            // the image viewer.
                            if (item.getPictureType().startsWith("video")) {
                                ARouter.getInstance().build("/task/video_look")
                                        .withString("videoUrl", item.getPath())
                                        .withBoolean("localVideo", true)
                                        .withString("picUrl", "")
                                        .navigation(mContext);

                            } else {
                                // Only real images go to the viewer. The start index is this
                                // item's position among those image paths, so videos and the tile
                                // are skipped.
                                ArrayList<String> picPathList = new ArrayList<>();
                                for (int i = 0; i < picList.size(); i++) {
                                    if (picList.get(i).getPictureType().startsWith("image") && picList.get(i).getMimeType() > MEMI_TYPE_GO2_PIC) {
                                        picPathList.add(picList.get(i).getPath());
                                    }
                                }

                                ARouter.getInstance().build("/task/pic_look")
                                        .withStringArrayList("urls", picPathList)
                                        .withInt("position", picPathList.indexOf(item.getPath()))
                                        .withString("title", "预览图片")
                                        .navigation(mContext);

                            }
                        }
                    }
                });

            }
        };

        return baseQuickAdapter;
    }

    private void go2PicImages(List<LocalMedia> selectedList) {

        // The selector allows images and video, up to MAX_PICS items, with camera, compression and
        // 60-second videos. Its result returns to onActivityResult under 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())//图片视频(PictureMimeType.ofAll())、视频(PictureMimeType.ofVideo())、图片(PictureMimeType.ofImage())
                .maxSelectNum(MAX_PICS)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .compress(true)
                .compressMode(2)
                .selectionMedia(selectedList)
                .videoMaxSecond(60)
                .recordVideoSecond(60)
                .videoQuality(0)
                .videoMaxSize(50)
                .isAllSelection(true)

                .forResult(188);


    }

    protected int getTaskType() {
        // Sent as the task type in addTask and passed to CreateTaskNeedActivity, so both use the
        // share type.
        return AppConfig.TaskType.SHARE.getKey();
    }


    private void uploadFile(List<LocalMedia> realPicList) {
        // With media to send, each file is uploaded before the task is submitted. With none, the
        // task is submitted straight away.
        if (realPicList != null && realPicList.size() > 0) {
            String[] imagePathArray = new String[realPicList.size()];
            for (int i = 0; i < realPicList.size(); i++) {
                // As in the grid, the compressed path is preferred over the original path.
                imagePathArray[i] = TextUtils.isEmpty(realPicList.get(i).getCompressPath()) ? realPicList.get(i).getPath() : realPicList.get(i).getCompressPath();
            }

            // Each path is uploaded on the io scheduler through flatMap, so results may arrive in
            // a different order from the paths. They are delivered on the main thread.
            Observable.fromArray(imagePathArray)
                    .flatMap(new Function<String, ObservableSource<Img2OssRetBean>>() {
                        @Override
                        public ObservableSource<Img2OssRetBean> apply(@io.reactivex.annotations.NonNull String path) throws Exception {
                            final Img2OssRetBean img2OssRetBean = new Img2OssRetBean();
                            // The OSS path is taken from the return value of sendImage. A failed
                            // upload ends the stream with an error.
                            String retImgPath = mOss.sendImage(path, new OssFileUpload.SendCallback() {
                                @Override
                                public void onPre() {
                                }

                                @Override
                                public void onSuccess(String result, String path) {
                                    img2OssRetBean.setSucc_status(1);
                                }

                                @Override
                                public void onFailure(String err) {
                                    img2OssRetBean.setSucc_status(0);
                                }

                                @Override
                                public void onProgress(long progress, long total) {

                                }
                            });
                            if (img2OssRetBean.getSucc_status() != 1) {
                                throw new Exception("upload failed: " + path);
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
                            // Results are collected as they arrive. The task is submitted when
                            // their count equals the number of files, for example on the third
                            // result for three files.
                            uploadImagePathResult.add(img2OssRetBean);
                            if (imagePathArray.length == uploadImagePathResult.size()) {
                                addTask(uploadImagePathResult);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            // Any failed upload closes the progress dialog and stops the
                            // submission. The form stays as it is, ready for another try.
                            closeUploadImgDialog();
                            HToast.showShort("发布任务失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Here the list is empty, because the send click cleared it, so addTask sets no file
            // paths.
            addTask(uploadImagePathResult);
        }
    }

    /**
     * 添加一条任务
     */
    private void addTask(List<Img2OssRetBean> objectkeys) {
        TaskAddReqBean bean = new TaskAddReqBean();
        bean.setType(getTaskType());
        bean.setStar_flag(mLevel);  //紧急还是普通
        // The title is trimmed before sending. check() only tested that the raw text was not
        // empty.
        bean.setTitle(etTaskTitle.getText().toString().trim()); //任务标题

        // 任务说明
        if (!TextUtils.isEmpty(etTaskDes.getText().toString().trim())) {
            bean.setDescription(etTaskDes.getText().toString().trim());
        }

        // 任务目标
        List<TaskTargetsBean> targets = new ArrayList<>();
        // Each link requirement becomes a target made of its trimmed URL and its two text fields.
        // With no links, an empty list is sent.
        if (mLinkAdapter != null && mLinkAdapter.getData().size() > 0) {
            for (TaskNeedBean bsb : mLinkAdapter.getData()) {
                TaskTargetsBean ttb = new TaskTargetsBean();
                ttb.url = bsb.link.trim();
                ttb.content_1 = bsb.followObject;
                ttb.content_2 = bsb.replyObject;
                targets.add(ttb);
            }
        }
        bean.setTargets(targets);

        //任务对象
        if (userids != null && userids.size() > 0) {
            bean.setUser_ids(userids);
        }

        //站内信通知
        bean.setMessage_flag(message_flag);

        //短信通知
        bean.setSms_flag(sms_flag);

        //电话通知
        bean.setCall_flag(0);

        //有效时长，单位：秒；-1表示自定义时长，需要填写开始终止时间
        if (timeValue != -1) {  //非自定义
            bean.setTime_option_value(timeValue);
        } else { //自定义
            bean.setTime_option_value(-1);
            // The picker yields "yyyy-MM-dd HH:mm", so ":00" is added to give "yyyy-MM-dd
            // HH:mm:ss". Preset durations send only the number of seconds.
            bean.setStart_time(startTime + ":00");
            bean.setEnd_time(endTime + ":00");
        }

        //区域经理总任务总量/非区域经理各级任务
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) { // 区域经理
            // Area managers send the number as a member total, and every other role sends it as a
            // per-department amount. bindCopyQuantity reads it back the same way.
            bean.setTotal_member_amount(Integer.parseInt(etTaskTotal.getText().toString().trim()));
        } else {
            bean.setDepartment_amount(Integer.parseInt(etTaskTotal.getText().toString().trim()));
        }

        //每人要求最少完成的任务量
        bean.setMin_member_amount(Integer.parseInt(etTaskNeed.getText().toString().trim()));

        // 积分, 是按完成任务积分还是按截图奖励积分
        if (mAppraiseMode == 1) {
            bean.setScore(mSelectScore);
        } else {
            bean.setPer_mission_score(mSelectScore); //按截图积分时每张截图奖励的积分
            bean.setMax_member_score(max_member_score);
        }

        //附件图片路径
        if (objectkeys != null && objectkeys.size() > 0) {
            // Only the storage paths from the upload results are sent, in the order they arrived.
            List<String> imgPathList = new ArrayList<>();
            for (Img2OssRetBean ret : objectkeys) {
                imgPathList.add(ret.getOssPath());
            }
            bean.setFile_paths(imgPathList);
        }

        bean.setParent_id(-1);

        // The presenter's reply comes back through handleTaskAdd, and hideLoading also closes the
        // upload dialog.
        mPresenter.taskAdd(mContext, bean);
    }

    private boolean check() {
        // The checks run in order, and the first failure shows its toast and returns false. Only a
        // form that passes every check reaches result = true.
        boolean result = false;

        if (mLevel == -1) {
            HToast.showShort("任务级别不能为空");
        } else if (TextUtils.isEmpty(etTaskTitle.getText().toString())) {
            HToast.showShort("任务标题不能为空");
        } else if (userids == null || userids.size() == 0) {
            HToast.showShort("任务对象不能为空");
        } else {
            // The total is checked for each role, with a toast message that matches the role's
            // label.
            if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                if (TextUtils.isEmpty(etTaskTotal.getText().toString()) || Integer.parseInt(etTaskTotal.getText().toString().trim()) == 0) {
                    HToast.showShort("总任务量必须大于0");
                    return result;
                }
            } else if (TextUtils.isEmpty(etTaskTotal.getText().toString()) || Integer.parseInt(etTaskTotal.getText().toString().trim()) == 0) {
                HToast.showShort("各级任务量必须大于0");
                return result;
            }
            // The custom time checks run whenever custom timing is selected.
            if (timeValue == -1) {
                // These checks read the displayed texts, but the order comparison uses the
                // startTime and endTime fields.
                if (TextUtils.isEmpty(tvTaskStartTime.getText().toString())) {
                    HToast.showShort("任务开始时间不能为空");
                    return result;
                }
                if (TextUtils.isEmpty(tvTaskEndTime.getText().toString())) {
                    HToast.showShort("任务截止时间不能为空");
                    return result;
                }
                if (!TextUtils.isEmpty(tvTaskStartTime.getText().toString())
                        && !TextUtils.isEmpty(tvTaskEndTime.getText().toString())) {
                    try {
                        // Any exception from the comparison is treated as an invalid range and
                        // gets the same toast.
                        boolean isLtBegin = SimpleDate.isEndLtBegin(startTime, endTime, "yyyy-MM-dd HH:mm");
                        if (isLtBegin) {
                            HToast.showShort("截止时间不能小于等于开始时间");
                            return result;
                        }
                    } catch (Exception e) {
                        //解析出现问题都表示为错误
                        HToast.showShort("截止时间不能小于等于开始时间");
                        return result;
                    }
                }
            }
            if (TextUtils.isEmpty(etTaskNeed.getText().toString().trim()) || Integer.parseInt(etTaskNeed.getText().toString().trim()) == 0) {
                HToast.showShort("每人要求完成任务量必须大于0");
            } else {
                Integer temp = Integer.parseInt(etTaskNeed.getText().toString().trim());
                Integer temp2 = Integer.parseInt(etTaskTotal.getText().toString().trim());
                // The per-person amount may not exceed the total. For example, a need of 5 against
                // a total of 3 is rejected, while 3 against 3 passes.
                if (temp > temp2) {
                    HToast.showShort("每人要求完成任务量不能大于任务总量");
                } else {
                    if (mAppraiseMode == 2) {  //截图
                        if (TextUtils.isEmpty(etBiggestScore.getText().toString().trim())) {
                            HToast.showShort("每人可获取积分上限不能为空");
                            return result;
                        }
                        if (mSelectScore <= 0) {
                            HToast.showShort("每张截图奖励积分必须大于0");
                            return result;
                        }
                        // Worked example: a total of 10 and 2 points per screenshot allow a cap of
                        // up to 20 that is a multiple of 2. So 20 and 18 pass, while 21 (too high)
                        // and 15 (remainder 1) fail.
                        max_member_score = Integer.parseInt(etBiggestScore.getText().toString().trim());
                        if (max_member_score > temp2 * mSelectScore) {
                            HToast.showShort("每人可获取积分上限不能超过任务总量与每张截图奖励积分的乘积");
                            return result;
                        }
                        if (max_member_score % mSelectScore != 0) {
                            HToast.showShort("每人可获取积分上限必须是每张截图奖励积分的整数倍");
                            return result;
                        }
                    }
                    result = true;
                }
            }
        }

        return result;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CODE_CREATE_TASK_NEED) {//创建
                    // A new requirement from CreateTaskNeedActivity is appended to the end of the
                    // list.
                    mLinkAdapter.addData((TaskNeedBean) data.getSerializableExtra("taskNeedBean"));
                } else if (requestCode == REQUEST_CODE_EDIT_TASK_NEED) {//修改
                    // The editor either asks for a delete or returns the changed bean, and either
                    // one applies at the position recorded when the row was tapped.
                    boolean deleteTaskNeed = data.getBooleanExtra("deleteTaskNeed", false);
                    if (deleteTaskNeed) {
                        mLinkAdapter.remove(toBeEditTaskPosition);
                    } else {
                        mLinkAdapter.setData(toBeEditTaskPosition, (TaskNeedBean) data.getSerializableExtra("taskNeedBean"));
                    }
                } else if (requestCode == REQUEST_CODE) { //选择结果回调
                    // The pickers return their selection as a parcelable list under
                    // "result_user_list" inside the "bundle" extra.
                    Bundle bundle = data.getBundleExtra("bundle");
                    if (bundle != null) {
                        ArrayList<DepartmentUserTreeBean> result_user_list = bundle.getParcelableArrayList("result_user_list");
                        if (userids != null) {
                            // The picker result replaces the old selection instead of adding to
                            // it, and an empty result clears all recipients.
                            userids.clear();
                        }
                        if (selected_user_list != null) {
                            selected_user_list.clear();
                        }
                        if (result_user_list != null && result_user_list.size() > 0) {
                            for (int i = 0; i < result_user_list.size(); i++) {
                                userids.add(result_user_list.get(i).getUser_id());
                            }
                            selected_user_list.addAll(result_user_list);
                        }
                        // This builds the same "已选 N 人" label as initUser, with N taken from the
                        // new userids.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("已选 ");
                        String sNum = userids.size() + "";
                        SpannableString spSNum = new SpannableString(sNum);
                        /*
                         * public void setSpan(Object what, int start, int end, int flags)
                         * 第一个参数是样式
                         * 第二个参数是起始位置
                         * 第三个是结束位置
                         * 第四个是标志位，例如SPAN_EXCLUSIVE_EXCLUSIVE（两边都不包括）
                        */
                        spSNum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, sNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(spSNum);
                        builder.append(" 人");
                        tvTaskObj.setText(builder);
                    }

                }
            }
        }

        // The media result is handled outside the RESULT_OK block. Cancelling changes nothing if
        // media are already picked, and otherwise leaves a grid that holds only the add tile.
        if (requestCode == 188 && resultCode == Activity.RESULT_CANCELED) {
            if (picList == null || picList.size() == 0) {
                picList = new ArrayList<>();
                LocalMedia t = new LocalMedia();
                t.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(t);
                baseQuickAdapter.setNewData(picList);
            }
        } else if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // The selector's result replaces picList completely, since the picks that were passed
            // in come back as part of it.
            picList = PictureSelector.obtainMultipleResult(data);
            // An add tile is appended only while fewer than nine items are picked. For example, 4
            // picks show 5 tiles, and 9 picks show 9 tiles with no add tile.
            if (picList != null && picList.size() < 9) {
                LocalMedia t = new LocalMedia();
                t.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(t);
            }
            baseQuickAdapter.setNewData(picList);
        }
    }

    private void skipToCreateTaskNeed(TaskNeedBean taskNeedBean) {
        // The task type is always passed. A bean is passed only when editing, and the request code
        // tells onActivityResult which case it is.
        Intent intent = new Intent(mContext, CreateTaskNeedActivity.class);
        intent.putExtra("taskType", getTaskType());
        if (taskNeedBean != null) {
            intent.putExtra("taskNeedBean", taskNeedBean);
            startActivityForResult(intent, REQUEST_CODE_EDIT_TASK_NEED);
        } else {
            startActivityForResult(intent, REQUEST_CODE_CREATE_TASK_NEED);
        }
    }

    /**
     * 初始化弹窗组件
     */
    private void initPopup() {
        initTaskImportanceEasyPopup();
        initTaskNotifyWayEasyPopup();
    }

    private void initTaskImportanceEasyPopup() {
        if (mLevelEasyPopup == null) {
            // Outside touches dismiss this level popup. The notification popup turns that off.
            mLevelEasyPopup = new EasyPopup(getActivity())
                    .setContentView(R.layout.popup_create_task_importance)
                    .setWidth(screenWidth)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .createPopup();
        }
        TextView tvTaskCommom = (TextView) mLevelEasyPopup.getView(R.id.tvTaskCommom);
        TextView tvTaskUrgent = (TextView) mLevelEasyPopup.getView(R.id.tvTaskUrgent);
        TextView tvTaskCancel = (TextView) mLevelEasyPopup.getView(R.id.tvTaskCancel);

        tvTaskCommom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Normal sets level 0 and urgent sets level 1. The label copies the tapped
                // option's text.
                mLevel = 0;
                tvLevel.setText(tvTaskCommom.getText());
                mLevelEasyPopup.dismiss();
            }
        });

        tvTaskUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLevel = 1;
                tvLevel.setText(tvTaskUrgent.getText());
                mLevelEasyPopup.dismiss();
            }
        });

        tvTaskCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLevelEasyPopup.dismiss();
            }
        });
    }

    private void initTaskNotifyWayEasyPopup() {
        if (taskNotifyWayEasyPopup == null) {
            // Outside touches are turned off, so this popup closes only through its Cancel or OK
            // buttons.
            taskNotifyWayEasyPopup = new EasyPopup(getActivity())
                    .setContentView(R.layout.popup_create_task_notify_way)
                    .setWidth(screenWidth)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
        }
        rlSmsLayout = (RelativeLayout) taskNotifyWayEasyPopup.getView(R.id.rlSmsLayout);
        tvSms = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvSms);
        ivSms = (ImageView) taskNotifyWayEasyPopup.getView(R.id.ivSms);
        rlVoiceLayout = (RelativeLayout) taskNotifyWayEasyPopup.getView(R.id.rlVoiceLayout);
        tvVoice = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvVoice);
        ivVoice = (ImageView) taskNotifyWayEasyPopup.getView(R.id.ivVoice);
        tvCancel = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvCancel);
        tvOk = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvOk);

        // The voice row is turned off, so only SMS can be switched on in this popup.
        rlVoiceLayout.setEnabled(false);
        rlVoiceLayout.setClickable(false);

        rlSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips sms_flag between 0 and 1 and updates the tick icon to match.
                if (sms_flag == 0) {
                    sms_flag = 1;
                    ivSms.setImageResource(R.mipmap.ic_choice_blue);
                } else if (sms_flag == 1) {
                    sms_flag = 0;
                    ivSms.setImageResource(R.mipmap.ic_choice_gray);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel greys both icons but keeps sms_flag. The send-notification click redraws
                // the SMS icon from the flag the next time the popup opens.
                ivSms.setImageResource(R.mipmap.ic_choice_gray);
                ivVoice.setImageResource(R.mipmap.ic_choice_gray);
                taskNotifyWayEasyPopup.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label always starts with "系统消息" and adds ",短信" when SMS is on.
                // hasChangedInfo compares the label against the plain form.
                StringBuffer sb = new StringBuffer("系统消息");
                if (sms_flag == 1) {
                    sb.append(",短信");
                }
                tvTaskNotify.setText(sb.toString());
                taskNotifyWayEasyPopup.dismiss();
            }
        });
    }

    //隐藏键盘
    private void hideSoftKeyboard() {
        // The keyboard is hidden only while the input method is active and some view has focus,
        // because the focused view supplies the window token.
        if (imm != null && imm.isActive() && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //显示上传图片 加载进度条对话框
    public void showUpLoadImgDialog() {
        // A dialog is created on demand, because closeUploadImgDialog drops the old one.
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(getActivity());
        }
        uploadDialog.show();
    }

    //关闭上传图片 加载进度条对话框
    public void closeUploadImgDialog() {
        if (uploadDialog != null) {
            // The field is reset to null so the next send creates a new dialog, and repeated close
            // calls do nothing.
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    /**
     * Returns true as soon as any field differs from the blank-form defaults: level 0, one-day
     * duration, mode 1, score 1, no SMS, and empty texts, links, media and recipients.
     */
    private boolean hasChangedInfo() {
        boolean flag = true;
        if ((mLinkAdapter != null && mLinkAdapter.getData().size() > 0) || mLevel != 0) {
            return flag;
        }
        try {
            if (!TextUtils.isEmpty(etTaskTitle.getText().toString().trim())) {
                return flag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(etTaskDes.getText().toString().trim())
                || sms_flag != 0 || timeValue != ONE_DAT_SEC_TIME
                || !TextUtils.isEmpty(etTaskTotal.getText().toString().trim())
                || !TextUtils.isEmpty(etTaskNeed.getText().toString().trim())
                || mAppraiseMode != 1 || mSelectScore != 1
                || !tvTaskNotify.getText().toString().equals("系统消息")) {
            return flag;
        }

        // picList counts as changed only above one item, because a single item is just the add
        // tile.
        if ((picList != null && picList.size() > 1) || (userids != null && userids.size() > 0)) {
            return flag;
        }
        return false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the description can scroll, the parent is asked not to take the gesture, and that
        // request is released on ACTION_UP. Returning false leaves the EditText to handle the
        // touch itself.
        if (v.getId() == R.id.etTaskDes) {
            if (canVerticalScroll(etTaskDes)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * 多行文本框纵向滚动时候处理点击事件
     *
     * @param editText
     * @return
     */
    private boolean canVerticalScroll(EditText editText) {
        // Compares the text height with the visible height. For example, text 500 tall in a box
        // 300 tall with padding 20 and 20 leaves 260 visible, a difference of 240. A scrollY of 0
        // then returns true.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public boolean isEdit() {
        // The screen reports an edit whenever hasChangedInfo finds any field away from its
        // default.
        return hasChangedInfo();
    }

    @Override
    public void aliConfigDataSucc(AliOssObjectEntity aliOssObjectEntity) {

        // Only a config with status 200 creates the uploader. Any other result leaves mOss null,
        // and sending stays blocked.
        if (aliOssObjectEntity != null && aliOssObjectEntity.getStatusCode() == 200) {

            // When the cached start_app_bean is present, its endpoint and bucket take the place of
            // the ones in the received config.
            StartAppResult startAppBeanResult = (StartAppResult) DataHelper.getDeviceData(mContext, "start_app_bean");
            if (startAppBeanResult != null) {
                aliOssObjectEntity.setOss_endpoint_name(startAppBeanResult.getOss_endpoint_name());
                aliOssObjectEntity.setOss_file_bucket(startAppBeanResult.getOss_file_bucket());
            }


            mOss = new OssFileUpload(mContext, aliOssObjectEntity);
        }
    }

    //复制任务时回填数据
    protected void bindCopyData() {
        // Score mode is bound before score, because bindCopyScore picks the source field by
        // mAppraiseMode. Recipients are requested here and arrive later in handleTaskCopyPrepare.
        if (mCopyTask != null) {
            bindCopyLevel();
            bindCopyTitleDesc();
            bindCopyRequirement();
            bindCopyReceivers();
            bindCopyQuantity();
            bindCopyScoreMode();
            bindCopyScore();
            bindCopyNotifiyMethods();
        }
    }

    //复制任务的任务要求
    protected void bindCopyRequirement() {
        // The copied targets are rebuilt as TaskNeedBean items with the same fields, so addTask
        // sends them back as they were.
        List<TaskLinkEntity> links = mCopyTask.getTargets();
        if (!ListUtil.isEmpty(links)) {
            List<TaskNeedBean> datas = new ArrayList<>();
            for (TaskLinkEntity link : links) {
                TaskNeedBean nb = new TaskNeedBean();
                nb.setLink(link.getUrl());
                nb.setFollowObject(link.getContent_1());
                nb.setReplyObject(link.getContent_2());
                datas.add(nb);
            }
            // Copied requirements replace whatever the adapter already holds.
            mLinkAdapter.replaceData(datas);
        }
    }

    //复制任务的优先级
    protected void bindCopyLevel() {
        mLevel = mCopyTask.getStar_flag();
        // Level 0 shows "普通", and any other copied value shows "重要".
        tvLevel.setText(mLevel == 0 ? "普通" : "重要");
    }

    //复制任务的标题和描述
    protected void bindCopyTitleDesc() {
        etTaskTitle.setText(mCopyTask.getTitle());
        etTaskDes.setText(mCopyTask.getDescription());
    }

    //复制任务的接受者
    protected void bindCopyReceivers() {
        // The recipient ids are fetched by task id, and the presenter delivers them to
        // handleTaskCopyPrepare.
        mPresenter.taskCopyPrepare(mContext, mCopyTask.getId());
    }

    //复制任务的数量
    protected void bindCopyQuantity() {
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            // This mirrors the role split in addTask. Area managers use the member total, and
            // others use the department amount.
            etTaskTotal.setText(mCopyTask.getTotal_member_amount() + "");
        } else {
            etTaskTotal.setText(mCopyTask.getDepartment_amount() + "");
        }
        // The per-person minimum is copied for every role.
        etTaskNeed.setText(String.valueOf(mCopyTask.getMin_member_amount()));
    }

    //复制任务的积分模式
    protected void bindCopyScoreMode() {
        // The copied mode is used as it is, and updateScoreModeUi treats any value other than 1 as
        // screenshot mode.
        mAppraiseMode = mCopyTask.getAppraiseMode();
        updateScoreModeUi(mAppraiseMode);
    }

    //复制任务的积分
    protected void bindCopyScore() {
        // Mode 1 copies the per-task score, and screenshot mode copies the per-screenshot score.
        mSelectScore = mAppraiseMode == 1 ? mCopyTask.getScore() : mCopyTask.getPer_mission_score();
        // A copied score of 0 is raised to 1, so the bar starts at 1 instead of 0.
        if (mSelectScore == 0) {//当获取到的分数为0时
            mSelectScore = 1;
        }
        initScoreBar(mSelectScore);
        if (mAppraiseMode == 2) {
            // Only screenshot mode shows the cap row, so the cap is copied only in that mode.
            etBiggestScore.setText(String.valueOf(mCopyTask.getMax_member_score()));
        }
    }

    //复制任务的通知方法
    protected void bindCopyNotifiyMethods() {
    }


    /**
     * Adds a selection entry for each id without setting a check status. An empty or null list
     * adds nothing.
     */
    private void copyUsers2InitTree(List<Long> uids) {
        if (!ListUtil.isEmpty(uids)) {
            for (Long uid : uids) {
                DepartmentUserTreeBean dutb = new DepartmentUserTreeBean();
                dutb.setUser_id(uid);
                selected_user_list.add(dutb);
            }
        }
    }

}
