/*
 * Builds a create-task form in which the user picks type, importance, notification channels, a
 * timing option and a scoring mode, enters a title, links and amounts, chooses recipients on
 * another screen, and attaches up to nine pictures or videos. initData fills in defaults, builds
 * the popups and asks the presenter for prepare data and OSS settings, which return through
 * handleTaskPrepare and handleOssConfig. Tapping send runs check(), then uploadFile pushes each
 * attachment through OssFileUpload on an io thread. addTask runs only after every upload has
 * reported back, and it turns the fields into a TaskAddReqBean for the presenter. handleTaskAdd
 * closes the upload dialog and finishes the activity when the result succeeds. Fields such as
 * taskType, timeValue, the flag pairs, picList, userids and linkList hold the form state that
 * these handlers share.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.RemoveLink;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.presenter.CreateNewTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.tools.OssFileUpload;
import com.obdedex.tsportapp.mvp.tools.DensityUtil;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.ui.account.opinion.adapter.RemoveLinkAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.AutoLinearLayoutManager;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.date.DateChooseWheelViewDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.UploadDialog;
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
 * The OnTouchListener side of this class serves only the description field, so that a long
 * description can scroll inside the outer scrolling form.
 */
public class CreateNewTaskFragment extends HBaseRecyclerViewFragment<CreateNewTaskPresenter>
        implements CreateNewTaskContract.View, View.OnTouchListener {
    /**
     * Both dialogs are built again on every tap of their row, and each one writes back through its
     * own callback into startTime or endTime.
     */
    private DateChooseWheelViewDialog startDateChooseDialog;
    private DateChooseWheelViewDialog endDateChooseDialog;

    /**
     * Manages the extra link rows shown below etTaskLink, and is given llMoreLinkLayout along with
     * a label string.
     */
    private RemoveLinkAdapter removeLinkAdapter;
    private AutoLinearLayoutManager linkLayoutManager;

    private EasyPopup taskTypeEasyPopup;
    private EasyPopup taskImportranceEasyPopup;
    private EasyPopup taskNotifyWayEasyPopup;
    private EasyPopup taskScoreEasyPopup;

    /**
     * linkList holds the extra link rows, plus one blank row for each tap on the add button. It is
     * read by addTask and by hasUpdateCreateInfo. tempLinkList holds the adapter's current rows
     * while they are copied.
     */
    private ArrayList<RemoveLink> linkList = null;
    private ArrayList<RemoveLink> tempLinkList = null;

    /**
     * Rebuilt from scratch in each addTask call. It ends up as the etTaskLink text, followed by
     * every non-empty extra link.
     */
    private List<String> realLinkList = null;

    @BindView(R.id.ivTaskTypeRight)
    ImageView ivTaskTypeRight;
    @BindView(R.id.ivImportanceRight)
    ImageView ivImportanceRight;
    @BindView(R.id.ivTaskStartTimeRight)
    ImageView ivTaskStartTimeRight;
    @BindView(R.id.ivTaskEndTimeRight)
    ImageView ivTaskEndTimeRight;
    @BindView(R.id.ivTaskNotifyRight)
    ImageView ivTaskNotifyRight;
    @BindView(R.id.ivTaskScoreRight)
    ImageView ivTaskScoreRight;
    @BindView(R.id.ivTaskPicScoreRight)
    ImageView ivTaskPicScoreRight;
    @BindView(R.id.ivTaskObjRight)
    ImageView ivTaskObjRight;

    @BindView(R.id.ivClearTitle)
    ImageView ivClearTitle;

    @BindView(R.id.ivClearLink)
    ImageView ivClearLink;
    @BindView(R.id.ivAddOpinionLink)
    ImageView ivAddOpinionLink;
    @BindView(R.id.moreLinkRecyclerView)
    RecyclerView moreLinkRecyclerView;
    @BindView(R.id.llMoreLinkLayout)
    LinearLayout llMoreLinkLayout;

    @BindView(R.id.etTaskTitle)
    EditText etTaskTitle;
    @BindView(R.id.etTaskLink)
    EditText etTaskLink;
    @BindView(R.id.etTaskDes)
    EditText etTaskDes;
    @BindView(R.id.etTaskTotal)
    EditText etTaskTotal;
    @BindView(R.id.etTaskNeed)
    EditText etTaskNeed;
    @BindView(R.id.etBiggestScore)
    EditText etBiggestScore;
    @BindView(R.id.tvTaskTotalTip)
    TextView tvTaskTotalTip;
    @BindView(R.id.tvBiggestScoreTip)
    TextView tvBiggestScoreTip;


    @BindView(R.id.rlTaskTypeLayout)
    RelativeLayout rlTaskTypeLayout;
    @BindView(R.id.rlImportanceLayout)
    RelativeLayout rlImportanceLayout;
    @BindView(R.id.rlTaskStartTimeLayout)
    RelativeLayout rlTaskStartTimeLayout;
    @BindView(R.id.rlTaskEndTimeLayout)
    RelativeLayout rlTaskEndTimeLayout;
    @BindView(R.id.rlTaskNotifyLayout)
    RelativeLayout rlTaskNotifyLayout;
    @BindView(R.id.rlTaskTimeLayout)
    RelativeLayout rlTaskTimeLayout;
    @BindView(R.id.rlTaskScoreLayout)
    RelativeLayout rlTaskScoreLayout;
    @BindView(R.id.rlTaskPicScoreLayout)
    RelativeLayout rlTaskPicScoreLayout;
    @BindView(R.id.rlTaskObjLayout)
    RelativeLayout rlTaskObjLayout;
    @BindView(R.id.rlSelectUserByUnitLayout)
    RelativeLayout rlSelectUserByUnitLayout;
    @BindView(R.id.rlSelectUserByCustomLayout)
    RelativeLayout rlSelectUserByCustomLayout;
    @BindView(R.id.rlTaskNeedLayout)
    RelativeLayout rlTaskNeedLayout;
    @BindView(R.id.rlTaskTotalLayout)
    RelativeLayout rlTaskTotalLayout;
    @BindView(R.id.rlBiggestScoreLayout)
    RelativeLayout rlBiggestScoreLayout;
    @BindView(R.id.rlScoreSendModelLayout)
    RelativeLayout rlScoreSendModelLayout;


    @BindView(R.id.llTimeLayout)
    LinearLayout llTimeLayout;
    @BindView(R.id.llAboutTaskScoreLayout)
    LinearLayout llAboutTaskScoreLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The views inside the notify-way popup are not bound by ButterKnife, because they live in the
     * popup's own layout. initTaskNotifyWayEasyPopup fills them, and onViewClicked and
     * handleTaskPrepare both read them afterwards.
     */
    private RelativeLayout rlVoiceLayout;
    private RelativeLayout rlSmsLayout;

    private ImageView ivSms;
    private ImageView ivVoice;
    private TextView tvSms;
    private TextView tvVoice;
    private TextView tvOk;
    private TextView tvCancel;

    @BindView(R.id.tvTaskType)
    TextView tvTaskType;
    @BindView(R.id.tvImportance)
    TextView tvImportance;

    @BindView(R.id.tvTaskStartTime)
    TextView tvTaskStartTime;

    @BindView(R.id.tvTaskEndTime)
    TextView tvTaskEndTime;
    @BindView(R.id.tvTaskNotify)
    TextView tvTaskNotify;

    @BindView(R.id.tvOneDayTime)
    TextView tvOneDayTime;
    @BindView(R.id.tvTwoDayTime)
    TextView tvTwoDayTime;
    @BindView(R.id.tvThreeDayTime)
    TextView tvThreeDayTime;
    @BindView(R.id.tvAutoTime)
    TextView tvAutoTime;

    @BindView(R.id.tvTaskScore)
    TextView tvTaskScore;
    @BindView(R.id.tvTaskPicScore)
    TextView tvTaskPicScore;
    @BindView(R.id.tvTaskObj)
    TextView tvTaskObj;
    @BindView(R.id.tvTaskNeedTip)
    TextView tvTaskNeedTip;
    @BindView(R.id.rl_imgs)
    RelativeLayout rlImgs;
    @BindView(R.id.tvScoreSendModeTask)
    TextView tvScoreSendModeTask;
    @BindView(R.id.tvScoreSendModePic)
    TextView tvScoreSendModePic;
    @BindView(R.id.tvScoreSendModeTip)
    TextView tvScoreSendModeTip;

    @BindView(R.id.tvTimeTip)
    TextView tvTimeTip;

    @BindView(R.id.tvSendTask)
    TextView tvSendTask;

    /**
     * Used as the width of every popup. The value 720 only applies until initData replaces it with
     * the measured screen width.
     */
    private int screenWidth = 720;

    /**
     * Set to 0, 1 or 2 by the three choices in the type popup, and 0 or 1 by the two choices in
     * the importance popup. Both start at 0, which is also the baseline that hasUpdateCreateInfo
     * compares against.
     */
    private int taskType = 0;
    private int taskImportrance = 0;
    /**
     * message_flag is never changed here and is always sent as 1. sms_flag and call_flag toggle
     * between 0 and 1 inside the notify popup.
     */
    private int message_flag = 1;
    private int sms_flag = 0;
    private int call_flag = 0;

    /**
     * Snapshot of the flags taken when the notify popup is confirmed. Cancel copies these back,
     * which undoes any toggles made since the last OK.
     */
    private	int sms_flag_pre = 0;
    private	int call_flag_pre = 0;

    /**
     * -1 means no value has been chosen, and check() rejects a taskScore of -1. initData sets both
     * values to 1. per_mission_score is the per-picture score used in picture mode.
     */
    private int taskScore = -1;
    private int per_mission_score = -1;

    /**
     * Only filled by check() in picture mode, from etBiggestScore. addTask reads it afterwards, so
     * check() has to run before addTask.
     */
    private int max_member_score = -1;

    /**
     * Timing option in seconds: 86400 for one day (the default), 172800 for two and 259200 for
     * three. The value -1 means custom start and end times taken from the date dialogs.
     */
    private long timeValue = 24 * 60 * 60;

    /**
     * Minute-precision text in the "yyyy-MM-dd HH:mm" format. addTask appends ":00" to both values
     * before sending them.
     */
    private String startTime = "";
    private String endTime = "";

    private static final long ONE_DAT_SEC_TIME = 24 * 60 * 60;

    private static final int REQUEST_CODE = 100;

    // 添加图片的占位项
    private static final int MEMI_TYPE_GO2_PIC = -1;

    /**
     * Caps the picker's selection. A placeholder is appended only when fewer than nine items were
     * chosen, so a full list has no add cell.
     */
    private static final int MAX_PICS = 9;

    /**
     * Null until the picker first returns. Afterwards it is the adapter's data, with the
     * placeholder kept as its last element whenever there is room.
     */
    private List<LocalMedia> picList;

    private BaseQuickAdapter<LocalMedia, BaseViewHolder> baseQuickAdapter = null;


    private InputMethodManager imm;

    /**
     * Ids of the chosen recipients, rebuilt from the selection screen's result. check() requires
     * at least one id.
     */
    private List<Long> userids = new ArrayList<>();

    /**
     * Shared formatter used to pre-fill the start time with the current minute when the custom
     * timing section opens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Selects the scoring mode: TASK_SCORE sends one fixed score, while PIC_SCORE sends a
     * per-picture score and a per-person cap. The same numbers are also passed to
     * initTaskScoreEasyPopup and compared in hasUpdateCreateInfo.
     */
    private static final int TASK_SCORE = 1000;
    private static final int PIC_SCORE = 1001;
    private int currentSendScore = TASK_SCORE;

    /**
     * Handed to the selection screens so they can show the current choice. It is replaced with the
     * returned list in onActivityResult.
     */
    private ArrayList<DepartmentUserTreeBean> selected_user_list = new ArrayList<>();

    public static CreateNewTaskFragment newInstance() {
        CreateNewTaskFragment fragment = new CreateNewTaskFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_create_new_task;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

    }


    /**
     * Runs after the views are bound. Default scores, the role-specific tip, the popups, the text
     * watchers and the link list are all set up here before the user interacts.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        screenWidth = ScreenUtils.getScreenWidth(getActivity());

        // The scores are preset to 1 so that check() passes the taskScore rule without the user
        // opening the score popup, and the label is set to match.
        taskScore = 1;
        per_mission_score = 1;

        tvTaskScore.setText("1分");

        // Area managers enter one total amount, while every other role enters an amount per level.
        // The same role test decides which request field addTask fills later.
        tvTaskTotalTip.setText(WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR ? getString(R.string.task_create_task_total) : getString(R.string.task_create_task_every_lv));

        // The popups must be built before taskPrepare is requested, because handleTaskPrepare
        // writes into tvSms, which only exists once the notify popup has been built.
        initPopup();

        etTaskDes.setOnTouchListener(this);

        mPresenter.taskPrepare(mContext, new ReqEmptyParamBean());
        mPresenter.ossConfig();
        // Shows the clear button only while the title has text. The link watcher below does the
        // same for etTaskLink.
        etTaskTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    ivClearTitle.setVisibility(View.GONE);
                } else {
                    ivClearTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        etTaskLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    ivClearLink.setVisibility(View.GONE);
                } else {
                    ivClearLink.setVisibility(View.VISIBLE);
                }
            }
        });

        // Cached for hideSoftKeyboard, which does nothing while this is still null.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        linkList = new ArrayList<>();
        tempLinkList = new ArrayList<>();

        realLinkList = new ArrayList<>();

        linkLayoutManager = new AutoLinearLayoutManager(getActivity());
        moreLinkRecyclerView.setLayoutManager(linkLayoutManager);
        // Draws a line between link rows, using the app's line color and the values 1 and 0.5.
        DynicHeigt_dividerItem dividerItem = new DynicHeigt_dividerItem(mContext, 1, getResources().getColor(com.obdedex.tsportapp.R.color.line_color), 0.5f);
        moreLinkRecyclerView.addItemDecoration(dividerItem);
        removeLinkAdapter = new RemoveLinkAdapter(mContext, new ArrayList<RemoveLink>(), llMoreLinkLayout, getResources().getString(R.string.task_create_task_link));
        moreLinkRecyclerView.setAdapter(removeLinkAdapter);
        moreLinkRecyclerView.setNestedScrollingEnabled(false);

        // Shows the selected-recipient count with the number in the main text color. With a count
        // of "0" the span covers only index 0 to 1. onActivityResult rebuilds the same text for
        // longer counts.
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("已选 ");
        final SpannableString spannableSize = new SpannableString("0");
        spannableSize.setSpan(new ForegroundColorSpan(getResources().getColor(com.obdedex.tsportapp.R.color.feige_main_txt)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableSize);
        spannableStringBuilder.append(" 人");
        tvTaskObj.setText(spannableStringBuilder);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both methods reject null arguments through Preconditions before handing them to UiUtils.
     */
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
     * One ButterKnife handler for every clickable row in the form. Most branches first hide the
     * soft keyboard so that popups and dialogs are not covered by it.
     */
    @OnClick({com.obdedex.tsportapp.R.id.rlSelectUserByUnitLayout, com.obdedex.tsportapp.R.id.rlSelectUserByCustomLayout, com.obdedex.tsportapp.R.id.tvTwoDayTime, com.obdedex.tsportapp.R.id.tvThreeDayTime, com.obdedex.tsportapp.R.id.tvAutoTime,
            com.obdedex.tsportapp.R.id.rlTaskTypeLayout, com.obdedex.tsportapp.R.id.rlImportanceLayout, com.obdedex.tsportapp.R.id.ivClearTitle, com.obdedex.tsportapp.R.id.ivClearLink, com.obdedex.tsportapp.R.id.ivAddOpinionLink,
            com.obdedex.tsportapp.R.id.rlTaskNotifyLayout, com.obdedex.tsportapp.R.id.rlTaskStartTimeLayout, com.obdedex.tsportapp.R.id.rlTaskEndTimeLayout, com.obdedex.tsportapp.R.id.tvOneDayTime,
            com.obdedex.tsportapp.R.id.rlTaskScoreLayout, com.obdedex.tsportapp.R.id.rlTaskPicScoreLayout, com.obdedex.tsportapp.R.id.tvSendTask, com.obdedex.tsportapp.R.id.tvScoreSendModeTask, com.obdedex.tsportapp.R.id.tvScoreSendModePic})
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Sending is gated first by check() and then by network state. The upload dialog stays
            // open until uploadFile fails or handleTaskAdd runs.
            case R.id.tvSendTask:
                if (check()) {
                    if (NetworkUtil.getInstance().isNetwork()) {
                        showUpLoadImgDialog();
                        // The real media list is a copy of picList without the trailing
                        // add-picture placeholder. For example, three photos plus the placeholder
                        // gives three entries to upload.
                        List<LocalMedia> realPicList = new ArrayList<>();
                        if (picList != null && picList.size() > 0) {
                            realPicList.addAll(picList);
                            if (picList.get(picList.size() - 1).getMimeType() == MEMI_TYPE_GO2_PIC) {
                                realPicList.remove(picList.size() - 1);
                            }
                        }
                        // Results from an earlier, failed attempt are cleared here. Otherwise
                        // onNext would count stale entries and call addTask before all the new
                        // uploads had finished.
                        if (uploadImagePathResult != null) {
                            uploadImagePathResult.clear();
                        }
                        uploadFile(realPicList);

                    } else {
                        ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                    }
                }
                break;
            // Opens the department-based recipient picker with the current selection. Its result
            // comes back to onActivityResult under REQUEST_CODE. The custom picker below follows
            // the same contract.
            case R.id.rlSelectUserByUnitLayout:
                hideSoftKeyboard();
                if (NetworkUtil.getInstance().isNetwork()) {
                    ARouter.getInstance().build("/receiver/selectByDepart").withParcelableArrayList("selected_user_list", selected_user_list).navigation((Activity) mContext, REQUEST_CODE);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            case R.id.rlSelectUserByCustomLayout:
                hideSoftKeyboard();
                if (NetworkUtil.getInstance().isNetwork()) {
                    ARouter.getInstance().build("/receiver/selectByDiy").withParcelableArrayList("selected_user_list", selected_user_list).navigation(getActivity(), REQUEST_CODE);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            // Switches to fixed-score mode: only the task score row is visible, and the two mode
            // buttons swap their highlight. The next branch does the reverse for picture-score
            // mode.
            case R.id.tvScoreSendModeTask:
                hideSoftKeyboard();

                currentSendScore = TASK_SCORE;

                rlTaskScoreLayout.setVisibility(View.VISIBLE);
                rlTaskPicScoreLayout.setVisibility(View.GONE);
                rlBiggestScoreLayout.setVisibility(View.GONE);

                tvScoreSendModeTask.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_blue2_ring);
                tvScoreSendModeTask.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.white));

                tvScoreSendModePic.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvScoreSendModePic.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                break;
            case R.id.tvScoreSendModePic:
                hideSoftKeyboard();

                currentSendScore = PIC_SCORE;

                rlTaskScoreLayout.setVisibility(View.GONE);
                rlTaskPicScoreLayout.setVisibility(View.VISIBLE);
                rlBiggestScoreLayout.setVisibility(View.VISIBLE);

                tvScoreSendModeTask.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvScoreSendModeTask.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));

                tvScoreSendModePic.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_blue2_ring);
                tvScoreSendModePic.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.white));
                break;
            case com.obdedex.tsportapp.R.id.rlTaskTypeLayout:
                hideSoftKeyboard();
                taskTypeEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case com.obdedex.tsportapp.R.id.rlImportanceLayout:
                hideSoftKeyboard();
                taskImportranceEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            // The icons are reset from the flags before the popup is shown, so they reflect the
            // last confirmed or cancelled state.
            case com.obdedex.tsportapp.R.id.rlTaskNotifyLayout:
                hideSoftKeyboard();
                if (sms_flag == 1) {
                    ivSms.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_blue);
                } else {
                    ivSms.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_gray);
                }

                if (call_flag == 1) {
                    ivVoice.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_blue);
                } else {
                    ivVoice.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_gray);
                }
                taskNotifyWayEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case com.obdedex.tsportapp.R.id.ivClearTitle:
                etTaskTitle.setText("");
                break;
            case com.obdedex.tsportapp.R.id.ivClearLink:
                etTaskLink.setText("");
                break;
            // Adds one blank row to the extra-link list. Together with etTaskLink this allows up
            // to five links: the guard admits a tap only while fewer than four extra rows exist.
            case com.obdedex.tsportapp.R.id.ivAddOpinionLink:
                hideSoftKeyboard();
                llMoreLinkLayout.setVisibility(View.VISIBLE);
                // Copies whatever the adapter currently holds, including text already typed into
                // rows, into linkList. The new blank row is then appended at the end.
                tempLinkList = removeLinkAdapter.getmDataList() != null ? removeLinkAdapter.getmDataList() : new ArrayList<RemoveLink>();

                if (tempLinkList != null && tempLinkList.size() < 4) {
                    linkList.clear();
                    for (int i = 0; i < tempLinkList.size(); i++) {
                        linkList.add(tempLinkList.get(i));
                    }
                    linkList.add(linkList.size(), new RemoveLink());
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llMoreLinkLayout.getLayoutParams();
                    // The container is given an explicit height of 50dp per row. For example,
                    // three rows gives 150dp, converted to pixels.
                    linearParams.height = DensityUtil.dip2px(mContext, 50) * linkList.size();
                    llMoreLinkLayout.setLayoutParams(linearParams);
                    removeLinkAdapter.setDataList(linkList);
                    removeLinkAdapter.notifyItemInserted(linkList.size());
                    removeLinkAdapter.notifyItemRangeChanged(linkList.size(), linkList.size());
                } else {
                    HToast.showShort("任务链接最多填写5条");
                }
                break;
            // Selects custom timing by setting timeValue to -1, and highlights only the custom
            // button. A second tap hides the time section again; opening it pre-fills the start
            // time with the current minute.
            case com.obdedex.tsportapp.R.id.tvAutoTime:
                hideSoftKeyboard();
                timeValue = -1L;
                tvOneDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvTwoDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvThreeDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvAutoTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_blue2_ring);

                tvOneDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvTwoDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvThreeDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvAutoTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.white));
                if (llTimeLayout.getVisibility() == View.GONE) {
                    llTimeLayout.setVisibility(View.VISIBLE);
                    Date date = new Date();
                    startTime = sdf.format(date);
                    tvTaskStartTime.setText(startTime);
                } else {
                    llTimeLayout.setVisibility(View.GONE);
                }
                break;
            // Each preset sets timeValue to a whole number of days in seconds, highlights only its
            // own button and hides the custom time section.
            case R.id.tvOneDayTime:
                hideSoftKeyboard();
                timeValue = ONE_DAT_SEC_TIME;
                tvOneDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_blue2_ring);
                tvTwoDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvThreeDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvAutoTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);

                tvOneDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.white));
                tvTwoDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvThreeDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvAutoTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                llTimeLayout.setVisibility(View.GONE);
                break;
            case R.id.tvTwoDayTime:
                hideSoftKeyboard();
                timeValue = ONE_DAT_SEC_TIME * 2;
                tvOneDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvTwoDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_blue2_ring);
                tvThreeDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvAutoTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);

                tvOneDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvTwoDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.white));
                tvThreeDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvAutoTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                llTimeLayout.setVisibility(View.GONE);
                break;
            case R.id.tvThreeDayTime:
                hideSoftKeyboard();
                timeValue = ONE_DAT_SEC_TIME * 3;
                tvOneDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvTwoDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);
                tvThreeDayTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_blue2_ring);
                tvAutoTime.setBackgroundResource(com.obdedex.tsportapp.R.drawable.circle_outer_gray_ring);

                tvOneDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvTwoDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                tvThreeDayTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.white));
                tvAutoTime.setTextColor(getResources().getColor(com.obdedex.tsportapp.R.color.feige_black_dark));
                llTimeLayout.setVisibility(View.GONE);
                break;

            // The dialog returns its chosen time through getDateTime. Only the time string is
            // stored, and the longTimeChecked argument is ignored. The end-time branch below works
            // the same way.
            case R.id.rlTaskStartTimeLayout:
                hideSoftKeyboard();
                startDateChooseDialog = new DateChooseWheelViewDialog(getActivity(), new DateChooseWheelViewDialog.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        startTime = time;
                        tvTaskStartTime.setText(time);
                    }
                });
                startDateChooseDialog.getWindow().setGravity(Gravity.BOTTOM);
                startDateChooseDialog.setTimeTitle("开始时间");
                startDateChooseDialog.showDateChooseDialog();
                break;
            case R.id.rlTaskEndTimeLayout:
                hideSoftKeyboard();
                endDateChooseDialog = new DateChooseWheelViewDialog(getActivity(), new DateChooseWheelViewDialog.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, boolean longTimeChecked) {
                        endTime = time;
                        tvTaskEndTime.setText(time);
                    }
                });
                endDateChooseDialog.getWindow().setGravity(Gravity.BOTTOM);
                endDateChooseDialog.setTimeTitle("结束时间");
                endDateChooseDialog.showDateChooseDialog();
                break;
            // The popup is rebuilt before each showing so that its listeners capture the right
            // score type: 1000 writes taskScore, and 1001 writes per_mission_score.
            case com.obdedex.tsportapp.R.id.rlTaskScoreLayout:
                hideSoftKeyboard();
                initTaskScoreEasyPopup(1000);
                taskScoreEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case com.obdedex.tsportapp.R.id.rlTaskPicScoreLayout:
                hideSoftKeyboard();
                initTaskScoreEasyPopup(1001);
                taskScoreEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing a toast. It returns
     * true only when every rule passes. In picture mode it also stores max_member_score for
     * addTask as a side effect.
     */
    private boolean check() {
        boolean checkStatus = false;
        // Type and importance start at 0 and the popups only ever set 0, 1 or 2, so these two
        // branches are reached only if -1 is stored elsewhere.
        if (taskType == -1) {
            HToast.showShort("任务类型不能为空");
        } else if (taskImportrance == -1) {
            HToast.showShort("任务级别不能为空");
        } else if (TextUtils.isEmpty(etTaskTitle.getText().toString())) {
            HToast.showShort("任务标题不能为空");
        } else if (userids == null || userids.size() == 0) {
            HToast.showShort("任务对象不能为空");
        } else {
            // Both roles require a non-zero amount in etTaskTotal; only the wording of the toast
            // differs.
            if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                if (TextUtils.isEmpty(etTaskTotal.getText().toString()) || (Integer.parseInt(etTaskTotal.getText().toString().trim()) == 0)) {
                    HToast.showShort("总任务量必须大于0");
                    return checkStatus;
                }
            } else {

                if (TextUtils.isEmpty(etTaskTotal.getText().toString()) || (Integer.parseInt(etTaskTotal.getText().toString().trim()) == 0)) {
                    HToast.showShort("各级任务量必须大于0");
                    return checkStatus;
                }
            }
            // Start and end times are validated whenever custom timing is selected.
            if (timeValue == -1) {
                if (TextUtils.isEmpty(tvTaskStartTime.getText().toString())) {
                    HToast.showShort("任务开始时间不能为空");
                    return checkStatus;
                } else if (TextUtils.isEmpty(tvTaskEndTime.getText().toString())) {
                    HToast.showShort("任务截止时间不能为空");
                    return checkStatus;
                } else if (!TextUtils.isEmpty(tvTaskStartTime.getText().toString()) && !TextUtils.isEmpty(tvTaskEndTime.getText().toString())) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String cuttentTimeStr = sdf.format(new Date());
                        String strarTimeStr = tvTaskStartTime.getText().toString().trim();
                        String endTimeStr = tvTaskEndTime.getText().toString().trim();
                        // The current time is formatted and re-parsed at minute precision, so a
                        // start time in the current minute counts as not earlier than now.
                        if (sdf.parse(strarTimeStr).getTime() < sdf.parse(cuttentTimeStr).getTime()) {//开始时间不能小于当前时间
                            HToast.showShort("开始时间不能小于当前时间");
                            return checkStatus;
                        } else if (sdf.parse(endTimeStr).getTime() < sdf.parse(cuttentTimeStr).getTime()) {//截止时间不能小于当前时间
                            HToast.showShort("截止时间不能小于当前时间");
                            return checkStatus;
                        } else if (sdf.parse(endTimeStr).getTime() < sdf.parse(strarTimeStr).getTime()) {//截止时间不能小于开始时间
                            HToast.showShort("截止时间不能小于开始时间");
                            return checkStatus;
                        }
                    } catch (Exception e) {
                        HToast.showShort("截止时间不能小于开始时间");
                        return checkStatus;
                    }
                }
            }
            if (taskScore == -1) {
                HToast.showShort("任务积分不能为空");
                return checkStatus;
            } else if (TextUtils.isEmpty(etTaskNeed.getText().toString().trim()) || (Integer.parseInt(etTaskNeed.getText().toString().trim()) == 0)) {
                HToast.showShort("每人要求完成任务量必须大于0");

                return checkStatus;

            } else {
                // The amount each person must complete cannot exceed the total. For example, 5
                // needed with a total of 3 is rejected.
                Integer needTaskCount = Integer.parseInt(etTaskNeed.getText().toString().trim());
                Integer totalTaskCount = Integer.parseInt(etTaskTotal.getText().toString().trim());
                if (needTaskCount > totalTaskCount) {
                    HToast.showShort("每人要求完成任务量不能大于任务总量");
                    return checkStatus;
                }

                // Picture mode caps each person's score. With a total of 10 and 3 points per
                // picture, the cap must be at most 30 and a multiple of 3: 30 passes, while 20
                // fails because 20 % 3 is 2.
                if (currentSendScore == PIC_SCORE) {
                    if (TextUtils.isEmpty(etBiggestScore.getText().toString().trim())) {
                        HToast.showShort("每人可获取积分上限不能为空");
                        return checkStatus;
                    }

                    max_member_score = Integer.parseInt(etBiggestScore.getText().toString().trim());
                    if (max_member_score > totalTaskCount * per_mission_score) {
                        HToast.showShort("每人可获取积分上限不能超过任务总量与每张截图奖励积分的乘积");
                        return checkStatus;
                    }

                    if (max_member_score % per_mission_score != 0) {
                        HToast.showShort("每人可获取积分上限必须是每张截图奖励积分的整数倍");

                        return checkStatus;
                    }
                }
                checkStatus = true;
            }
        }
        return checkStatus;
    }

    /**
     * Supplies the attachment grid's adapter. It starts with only the add-picture placeholder, and
     * the adapter's data is replaced through setNewData whenever picList changes.
     */
    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        List<LocalMedia> datas = new ArrayList<>();
        LocalMedia attachmentBean = new LocalMedia();
        attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
        datas.add(attachmentBean);
        baseQuickAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.recycle_item_add_task_attachments, datas) {
            @Override
            protected void convert(final BaseViewHolder helper, final LocalMedia item) {
                // The placeholder cell shows the add icon and hides both the clear button and the
                // video badge.
                if (item.getMimeType() == MEMI_TYPE_GO2_PIC) {
                    helper.getView(R.id.ivClearPic).setVisibility(View.GONE);
                    helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.imageView)).setImageResource(R.mipmap.ic_task_add_pic);
                } else {
                    // The video badge depends on the media's picture type, which the code checks
                    // for a "video" prefix.
                    if (item.getPictureType().startsWith("video")) {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.ivClearPic).setVisibility(View.VISIBLE);

                    // The compressed file is preferred when the picker produced one, and the
                    // original path is used otherwise.
                    ImageLoader.with(mContext).url(TextUtils.isEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath())
                            .into((ImageView) helper.getView(R.id.imageView));
                }
                // Removes the tapped item from picList. If the placeholder is no longer last, for
                // instance after removing one of nine items, a new placeholder is appended so the
                // add cell returns.
                helper.getView(R.id.ivClearPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (picList != null && picList.size() > 0) {
                            // Positions past the end of picList are ignored, which keeps a stale
                            // holder from removing the wrong entry.
                            if (helper.getLayoutPosition() < picList.size()) {
                                picList.remove(helper.getLayoutPosition());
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
                        // Tapping the placeholder reopens the picker with the current media
                        // preselected. The placeholder, which is always last, is dropped from that
                        // list.
                        if (item != null && item.getMimeType() <= MEMI_TYPE_GO2_PIC) {// 直接打开相册
                            List<LocalMedia> list = new ArrayList<>(baseQuickAdapter.getData());
                            if (list.size() > 0) {
                                list.remove(list.size() - 1);
                            }
                            go2PicImages(list);
                        } else {// 查看列表
                            // A video is opened in the video viewer by its local path, and only
                            // image items are passed to the picture viewer along with the tapped
                            // cell's position.
                            if (item.getPictureType().startsWith("video")) {
                                ARouter.getInstance().build("/task/video_look").withString("videoUrl", item.getPath()).withBoolean("localVideo", true).withString("picUrl", "").navigation(mContext);
                                return;
                            }
                            ArrayList<String> picPathList = new ArrayList<>();
                            for (int i = 0; i < picList.size(); i++) {
                                if (picList.get(i).getPictureType().startsWith("image") && picList.get(i).getMimeType() > MEMI_TYPE_GO2_PIC) {
                                    picPathList.add(picList.get(i).getPath());
                                }
                            }
                            ARouter.getInstance().
                                    build("/task/pic_look")
                                    .withStringArrayList("urls", picPathList)
                                    .withInt("position", helper.getLayoutPosition())
                                    .withString("title", "预览图片")
                                    .navigation(mContext);
                        }
                    }
                });
            }
        };
        return baseQuickAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four columns, which matches the picker's imageSpanCount.
        return new GridLayoutManager(mContext, 4);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DynicHeigt_dividerItem(mContext, 1, getResources().getColor(com.obdedex.tsportapp.R.color.transparent), 10f);
    }


    /**
     * Handles three results. Request 188 comes from the media picker and either restores a lone
     * placeholder (cancel) or installs the new selection (OK). REQUEST_CODE comes from the
     * recipient pickers and rebuilds the ids, the selection and the count label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel the list is rebuilt only when it is empty, so an existing selection survives a
        // cancelled picker.
        if (requestCode == 188 && resultCode == Activity.RESULT_CANCELED) {
            if (picList == null || picList.size() == 0) {
                picList = new ArrayList<>();
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
                baseQuickAdapter.setNewData(picList);
            }
        } else if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // The picker's result replaces the old list entirely, since the picker was opened with
            // the previous selection preselected.
            picList = PictureSelector.obtainMultipleResult(data);
            if (picList != null && picList.size() < MAX_PICS) {
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
            }
            baseQuickAdapter.setNewData(picList);
        } else if (resultCode == Activity.RESULT_OK &&
                requestCode == REQUEST_CODE) {
            // The recipient pickers return their list inside a bundle extra. If that bundle is
            // missing, the existing selection is left untouched.
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                ArrayList<DepartmentUserTreeBean> result_user_list = bundle.getParcelableArrayList("result_user_list");
                // The ids and the selection are cleared before being refilled, so removing people
                // in the picker also removes them here. An empty result leaves both empty and the
                // label shows 0.
                if (userids != null) {
                    userids.clear();
                }

                if (selected_user_list != null) {
                    selected_user_list.clear();
                }
                if (result_user_list != null && result_user_list.size() > 0) {
                    for (int i = 0; i < result_user_list.size(); i++) {
                        userids.add(Long.valueOf(result_user_list.get(i).getUser_id()));
                    }
                    selected_user_list.addAll(result_user_list);
                }

                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("已选 ");
                // The span covers every digit of the count. For example, a count of 12 colors the
                // range 0 to 2.
                String size = userids.size() + "";
                final SpannableString spannableSize = new SpannableString(size);
                spannableSize.setSpan(new ForegroundColorSpan(getResources().getColor(com.obdedex.tsportapp.R.color.feige_main_txt)), 0, size.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableSize);
                spannableStringBuilder.append(" 人");
                tvTaskObj.setText(spannableStringBuilder);

            }
        }
    }

    /**
     * Opens the multi-select picker for pictures and videos, returning under request code 188 to
     * onActivityResult. selectionMedia preselects the items already attached.
     */
    private void go2PicImages(List<LocalMedia> selectedList) {
        /*创建图片选择器*/
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())/*进入的界面类型 拍照，相册还是选择视频。默认加载全部*/
                .maxSelectNum(MAX_PICS)/*选择最大数*/
                .imageSpanCount(4)
                .selectionMode(2)/*多选还是单选*/
                .previewImage(true)/*可否预览图片*/
                .previewVideo(true)/*可否预览视频*/
                .isCamera(true)/*是否可以拍照*/
                .compress(true)/*是否压缩*/
                .compressMode(2)

                .selectionMedia(selectedList)
                .videoMaxSecond(60)/*视频最大时长*/
                .recordVideoSecond(60)/*视频录制时长*/
                .videoQuality(0)/*视频质量  0 or 1*/
                .videoMaxSize(50)
                .isAllSelection(true)//全选

                .forResult(188)/*回调码*/;
    }

    /*初始化弹窗*/
    private void initPopup() {

        // Builds the type, importance and notify-way popups once during initData. The score popup
        // is built separately on demand.
        initTaskTypeEasyPopup();
        initTaskImportanceEasyPopup();
        initTaskNotifyWayEasyPopup();
    }

    /**
     * 创建任务类型
     */
    private void initTaskTypeEasyPopup() {
        // Each popup is created only once, but the lookups and listeners below run on every call.
        if (taskTypeEasyPopup == null) {
            taskTypeEasyPopup = new EasyPopup(getActivity())
                    .setContentView(com.obdedex.tsportapp.R.layout.popup_create_task_type)
                    .setWidth(screenWidth)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(com.obdedex.tsportapp.R.style.bottom_in_anim)
                    .createPopup();
        }
        final TextView tvTaskTypeFollow = (TextView) taskTypeEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskTypeFollow);
        final TextView tvTaskTypeTransmit = (TextView) taskTypeEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskTypeTransmit);
        final TextView tvTaskTypeSend = (TextView) taskTypeEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskTypeSend);
        final TextView tvTaskTypeCancel = (TextView) taskTypeEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskTypeCancel);
        tvTaskTypeFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice stores its code and copies the option's label onto the form row.
                // Follow is 0, transmit is 1 and send is 2.
                taskType = 0;
                tvTaskType.setText(tvTaskTypeFollow.getText());
                taskTypeEasyPopup.dismiss();
            }
        });
        tvTaskTypeTransmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskType = 1;
                tvTaskType.setText(tvTaskTypeTransmit.getText());
                taskTypeEasyPopup.dismiss();
            }
        });
        tvTaskTypeSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskType = 2;
                tvTaskType.setText(tvTaskTypeSend.getText());
                taskTypeEasyPopup.dismiss();
            }
        });
        tvTaskTypeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskTypeEasyPopup.dismiss();
            }
        });
    }

    /**
     * 创建任务级别
     */
    private void initTaskImportanceEasyPopup() {
        // Importance has two choices: common stores 0 and urgent stores 1. Outside taps dismiss
        // the popup, as with the type popup.
        if (taskImportranceEasyPopup == null) {
            taskImportranceEasyPopup = new EasyPopup(getActivity())
                    .setContentView(com.obdedex.tsportapp.R.layout.popup_create_task_importance)
                    .setWidth(screenWidth)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .createPopup();
        }
        final TextView tvTaskCommom = (TextView) taskImportranceEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskCommom);
        final TextView tvTaskUrgent = (TextView) taskImportranceEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskUrgent);
        final TextView tvTaskCancel = (TextView) taskImportranceEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskCancel);
        tvTaskCommom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskImportrance = 0;
                tvImportance.setText(tvTaskCommom.getText());
                taskImportranceEasyPopup.dismiss();
            }
        });
        tvTaskUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskImportrance = 1;
                tvImportance.setText(tvTaskUrgent.getText());
                taskImportranceEasyPopup.dismiss();
            }
        });
        tvTaskCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskImportranceEasyPopup.dismiss();
            }
        });
    }


    /**
     * 创建任务通知方式
     */
    private void initTaskNotifyWayEasyPopup() {
        // Unlike the other popups, this one does not close on outside taps. It only closes through
        // OK or Cancel, so that the draft toggles are always either committed or reverted.
        if (taskNotifyWayEasyPopup == null) {

            taskNotifyWayEasyPopup = new EasyPopup(getActivity())
                    .setContentView(com.obdedex.tsportapp.R.layout.popup_create_task_notify_way)
                    .setWidth(screenWidth)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(com.obdedex.tsportapp.R.style.bottom_in_anim)
                    .createPopup();
        }

        rlSmsLayout = (RelativeLayout) taskNotifyWayEasyPopup.getView(com.obdedex.tsportapp.R.id.rlSmsLayout);
        tvSms = (TextView) taskNotifyWayEasyPopup.getView(com.obdedex.tsportapp.R.id.tvSms);
        ivSms = (ImageView) taskNotifyWayEasyPopup.getView(com.obdedex.tsportapp.R.id.ivSms);

        rlVoiceLayout = (RelativeLayout) taskNotifyWayEasyPopup.getView(com.obdedex.tsportapp.R.id.rlVoiceLayout);
        tvVoice = (TextView) taskNotifyWayEasyPopup.getView(com.obdedex.tsportapp.R.id.tvVoice);
        ivVoice = (ImageView) taskNotifyWayEasyPopup.getView(com.obdedex.tsportapp.R.id.ivVoice);

        tvCancel = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvCancel);
        tvOk = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvOk);

        // The voice row is disabled and made non-clickable before its listener is attached.
        rlVoiceLayout.setEnabled(false);
        rlVoiceLayout.setClickable(false);
        rlSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the draft SMS flag between 0 and 1 and updates its icon. Nothing is
                // committed until OK is tapped.
                if (sms_flag == 0) {
                    sms_flag = 1;
                    ivSms.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_blue);
                } else if (sms_flag == 1) {
                    sms_flag = 0;
                    ivSms.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_gray);
                }
            }
        });
        rlVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call_flag == 0) {
                    call_flag = 1;
                    ivVoice.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_blue);
                } else if (call_flag == 1) {
                    call_flag = 0;
                    ivVoice.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_gray);
                }
            }
        });

        // Reverts both flags to the snapshot from the last OK, repaints the icons to match, and
        // closes the popup.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms_flag = sms_flag_pre;
                call_flag = call_flag_pre;
                if (sms_flag == 0) {
                    ivSms.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_gray);
                } else if (sms_flag == 1) {
                    ivSms.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_blue);
                }

                if (call_flag == 0) {
                    ivVoice.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_gray);
                } else if (call_flag == 1) {
                    ivVoice.setImageResource(com.obdedex.tsportapp.R.mipmap.ic_choice_blue);
                }
                taskNotifyWayEasyPopup.dismiss();
            }
        });

        // Commits the draft flags into the snapshot and writes a summary to the notify row. For
        // example, with SMS on and voice off the summary reads "系统消息,短信".
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms_flag_pre = sms_flag;
                call_flag_pre = call_flag;
                StringBuffer stringBuffer = new StringBuffer("系统消息");
                if (sms_flag == 1) {
                    stringBuffer.append(",短信");
                }
                if (call_flag == 1) {
                    stringBuffer.append(",语音");
                }

                tvTaskNotify.setText(stringBuffer.toString());
                taskNotifyWayEasyPopup.dismiss();
            }
        });
    }


    /**
     * 创建任务积分
     */
    private void initTaskScoreEasyPopup(final int scoreType) {
        // One popup is shared by both score rows. scoreType decides whether a choice of 1 to 5
        // goes into taskScore and the task score row, or into per_mission_score and the picture
        // score row.
        if (taskScoreEasyPopup == null) {
            taskScoreEasyPopup = new EasyPopup(getActivity())
                    .setContentView(com.obdedex.tsportapp.R.layout.popup_create_task_score)
                    .setWidth(screenWidth)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .createPopup();
        }
        final TextView tvTaskScore1 = (TextView) taskScoreEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskScore1);
        final TextView tvTaskScore2 = (TextView) taskScoreEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskScore2);
        final TextView tvTaskScore3 = (TextView) taskScoreEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskScore3);
        final TextView tvTaskScore4 = (TextView) taskScoreEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskScore4);
        final TextView tvTaskScore5 = (TextView) taskScoreEasyPopup.getView(com.obdedex.tsportapp.R.id.tvTaskScore5);
        final TextView tvCancel = (TextView) taskScoreEasyPopup.getView(com.obdedex.tsportapp.R.id.tvCancel);
        tvTaskScore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreType == 1000) {
                    taskScore = 1;
                    tvTaskScore.setText(tvTaskScore1.getText());
                } else {
                    per_mission_score = 1;
                    tvTaskPicScore.setText(tvTaskScore1.getText());
                }
                taskScoreEasyPopup.dismiss();
            }
        });
        tvTaskScore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreType == 1000) {
                    taskScore = 2;
                    tvTaskScore.setText(tvTaskScore2.getText());
                } else {
                    per_mission_score = 2;
                    tvTaskPicScore.setText(tvTaskScore2.getText());
                }
                taskScoreEasyPopup.dismiss();
            }
        });
        tvTaskScore3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreType == 1000) {
                    taskScore = 3;
                    tvTaskScore.setText(tvTaskScore3.getText());
                } else {
                    per_mission_score = 3;
                    tvTaskPicScore.setText(tvTaskScore3.getText());
                }
                taskScoreEasyPopup.dismiss();
            }
        });
        tvTaskScore4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreType == 1000) {
                    taskScore = 4;
                    tvTaskScore.setText(tvTaskScore4.getText());
                } else {
                    per_mission_score = 4;
                    tvTaskPicScore.setText(tvTaskScore4.getText());
                }
                taskScoreEasyPopup.dismiss();
            }
        });
        tvTaskScore5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreType == 1000) {
                    taskScore = 5;
                    tvTaskScore.setText(tvTaskScore5.getText());
                } else {
                    per_mission_score = 5;
                    tvTaskPicScore.setText(tvTaskScore5.getText());
                }
                taskScoreEasyPopup.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskScoreEasyPopup.dismiss();
            }
        });
    }

    /**
     * oss stays null until handleOssConfig receives a status code of 200. uploadImagePathResult
     * collects one entry per upload and is cleared before each send.
     */
    OssFileUpload oss;
    private List<Img2OssRetBean> uploadImagePathResult = new ArrayList<>();

    /**
     * Uploads each attachment and then creates the task. With no attachments it goes straight to
     * addTask with the empty result list, and addTask then sends no file paths.
     */
    private void uploadFile(List<LocalMedia> realPicList) {

        if (realPicList != null && realPicList.size() > 0) {
            // Each path prefers the compressed file over the original, in the same way as the
            // grid's thumbnails.
            final String[] imagePathArray = new String[realPicList.size()];
            for (int i = 0; i < realPicList.size(); i++) {
                imagePathArray[i] = TextUtils.isEmpty(realPicList.get(i).getCompressPath()) ? realPicList.get(i).getPath() : realPicList.get(i).getCompressPath();
            }


            // Each path becomes an inner Observable that uploads on the io thread. Results and
            // errors are delivered on the main thread, so the UI updates below run on it.
            Observable.fromArray(imagePathArray)
                    .flatMap(new Function<String, ObservableSource<Img2OssRetBean>>() {
                        @Override
                        public ObservableSource<Img2OssRetBean> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                            final Img2OssRetBean img2OssRetBean = new Img2OssRetBean();
                            // failed is a one-element array so that the anonymous callback can set
                            // it. It is read once sendImage has returned.
                            final boolean[] failed = {false};
                            // The path returned by sendImage is what becomes the task's file path.
                            // A failure reported by the callback ends the upload with an error.
                            String retImgPath = oss.sendImage(s, new OssFileUpload.SendCallback() {
                                @Override
                                public void onPre() {
                                }

                                @Override
                                public void onSuccess(String result, String ossFilePath) {
                                    img2OssRetBean.setSucc_status(1);
                                }

                                @Override
                                public void onFailure(String err) {
                                    img2OssRetBean.setSucc_status(0);
                                    failed[0] = true;
                                }

                                @Override
                                public void onProgress(long currentSize, long totalSize) {
                                }
                            });
                            if (failed[0]) {
                                throw new Exception("upload failed: " + s);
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
                            // addTask fires once, when the number of results reaches the number of
                            // paths. For example, three attachments trigger it on the third
                            // onNext.
                            uploadImagePathResult.add(img2OssRetBean);
                            if (imagePathArray.length == uploadImagePathResult.size()) {
                                addTask(uploadImagePathResult);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            // Any upload error closes the upload dialog and shows a publish-failed
                            // toast; no task is created.
                            closeUploadImgDialog();
                            HToast.showShort("发布任务失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            addTask(uploadImagePathResult);
        }

    }

    /**
     * Builds the request from the form's current state. It depends on check() having passed,
     * because it parses the amount fields and reads max_member_score without re-validating them.
     */
    private void addTask(List<Img2OssRetBean> objectkeys) {
        TaskAddReqBean taskAddReqBean = new TaskAddReqBean();
        taskAddReqBean.setType(taskType);
        taskAddReqBean.setStar_flag(taskImportrance);
        taskAddReqBean.setTitle(etTaskTitle.getText().toString().trim());
        if (!TextUtils.isEmpty(etTaskDes.getText().toString().trim())) {
            taskAddReqBean.setDescription(etTaskDes.getText().toString().trim());

        }
        // The link list is rebuilt on each call: the etTaskLink text comes first when present,
        // then each extra row whose link is not empty. Blank rows added by the add button are
        // skipped.
        realLinkList.clear();
        if (linkList != null && linkList.size() > 0) {
            if (!TextUtils.isEmpty(etTaskLink.getText().toString().trim())) {
                realLinkList.add(etTaskLink.getText().toString().trim());
            }
            for (int i = 0; i < linkList.size(); i++) {
                if (linkList.get(i) != null) {
                    if (!TextUtils.isEmpty(linkList.get(i).getLink())) {
                        realLinkList.add(linkList.get(i).getLink());
                    }
                }
            }
            taskAddReqBean.setUrls(realLinkList);
        } else {
            if (!TextUtils.isEmpty(etTaskLink.getText().toString().trim())) {
                realLinkList.add(etTaskLink.getText().toString().trim());
            }
            taskAddReqBean.setUrls(realLinkList);
        }
        // Recipient ids are always present here, since check() rejects an empty selection before
        // this method is reached.
        if (userids != null && userids.size() > 0) {
            taskAddReqBean.setUser_ids(userids);
        }
        taskAddReqBean.setMessage_flag(message_flag);
        taskAddReqBean.setSms_flag(sms_flag);
        taskAddReqBean.setCall_flag(call_flag);

        // A preset sends only the seconds value. Custom timing sends -1 together with both times,
        // each extended by ":00" to full seconds.
        if (timeValue != -1) {
            taskAddReqBean.setTime_option_value(timeValue);
        } else {
            taskAddReqBean.setTime_option_value(-1L);
            taskAddReqBean.setStart_time(startTime + ":00");
            taskAddReqBean.setEnd_time(endTime + ":00");
        }

        // The same field goes into a different request property depending on role: the total
        // member amount for area managers, and the department amount for everyone else.
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            taskAddReqBean.setTotal_member_amount(Integer.parseInt(etTaskTotal.getText().toString().trim()));
        } else {
            taskAddReqBean.setDepartment_amount(Integer.parseInt(etTaskTotal.getText().toString().trim()));
        }

        taskAddReqBean.setMin_member_amount(Integer.parseInt(etTaskNeed.getText().toString().trim()));

        // Fixed mode sends only the score. Picture mode sends the per-picture score and the
        // per-person cap instead.
        if (currentSendScore == TASK_SCORE) {
            taskAddReqBean.setScore(taskScore);
        } else {
            taskAddReqBean.setPer_mission_score(per_mission_score);
            taskAddReqBean.setMax_member_score(max_member_score);
        }
        // Only the OSS paths are sent, in the order in which uploadFile collected them.
        if (objectkeys != null && objectkeys.size() > 0) {
            List<String> imgPathList = new ArrayList<>();
            for (Img2OssRetBean ret : objectkeys) {
                imgPathList.add(ret.getOssPath());
            }
            taskAddReqBean.setFile_paths(imgPathList);
        }

        // Always sent as -1, since this form creates a task rather than copying one.
        taskAddReqBean.setParent_id(-1L);

        mPresenter.taskAdd(mContext, taskAddReqBean);

    }

    /**
     * The result is applied only while tvSendTask is still bound. On error code 0 it shows success
     * and finishes the host activity; otherwise it shows the server message, or a generic failure
     * toast when the result is null.
     */
    @Override
    public void handleTaskAdd(BaseResult baseResult) {
        if (tvSendTask != null) {
            closeUploadImgDialog();
            if (baseResult != null) {
                if (baseResult.getError_code() == 0) {
                    HToast.showShort("发布任务成功");
                    getActivity().finish();
                } else {
                    HToast.showShort(baseResult.getError_msg());
                }
            } else {
                HToast.showShort("发布任务失败");
            }
        }
    }

    /**
     * Shows the remaining SMS count inside the notify popup's SMS label. Only the data matters: it
     * is applied whenever the data is non-null, regardless of error code.
     */
    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResult) {
        if (baseResult != null) {
            if (baseResult.getError_code() == 0 || baseResult.getData() != null) {
                if (baseResult.getData() != null) {
                    tvSms.setText("短信（剩余条数：" + baseResult.getData().getRemaining_sms_count() + "）");
                }
            }
        }
    }

    /**
     * A status of 200 creates the uploader that uploadFile needs. The endpoint and bucket are
     * overridden from the cached "start_app_bean" when one is stored on the device.
     */
    @Override
    public void handleOssConfig(AliOssObjectEntity aliOssObjectEntity) {
        if (aliOssObjectEntity != null && aliOssObjectEntity.getStatusCode() == 200) {
            StartAppResult value = (StartAppResult) DataHelper.getDeviceData(mContext, "start_app_bean");
            if (value != null) {
                aliOssObjectEntity.setOss_endpoint_name(value.getOss_endpoint_name());
                aliOssObjectEntity.setOss_file_bucket(value.getOss_file_bucket());
            }
            oss = new OssFileUpload(mContext, aliOssObjectEntity);
        }
    }

    @Override
    public void handleTaskCopyPrepare(PrepareEntity baseResult) {

    }

    /**
     * Reports whether the form differs from its initial state. It returns true at the first field
     * that differs and false only when every check matches the defaults.
     */
    public boolean hasUpdateCreateInfo() {
        // The defaults compared here are type 0, importance 0, SMS off and the one-day preset.
        if (taskType != 0 || taskImportrance != 0 || sms_flag != 0 || timeValue !=  ONE_DAT_SEC_TIME) {
            return true;
        }
        if (!TextUtils.isEmpty(etTaskTitle.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(etTaskLink.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(etTaskDes.getText().toString().trim())) {
            return true;
        }
        // This amount check returns true for an empty field and for any non-zero value, so false
        // comes only from a field holding exactly a zero value.
        if (TextUtils.isEmpty(etTaskTotal.getText().toString().trim()) || (Integer.parseInt(etTaskTotal.getText().toString().trim()) != 0)) {
            return true;
        }

        // A size above 1 means at least one real item next to the placeholder. A list of exactly
        // nine real items also counts.
        if (picList != null && picList.size() > 1) {
            return true;
        }
        if (userids != null && userids.size() > 0) {
            return true;
        }

        if (linkList != null && linkList.size() > 0) {
            return true;
        }

        // For area managers, the score settings are also compared against their defaults: task
        // mode, scores of 1, and both text fields holding "1".
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            if (currentSendScore != 1000 || taskScore != 1 || per_mission_score != 1 || !etTaskNeed.getText().toString().trim().equals("1") || !etBiggestScore.getText().toString().trim().equals("1")) {
                return true;
            }
        }

        return false;
    }

    /**
     * While the description can still scroll, the parent is asked not to steal the gesture; the
     * request is released on ACTION_UP. Returning false lets the EditText handle the touch
     * normally.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.etTaskDes) {
            if (canVerticalScroll(etTaskDes)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // If the content exactly fits the field, there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: content 300px high in a 200px field gives a difference of 100. A scrollY of 0
        // returns true because 0 < 99, and so does a scrollY of 50. Content shorter than the field
        // gives a negative difference and returns false at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private UploadDialog uploadDialog;

    /**
     * The dialog is created lazily and reused until closeUploadImgDialog clears it.
     */
    public void showUpLoadImgDialog() {
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(getActivity());
        }
        uploadDialog.show();
    }

    /**
     * Setting the field to null means the next send builds a fresh dialog.
     */
    public void closeUploadImgDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    /**
     * Hides the keyboard only when the input method manager is active and the activity has a
     * focused view to supply a window token.
     */
    private void hideSoftKeyboard() {
        if (imm != null) {
            if (imm.isActive()) {
                if (getActivity().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }
}
