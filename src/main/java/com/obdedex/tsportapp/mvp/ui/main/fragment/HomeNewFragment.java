/*
 * Shows the home screen: a header panel over a list of tasks, both fetched through the presenter,
 * with the request and layout chosen by the user's role. initData and each pull-to-refresh reset
 * the page to 0 and call refresh, which asks for header data (page 0 only) and for the task list;
 * the presenter answers through handleHomePage and handleTaskList. The first list response posts a
 * delayed message to mHandler that reveals the RecyclerView with a layout animation. When that
 * animation ends, the header view moves from the overlay frame into the list header and hasOpen is
 * set. A MSG_WHAT_TASK_REMIND message opens a bottom popup for choosing an SMS reminder, which
 * then sends taskRemind.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerHomeComponent;
import com.obdedex.tsportapp.di.module.HomeModule;
import com.obdedex.tsportapp.mvp.contract.HomeContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.HomePageBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskRemindBean;
import com.obdedex.tsportapp.mvp.model.entity.realext.HomePageResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.event.AutoProcessSuccessEvent;
import com.obdedex.tsportapp.mvp.model.event.TaskProcessEvent;
import com.obdedex.tsportapp.mvp.presenter.HomePresenter;
import com.obdedex.tsportapp.mvp.tools.LayoutAnimationHelper;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.ui.task.adapter.LowestTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TopHomeAdminTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.update.UpdateApkVerUtil;
import com.obdedex.tsportapp.mvp.ui.widget.IndexTopBannerView;
import com.obdedex.tsportapp.mvp.ui.widget.IndexTopHeadView;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.zyyoona7.lib.EasyPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class HomeNewFragment extends HBaseRecyclerViewFragment<HomePresenter> implements HomeContract.View {


    /**
     * Holds every task row loaded so far across pages; cleared when a page-0 response arrives and
     * handed whole to the adapter through replaceData. It is created in initData before the first
     * request.
     */
    private List<Dispatched_tasks> dispatched_taskses;


    /**
     * Handled by mHandler to reveal the first-row highlight on later list loads, once the opening
     * animation has already run.
     */
    public static final int MSG_WHTA_TASK_ADD_FIRST_ITEM_BG = 4000;
    /**
     * 最小派单推送任务
     */
    private static final int MSG_WHAT_TASK_REMIND = 1000;
    /**
     * 显示列表动画
     */
    private static final int MSG_WHAT_TASK_SHOW_BOTTOM_ANIMATION = 2000;
    /**
     * 第一条item背景展示
     */
    private static final int MSG_WHAT_TASK_ADD_FIRST_BG = 3000;


    /**
     * Transparent list header, 277dp tall, that keeps the first rows below the overlay header;
     * after the opening animation it becomes the parent of indexTopHeadView.
     */
    private RelativeLayout topHeadView;
    /**
     * Starts inside the overlay frame fl_bgContain and is moved into topHeadView by
     * MSG_WHAT_TASK_ADD_FIRST_BG.
     */
    private IndexTopHeadView indexTopHeadView;
    private IndexTopBannerView indexTopBannerView;

    /**
     * Reused for every list request, so a field that getTaskList does not set on a call keeps its
     * earlier value.
     */
    private ReqTaskParamBean reqTaskParamBean = new ReqTaskParamBean();

    //列表打开动画是否已执行
    private boolean hasOpen = false;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * The reminder bean from the last MSG_WHAT_TASK_REMIND; handleTaskPrepare reads it to know
     * which task the popup is for.
     */
    private TaskRemindBean tb;
    /**
     * Shown in the popup's SMS label; replaced only when taskPrepare succeeds, so offline or after
     * a failed reply the popup shows the last known value, or 1000 if none arrived.
     */
    private int remaining_sms_count = 1000;


    @BindView(R.id.fl_bgContain)
    FrameLayout fl_bgContain;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.bg)
    View viewBg;

    /**
     * Event-bus callback: reloads from page 0, but only for ROLE_LOWEST and ROLE_LOW_GROUPER, and
     * only while attached to an activity with a refresh layout.
     */
    @Subscriber
    private void onTaskProcessEvent(TaskProcessEvent taskProcessEvent) {
        if (getActivity() != null && mRefreshLayout != null) {
            //角色类型是最小业务员单独刷新
            if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType() || UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER == WEApplication.instance.getRoleType()) {
                onRefresh(mRefreshLayout);
            }
        }
    }


    /**
     * Same reload rule as onTaskProcessEvent, triggered by an AutoProcessSuccessEvent.
     */
    @Subscriber
    private void onMessageEvent(AutoProcessSuccessEvent autoProcessSuccessEvent) {
        if (getActivity() != null && mRefreshLayout != null) {
            //角色类型是最小业务员单独刷新
            if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType() || UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER == WEApplication.instance.getRoleType()) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        mTitleBar.setVisibility(View.GONE);
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.refresh_header_color1));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
        // The list stays hidden until the first task response, so that the
        // MSG_WHAT_TASK_SHOW_BOTTOM_ANIMATION handler can reveal it with the open animation.
        mRecyclerView.setVisibility(View.GONE);
        addHeadView();

        // Built once and reused by initTaskNotifyWayEasyPopup. Outside touches do not dismiss it,
        // so only its Cancel and OK buttons close it.
        taskEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_create_task_notify_way)
                .setWidth(ScreenUtils.getScreenWidth(getActivity()))
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.bottom_in_anim)
                .createPopup();
    }


    /**
     * Asks for the CAMERA permission, opens the "/user/capture_scan" route when it is granted and
     * shows a toast when it is refused; onError is empty, so a failed request shows nothing.
     */
    private void performScan() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    ARouter.getInstance().build("/user/capture_scan").navigation(mContext);
                } else {
                    HToast.showShort("照相机权限被拒绝");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the two header layers. indexTopHeadView goes into the overlay frame, and the
     * transparent topHeadView goes into the adapter as a spacer. The banner header is added only
     * for the three management roles. Headers are added only if the adapter already exists at this
     * point.
     */
    private void addHeadView() {

        if (indexTopHeadView == null) {
            indexTopHeadView = new IndexTopHeadView(getContext());
            indexTopHeadView.setNeedH(true);
        }
        // indexTopHeadView must have no parent here, because a View can belong to only one parent.
        fl_bgContain.addView(indexTopHeadView);

        if (topHeadView == null) {
            topHeadView = new RelativeLayout(getContext());
            //设置列表头部布局高度
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(getContext(), 277));
            topHeadView.setLayoutParams(lp);
            topHeadView.setBackgroundColor(Color.TRANSPARENT);
        }

        if (mAdapter != null) {
            mAdapter.addHeaderView(topHeadView);
        }

        /** banner 添加管理顶部角色才有*/
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT
                || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            if (indexTopBannerView == null) {
                indexTopBannerView = new IndexTopBannerView(getContext());
            }
            if (mAdapter != null) {
                mAdapter.addHeaderView(indexTopBannerView);
            }
        }
    }

    /**
     * The list holder must exist before refresh, because handleTaskList adds to it. Page 0
     * triggers both the header and the list requests, and the version check runs once per data
     * load.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        dispatched_taskses = new ArrayList<>();
        mPage = 0;
        refresh(mPage);
        mPresenter.versionCheck(mContext);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_recycler_view;
    }

    @Override
    public void handleHomePage(HomePageResult baseResult) {
        // Only a successful response with data updates the header; otherwise the previous header
        // content stays.
        if (baseResult != null && baseResult.isSuccess() && baseResult.getData() != null) {
            bindHeadViewData(baseResult.getData());

        }
    }

    @Override
    public void handleTaskList(BaseResult<List<Dispatched_tasks>> baseResult) {
        // Both the refresh and load-more indicators stop first, whatever the response holds.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if (baseResult != null && baseResult.isSuccess() && baseResult.getData() != null) {
            if (baseResult.getData().size() > 0) {
                // 展示带数据头布局 有数据
                if (mPage == 0) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(getContext(), 277));
                    topHeadView.setLayoutParams(lp);

                    if (dispatched_taskses != null) {
                        dispatched_taskses.clear();
                    }
                }
                // On later pages the rows are appended, and the whole accumulated list is passed
                // to replaceData.
                dispatched_taskses.addAll(baseResult.getData());
                mAdapter.replaceData(dispatched_taskses);

                //动画没执行,发送动画消息
                if (!hasOpen && mHandler != null) {
                    // Until the handler sets hasOpen, every non-empty response posts another
                    // reveal; for example, two responses within the animation time post it twice.
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_TASK_SHOW_BOTTOM_ANIMATION, 300);
                } else {
                    if (mRecyclerView.getVisibility() == View.GONE) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                    if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST
                            || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
                        // For the lowest roles, once the list is already open, the highlight on
                        // the first row appears 1200 ms after the data is replaced.
                        mHandler.sendEmptyMessageDelayed(MSG_WHTA_TASK_ADD_FIRST_ITEM_BG, 1200);
                    }
                }

            } else {
                // An empty page after the first changes nothing; only an empty page 0 resets the
                // header and the list.
                if (mPage == 0) {
                    LinearLayout.LayoutParams lp;
                    // 展示带数据头布局 无数据
                    if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
                        // With no tasks, the lowest roles get a 377dp spacer, 100dp more than the
                        // 277dp used by all other cases.
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(getContext(), 377));
                    } else {
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(getContext(), 277));
                    }
                    topHeadView.setLayoutParams(lp);
                    if (dispatched_taskses != null) {
                        dispatched_taskses.clear();
                    }
                    // Replacing with the now-empty list clears the rows still shown from a
                    // previous load.
                    mAdapter.replaceData(dispatched_taskses);

                    if (!hasOpen && mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MSG_WHAT_TASK_SHOW_BOTTOM_ANIMATION, 300);
                    } else {
                        if (mRecyclerView.getVisibility() == View.GONE) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void handleTaskRemind(BaseResult baseResult) {
        // A null result means no reply, so the generic network-error string is shown; a failed
        // result shows the server's error_msg.
        if (baseResult != null) {
            if (baseResult.isSuccess()) {
                HToast.showShort("提醒发送成功");
            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        } else {
            HToast.showShort(getResources().getString(R.string.msg_net_error));
        }
    }

    @Override
    public void handleGtUpload(BaseResult baseResult) {
        if (baseResult != null && baseResult.isSuccess()) {
            Timber.i("个推 id 上传服务器成功");
        }
    }


    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResult) {
        // Success is judged here by error_code == 0, not by isSuccess. The popup still opens after
        // a failed reply, using the previous SMS count.
        if (baseResult != null && baseResult.getError_code() == 0 && baseResult.getData() != null) {
            remaining_sms_count = baseResult.getData().getRemaining_sms_count();
        }
        if (tb != null) {
            initTaskNotifyWayEasyPopup(tb.getTaskId());
        }
    }

    @Override
    public void handleVersionCheck(VersionCheckResult baseResult) {
        if (baseResult != null && baseResult.isSuccess()) {
            UpdateApkVerUtil verUtil = new UpdateApkVerUtil(mContext);
            // A non-empty URL means an update exists: mode 2 forces it, and any other mode lets
            // the user choose. An empty URL only logs.
            if (!TextUtils.isEmpty(baseResult.getLastest_app_url())) {
                if (baseResult.getApp_update_mode() == 2) {
                    verUtil.showUpdateDialog(baseResult.getLastest_app_url(), baseResult.getModification(), UpdateApkVerUtil.Update_mode.force_mode);
                } else {
                    verUtil.showUpdateDialog(baseResult.getLastest_app_url(), baseResult.getModification(), UpdateApkVerUtil.Update_mode.chooose_mode);
                }
            } else {
                Timber.i("已经是最新版本啦");

            }
        }
    }

    /**
     * RecyclerView 列表动画显示
     */
    private void showOpenAnimation() {
        // When the layout animation ends, MSG_WHAT_TASK_ADD_FIRST_BG follows 200 ms later to move
        // the header into the list and set hasOpen.
        LayoutAnimationHelper.applyAnimation(mRecyclerView, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_TASK_ADD_FIRST_BG, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter type is fixed by the role at creation time. Both adapters receive mHandler.
        // The lowest-role adapter starts in first-refresh mode, which the handler switches off
        // after the opening animation.
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST
                || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            mAdapter = new LowestTaskListAdapter(null, false, mHandler);
            ((LowestTaskListAdapter) mAdapter).setFirstRefhresh(true);
        } else {
            mAdapter = new TopHomeAdminTaskListAdapter(null, mHandler);
        }
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null means no divider is drawn between rows.
        return null;
    }

    /**
     * Runs on the main thread and, as an inner class, refers to this fragment. It dispatches four
     * message kinds sent with delays from this class, and it is also passed to the adapters.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WHAT_TASK_REMIND) {
                //最小业务员进行派单提醒
                //先判断是否有网络
                tb = (TaskRemindBean) msg.obj;
                // With network, the popup waits for taskPrepare so the SMS count is current;
                // offline it opens at once with the last known count.
                if (NetworkUtil.getInstance().isNetwork()) {
                    //有网络，则进行任务的获取
                    mPresenter.taskPrepare(mContext, new ReqEmptyParamBean());
                } else {
                    //无网络，直接弹出提醒方式选择
                    initTaskNotifyWayEasyPopup(tb.getTaskId());
                }
            } else if (msg.what == MSG_WHAT_TASK_ADD_FIRST_BG) {
                if (getActivity() != null) {//加个Activity null判断
                    // From now on, handleTaskList skips the animation path and shows the list
                    // directly.
                    hasOpen = true;
                    if (fl_bgContain != null)
                        fl_bgContain.removeViewInLayout(indexTopHeadView);
                    if (topHeadView != null) {
                        topHeadView.removeAllViewsInLayout();

                        //只有最小业务员和小组负责人才有这种记录提醒效果
                        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
                            // getItemCount includes the header, so a count above 1 is read as task
                            // rows present: the banner bottom is hidden then and shown otherwise.
                            if (mAdapter.getItemCount() > 1) {
                                indexTopHeadView.setTopBannerBottomGone();
                            } else {
                                indexTopHeadView.setTopBannerBottomVisible();
                            }
                            ((LowestTaskListAdapter) mAdapter).setFirstRefhresh(false);
                        } else {
                            indexTopHeadView.setTopBannerBottomGone();
                        }

                        topHeadView.addView(indexTopHeadView);
                    }
                    // The overlay and its background view are cleared and hidden, so from here the
                    // header scrolls as part of the list.
                    fl_bgContain.removeAllViews();
                    fl_bgContain.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);

                    // Management roles show their highlight on the banner header; the other roles
                    // show it on the first task row, with position 0 held by the headers.
                    if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT ||
                            (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR)) {
                        if (indexTopBannerView != null) {
                            indexTopBannerView.showBg();
                        }
                    } else {
                        View firstItemView = mAdapter.getViewByPosition(mRecyclerView, 1, R.id.bgFirst);
                        if (firstItemView != null) {
                            firstItemView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } else if (msg.what == MSG_WHAT_TASK_SHOW_BOTTOM_ANIMATION) {
                // The list is made visible just before its layout animation starts.
                mRecyclerView.setVisibility(View.VISIBLE);
                showOpenAnimation();

            } else if (msg.what == MSG_WHTA_TASK_ADD_FIRST_ITEM_BG) {
                if (getActivity() != null) {
                    View firstItemView = mAdapter.getViewByPosition(mRecyclerView, 1, R.id.bgFirst);
                    if (firstItemView != null) {
                        firstItemView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * 任务发布发送提醒
     *
     * @param taks_id
     */
    private void sendTaskRemind(long taks_id, int sms_flag, int voice_flag) {
        // message_flag is always 1. sms_flag is 0 or 1, taken from the popup toggle, and the one
        // caller passes 0 for voice.
        final TaskRemindReqBean taskRemindReqBean = new TaskRemindReqBean();
        taskRemindReqBean.setTask_id(taks_id);
        taskRemindReqBean.setMessage_flag(1);
        taskRemindReqBean.setSms_flag(sms_flag);
        taskRemindReqBean.setCall_flag(voice_flag);
        mPresenter.taskRemind(getActivity(), taskRemindReqBean);
    }

    /**
     * Created in initWidget; initTaskNotifyWayEasyPopup calls it without a null check, so it
     * relies on initWidget having run.
     */
    EasyPopup taskEasyPopup = null;

    private void initTaskNotifyWayEasyPopup(final long task_id) {
        // Each time the popup opens its state is reset: SMS unchecked and the voice row disabled.
        // The listeners are replaced, so they capture the current task_id.
        taskEasyPopup.showAtLocation(mRecyclerView.getRootView(), Gravity.BOTTOM, 0, 0);
        RelativeLayout rlSmsLayout = taskEasyPopup.getView(R.id.rlSmsLayout);
        final TextView tvSms = taskEasyPopup.getView(R.id.tvSms);
        final ImageView ivSms = taskEasyPopup.getView(R.id.ivSms);

        RelativeLayout rlVoiceLayout = taskEasyPopup.getView(R.id.rlVoiceLayout);
        TextView tvVoice = taskEasyPopup.getView(R.id.tvVoice);
        final ImageView ivVoice = taskEasyPopup.getView(R.id.ivVoice);
        ivVoice.setImageResource(R.mipmap.ic_choice_gray);

        TextView tvCancel = taskEasyPopup.getView(R.id.tvCancel);
        TextView tvOk = taskEasyPopup.getView(R.id.tvOk);

        rlVoiceLayout.setEnabled(false);
        rlVoiceLayout.setClickable(false);

        // The label shows the SMS count current at the moment the popup opens.
        tvSms.setText("短信（剩余条数：" + remaining_sms_count + "）");

        // The view tag holds the SMS choice, 0 for off and 1 for on; it is read back in the OK
        // handler as sms_flag.
        rlSmsLayout.setTag(0);
        ivSms.setImageResource(R.mipmap.ic_choice_gray);

        rlSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the tag 0 to 1 or 1 to 0 and updates the icon; the tag is stored
                // as an Integer and parsed back through toString.
                int tag = Integer.valueOf(v.getTag().toString());
                if (tag == 0) {
                    tag = 1;
                } else {
                    tag = 0;
                }
                ivSms.setImageResource(tag == 1 ? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);
                v.setTag(tag);
            }
        });
        rlVoiceLayout.setClickable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEasyPopup.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEasyPopup.dismiss();
                //发送提醒的网络请求
                if (task_id > 0) {
                    sendTaskRemind(task_id, Integer.valueOf(rlSmsLayout.getTag().toString()), 0);

                }
            }
        });
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component with this fragment as the contract view and injects the
        // presenter that all requests here go through.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object o) {

    }


    /**
     * The loading, message, launch and close callbacks do nothing; the refresh layout is the only
     * progress indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.ivScan})
    void onViewClick(View view) {
        switch (view.getId()) {

            // ivScan is the only view bound to this click handler.
            case R.id.ivScan:
                //扫一扫
                performScan();
                break;
        }
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Resetting to page 0 makes refresh fetch the header again and makes handleTaskList
        // replace the list rather than append to it.
        mPage = 0;
        refresh(mPage);

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        // Requests the page now held in mPage; because it is not 0, the header is not fetched
        // again.
        refresh(mPage);
    }

    private void refresh(int page) {
        // Header data is fetched only on page 0. getTaskList reads mPage itself, so the page
        // argument only decides this step.
        if (page == 0) {
            mPresenter.homePage(mContext);
        }

        // Lowest roles and ROLE_HIGH_NOPARENT keep the request flag unchanged; ROLE_HIGH_HASPARENT
        // and ROLE_AREA_MGR set it to 1. Any other role sends no list request.
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            //获取未完成任务
            getTaskList(-1, 0, -1);

        } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            getTaskList(-1, 0, 1);
        } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
            getTaskList(-1, 0, -1);
        }
        Timber.i("roleType name==" + WEApplication.instance.getRoleType().getRoleName());
        Timber.i("roleType ==" + WEApplication.instance.getRoleType().toString());
    }

    private void getTaskList(int taskType, int taskProgress, int sendType) {
        // A value of -1 leaves the field unchanged. Every caller passes -1 for taskType, so type
        // is never set here.
        if (taskType != -1) {
            reqTaskParamBean.setType(taskType);
        }
        if (sendType != -1) {
            reqTaskParamBean.setFlag(sendType);
        }
        // Every request asks for enabled tasks with time_status [1] and order_type 1, for the page
        // in mPage.
        reqTaskParamBean.setPage_index(mPage);
        reqTaskParamBean.setEnabled(1);
        List<Integer> stateList = new ArrayList<>();
        stateList.add(1);
        reqTaskParamBean.setTime_status(stateList);
        reqTaskParamBean.setOrder_type(1);
        //是否为最小业务员
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            // Lowest roles filter unfinished tasks by i_finish_status; the other roles filter by
            // finish_status.
            reqTaskParamBean.setI_finish_status(0);
        } else {
            reqTaskParamBean.setFinish_status(0);
        }
        mPresenter.getTaskList(reqTaskParamBean);
    }


    /**
     * 绑定头部标题简介
     *
     * @param homePageBean
     */

    private void bindHeadViewData(HomePageBean homePageBean) {
        // Nothing is bound without the top data config or after the fragment has left its
        // activity.
        if (homePageBean == null || homePageBean.getIndexTopDataConfig() == null || getActivity() == null) {
            return;
        }
        //动画执行后再刷新时，头部数据延迟展示
        if (isRefresh && hasOpen) {
            // On a refresh after the list has opened, the header data appears 500 ms later.
            indexTopHeadView.setDelayMills(500);
        }
        indexTopHeadView.setDatas(homePageBean.getIndexTopDataConfig());

        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT ||
                WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT ||
                (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR)) {
            //banner数据 只有管理才有
            if (homePageBean.getIndexTopBanners() != null && homePageBean.getIndexTopBanners().size() > 0) {
                indexTopBannerView.setConvenientBanner(homePageBean.getIndexTopBanners());
            }
        }

    }

}
