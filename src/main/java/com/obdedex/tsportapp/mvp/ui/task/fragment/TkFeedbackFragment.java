/*
 * Shows one task's department summaries in two tabs, finished and unfinished, and lets the user
 * send a reminder to the unfinished ones. initData sets up the refresh header, both lists and the
 * reminder popup, then calls autoRefresh. onRefresh asks the presenter for summaries, and
 * handleGetTaskMissionSummary splits the reply into the two lists. bindData then shows either the
 * list or the empty page for the tab held in currentP. Tapping a tab swaps the adapter's data. The
 * notify button wires up and opens the popup while the presenter fetches the SMS quota, and OK
 * sends a remind request whose reply lands in handleRemindResult.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerTaskFeedBackComponent;
import com.obdedex.tsportapp.di.module.TaskFeedBackModule;
import com.obdedex.tsportapp.mvp.contract.TaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionSummaryEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.event.DisableMissionEvent;
import com.obdedex.tsportapp.mvp.presenter.TaskFeedBackPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskFeedBackAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the View of TaskFeedBackContract. mPresenter is filled in by setupFragmentComponent, and
 * every presenter call depends on that having run.
 */
public class TkFeedbackFragment extends HBaseRecyclerViewFragment<TaskFeedBackPresenter> implements TaskFeedBackContract.View {

