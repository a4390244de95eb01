/*
 * Shows two paged lists for one task in a single recycler view: the users who have finished it and
 * the users who have not. A two-tab header switches between them. Requests go through the
 * presenter, and the handle* callbacks add each returned page to finishList or unFinishlist, then
 * push that list into the shared adapter. currentP decides which list a refresh or load-more
 * targets. The finished tab pages with the inherited mPage and the unfinished tab with
 * mPageNotFinish, so each tab keeps its own position. A reminder button on the unfinished tab
 * either confirms a message-only reminder or opens a bottom popup for choosing extra channels,
 * tracked in the flag fields.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerCountyFeedBackComponent;
import com.obdedex.tsportapp.di.module.CountyFeedBackModule;
import com.obdedex.tsportapp.mvp.contract.CountyFeedBackContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.CountyMissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exFinish;
import com.obdedex.tsportapp.mvp.model.event.DisableMissionEvent;
import com.obdedex.tsportapp.mvp.presenter.CountyFeedBackPresenter;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.ui.task.adapter.CountyFeedBackAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CountyFeedBackFragment extends HBaseRecyclerViewFragment<CountyFeedBackPresenter> implements CountyFeedBackContract.View {
    /**
     * The reminder button is shown on the unfinished tab only while timeStatus is below this
     * value.
     */
    private static final int TASK_STATUS_END = 2;
    private long taskId;
    /**
     * Not used for display here; it is passed unchanged to the image gallery route.
     */
    private int enabled;
    private int timeStatus;//时间状态
    /**
     * The value "commonContact" selects the confirm-dialog reminder path instead of the channel
     * popup; the value is also forwarded to the gallery route.
     */
    private String from;
    private LinearLayout llTipLayout;
    private LinearLayout llFinishLayout;
    private TextView tvTaskCount;
    private TextView tvFinish;
    private LinearLayout llNotFinishLayout;
    private TextView tvNotTaskCount;
    private TextView tvNotFinish;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llTaskNotifyLayout;
    /**
     * Page index for the unfinished tab. When a response arrives while it is 0, that response
     * replaces the list instead of appending to it.
     */
    private int mPageNotFinish = 0;

    /**
     * Each tab keeps its own accumulated pages, so switching back to a tab reuses what was loaded
     * without a new request.
     */
    private List<CountyMissionEntity> finishList;
    private List<CountyMissionEntity> unFinishlist;

    /**
     * 0 is the finished tab and 1 the unfinished tab. It routes refresh and load-more, and picks
     * which list the adapter shows.
     */
    private int currentP = 0;//当前位置，默认选中“已完成”
    private Integer finishCount = 0;
    /**
     * Set from the finished-users response, so both the unfinished tab's count label and the
     * reminder button's visibility depend on that request having returned.
     */
    private Integer unFinishCount = 0;
    /**
     * Fallback width until initData reads the real screen width; the reminder popup spans this
     * width.
     */
    private int screenWidth = 720;

    //任务提醒方式弹窗
    private EasyPopup taskNotifyWayEasyPopup;
    private RelativeLayout rlSmsLayout;
    private TextView tvSms;
    private ImageView ivSms;
    private RelativeLayout rlVoiceLayout;
    private TextView tvVoice;
    private ImageView ivVoice;
    private TextView tvCancel;
    private TextView tvOk;
    private int message_flag = 1;//站内消息
    private int sms_flag = 0;//短信
    private int call_flag = 0;//电话
    /**
     * The _pre flags hold the last confirmed channel choice. Cancel copies them back into the
     * working flags and OK copies the working flags into them.
     */
    private int sms_flag_pre = 0;//短信（保存状态）
    private int call_flag_pre = 0;//电话（保存状态）

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * A null Integer is stored as 0, so initBundle always finds ints. For example, a null
     * timeStatus becomes 0, which is below TASK_STATUS_END.
     */
    public static CountyFeedBackFragment newInstance(long taskId, Integer enabled, Integer timeStatus, String from) {
        CountyFeedBackFragment fragment = new CountyFeedBackFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("taskId", taskId);
        bundle.putInt("enabled", enabled == null ? 0 : enabled.intValue());
        bundle.putInt("timeStatus", timeStatus == null ? 0 : timeStatus.intValue());
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The defaults match what newInstance writes for missing values.
        if (bundle != null) {
            taskId = bundle.getLong("taskId", 0);
            enabled = bundle.getInt("enabled", 0);
            timeStatus = bundle.getInt("timeStatus", 0);
            from = bundle.getString("from", "");
        }
    }

    /**
     * Handles a DisableMissionEvent while attached to an activity. It forces the finished tab,
     * reloads its first page, and empties the unfinished cache so the next switch to that tab
     * fetches it again.
     */
    @Subscriber
    private void onMessageEvent(DisableMissionEvent event) {
        if (getActivity() != null) {
            if (currentP != 0) {
                currentP = 0;
                llTipLayout.setBackgroundResource(R.mipmap.bg_task_menu_left);
                tvFinish.setTextColor(getResources().getColor(R.color.white));
                tvTaskCount.setTextColor(getResources().getColor(R.color.white));
                tvNotFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvNotTaskCount.setTextColor(getResources().getColor(R.color.feige_gray_dark));
            }
            mPage = 0;
            mPresenter.getFinishedUsers(taskId, mPage, 10);
            if (unFinishlist != null) {
                unFinishlist.clear();
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCountyFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .countyFeedBackModule(new CountyFeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_task_feedback;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Thin 0.5 divider in line_color between rows.
        return new DynicHeigt_dividerItem(mContext,
                LinearLayout.VERTICAL,
                getResources().getColor(R.color.line_color),
                0.5f);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        llTipLayout = (LinearLayout) findViewById(R.id.llTipLayout);
        llFinishLayout = (LinearLayout) findViewById(R.id.llFinishLayout);
        tvTaskCount = (TextView) findViewById(R.id.tvTaskCount);
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        llNotFinishLayout = (LinearLayout) findViewById(R.id.llNotFinishLayout);
        tvNotTaskCount = (TextView) findViewById(R.id.tvNotTaskCount);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tvNotFinish = (TextView) findViewById(R.id.tvNotFinish);
        llTaskNotifyLayout = (LinearLayout) findViewById(R.id.llTaskNotifyLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.white));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
        finishList = new ArrayList<>();
        unFinishlist = new ArrayList<>();

        // The popup is built once here and reused; initTaskNotifyWayEasyPopup looks up its views
        // again on each opening.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        taskNotifyWayEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_create_task_notify_way)
                .setWidth(screenWidth)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.bottom_in_anim)
                .createPopup();

        currentP = 0;
        mPage = 0;
        // The first load is always the finished tab, page 0, with 10 rows per page.
        mPresenter.getFinishedUsers(taskId, mPage, 10);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        if (currentP == 0) {
            // super.onLoadMore has already moved mPage on to the next page.
            mPresenter.getFinishedUsers(taskId, mPage, 10);
        } else {
            // The unfinished counter is advanced here because the base class only moves mPage. For
            // example, 0 becomes 1 to fetch the second page.
            mPageNotFinish += 1;
            mPresenter.getUnfinishedUsers(taskId, mPageNotFinish, 10);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Only the active tab reloads from page 0; the other tab's cached list is left as it is.
        if (currentP == 0) {
            mPage = 0;
            mPresenter.getFinishedUsers(taskId, mPage, 10);
        } else {
            mPageNotFinish = 0;
            mPresenter.getUnfinishedUsers(taskId, mPageNotFinish, 10);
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

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Starts empty. Both tabs share this adapter and swap its contents with replaceData.
        mAdapter = new CountyFeedBackAdapter(R.layout.recycle_item_county_feedback, null);
        return mAdapter;
    }

    @Override
    public void handleGetFinishedUsers(BaseResult_exFinish baseResult) {
        // Both indicators are stopped whichever action started the request, including when the
        // result is null or an error.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if (baseResult != null && baseResult.getError_code() == 0) {
            // Page 0 replaces the list and later pages append to it. For example, a second page of
            // 10 rows grows 10 entries to 20.
            if (mPage == 0 && finishList != null) {
                finishList.clear();
            }
            // Both tab counts come from this response and are written even when the page itself
            // has no rows.
            finishCount = baseResult.getTotal_count();
            unFinishCount = baseResult.getUnfinished_user_count();
            tvTaskCount.setText("" + finishCount);
            tvNotTaskCount.setText("" + unFinishCount);
            if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                // The data goes in through a raw Collection cast, so its elements are taken as
                // CountyMissionEntity without a check. The adapter then shows the whole
                // accumulated list.
                finishList.addAll((Collection) baseResult.getData());
                mAdapter.replaceData(finishList);
            }
        }
        // The empty-state choice is made only for the first page. An empty later page leaves the
        // rows already shown, while an empty or failed page 0 shows the empty layout.
        if (mPage == 0) {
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
        }
    }


    @Override
    public void handleGetUnfinishedUsers(BaseResult<List<CountyMissionEntity>> baseResult) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if (baseResult != null && baseResult.getError_code() == 0) {
            if (mPageNotFinish == 0 && unFinishlist != null) {
                unFinishlist.clear();
            }
            if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                unFinishlist.addAll(baseResult.getData());
                mAdapter.replaceData(unFinishlist);
            }
        }
        if (mPageNotFinish == 0) {
            if (unFinishlist != null && unFinishlist.size() > 0) {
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

    @OnClick({R.id.llFinishLayout, R.id.llNotFinishLayout, R.id.llTaskNotifyLayout})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llFinishLayout://已完成
                if (currentP != 0) {
                    currentP = 0;
                    llTipLayout.setBackgroundResource(R.mipmap.bg_task_menu_left);
                    tvFinish.setTextColor(getResources().getColor(R.color.white));
                    tvTaskCount.setTextColor(getResources().getColor(R.color.white));
                    tvNotFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    tvNotTaskCount.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    if (finishList != null && finishList.size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mEmptyLayout.setVisibility(View.GONE);
                        mAdapter.replaceData(finishList);
                    } else {
                        mPage = 0;
                        mPresenter.getFinishedUsers(taskId, mPage, 10);
                    }
                    // The reminder button only appears on the unfinished tab.
                    llTaskNotifyLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.llNotFinishLayout://未完成
                if (currentP != 1) {
                    currentP = 1;
                    llTipLayout.setBackgroundResource(R.mipmap.bg_task_menu_right);
                    tvNotFinish.setTextColor(getResources().getColor(R.color.white));
                    tvNotTaskCount.setTextColor(getResources().getColor(R.color.white));
                    tvFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    tvTaskCount.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                    if (unFinishlist != null && unFinishlist.size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mEmptyLayout.setVisibility(View.GONE);
                        mAdapter.replaceData(unFinishlist);
                    } else {
                        mPageNotFinish = 0;
                        mPresenter.getUnfinishedUsers(taskId, mPageNotFinish, 10);
                    }

                    // For example, timeStatus 1 with an unFinishCount of 3 shows the button, while
                    // a timeStatus of 2 or a count of 0 hides it.
                    if (timeStatus < TASK_STATUS_END && unFinishCount != null && unFinishCount.intValue() > 0) {
                        llTaskNotifyLayout.setVisibility(View.VISIBLE);
                    } else {
                        llTaskNotifyLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.llTaskNotifyLayout://任务提醒
                // With no network only the no-network dialog appears and no request is made.
                if (NetworkUtil.getInstance().isNetwork()) {
                    if (!TextUtils.isEmpty(from) && from.equals("commonContact")) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.setDigViewTxt("", "确定发送系统任务提醒", "确定", "取消");
                        confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {

                            @Override
                            public void onSure() {
                                // The working flags are cleared so this path sends only the in-app
                                // message; the _pre flags are left unchanged.
                                sms_flag = 0;
                                call_flag = 0;
                                TaskRemindReqBean taskRemindReqBean = new TaskRemindReqBean();
                                taskRemindReqBean.setTask_id(taskId);
                                taskRemindReqBean.setMessage_flag(1);
                                taskRemindReqBean.setSms_flag(sms_flag);
                                taskRemindReqBean.setCall_flag(call_flag);
                                mPresenter.taskRemind(mContext, taskRemindReqBean);
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    } else {
                        // The popup's views must be bound before taskPrepare returns, because
                        // handleTaskPrepare writes the remaining SMS count into tvSms.
                        initTaskNotifyWayEasyPopup();
                        mPresenter.taskPrepare(mContext, new ReqEmptyParamBean());
                        taskNotifyWayEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            default:
                break;
        }
    }

    //查看任务任务完成反馈图片凭证
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Only entries whose mission_count is above zero open the gallery; a null count or 0 does
        // nothing.
        CountyMissionEntity countyMissionEntity = (CountyMissionEntity) adapter.getItem(position);
        if (countyMissionEntity != null && countyMissionEntity.getMission_count() != null && countyMissionEntity.getMission_count() > 0) {
            go2ImageGalleryActivity(countyMissionEntity.getMission_id());
        }
    }

    private void go2ImageGalleryActivity(long mission_id) {
        // Passes this fragment's task id, enabled and from, together with the tapped entry's
        // mission id.
        ARouter.getInstance().build("/task/task_image_gallery")
                .withLong("task_id", taskId)
                .withLong("mission_id", mission_id)
                .withInt("enabled", enabled)
                .withString("from", from)
                .navigation(mContext);
    }


    @Override
    public void handleRemindResult(BaseResult baseResult) {
        // Error code 0 shows the success toast and any other code shows the server's error_msg; a
        // null result gets the generic reminder toast.
        if (baseResult != null) {
            if (baseResult.getError_code() == 0) {
                HToast.showShort("任务提醒成功");
            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        } else {
            HToast.showShort("任务提醒");
        }

    }

    //选择提醒方式弹窗
    private void initTaskNotifyWayEasyPopup() {
        // Runs on every open. It looks the views up again, replaces their listeners and redraws
        // both icons from the current flags.
        rlSmsLayout = (RelativeLayout) taskNotifyWayEasyPopup.getView(R.id.rlSmsLayout);
        tvSms = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvSms);
        ivSms = (ImageView) taskNotifyWayEasyPopup.getView(R.id.ivSms);
        rlVoiceLayout = (RelativeLayout) taskNotifyWayEasyPopup.getView(R.id.rlVoiceLayout);
        tvVoice = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvVoice);
        ivVoice = (ImageView) taskNotifyWayEasyPopup.getView(R.id.ivVoice);
        tvCancel = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvCancel);
        tvOk = (TextView) taskNotifyWayEasyPopup.getView(R.id.tvOk);

        // A disabled view does not perform clicks, so the voice listener below does not toggle
        // call_flag while the row stays disabled.
        rlVoiceLayout.setEnabled(false);
        rlVoiceLayout.setClickable(false);

        // Icons are redrawn from the working flags so each opening shows the current choice.
        ivSms.setImageResource(sms_flag == 1 ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);
        ivVoice.setImageResource(call_flag == 1 ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);

        rlSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between 0 and 1; any other value is left unchanged.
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                // Drops unconfirmed toggles. For example, sms_flag_pre 0 with sms_flag toggled to
                // 1 goes back to 0 with a gray icon.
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
            public void onClick(View view) {
                // Confirms the choice so a later Cancel reverts to it. The request always sets
                // message_flag to 1 and adds the chosen SMS and call flags.
                sms_flag_pre = sms_flag;
                call_flag_pre = call_flag;
                StringBuffer stringBuffer = new StringBuffer("系统消息");
                if (sms_flag == 1)
                    stringBuffer.append(",短息");
                if (call_flag == 1)
                    stringBuffer.append(",语音");
                taskNotifyWayEasyPopup.dismiss();

                TaskRemindReqBean taskRemindReqBean = new TaskRemindReqBean();
                taskRemindReqBean.setTask_id(taskId);
                taskRemindReqBean.setMessage_flag(1);
                taskRemindReqBean.setSms_flag(sms_flag);
                taskRemindReqBean.setCall_flag(call_flag);
                mPresenter.taskRemind(mContext, taskRemindReqBean);
            }
        });

    }

    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResult) {
        // Only on success with data is the SMS label updated with the remaining count; otherwise
        // it keeps its previous text.
        if (baseResult != null && baseResult.getError_code() == 0 && baseResult.getData() != null) {
            tvSms.setText("短信（剩余条数：" + baseResult.getData().getRemaining_sms_count() + "）");
        }
    }
}
