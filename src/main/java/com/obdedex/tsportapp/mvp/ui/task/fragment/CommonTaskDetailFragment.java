/*
 * Shows one dispatched task as a header row above a paged list of submitted missions, with
 * pull-to-refresh and load-more. A refresh resets offset to 0 and asks the presenter for 10
 * missions. On a successful answer, onMissionsLoaded hides the header, scrolls to the top and
 * requests the task detail. The detail's answer in onTaskDetailLoaded shows the header again and
 * fills it through bindTaskDetail. Load-more requests the page at the current offset and appends
 * it. The bottom button opens the feedback screen for taskId, and links in the description open
 * the in-app web screen.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.di.component.DaggerFragmentComponent5;
import com.obdedex.tsportapp.di.module.FragmentModule5;
import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.extends_result.TaskDetail_no_extend_exBaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MissionEntity;
import com.obdedex.tsportapp.mvp.model.event.RefreshEvent;
import com.obdedex.tsportapp.mvp.presenter.TaskDetailPresenter2;
import com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.OpinionAttachmentAdapter;
import com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.OpinionMissionAdapter;
import com.obdedex.tsportapp.mvp.ui.task.activity.CommonTaskFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.WebActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskLinkNewAdapter;
import com.obdedex.tsportapp.mvp.ui.util.TimeFormatter;
import com.obdedex.tsportapp.mvp.ui.widget.AutoLinearLayoutManager;
import com.obdedex.tsportapp.mvp.ui.widget.ImageTagSpan;
import com.obdedex.tsportapp.mvp.ui.widget.layoutmanager.FastScrollLinearLayoutManager;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.Subscriber;

public class CommonTaskDetailFragment extends BaseMvpFragment<TaskDetailPresenter2> implements TaskDetailContract.TaskDetailView {
    /**
     * Requests use whatever this holds, so -1 unless setTaskId ran. onRefresh skips its request
     * only for 0, so -1 is still sent to the presenter.
     */
    private long taskId = -1;
    /**
     * The last detail that loaded with error code 0 and non-null data; only onTaskDetailLoaded
     * writes it.
     */
    private Dispatched_tasks taskDetail;

    /**
     * Any RefreshEvent posted on the event bus reloads the page, but only while the fragment is
     * attached to an activity.
     */
    @Subscriber
    private void onMessageEvent(RefreshEvent event) {
        if (null != getActivity()) onRefresh(refresher);
    }

    /**
     * Takes effect at the next refresh or load-more; it does not start a request by itself.
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * All mission pages loaded so far, and the list given to missionAdapter. A refresh result
     * replaces its contents; a load-more result appends to it.
     */
    private List<MissionEntity> missions;

    /**
     * These header views come from the separately inflated header layout, not the fragment's
     * layout, so initHeaderView finds them by hand instead of ButterKnife binding them.
     */
    TextView tvTitle;
    TextView tvContent;
    RecyclerView taskLinkRecyclerView;
    RecyclerView attachRecyclerView;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvNeedCount;
    TextView tvTaskScore;
    View taskScoreNoPaddingLine;
    View taskScorePaddingLine;
    RelativeLayout maxScoreLayout;
    TextView tvMaxScore;
    View recycleLinkTopLine;
    View recycleLinkBottomLine;
    private TaskLinkNewAdapter linkAdapter;
    View attachTopLine;
    View attachBottomLine;

    /**
     * headerView is added to missionAdapter as its header. footerView is added once, after the
     * first non-empty mission list.
     */
    View headerView;
    View footerView;
    LinearLayout headRootLayout;

    public static CommonTaskDetailFragment newInstance() {
        return new CommonTaskDetailFragment();
    }

    /**
     * Builds the Dagger component with this fragment as the view, which injects the presenter used
     * below.
     */
    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerFragmentComponent5
                .builder()
                .appComponent(appComponent)
                .fragmentModule5(new FragmentModule5(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_task_detail;
    }

    @Override
    protected void initData(Bundle arg0) {
        super.initData(arg0);
    }

    @Override
    public void initView(Bundle arg0) {
        super.initView(arg0);
        refreshLayout.a(new ClassicsHeader(context));
        // The list is created before the first refresh, so onMissionsLoaded always has a list to
        // fill.
        missions = new ArrayList<>();
        // Adds the header to missionAdapter, so createAdapter must already have assigned that
        // field.
        initHeaderView();
        refresher.r();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        // Marks the next result as a page to append. The request uses the current offset and a
        // page size of 10.
        refreshing = false;
        presenter.requestMissions(context, taskId, offset, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // onMissionsLoaded reads this flag to choose between replacing and appending, and to
        // decide whether to reload the detail.
        refreshing = true;
        offset = 0;
        if (taskId != 0L) presenter.requestMissions(context, taskId, offset, 10);
    }

    /**
     * Left empty: this view handles its results in onTaskDetailLoaded and onMissionsLoaded.
     */
    @Override
    public void onSimpleResult(Object result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

    /**
     * The header and footer are inflated without a parent; they become rows of the mission list
     * through missionAdapter.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.head_common_task_detail, null);
        footerView = LayoutInflater.from(context).inflate(R.layout.foot_bottom_white_view, null);
        headRootLayout = headerView.findViewById(R.id.llHeadRootLayout);
        tvTitle = headerView.findViewById(R.id.tvTitle);
        tvContent = headerView.findViewById(R.id.tvContent);
        recycleLinkTopLine = headerView.findViewById(R.id.vRecycleLinkTopLine);
        recycleLinkBottomLine = headerView.findViewById(R.id.vRecycleLinkBottomLine);
        tvStartTime = headerView.findViewById(R.id.tvStartTime);
        tvEndTime = headerView.findViewById(R.id.tvEndtime);
        tvNeedCount = headerView.findViewById(R.id.tvNeedCount);
        tvTaskScore = headerView.findViewById(R.id.tvTaskScore);
        taskScoreNoPaddingLine = headerView.findViewById(R.id.vTaskScoreNoPaddingLine);
        taskScorePaddingLine = headerView.findViewById(R.id.vTaskScorePaddingLine);
        maxScoreLayout = headerView.findViewById(R.id.rlMaxScoreLayout);
        tvMaxScore = headerView.findViewById(R.id.tvMaxScore);
        taskLinkRecyclerView = headerView.findViewById(R.id.taskLinkRecyclerView);
        RecyclerView.LayoutManager manager = new AutoLinearLayoutManager(getActivity());
        // Starts with no links; bindTaskDetail fills it with the task's urls.
        linkAdapter = new TaskLinkNewAdapter(null);
        taskLinkRecyclerView.setLayoutManager(manager);
        taskLinkRecyclerView.setAdapter(linkAdapter);
        attachTopLine = headerView.findViewById(R.id.vRecyclerViewAttachTopLine);
        attachRecyclerView = headerView.findViewById(R.id.recyclerViewAttach);
        attachBottomLine = headerView.findViewById(R.id.vRecyclerViewAttachBottomLine);
        // As the adapter's header, the task block scrolls together with the missions.
        missionAdapter.addHeaderView(headerView);
    }

    private void bindTaskDetail(Dispatched_tasks datum) {
        headRootLayout.setVisibility(View.VISIBLE);
        // The span covers only the first 4 characters, the word icon, which the tag image
        // replaces. The two trailing spaces separate the image from the title appended below. Type
        // 1, for example, picks the transmit tag.
        SpannableString ss = new SpannableString("icon  ");
        ImageTagSpan imageTagSpan = null;
        if (datum.getType() == 0) {
            imageTagSpan = new ImageTagSpan(context, R.mipmap.ic_comment_tag, 2);
        } else if (datum.getType() == 1) {
            imageTagSpan = new ImageTagSpan(context, R.mipmap.ic_transmit_tag, 2);
        } else if (datum.getType() == 2) {
            imageTagSpan = new ImageTagSpan(context, R.mipmap.ic_publish_tag, 2);
        }
        ss.setSpan(imageTagSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(ss);
        // append keeps the image span set above; a null or empty title adds nothing after it.
        tvTitle.append(TextUtils.isEmpty(datum.getTitle()) ? "" : datum.getTitle());
        if (TextUtils.isEmpty(datum.getDescription())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(datum.getDescription());
        }
        // The bottom link divider is shown whether or not there are links; only the top divider
        // depends on the list.
        if (null != datum.getUrls() && datum.getUrls().size() > 0) {
            recycleLinkTopLine.setVisibility(View.VISIBLE);
            recycleLinkBottomLine.setVisibility(View.VISIBLE);
            linkAdapter.replaceData(datum.getUrls());
        } else {
            recycleLinkTopLine.setVisibility(View.GONE);
            recycleLinkBottomLine.setVisibility(View.VISIBLE);
        }
        tvStartTime.setText(TimeFormatter.getInstance().format(datum.getStart_time()));
        tvEndTime.setText(TimeFormatter.getInstance().format(datum.getEnd_time()));
        // Concatenating with an empty string makes this a String; passing an int to setText would
        // be treated as a string resource id.
        tvNeedCount.setText(datum.getMin_member_amount() + "");
        // The null check comes first because the score is a boxed value and comparing null with 0
        // would throw on unboxing. A null or 0 cap shows a flat score, such as "8 分". Otherwise it
        // shows a per-item score plus a cap row, for example per-mission 5 and cap 20 give "5 分/张"
        // and "20 分".
        if (datum.getMax_member_score() == null || datum.getMax_member_score() == 0) {
            maxScoreLayout.setVisibility(View.GONE);
            tvTaskScore.setText(datum.getScore() + " 分");
            taskScoreNoPaddingLine.setVisibility(View.VISIBLE);
            taskScorePaddingLine.setVisibility(View.GONE);
        } else {
            maxScoreLayout.setVisibility(View.VISIBLE);
            tvTaskScore.setText(datum.getPer_mission_score() + " 分/张");
            tvMaxScore.setText(datum.getMax_member_score() + " 分");
            taskScoreNoPaddingLine.setVisibility(View.GONE);
            taskScorePaddingLine.setVisibility(View.VISIBLE);
        }
        tvMaxScore.setText(datum.getMax_member_score() + " 分");
        // Each bind creates a new vertical layout manager and a new attachment adapter for the
        // current file list.
        if (null != datum.getFiles() && datum.getFiles().size() > 0) {
            attachTopLine.setVisibility(View.VISIBLE);
            attachRecyclerView.setVisibility(View.VISIBLE);
            attachBottomLine.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            attachRecyclerView.setLayoutManager(layoutManager);
            BaseQuickAdapter adapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, datum.getFiles());
            attachRecyclerView.setAdapter(adapter);
        } else {
            attachTopLine.setVisibility(View.GONE);
            attachRecyclerView.setVisibility(View.GONE);
            attachBottomLine.setVisibility(View.GONE);
        }

        // enabled 0 shows the closed label and a disabled gray button. Otherwise can_cl_flag above
        // 0 enables the button, labelled "继续处理" if the user already has missions and "处理任务" if
        // not. A flag of 0 greys the button and leaves its text as it was.
        if (datum.getEnabled() == 0) {
            tvProcessTask.setText("任务已关闭");
            tvProcessTask.setEnabled(false);
            tvProcessTask.setBackgroundColor(getResources().getColor(R.color.gray_999));
        } else {
            if (datum.getCan_cl_flag() > 0) {
                if (datum.getMy_mission_count() > 0) {
                    tvProcessTask.setText("继续处理");
                } else {
                    tvProcessTask.setText("处理任务");
                }
                tvProcessTask.setEnabled(true);
                tvProcessTask.setBackgroundColor(getResources().getColor(R.color.main_txt));
            }else{
                tvProcessTask.setEnabled(false);
                tvProcessTask.setBackgroundColor(getResources().getColor(R.color.gray_999));
            }
        }

        // Must come after tvContent.setText, because bindCopyableText rebuilds the content's
        // current text and replaces its link spans.
        bindCopyableText(tvTitle, tvContent, datum.getTitle(), datum.getDescription());
    }


    @Override
    public void onTaskDetailLoaded(TaskDetail_no_extend_exBaseResult response) {
        // The refresh hid the header. It shows again on any answer; non-zero error codes and null
        // data leave it as it was before.
        headerView.setVisibility(View.VISIBLE);
        if (null == response) return;
        if (response.getError_code() == 0) {
            taskDetail = response.getData();
            if (null == taskDetail) return;
            bindTaskDetail(taskDetail);
        }
    }

    /**
     * Only a successful refresh reloads the task detail, so the header is refreshed together with
     * the first page. A page that is empty, failed or null leaves missions unchanged, and that
     * includes a refresh. The footer and feedback block then follow the current list. For example,
     * a refresh with 3 missions fills the list and shows both; a later empty load-more changes
     * nothing.
     */
    @Override
    public void onMissionsLoaded(BaseResult<List<MissionEntity>> response) {
        refresher.B();
        refresher.A();
        if (null != response && response.getError_code() == 0) {
            if (refreshing) {
                // INVISIBLE keeps the header's space while the detail reloads; onTaskDetailLoaded
                // makes it visible again.
                headerView.setVisibility(View.INVISIBLE);
                missionRecyclerView.smoothScrollToPosition(0);
                presenter.requestTaskDetail(context, taskId);
            }
            if (null != response.getData() && response.getData().size() > 0) {
                if (refreshing) {
                    if (null != missions) {
                        missions.clear();
                        missions.addAll(response.getData());
                    }
                } else {
                    if (null != missions) missions.addAll(response.getData());
                }
                missionAdapter.replaceData(missions);
            }
        }
        // Runs even when the response failed, based on whatever the list holds now.
        if (null!=missions&&missions.size()>=1) {
            // The flag is never reset, so the footer is added at most once for the fragment's
            // lifetime, across refreshes.
            if (!footerAdded) {
                missionAdapter.addFooterView(footerView);
                footerAdded = true;
            }
            if (null != headerView) headerView.findViewById(R.id.llFeedbackTopLayout).setVisibility(View.VISIBLE);
        } else {
            if (null != headerView) headerView.findViewById(R.id.llFeedbackTopLayout).setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Assigning the shared missionAdapter field here is what lets initHeaderView and
        // onMissionsLoaded work on the adapter that createAdapter returns.
        missionAdapter = new OpinionMissionAdapter(R.layout.recycle_item_opinion_attachment, null);
        ((OpinionMissionAdapter) missionAdapter).setTitle("查看截图");
        return missionAdapter;
    }


    /**
     * ButterKnife routes the button's clicks here; only tvProcessTask is handled.
     */
    @OnClick(R.id.tvProcessTask)
    void onViewclicked(View view) {
        switch (view.getId()) {
            case R.id.tvProcessTask:
                openFeedback();
                break;
        }
    }

    private void openFeedback() {
        Intent intent = new Intent();
        intent.setClass(context, CommonTaskFeedBackActivity.class);
        // The feedback screen receives the task id as a long under the key taskId.
        intent.putExtra("taskId", taskId);
        startActivity(intent);
    }

    private void openWebLink(String url) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        // The web screen receives the address under the key link.
        intent.putExtra("link", url);
        startActivity(intent);
    }

    /**
     * Filled from the fragment's own layout by CommonTaskDetailFragment_ViewBinding.
     */
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvProcessTask) TextView tvProcessTask;

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new FastScrollLinearLayoutManager(context);
    }

    private String placeholder = "";
    /**
     * A long press on either view copies its text and shows a toast. For the content, the touch
     * listener below stops that long press from also opening a link. The content's URL spans are
     * then swapped for LinkSpan, so links open in WebActivity.
     */
    private void bindCopyableText(TextView title, TextView content, final String titleText, final String contentText) {
        title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // An empty or null text copies nothing and shows no toast.
                if (!TextUtils.isEmpty(titleText)) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(titleText);
                    ToastUtils.show(getString(R.string.copy_content));
                }
                // Returning false leaves the long click unconsumed, so other handling of the
                // gesture still runs.
                return false;
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(contentText)) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(contentText);
                    ToastUtils.show(getString(R.string.copy_content));
                }
                // Read by the touch listener when the finger lifts, to tell a long press apart
                // from a tap on a link.
                longPressed = true;
                return false;
            }
        });

        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean b = false;
                // ACTION_DOWN clears the flag, and ACTION_UP returns it. A true result consumes
                // the lift, so a long-pressed link does not open. Every other action returns
                // false.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    b = longPressed;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    longPressed = false;
                }
                return b; //返回true则不进行系统默认链接选择逻辑
            }
        });
        // LinkMovementMethod is what delivers taps to the ClickableSpans set below.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        if (content.getText() instanceof Spannable) {
            Spannable sp = (Spannable) content.getText();
            // Span positions are read from the original text, because the copy below loses every
            // span.
            URLSpan[] spans = sp.getSpans(0, content.getText().length(), URLSpan.class);
            //取得原始文本 取出其中的url Span设置链接 置空原始文本的URL样式 重新生成不带URL样式的text
            SpannableStringBuilder style = new SpannableStringBuilder(content.getText());
            // clearSpans removes every span, not only URL spans, so any other styling in the
            // content is dropped too.
            style.clearSpans();
            for (URLSpan urlSpan : spans) {
                LinkSpan myURLSpan = new LinkSpan(urlSpan.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // With no URL spans found, the content is reset with no spans at all.
            content.setText(style);
        }
    }
    /**
     * Shared by the content's long-click and touch listeners; it lasts for one press, from
     * ACTION_DOWN to ACTION_UP.
     */
    private boolean longPressed = false;

    /**
     * An inner, non-static class, so each span can call the fragment's openWebLink and keeps a
     * reference to the fragment.
     */
    private class LinkSpan extends ClickableSpan {
        private String url;

        LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            // Empty or null addresses are ignored, so the tap does nothing.
            if (!TextUtils.isEmpty(url)) {
                openWebLink(url);
            }
        }
    }

    private boolean footerAdded = false;

    private boolean unusedFlag = false;
}
