/*
 * Runs a task-dispatch form in two modes, chosen through setIsAppend: a first dispatch with
 * recipients, counts and a score mode, and an append mode that adds recipients or edits the
 * description of an existing task. setTask and setIsAppend must be called before initData, which
 * reads the task's id and description, shows the sections for the mode and asks the presenter for
 * preparation data. The presenter answers through the handle…Prepare callbacks, which fill
 * totalCounts, the locked recipient list and the selected-count label. Recipients come back from
 * the selection screens through onActivityResult. A submit click runs check(), then builds a
 * TaskAddReqBean that merges new and existing user ids, and the result handlers post a bus event
 * and finish the host activity.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerDispatchTaskComponent;
import com.obdedex.tsportapp.di.module.DispatchTaskModule;
import com.obdedex.tsportapp.mvp.contract.DispatchTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.PrepareCreateTaskReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.event.AppendSendTaskEvent;
import com.obdedex.tsportapp.mvp.model.event.SendTaskEvent;
import com.obdedex.tsportapp.mvp.presenter.DispatchTaskPresenter;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectGroupsActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectTaskObjActivity;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.seekbar.BubbleSeekBar;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Implements the contract's View so the presenter can call back with results, and OnTouchListener
 * only to manage scrolling inside etTaskDes.
 */
