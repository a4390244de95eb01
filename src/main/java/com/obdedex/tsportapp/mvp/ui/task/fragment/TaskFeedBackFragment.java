/*
 * Shows a task's completion feedback as two tabs of department summaries, finished and unfinished,
 * and lets the user send a reminder to the unfinished ones. Every refresh, whether from initData,
 * a pull or a RefreshTaskEvent, asks the presenter for mission summaries. onTasksLoaded splits the
 * result into finishedTasks and unfinishedTasks, writes both counts, hands the list for currentTab
 * to the adapter and lets updateListVisibility choose between the list and the empty state. For
 * reminders, tapping tvTaskNotify first wires the popup's views, then requests the SMS quota,
 * which onPrepareCreateTaskLoaded writes into smsText. The OK button sends a TaskRemindReqBean
 * through presenter.remindTask, and onRemindResult reports the outcome.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.a.c_2;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.di.component.TaskComponent2;
import com.obdedex.tsportapp.di.module.TaskFeedBackModule;
import com.obdedex.tsportapp.mvp.contract.TaskContract;
import com.obdedex.tsportapp.mvp.presenter.TaskPresenter2;
import com.obdedex.tsportapp.mvp.model.event.RefreshTaskEvent;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MissionSummaryEntity;
import com.obdedex.tsportapp.mvp.model.entity.realbean.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.ui.task.activity.ImageGalleryActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskFeedBackAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DividerItemDecoration;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.enums.RefreshMode;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.Subscriber;

/**
 * @Description 完成反馈
 */