    @BindView(R.id.llFinishLayout)
    LinearLayout llFinishLayout;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.tvTaskCount)
    TextView tvTaskCount;
    @BindView(R.id.llNotFinishLayout)
    LinearLayout llNotFinishLayout;
    @BindView(R.id.tvNotFinish)
    TextView tvNotFinish;
    @BindView(R.id.tvNotTaskCount)
    TextView tvNotTaskCount;
    @BindView(R.id.llTipLayout)
    LinearLayout llTipLayout;
    @BindView(R.id.tvTaskNotify)
    TextView tvTaskNotify;
    @BindView(R.id.llTaskNotifyLayout)
    LinearLayout llTaskNotifyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Selected tab: 0 is the finished list and 1 is the unfinished list. bindData only reacts to
     * these two values.
     */
    private int currentP = 0;
    /**
     * The 720 default is used only until initData replaces it with the real screen width, which is
     * then given to the popup.
     */
    private int screenWidth = 720;
    /**
     * These three values come from the arguments written by newInstance and are read back in
     * initBundle, with 0 when a key is absent.
     */
    private long taskId;
    private int enabled;
    /**
     * Compared against 2 when the unfinished tab is opened, to decide whether the reminder bar may
     * appear.
     */
    private int timeStatus;

    /**
     * Both lists are null until initData creates them. Each refresh with data refills them in
     * place, so the adapter is always handed one of these same two instances.
     */
    private List<MissionSummaryEntity> finishList;
    private List<MissionSummaryEntity> notFinishlist;

    //选择提醒方式
    private TextView tvCancel, tvOk, tvVoice, tvSms;
    private EasyPopup taskNotifyWayEasyPopup;
    //短信，语音按钮
    private ImageView ivSms, ivVoice;
    //短信,语音标记位(开启1,关闭0)
    private int sms_flag = 0;
    /**
     * These hold the live selection while the popup is open. The _pre pair holds the last
     * selection confirmed with OK, and Cancel copies it back.
     */
    private int call_flag = 0;
    private int sms_flag_pre = 0;
    private int call_flag_pre = 0;
    private RelativeLayout rlSmsLayout;
    private RelativeLayout rlVoiceLayout;

    @Subscriber
    private void onMessageEvent(final DisableMissionEvent event) {
        if (getActivity() != null) {
            if (mRefreshLayout != null)
                onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the contract View and injects mPresenter.
        // This has to happen before onRefresh, which calls mPresenter.
        DaggerTaskFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .taskFeedBackModule(new TaskFeedBackModule(this))
                .build()
                .inject(this);
    }

    /**
     * A null enabled or timeStatus is stored as 0, so the arguments always hold plain ints.
     */
    public static TkFeedbackFragment newInstance(long taskId, Integer enabled, Integer timeStatus) {
        TkFeedbackFragment fragment = new TkFeedbackFragment();
        Bundle args = new Bundle();
        args.putLong("taskId", taskId);
        args.putInt("enabled", enabled == null ? 0 : enabled);
        args.putInt("timeStatus", timeStatus == null ? 0 : timeStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            taskId = bundle.getLong("taskId", 0);
            enabled = bundle.getInt("enabled", 0);
            timeStatus = bundle.getInt("timeStatus", 0);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_task_feedback;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter starts with no data, and handleGetTaskMissionSummary or a tab switch
        // supplies the list through replaceData.
        mAdapter = new TaskFeedBackAdapter(R.layout.recycle_item_task_feedback, null);
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DynicHeigt_dividerItem(mContext, DividerItemDecoration.VERTICAL, getResources().getColor(R.color.line_color), 0.5f);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Replaces the default refresh header with a white one that uses light grey text.
        CustomerFrameHeader mHeader = new CustomerFrameHeader(mContext);
        mHeader.setPrimaryColor(getResources().getColor(R.color.white));
        mHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(mHeader);

        finishList = new ArrayList<>();
        notFinishlist = new ArrayList<>();
        setRecylerMode(RecyclerMode.TOP);
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // The popup is built once here and reused on every open. initTaskNotifyWayEasyPopup looks
        // up its child views each time it is shown.
        taskNotifyWayEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_create_task_notify_way)
                .setWidth(screenWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.bottom_in_anim)
                .createPopup();
        // Triggers onRefresh, so the first load of summaries starts here without user action.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The reply does not come back here; it arrives in handleGetTaskMissionSummary.
        mPresenter.getTaskMissionSummary(taskId);
    }

    @Override
    public void handleGetTaskMissionSummary(BaseResult<List<MissionSummaryEntity>> result) {
        // Both indicators are stopped whatever the outcome, so a failed request does not leave the
        // spinner running.
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();

        // Only a successful, non-empty reply rebuilds the lists. On an error, null or empty reply,
        // the previous lists and counts stay and bindData decides visibility from them.
        if (result != null && result.getError_code() == 0 && result.getData() != null && result.getData().size() > 0) {
            if (finishList != null)
                finishList.clear();
            if (notFinishlist != null)
                notFinishlist.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                MissionSummaryEntity missionSummaryEntity = result.getData().get(i);
                if (missionSummaryEntity.getDepartment_amount() != null && missionSummaryEntity.getFinished_amount() != null) {
                    // An entry is finished when finished_amount reaches department_amount. For
                    // example, 5 of 5 goes to the finished list, 3 of 5 goes to the unfinished
                    // list, and a null in either amount also goes to the unfinished list.
                    if (missionSummaryEntity.getDepartment_amount() <= missionSummaryEntity.getFinished_amount()) {
                        finishList.add(missionSummaryEntity);
                    } else {
                        notFinishlist.add(missionSummaryEntity);
                    }
                } else {
                    notFinishlist.add(missionSummaryEntity);
                }
            }
            tvTaskCount.setText("" + finishList.size());
            tvNotTaskCount.setText("" + notFinishlist.size());
            // Hands the adapter the list for the selected tab, so a refresh keeps the user on the
            // tab they chose.
            if (currentP == 0) {
                mAdapter.replaceData(finishList);
            } else {
                mAdapter.replaceData(notFinishlist);
            }
        }
        // Runs on every reply, including skipped ones, so an empty first load still switches to
        // the empty page.
        bindData();
    }

    /**
     * 显示隐藏空页
     */
    private void bindData() {
        // When the selected list is empty, both the refresh layout and the recycler view are
        // hidden and the empty layout shows its message and image instead.
        if (currentP == 0) {
            if (finishList != null && finishList.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setErrorType(3);
                mEmptyLayout.setErrorMessage("暂无数据");
                mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
            }
        } else if (currentP == 1) {
            if (notFinishlist != null && notFinishlist.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setErrorType(3);
                mEmptyLayout.setErrorMessage("暂无数据");
                mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
            }
        }
    }

    @Override
    public void handleRemindResult(BaseResult result) {
        if (result != null) {
            // Only a success closes the reminder popup. On an error the popup stays open with the
            // server's message shown, and a null result shows a generic failure toast.
            if (result.getError_code() == 0) {
                HToast.showShort("提醒成功");
                taskNotifyWayEasyPopup.dismiss();
            } else {
                HToast.showShort(result.getError_msg());
            }
        } else {
            HToast.showShort("提醒失败");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        MissionSummaryEntity missionSummaryEntity = (MissionSummaryEntity) adapter.getItem(position);
        // Opens the image gallery only for departments with at least one finished item, passing
        // the entry's id as the department id.
        if (missionSummaryEntity != null && missionSummaryEntity.getFinished_amount() != null && missionSummaryEntity.getFinished_amount() > 0)
            go2ImageGalleryActivity(taskId, missionSummaryEntity.getId());
    }

    @OnClick({R.id.llFinishLayout, R.id.llNotFinishLayout, R.id.tvTaskNotify})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFinishLayout:
                // Does nothing if the finished tab is already selected. Choosing it always hides
                // the reminder bar, because reminders only apply to unfinished departments.
                if (currentP != 0) {
                    llTaskNotifyLayout.setVisibility(View.GONE);
                    llTipLayout.setBackgroundResource(R.mipmap.bg_task_menu_left);
                    currentP = 0;
                    tvFinish.setTextColor(getResources().getColor(R.color.white));
                    tvTaskCount.setTextColor(getResources().getColor(R.color.white));
                    tvNotFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    tvNotTaskCount.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    mAdapter.replaceData(finishList);
                    bindData();
                }
                break;
            case R.id.llNotFinishLayout:
                if (currentP != 1) {
                    // The reminder bar is shown only when timeStatus is below 2 and at least one
                    // department is unfinished. For example, timeStatus 1 with 3 unfinished shows
                    // it, while timeStatus 2, or 0 unfinished, hides it.
                    if (timeStatus < 2) {
                        if (notFinishlist != null && notFinishlist.size() > 0) {
                            llTaskNotifyLayout.setVisibility(View.VISIBLE);
                        } else {
                            llTaskNotifyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        llTaskNotifyLayout.setVisibility(View.GONE);
                    }
                    // Swaps the tab background and the highlight colours so the unfinished tab
                    // appears selected.
                    llTipLayout.setBackgroundResource(R.mipmap.bg_task_menu_right);
                    currentP = 1;
                    tvNotFinish.setTextColor(getResources().getColor(R.color.white));
                    tvNotTaskCount.setTextColor(getResources().getColor(R.color.white));
                    tvFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    tvTaskCount.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    mAdapter.replaceData(notFinishlist);
                    bindData();
                }
                break;
            case R.id.tvTaskNotify://点出选择提示(短信/语音)
                // This must run before taskPrepare, because handleTaskPrepare writes into tvSms,
                // which this call looks up.
                initTaskNotifyWayEasyPopup();
                // The remaining SMS count arrives later in handleTaskPrepare. The popup is shown
                // straight away, so the label may update while it is already open.
                mPresenter.taskPrepare(mContext, new ReqEmptyParamBean());
                taskNotifyWayEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * 初始化任务提醒方式popup
     */
    private void initTaskNotifyWayEasyPopup() {
        // All views are fetched from the popup's content view. The listeners below are set again
        // on each open and replace the previous ones.
        rlSmsLayout = (RelativeLayout) taskNotifyWayEasyPopup.getView(R.id.rlSmsLayout);
        tvSms = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvSms);
        ivSms = (ImageView) taskNotifyWayEasyPopup.getView(R.id.ivSms);
        rlVoiceLayout = (RelativeLayout) taskNotifyWayEasyPopup.getView(R.id.rlVoiceLayout);
        tvVoice = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvVoice);
        ivVoice = (ImageView) taskNotifyWayEasyPopup.getView(R.id.ivVoice);
        tvCancel = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvCancel);
        tvOk = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvOk);

        //去掉语音
        rlVoiceLayout.setEnabled(false);
        rlVoiceLayout.setClickable(false);

        // Both ticks are drawn from the current flags on each open.
        ivSms.setImageResource(sms_flag == 1 ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);
        ivVoice.setImageResource(call_flag == 1 ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);

        rlSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the SMS choice between 0 and 1 and updates the tick. The change only
                // becomes the confirmed choice when OK is pressed.
                if (sms_flag == 0) {
                    sms_flag = 1;
                    ivSms.setImageResource(R.mipmap.ic_choice_blue);
                } else if (sms_flag == 1) {
                    sms_flag = 0;
                    ivSms.setImageResource(R.mipmap.ic_choice_gray);
                }
            }
        });
        rlVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call_flag == 0) {
                    call_flag = 1;
                    ivVoice.setImageResource(R.mipmap.ic_choice_blue);
                } else if (call_flag == 1) {
                    call_flag = 0;
                    ivVoice.setImageResource(R.mipmap.ic_choice_gray);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws away changes made since the last OK by restoring the confirmed flags,
                // redrawing both ticks and closing the popup.
                sms_flag = sms_flag_pre;
                call_flag = call_flag_pre;

                if (sms_flag == 0) {
                    ivSms.setImageResource(R.mipmap.ic_choice_gray);
                } else if (sms_flag == 1) {
                    ivSms.setImageResource(R.mipmap.ic_choice_blue);
                }
                if (call_flag == 0) {
                    ivVoice.setImageResource(R.mipmap.ic_choice_gray);
                } else if (call_flag == 1) {
                    ivVoice.setImageResource(R.mipmap.ic_choice_blue);
                }
                taskNotifyWayEasyPopup.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current flags as confirmed, so the next Cancel reverts to this choice
                // rather than an older one.
                sms_flag_pre = sms_flag;
                call_flag_pre = call_flag;
                StringBuffer stringBuffer = new StringBuffer("系统消息");
                if (sms_flag == 1) {
                    stringBuffer.append(",短信");
                }
                if (call_flag == 1) {
                    stringBuffer.append(",语音");
                }
                taskNotifyWayEasyPopup.dismiss();
                // Sends the request with system messaging always on and SMS and voice set from the
                // chosen flags. The outcome is reported in handleRemindResult.
                TaskRemindReqBean taskRemindReqBean = new TaskRemindReqBean();
                taskRemindReqBean.setTask_id(taskId);
                taskRemindReqBean.setMessage_flag(1);//默认系统消息推送
                taskRemindReqBean.setSms_flag(sms_flag);
                taskRemindReqBean.setCall_flag(call_flag);
                mPresenter.taskRemind(mContext, taskRemindReqBean);
            }
        });
    }

    /**
     * @param task_id       任务id
     * @param department_id 部门id
     */
    private void go2ImageGalleryActivity(long task_id, long department_id) {
        // Opens the gallery route with the task id and this fragment's enabled value. A department
        // id of 0 is sent as -1.
        ARouter.getInstance()
                .build("/task/task_image_gallery")
                .withLong("task_id", task_id)
                .withInt("enabled", enabled)
                .withLong("department_id", department_id == 0 ? -1 : department_id)
                .navigation(mContext);
    }

    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> result) {
        // Updates the SMS label with the remaining count only on a successful reply; otherwise the
        // label keeps its previous text.
        if (result != null && result.getError_code() == 0 && result.getData() != null) {
            tvSms.setText("短信（剩余条数：" + result.getData().getRemaining_sms_count() + "）");
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Shows presenter messages as a snackbar after rejecting a null message.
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
}