public class DispatchTaskFragment extends HBaseFragment<DispatchTaskPresenter> implements DispatchTaskContract.View,
        View.OnTouchListener {
    @BindView(R.id.ivSlideStart1)
    ImageView ivSlideStart1;
    @BindView(R.id.ivSlideStart2)
    ImageView ivSlideStart2;
    @BindView(R.id.rlBiggestScoreLayout)
    RelativeLayout rlBiggestScoreLayout;
    @BindView(R.id.rlScoreSendModelLayout)
    RelativeLayout rlScoreSendModelLayout;
    @BindView(R.id.rlScoreSendMode)
    RelativeLayout rlScoreSendMode;
    @BindView(R.id.rlPicMode)
    RelativeLayout rlPicMode;
    @BindView(R.id.tvScoreSendModeTip)
    TextView tvScoreSendModeTip;
    @BindView(R.id.tvScoreSendModeTask)
    TextView tvScoreSendModeTask;
    @BindView(R.id.tvScoreSendModePic)
    TextView tvScoreSendModePic;
    @BindView(R.id.rlTaskObjLayout)
    RelativeLayout rlTaskObjLayout;
    @BindView(R.id.tvTaskObj)
    TextView tvTaskObj;
    @BindView(R.id.rlSelectUserByCustomLayout)
    RelativeLayout rlSelectUserByCustomLayout;
    @BindView(R.id.rlSelectUserByUnitLayout)
    RelativeLayout rlSelectUserByUnitLayout;
    @BindView(R.id.rlTaskCountLayout)
    RelativeLayout rlTaskCountLayout;
    @BindView(R.id.tvTaskTotalTip)
    TextView tvTaskTotalTip;
    @BindView(R.id.etTaskCount)
    EditText etTaskCount;
    @BindView(R.id.rlTaskNeedNumLayout)
    RelativeLayout rlTaskNeedNumLayout;
    @BindView(R.id.etTaskNeed)
    EditText etTaskNeed;
    @BindView(R.id.tvTaskNeedTip)
    TextView tvTaskNeedTip;
    @BindView(R.id.rlTaskDes)
    RelativeLayout rlTaskDes;
    @BindView(R.id.llDispatch)
    LinearLayout llDispatch;
    @BindView(R.id.llAppendTask)
    LinearLayout llAppendTask;
    @BindView(R.id.llPicMode)
    LinearLayout llPicMode;
    @BindView(R.id.tvAppendTask)
    TextView tvAppendTask;
    @BindView(R.id.tvDispatchTask)
    TextView tvDispatchTask;

    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.etTaskDes)
    EditText etTaskDes;
    @BindView(R.id.etBiggestScore)
    EditText etBiggestScore;

    @BindView(R.id.tvBiggestScoreTip)
    TextView tvBiggestScoreTip;
    @BindView(R.id.scoreModeSeekBar)
    BubbleSeekBar scoreModeSeekBar;
    @BindView(R.id.tvScoreTip)
    TextView tvScoreTip;

    @BindView(R.id.tvPicScore)
    TextView tvPicScore;
    @BindView(R.id.tvPicScoreTip)
    TextView tvPicScoreTip;

    @BindView(R.id.picModeSeekBar)
    BubbleSeekBar picModeSeekBar;
    @BindView(R.id.tvScoreUpTip)
    TextView tvScoreUpTip;

    /**
     * Shared by both selection screens; onActivityResult ignores results that come with any other
     * request code.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Ids from the latest selection result only; it is replaced as a whole on each result, and in
     * first-dispatch mode check() rejects it when empty.
     */
    List<Long> childUserids = new ArrayList<>();
    /**
     * Must be set before initData runs, which dereferences it directly when reading the
     * description and id.
     */
    private Dispatched_tasks task;
    private int isAppend = 0;//1追加派发任务--0首次派发任务
    /**
     * Count of user ids plus child user ids from the append prepare response; reqTaskAppend
     * compares against it to detect an unchanged request.
     */
    private int prepareSize = 0;
    /**
     * These two constants are the values of currentSendScore; they pick which fields check()
     * validates and which score fields taskDisPatch sends.
     */
    private static final int TASK_SCORE = 1001;
    private static final int PIC_SCORE = 1002;
    private int currentSendScore = TASK_SCORE;
    /**
     * Starts at 1 to match scoreModeSeekBar.setProgress(1) in initData, and is then updated from
     * the bar's final progress.
     */
    private int taskScore = 1;
    private int per_mission_score = 1;
    /**
     * Stays -1 until check() parses etBiggestScore in picture mode; taskDisPatch sends it only in
     * that mode, after check() has set it.
     */
    private int max_member_score = -1;
    /**
     * Upper bound used by check() in picture mode, filled from one of the prepare responses; it
     * stays 0 when no response sets it.
     */
    private int totalCounts;//各任务量

    /**
     * Stays empty unless the append prepare response carries a non-empty description.
     */
    private String oriAppendDesString = "";//追加任务老的描述

    /**
     * Handed back to the selection screens so they reopen with the previous choice already made.
     */
    private ArrayList<DepartmentUserTreeBean> selected_user_list = new ArrayList();
    /**
     * Recipients already on the task, built in the append prepare handler with each entry marked
     * checked; it is only appended to and never cleared.
     */
    private ArrayList<DepartmentUserTreeBean> locked_user_list = new ArrayList();

    //输入法控制
    private InputMethodManager imm;

    /**
     * Takes no arguments bundle; the caller must supply the task and the mode through setTask and
     * setIsAppend.
     */
    public static DispatchTaskFragment newInstance() {
        DispatchTaskFragment fragment = new DispatchTaskFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module that holds this view, and injects the
        // presenter that the rest of the class reaches as mPresenter.
        DaggerDispatchTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dispatchTaskModule(new DispatchTaskModule(this))
                .build()
                .inject(this);
    }

    public void setTask(Dispatched_tasks task) {
        this.task = task;
    }

    public void setIsAppend(int isAppend) {
        this.isAppend = isAppend;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dispatch_task;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        etTaskDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The warning also fires at exactly 3000 characters, and again on every edit past
                // that length.
                if (editable.length() >= 3000) {
                    HToast.showShort("任务描述不能超过3000字");
                }
            }
        });

        etTaskDes.setOnTouchListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // imm is first assigned here, so any earlier call to hideSoftKeyboard does nothing.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        hideSoftKeyboard();
        // The label for the count field depends on the role: area managers see a total, and every
        // other role sees a per-level amount.
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            tvTaskTotalTip.setText("总任务量:");
        } else {
            tvTaskTotalTip.setText("各级任务量:");
        }
        // A description longer than 3000 characters is cut to its first 3000 and the cursor goes
        // to the end. For example, a 3500-character text shows 3000 characters with the selection
        // at 3000.
        if (!TextUtils.isEmpty(task.getDescription())) {
            if (task.getDescription().length() > 3000) {
                etTaskDes.setText(task.getDescription().substring(0, 3000));
                etTaskDes.setSelection(task.getDescription().substring(0, 3000).length());
            } else {
                etTaskDes.setText(task.getDescription());
                etTaskDes.setSelection(task.getDescription().length());
            }
        }
        // Append mode hides the count, requirement and score sections and shows only the append
        // button, then asks for the task's existing recipients and description.
        if (isAppend == 1) {//追加派发任务
            rlTaskDes.setVisibility(View.VISIBLE);
            rlTaskObjLayout.setVisibility(View.VISIBLE);
            rlTaskCountLayout.setVisibility(View.GONE);
            rlTaskNeedNumLayout.setVisibility(View.GONE);
            rlScoreSendModelLayout.setVisibility(View.GONE);
            rlScoreSendMode.setVisibility(View.GONE);
            llPicMode.setVisibility(View.GONE);
            llDispatch.setVisibility(View.GONE);
            llAppendTask.setVisibility(View.VISIBLE);
            mPresenter.taskAppendPrepare(task.getId());
        } else {//首次派发任务
            rlTaskDes.setVisibility(View.VISIBLE);
            rlTaskObjLayout.setVisibility(View.VISIBLE);
            rlTaskNeedNumLayout.setVisibility(View.VISIBLE);
            rlScoreSendModelLayout.setVisibility(View.VISIBLE);
            rlScoreSendMode.setVisibility(View.VISIBLE);
            llPicMode.setVisibility(View.GONE);
            llDispatch.setVisibility(View.VISIBLE);
            llAppendTask.setVisibility(View.GONE);
            // The count row is shown only for ROLE_HIGH_HASPARENT; roles other than these two keep
            // the visibility the layout gives it.
            if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                rlTaskCountLayout.setVisibility(View.GONE);
            } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
                rlTaskCountLayout.setVisibility(View.VISIBLE);
            }
            // The prepare request carries only the task id; the response arrives in
            // handleTaskDispatchPrepare.
            PrepareCreateTaskReqBean prepareCreateTaskReqBean = new PrepareCreateTaskReqBean();
            prepareCreateTaskReqBean.setTask_id(task.getId());
            mPresenter.taskCreatePrepare(mContext, prepareCreateTaskReqBean);
        }


        // Both bars start at 1, matching the initial taskScore and per_mission_score.
        scoreModeSeekBar.setProgress(1);
        scoreModeSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

            }

            // Only this callback updates the stored score and its label; the other two progress
            // callbacks are empty.
            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {
                taskScore = progress;
                tvScore.setText(String.valueOf(taskScore));
            }
        });
        scoreModeSeekBar.setMarkItemClickLitener(new BubbleSeekBar.OnMarkTextItemClickListener() {
            @Override
            public void onItemClick(int seekBarMarkIndex) {
                // Tapping a mark sets the progress to the mark's index, and index 0 is ignored.
                // For example, tapping mark 3 sets progress 3, while tapping mark 0 leaves the bar
                // as it is.
                final int progress_right_item = seekBarMarkIndex * 1;
                if (progress_right_item > 0) {
                    scoreModeSeekBar.setProgress(progress_right_item);
                }
            }
        });

        picModeSeekBar.setProgress(1);
        picModeSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) {

            }

            // Same pattern as the task-score bar: the final progress becomes the per-screenshot
            // score that check() and taskDisPatch read.
            @Override
            public void getProgressOnFinally(int progress, float progressFloat) {
                per_mission_score = progress;
                tvPicScore.setText(String.valueOf(per_mission_score));
            }
        });
        picModeSeekBar.setMarkItemClickLitener(new BubbleSeekBar.OnMarkTextItemClickListener() {
            @Override
            public void onItemClick(int seekBarMarkIndex) {
                final int progress_right_item = seekBarMarkIndex * 1;
                if (progress_right_item > 0) {
                    picModeSeekBar.setProgress(progress_right_item);
                }
            }
        });
    }

    /**
     * This and the following empty overrides meet the view contract; loading state and killMyself
     * do nothing in this fragment.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before handing it to the snackbar helper.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before starting it through the UI helper.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.rlSelectUserByUnitLayout, R.id.rlSelectUserByCustomLayout,
            R.id.tvScoreSendModeTask, R.id.tvScoreSendModePic,
            R.id.tvDispatchTask, R.id.tvAppendTask})
    void onViewClicked(View view) {
        // Selection and submit actions run only when the network check passes; otherwise the user
        // gets a dismiss-only dialog and nothing else happens.
        switch (view.getId()) {
            case R.id.rlSelectUserByUnitLayout:
                if (NetworkUtil.getInstance().isNetwork()) {
                    go2SelectTaskObjActivity();
                } else {
                    showNetworkTipDialog();
                }
                break;
            case R.id.rlSelectUserByCustomLayout:
                if (NetworkUtil.getInstance().isNetwork()) {
                    go2SelectGroupsActivity();
                } else {
                    showNetworkTipDialog();
                }
                break;
            // Switching mode toggles which score panel is visible and swaps the highlight styles.
            // Values typed into the hidden panel stay in their fields but are neither validated
            // nor sent.
            case R.id.tvScoreSendModeTask:
                hideSoftKeyboard();
                currentSendScore = TASK_SCORE;
                rlScoreSendMode.setVisibility(View.VISIBLE);
                llPicMode.setVisibility(View.GONE);
                tvScoreSendModeTask.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvScoreSendModeTask.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
                tvScoreSendModePic.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvScoreSendModePic.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                break;
            case R.id.tvScoreSendModePic:
                hideSoftKeyboard();
                currentSendScore = PIC_SCORE;
                llPicMode.setVisibility(View.VISIBLE);
                rlScoreSendMode.setVisibility(View.GONE);
                tvScoreSendModePic.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvScoreSendModePic.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
                tvScoreSendModeTask.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvScoreSendModeTask.setBackgroundResource(R.drawable.circle_outer_gray_ring);
                break;
            case R.id.tvDispatchTask:
                // Validation runs before the network check, so error toasts appear even when
                // offline.
                if (check()) {
                    if (NetworkUtil.getInstance().isNetwork()) {
                        taskDisPatch();
                    } else {
                        showNetworkTipDialog();
                    }
                }
                break;
            case R.id.tvAppendTask:
                if (check()) {
                    if (NetworkUtil.getInstance().isNetwork()) {
                        reqTaskAppend();
                    } else {
                        showNetworkTipDialog();
                    }
                }
                break;
        }
    }

    /**
     * Validation applies only when isAppend is 0; any other value returns true at once. It shows a
     * toast and returns false at the first rule broken.
     */
    private boolean check() {
        if (isAppend == 0) {
            // Counts only newly selected users, not the ids already on the task.
            if (childUserids == null || childUserids.size() == 0) {
                HToast.showShort("任务对象不能为空");
                return false;
            }
            // Every role except area managers must fill the per-level count, because taskDisPatch
            // sends it for them.
            if (WEApplication.instance.getRoleType() != UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                if (TextUtils.isEmpty(etTaskCount.getText().toString().trim()) || Integer.parseInt(etTaskCount.getText().toString().trim()) == 0) {
                    HToast.showShort("各级任务量必须大于0");
                    return false;
                }
            }
            // Rejects an empty value or a value of exactly zero.
            if (TextUtils.isEmpty(etTaskNeed.getText().toString().trim()) || Integer.parseInt(etTaskNeed.getText().toString().trim()) == 0) {
                HToast.showShort("每人要求完成任务量必须大于0");
                return false;
            }

            if (currentSendScore == TASK_SCORE) {
                if (taskScore <= 0) {
                    HToast.showShort("任务积分不能为空");
                    return false;
                }
            } else if (currentSendScore == PIC_SCORE) {
                if (TextUtils.isEmpty(etBiggestScore.getText().toString().trim())) {
                    HToast.showShort("每人可获取积分上限不能为空");
                    return false;
                }
                if (per_mission_score <= 0) {
                    HToast.showShort("每张截图奖励积分必须大于0");
                    return false;
                }

                // The only place max_member_score is assigned, so taskDisPatch depends on check()
                // having run first in picture mode.
                Integer needTaskCount = Integer.parseInt(etTaskNeed.getText().toString().trim());
                max_member_score = Integer.parseInt(etBiggestScore.getText().toString().trim());

                // For example, with totalCounts 10, a requirement of 12 is rejected.
                if (needTaskCount > totalCounts) {
                    HToast.showShort("每人要求完成任务量不能大于任务总量");
                    return false;
                }

                // For example, with totalCounts 10 and 2 points per screenshot the cap is 20, so
                // an entered maximum of 25 is rejected.
                if (max_member_score > totalCounts * per_mission_score) {
                    HToast.showShort("每人可获取积分上限不能超过任务总量与每张截图奖励积分的乘积");
                    return false;
                }

                // per_mission_score was already checked to be positive, so the modulo cannot
                // divide by zero. For example, a maximum of 15 with 2 per screenshot leaves 1 and
                // is rejected, while 14 passes.
                if (max_member_score % per_mission_score != 0) {
                    HToast.showShort("每人可获取积分上限必须是每张截图奖励积分的整数倍");
                    return false;
                }
            }
        }
        return true;
    }

    private void reqTaskAppend() {
        // Merges the new selections with the task's existing user ids, which the append prepare
        // handler stored on the task.
        List<Long> realChildUserIds = new ArrayList<>();
        if (childUserids != null && childUserids.size() > 0) {
            realChildUserIds.addAll(childUserids);
        }

        if (task != null && task.getUser_ids() != null && task.getUser_ids().size() > 0) {
            realChildUserIds.addAll(task.getUser_ids());
        }
        // The request is skipped only when the merged count equals prepareSize and the description
        // matches the original exactly; this comparison uses the untrimmed text, while the request
        // sends the trimmed text.
        if (realChildUserIds.size() == prepareSize && etTaskDes.getText().toString().equals(oriAppendDesString)) {
            HToast.showShort("信息未发生改变");
        } else {
            TaskAddReqBean tab = new TaskAddReqBean();
            tab.setTask_id(task.getId());
            // A blank description is left out of the request rather than sent empty.
            if (!TextUtils.isEmpty(etTaskDes.getText().toString().trim())) {
                tab.setDescription(etTaskDes.getText().toString().trim());
            }
            tab.setUser_ids(realChildUserIds);
            mPresenter.taskAppend(tab);
        }
    }

    /**
     * Called only after check() passes, which is what keeps the parseInt calls below from
     * receiving empty fields.
     */
    private void taskDisPatch() {
        TaskAddReqBean taskAddReqBean = new TaskAddReqBean();
        if (task != null) {
            taskAddReqBean.setTask_id(task.getId());
        }

        List<Long> realChildUserIds = new ArrayList<>();
        if (childUserids != null && childUserids.size() > 0) {
            realChildUserIds.addAll(childUserids);
        }

        if (task != null && task.getUser_ids() != null && task.getUser_ids().size() > 0) {
            realChildUserIds.addAll(task.getUser_ids());
        }

        taskAddReqBean.setUser_ids(realChildUserIds);

        if (!TextUtils.isEmpty(etTaskDes.getText().toString().trim())) {
            taskAddReqBean.setDescription(etTaskDes.getText().toString().trim());
        }

        // Area managers send the task's own total amount instead of a value typed into the count
        // field.
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            taskAddReqBean.setTotal_member_amount(task.getTotal_member_amount());
        } else {
            taskAddReqBean.setDepartment_amount(Integer.parseInt(etTaskCount.getText().toString().trim()));
        }

        taskAddReqBean.setMin_member_amount(Integer.parseInt(etTaskNeed.getText().toString().trim()));

        // Only the fields of the active score mode are set: a single task score, or the
        // per-screenshot score together with the per-person cap.
        if (currentSendScore == TASK_SCORE) {
            taskAddReqBean.setScore(taskScore);
        } else {
            taskAddReqBean.setPer_mission_score(per_mission_score);
            taskAddReqBean.setMax_member_score(max_member_score);
        }

        taskAddReqBean.setMessage_flag(1);//默认值
        taskAddReqBean.setTime_option_value(-1L);//默认值
        taskAddReqBean.setStar_flag(-1);//默认值

        // The server result comes back through handleTaskDispatch.
        mPresenter.taskDiapatch(mContext, taskAddReqBean);
    }


    @Override
    public void handleTaskDispatch(BaseResult baseResult) {
        if (baseResult != null) {
            if (baseResult.getError_code() == 0) {
                HToast.showShort("派发任务成功");
                EventBus.getDefault().post(new SendTaskEvent());
                getActivity().finish();
            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        } else {
            HToast.showShort("派发任务失败");
        }
    }


    @Override
    public void handleTaskDispatchPrepare(BaseResult<PrepareCreateTaskEntity> baseResult) {
        if (baseResult != null) {
            if (baseResult.isSuccess()) {
                if (baseResult.getData() != null) {
                    totalCounts = baseResult.getData().getMax_min_member_amount();

                    // The label puts the count between fixed prefix and suffix text and colours
                    // only the digits, by spanning from 0 to the number's string length.
                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append("已选 ");
                    String size = String.valueOf(0);
                    SpannableString ss = new SpannableString(size);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, size.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.append(ss);
                    style.append(" 人");
                    tvTaskObj.setText(style);
                }

            }
        }
    }

    @Override
    public void handleTaskAppendPrepare(BaseResult<PrepareEntity> baseResult) {
        if (baseResult != null) {
            if (baseResult.getError_code() == 0) {
                if (baseResult.getData() != null) {
                    //追加任务，任务描述可编辑
                    if (!TextUtils.isEmpty(baseResult.getData().getDescription())) {
                        oriAppendDesString = baseResult.getData().getDescription();
                        etTaskDes.setText(oriAppendDesString);
                        etTaskDes.setSelection(oriAppendDesString.length());
                    }
                    if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                        totalCounts = baseResult.getData().getTotal_member_amount();
                    } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
                        totalCounts = baseResult.getData().getTotal_department_amount();
                    }

                    // Reset before summing both id lists. For example, 4 user ids and 2 child ids
                    // give prepareSize 6 and a label showing 6.
                    prepareSize = 0;

                    if (baseResult.getData().getUser_ids() != null && baseResult.getData().getUser_ids().size() > 0) {
                        // Storing the ids on the task lets reqTaskAppend and onActivityResult
                        // count them alongside new selections.
                        task.setUser_ids(baseResult.getData().getUser_ids());
                        addUsers2LockedList(baseResult.getData().getUser_ids());
                        prepareSize += baseResult.getData().getUser_ids().size();
                    }

                    if (baseResult.getData().getChild_user_ids() != null && baseResult.getData().getChild_user_ids().size() > 0) {
                        task.setChild_user_ids(baseResult.getData().getChild_user_ids());
                        addUsers2LockedList(baseResult.getData().getChild_user_ids());
                        prepareSize += baseResult.getData().getChild_user_ids().size();
                    }

                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append("已选 ");
                    String size = prepareSize + "";
                    SpannableString ss = new SpannableString(size);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, size.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.append(ss);
                    style.append(" 人");
                    tvTaskObj.setText(style);

                }
            }
        }
    }

    /**
     * Wraps each id in a bean marked checked so the selection screens can show it as already
     * chosen; a null or empty list adds nothing.
     */
    private void addUsers2LockedList(List<Long> user_ids) {
        if (user_ids == null || user_ids.size() == 0) {
            return;
        }

        for (Long uid : user_ids) {
            DepartmentUserTreeBean departmentUserTreeBean = new DepartmentUserTreeBean();
            departmentUserTreeBean.setUser_id(uid);
            departmentUserTreeBean.setCheckStataus(1);
            locked_user_list.add(departmentUserTreeBean);
        }
    }

    @Override
    public void handleTaskAppend(BaseResult baseResult) {
        if (baseResult != null) {
            if (baseResult.getError_code() == 0) {
                EventBus.getDefault().post(new AppendSendTaskEvent());
                HToast.showShort("追加派发任务成功");
                getActivity().finish();
            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        } else {
            HToast.showShort("追加派发任务失败");
        }
    }

    /**
     * Extras are added only for non-empty lists, so on the first visit the screen receives neither
     * key; its result returns under REQUEST_CODE.
     */
    private void go2SelectTaskObjActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, SelectTaskObjActivity.class);
        if (selected_user_list != null && selected_user_list.size() > 0) {
            intent.putParcelableArrayListExtra("selected_user_list", selected_user_list);
        }

        if (locked_user_list != null && locked_user_list.size() > 0) {
            intent.putParcelableArrayListExtra("locked_user_list", locked_user_list);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Same extras and request code as the unit-based selection, aimed at the group selection
     * screen.
     */
    private void go2SelectGroupsActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, SelectGroupsActivity.class);
        if (selected_user_list != null && selected_user_list.size() > 0) {
            intent.putParcelableArrayListExtra("selected_user_list", selected_user_list);
        }

        if (locked_user_list != null && locked_user_list.size() > 0) {
            intent.putParcelableArrayListExtra("locked_user_list", locked_user_list);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
                Bundle bundle = data.getBundleExtra("bundle");
                if (bundle != null) {
                    ArrayList<DepartmentUserTreeBean> result_user_list = bundle.getParcelableArrayList("result_user_list");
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

                    // The label counts new selections plus the task's existing user ids. For
                    // example, 3 chosen users and 4 existing ids show 7.
                    int size = childUserids.size();
                    if (task != null && task.getUser_ids() != null && task.getUser_ids().size() > 0) {
                        size += task.getUser_ids().size();
                    }

                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append("已选 ");
                    String s = "" + size;
                    SpannableString ss = new SpannableString(s);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.append(ss);
                    style.append(" 人");
                    tvTaskObj.setText(style);


                }
            }
        }
    }

    /**
     * A single-button dialog whose button only dismisses it; the listener reaches the dialog
     * through the captured local variable.
     */
    private void showNetworkTipDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setDigShowOneBtn("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // Does nothing until initData has fetched imm, and also when no view in the activity has
        // focus.
        if (imm != null && imm.isActive() && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.etTaskDes:
                if (canVerticalScroll(etTaskDes)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Compares the laid-out text height with the visible area between the compound paddings. For
     * example, with 500 of content and 300 visible the difference is 200, so any scrollY from 0 to
     * 199 returns true; with a difference of -100 and scrollY 0 both tests fail and it returns
     * false.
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

        // A difference of 0 means the text exactly fills the box, so there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