@SuppressWarnings("ALL")
public class TaskFeedBackFragment extends BaseMvpFragment<TaskPresenter2>
        implements TaskContract.TaskContractView {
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
     * Task whose summaries are requested and passed to the gallery; set only in handleArguments,
     * so it stays 0 when that Bundle is null or lacks the key.
     */
    private long taskId;
    private List<MissionSummaryEntity> finishedTasks;
    private List<MissionSummaryEntity> unfinishedTasks;
    /**
     * 0 means the finished tab and 1 the unfinished tab; it picks the list given to the adapter
     * and the branch taken in updateListVisibility.
     */
    private int currentTab = 0;//当前选中Tab
    /**
     * Fallback width, replaced in initData by the real screen width before the popup is built with
     * it.
     */
    private int screenWidth = 720;
    private c_2 notifyPopup;//任务提醒pop
    //控制短信、语音提醒的布局变量
    private ImageView smsIcon, voiceIcon;
    private TextView smsText, voiceText, cancelText, okText;
    private RelativeLayout smsLayout, voiceLayout;

    /**
     * Compared with maxNotifyTimeStatus to decide whether the reminder bar may show, and forwarded
     * to ImageGalleryActivity.
     */
    private int timeStatus;//任务状态
    /**
     * Not read here except to be forwarded to ImageGalleryActivity.
     */
    private int enabled;

    /**
     * smsFlag and voiceFlag hold the choice being edited while the popup is open; the saved pair
     * below holds the last confirmed one.
     */
    private int smsFlag = 0;// 0：不开启 1：开启
    private int voiceFlag = 0;// 0：不开启 1：开启

    /**
     * Written only by OK and read only by Cancel. Example: confirm SMS on (saved 1), reopen,
     * toggle it off (smsFlag 0), press Cancel, and smsFlag is reset to 1.
     */
    private int savedSmsFlag = 0;// 0：不开启 1：开启
    private int savedVoiceFlag = 0;// 0：不开启 1：开启

    /**
     * Reminders are offered only while timeStatus is below this: 0 or 1 shows the bar, 2 or more
     * hides it.
     */
    private static final int maxNotifyTimeStatus = 2;//任务在 maxNotifyTimeStatus 前才可以提醒

    /**
     * Reloads the summaries when a RefreshTaskEvent arrives, but only while attached to an
     * activity and after refresher exists.
     */
    @SuppressWarnings("unused")
    @Subscriber
    private void onMessageEvent(RefreshTaskEvent event) {
        if (getActivity() != null && refresher != null) {
            onRefresh(refresher);
        }
    }

    public TaskFeedBackFragment() {
        // Required empty public constructor
    }

    /**
     * A null enabled or timeStatus is stored as 0, so handleArguments always finds an int.
     */
    public static TaskFeedBackFragment newInstance(long taskId, Integer enabled, Integer timeStatus) {
        TaskFeedBackFragment fragment = new TaskFeedBackFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskId);
        bundle.putInt("enabled", enabled == null ? 0 : enabled);
        bundle.putInt("timeStatus", timeStatus == null ? 0 : timeStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void handleArguments(Bundle savedInstanceState) {
        super.handleArguments(savedInstanceState);
        if (savedInstanceState != null) {
            taskId = savedInstanceState.getLong("taskId", 0);
            enabled = savedInstanceState.getInt("enabled", 0);
            timeStatus = savedInstanceState.getInt("timeStatus", 0);
        }
    }

    @Override
    public void setupFragmentComponent(ActivityComponent activityComponent) {
        TaskComponent2.a().a(activityComponent)
                .a(new TaskFeedBackModule(this))
                .a()
                .a(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_feedback;
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The lists are created here, before the first refresh, because onTasksLoaded adds to
        // them.
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        finishedTasks = new ArrayList<>();
        unfinishedTasks = new ArrayList<>();
        // Only the top pull is enabled, so onLoadmore does nothing beyond the base class.
        setRefreshMode(RefreshMode.TOP);
        screenWidth = ScreenUtils.getScreenWidth(getActivity());

        // The popup is built once and reused; initPopupViews rebinds its views and listeners on
        // each opening.
        notifyPopup = new c_2(getActivity())
                .a(R.layout.popup_create_task_notify_way)
                .b(screenWidth)
                .c(true)
                .d(true)
                .d();

        refresher.r();
    }


    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The answer arrives in onTasksLoaded.
        presenter.requestMissionSummary(taskId);//获取完成任务反馈情况接口
    }

    @Override
    public void onTasksLoaded(BaseResult<List<MissionSummaryEntity>> result) {
        refresher.A();
        refresher.B();
        // Only a successful, non-empty response replaces the lists; on an error or an empty list,
        // the previous lists and counts stay, and visibility is still recomputed below.
        if (result != null && result.getError_code() == 0) {
            if (result.getData() != null && result.getData().size() > 0) {
                if (finishedTasks != null) {
                    finishedTasks.clear();
                }
                if (unfinishedTasks != null) {
                    unfinishedTasks.clear();
                }
                for (int i = 0; i < result.getData().size(); i++) {
                    MissionSummaryEntity summaryEntity = result.getData().get(i);
                    if (summaryEntity.getDepartment_amount() != null && summaryEntity.getFinished_amount() != null) {

                        // A department counts as finished once its finished amount reaches its
                        // department amount. Example: 5 of 5 is finished, and 3 of 5 is
                        // unfinished.
                        if (summaryEntity.getDepartment_amount() <= summaryEntity.getFinished_amount()) {
                            finishedTasks.add(summaryEntity);
                        } else {
                            unfinishedTasks.add(summaryEntity);
                        }

                    } else {
                        // A summary with either amount null is always treated as unfinished.
                        unfinishedTasks.add(summaryEntity);
                    }
                }
                tvTaskCount.setText(finishedTasks.size() + "");
                tvNotTaskCount.setText(unfinishedTasks.size() + "");

                // The adapter gets the field list itself, so tab switches later pass the same
                // objects again.
                if (currentTab == 0) {
                    adapter.replaceData(finishedTasks);
                } else {
                    adapter.replaceData(unfinishedTasks);
                }
            }

        }
        updateListVisibility();
    }


    /**
     * 更新界面展示
     */
    private void updateListVisibility() {
        // The current tab's list decides the view: if it has items, the list is shown; if it is
        // empty or null, the refresh layout and list are hidden and statusLayout shows the empty
        // image and message.
        if (currentTab == 0) {
            if (finishedTasks != null && finishedTasks.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusLayout.setErrorType(3);
                statusLayout.setErrorMessage("暂无数据");
                statusLayout.setErrorImag(R.mipmap.ic_page_empty);
            }

        } else if (currentTab == 1) {
            if (unfinishedTasks != null && unfinishedTasks.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusLayout.setErrorType(3);
                statusLayout.setErrorMessage("暂无数据");
                statusLayout.setErrorImag(R.mipmap.ic_page_empty);
            }
        }
    }

    @Override
    public void onRemindResult(BaseResult result) {
        // A null result and a server error are reported differently: the server error shows the
        // server's own message.
        if (result != null) {
            if (result.getError_code() == 0) {
                ToastUtils.show("提醒成功");
                notifyPopup.j();
            } else {
                ToastUtils.show(result.getError_msg());
            }
        } else {
            ToastUtils.show("提醒失败");
        }
    }


    @Override
    public void onDataReceived(Object data) {
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        // Delegates to ActivityLauncher after a not-null check on the argument.
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @Override
    protected BaseQuickAdapter createAdapter() {
        // Starts with no data; rows arrive only through replaceData in onTasksLoaded and
        // onViewClicked.
        adapter = new TaskFeedBackAdapter(R.layout.recycle_item_task_feedback, null);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Divider of thickness 0.5 in divide_color3 between rows.
        return new DividerItemDecoration(context, 1,
                getResources().getColor(R.color.divide_color3), 0.5f);
    }


    @OnClick({R.id.tvTaskNotify, R.id.llFinishLayout, R.id.llNotFinishLayout})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFinishLayout:
                if (currentTab == 0) {
                    return;
                }
                // The reminder bar belongs to the unfinished tab only, so it is hidden here.
                llTaskNotifyLayout.setVisibility(View.GONE);
                tvTaskNotify.setVisibility(View.GONE);
                llTipLayout.setBackgroundResource(R.mipmap.bg_task_menu_left);
                currentTab = 0;
                tvFinish.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
                tvTaskCount.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskCount.setBackgroundResource(R.drawable.draw_white_count_oval);
                tvNotFinish.setTextColor(getResources().getColor(R.color.gray_666));
                tvNotTaskCount.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
                tvNotTaskCount.setBackgroundResource(R.drawable.draw_blut_count_oval);

                adapter.replaceData(finishedTasks);
                updateListVisibility();

                break;
            case R.id.llNotFinishLayout:
                if (currentTab == 1) {
                    return;
                }

                // Checked at tap time, so a later reload that empties or fills unfinishedTasks
                // does not change the bar until the tab is entered again.
                if (this.timeStatus < maxNotifyTimeStatus) {
                    //任务在 maxNotifyTimeStatus 前才可以提醒
                    if (unfinishedTasks != null && unfinishedTasks.size() > 0) {
                        llTaskNotifyLayout.setVisibility(View.VISIBLE);
                        tvTaskNotify.setVisibility(View.VISIBLE);
                    } else {
                        llTaskNotifyLayout.setVisibility(View.GONE);
                    }
                } else {
                    llTaskNotifyLayout.setVisibility(View.GONE);
                }

                currentTab = 1;
                llTipLayout.setBackgroundResource(R.mipmap.bg_task_menu_right);
                tvNotFinish.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
                tvNotTaskCount.setTextColor(getResources().getColor(R.color.main_txt));
                tvNotTaskCount.setBackgroundResource(R.drawable.draw_white_count_oval);
                tvFinish.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskCount.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
                tvTaskCount.setBackgroundResource(R.drawable.draw_blut_count_oval);

                adapter.replaceData(unfinishedTasks);

                updateListVisibility();

                break;

            case R.id.tvTaskNotify:
                //任务提醒弹框
                initPopupViews();
                // initPopupViews must run before this request, because onPrepareCreateTaskLoaded
                // writes the quota into smsText.
                presenter.requestPrepareCreateTask(context, new ReqEmptyParamBean());
                notifyPopup.b(view, Gravity.BOTTOM, 0, 0);
                break;

        }
    }

    /**
     * 初始化弹出控件
     */
    private void initPopupViews() {
        //初始化控件
        smsLayout = (RelativeLayout) notifyPopup.j(R.id.rlSmsLayout);
        smsText = (TextView) notifyPopup.j(R.id.tvSms);
        smsIcon = (ImageView) notifyPopup.j(R.id.ivSms);

        voiceLayout = (RelativeLayout) notifyPopup.j(R.id.rlVoiceLayout);
        voiceText = (TextView) notifyPopup.j(R.id.tvVoice);
        voiceIcon = (ImageView) notifyPopup.j(R.id.ivVoice);

        cancelText = (TextView) notifyPopup.j(R.id.tvCancel);
        okText = (TextView) notifyPopup.j(R.id.tvOk);

        //屏蔽语音提醒
        voiceLayout.setEnabled(false);
        voiceLayout.setClickable(false);
        //蓝色 mipmap.ic_choice_blue
        //灰色 mipmap.ic_choice_gray
        smsIcon.setImageResource(smsFlag == 1 ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);
        voiceIcon.setImageResource(voiceFlag == 1 ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);

        smsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 0 and 1; any other value is left as it is and the icon is not
                // changed.
                if (smsFlag == 0) {
                    smsFlag = 1;
                    smsIcon.setImageResource(R.mipmap.ic_choice_blue);
                } else if (smsFlag == 1) {
                    smsFlag = 0;
                    smsIcon.setImageResource(R.mipmap.ic_choice_gray);
                }
            }
        });
        voiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceFlag == 0) {
                    voiceFlag = 1;
                    voiceIcon.setImageResource(R.mipmap.ic_choice_blue);
                } else if (voiceFlag == 1) {
                    voiceFlag = 0;
                    voiceIcon.setImageResource(R.mipmap.ic_choice_gray);
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取之前保存的选中情况
                smsFlag = savedSmsFlag;
                voiceFlag = savedVoiceFlag;
                //跟复原之前选中的状态
                if (smsFlag == 0) {
                    smsIcon.setImageResource(R.mipmap.ic_choice_gray);
                } else if (smsFlag == 1) {
                    smsIcon.setImageResource(R.mipmap.ic_choice_blue);
                }

                if (voiceFlag == 0) {
                    voiceIcon.setImageResource(R.mipmap.ic_choice_gray);
                } else if (voiceFlag == 1) {
                    voiceIcon.setImageResource(R.mipmap.ic_choice_blue);
                }
                //隐藏弹出框
                notifyPopup.j();
            }
        });
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存之前的选择情况
                savedSmsFlag = smsFlag;
                savedVoiceFlag = voiceFlag;

                // Lists the chosen channels. Example: with SMS on and voice off, it reads 系统消息,短信.
                StringBuffer notifyWayBuffer = new StringBuffer("系统消息");
                if (smsFlag == 1) {
                    notifyWayBuffer.append(",短信");
                }
                if (voiceFlag == 1) {
                    notifyWayBuffer.append(",语音");
                }
                //关闭弹框

                notifyPopup.j();
                //提交提醒
                TaskRemindReqBean bean = new TaskRemindReqBean();
                bean.setTask_id(taskId);//任务ID
                // System notification is always requested; SMS and call follow the 0/1 flags.
                bean.setMessage_flag(1);//系统默认
                bean.setSms_flag(smsFlag);//是否短信，1位短信
                bean.setCall_flag(voiceFlag);//是否语音，1为语音
                presenter.remindTask(context, bean);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        MissionSummaryEntity itemData = (MissionSummaryEntity) adapter.getItem(position);
        if (itemData != null && itemData.getFinished_amount() != null && itemData.getFinished_amount() > 0) {
            openImageGallery(taskId, itemData.getId());
        }

    }

    /**
     * Passes the task, enabled and timeStatus; department_id is added only when it is non-zero, so
     * the gallery sees no such key for id 0.
     */
    private void openImageGallery(long taskId, long departmentId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ImageGalleryActivity.class);
        intent.putExtra("task_id", taskId);

        intent.putExtra("enabled", enabled);
        intent.putExtra("timeStatus", timeStatus);

        if (departmentId != 0) {
            intent.putExtra("department_id", departmentId);
        }

        startActivity(intent);
    }

    @Override
    public void onPrepareCreateTaskLoaded(BaseResult<PrepareCreateTaskEntity> result) {
        // Updates the SMS label with the remaining count, but only on a successful result that
        // carries data.
        if (result != null && (result.getError_code() == 0 && result.getData() != null)) {
            smsText.setText("短信（剩余条数：" + result.getData().getRemaining_sms_count() + "）");
        }
    }


}
