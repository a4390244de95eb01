/*
 * Shows one opinion's detail screen. initData asks the presenter for the opinion by the id taken
 * from the arguments. handleDetail then fills a header view (title, time, author, department and
 * links) and loads the opinion's files into the base list adapter. When isMyAdd is false, a
 * dispatch area lets the user pick a score in a bottom popup; confirming sends it through the
 * presenter, and handleDispatchScore switches the area to its scored state. The header is inflated
 * and attached in initWidget, so handleDetail relies on that having run first, and content links
 * are rewritten to open an in-app web page.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerOpinionDetailComponent;
import com.obdedex.tsportapp.di.module.OpinionDetailModule;
import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionScoreEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.NotificationAddPresenter;
import com.obdedex.tsportapp.mvp.presenter.OpinionDetailPresenter;
import com.obdedex.tsportapp.mvp.ui.account.opinion.adapter.OpinionLinkAdapter;
import com.obdedex.tsportapp.mvp.ui.account.opinion.adapter.OpinionScoreAdapter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.OpinionAttachmentAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class OpinionDetailFragment extends HBaseRecyclerViewFragment<OpinionDetailPresenter> implements OpinionDetailContract.View {

    /**
     * Opinion id read from the arguments in initBundle; it stays 0 when no bundle arrives, and
     * that 0 is still sent to the presenter in initData.
     */
    long mOpinion_id = 0;
    @BindView(R.id.rl_dispatch_status)
    RelativeLayout rl_dispatch_status;
    @BindView(R.id.btnDispatch)
    Button btnDispatch;
    @BindView(R.id.tvDispatchDone)
    TextView tvDispatchDone;

    /**
     * Score popup, built on the first dispatch click and reused afterwards, so its list keeps the
     * last selection between openings.
     */
    EasyPopup mScorePopwin;
    private TextView tvYes, tvNo;
    private RecyclerView mScoreRecyclerView;
    private List<OpinionScoreEntity> mScoreList;
    private OpinionScoreAdapter mScoreAdapter;

    private View headView;
    private View footView;
    private TextView tvOpinionTitle;
    private TextView tvOpinionTime;
    private TextView tvOpinionName;
    private TextView tvOpinionContent;
    private TextView tvOpionionDpname;
    private RecyclerView recyclerViewLink;
    /**
     * Null until handleDetail receives a non-null result, which is why the dispatch click checks
     * it before opening the popup.
     */
    private OpinionsBean mOpinionsBean = null;
    private NotificationAddPresenter notificationAddPresenter = null;

    /**
     * Set by a long press on the content and cleared on the next ACTION_DOWN; the touch listener
     * returns it on ACTION_UP so the release after a long press is consumed and a link span under
     * the finger is not also fired.
     */
    private boolean mIsLongClick = false;
    /**
     * Keeps the footer from being added twice if more than one detail result arrives.
     */
    private boolean hasAddFootView = false;

    /**
     * Stores the id under "opinion_id", the same key initBundle reads back.
     */
    public static OpinionDetailFragment newInstance(long opinion_id) {
        OpinionDetailFragment opinionDetailFragment = new OpinionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("opinion_id", opinion_id);
        opinionDetailFragment.setArguments(bundle);
        return opinionDetailFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, with this fragment passed to the module as the contract's view.
        DaggerOpinionDetailComponent
                .builder()
                .appComponent(appComponent)
                .opinionDetailModule(new OpinionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_opinion_detail;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            mOpinion_id = bundle.getLong("opinion_id");
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The header holds the opinion fields and the link list above the attachment rows; the
        // footer is only attached later, by initLinkData, when links exist.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_opinion_detail, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_bottom_white_view, null);

        tvOpinionTitle = headView.findViewById(R.id.tvOpinionTitle);
        tvOpinionTime = headView.findViewById(R.id.tvOpinionTime);
        tvOpinionName = headView.findViewById(R.id.tvOpinionName);
        tvOpinionContent = headView.findViewById(R.id.tvOpinionContent);
        tvOpionionDpname = headView.findViewById(R.id.tvOpinionDpName);
        recyclerViewLink = headView.findViewById(R.id.recyclerViewLink);

        // mAdapter must already have been assigned by getRecyclerAdapter for the header to attach
        // here.
        mAdapter.addHeaderView(headView);

    }

    private void initScorePopwin() {
        // Only the first call builds the popup and wires its listeners; later calls do nothing.
        if (mScorePopwin == null) {
            mScorePopwin = new EasyPopup(getActivity())
                    .setContentView(R.layout.popup_select_score)
                    .setWidth((int) DeviceUtils.getScreenWidth(mContext))
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
            tvYes = mScorePopwin.getView(R.id.tvOk);
            tvNo = mScorePopwin.getView(R.id.tvCancel);
            mScoreRecyclerView = mScorePopwin.getView(R.id.recyclerView);
            mScoreList = createScoreDatas();
            mScoreAdapter = new OpinionScoreAdapter(mScoreList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mScoreRecyclerView.setLayoutManager(layoutManager);
            mScoreRecyclerView.setAdapter(mScoreAdapter);
            //分割线
            mScoreRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.line_color)
                    .sizeResId(R.dimen.size_0_5)
                    .build());

            mScoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice: the tapped row gets isCkeck 1, every other row gets 0, and
                    // the whole list redraws.
                    for (int i = 0; i < mScoreList.size(); i++) {
                        mScoreList.get(i).setIsCkeck(position == i ? 1 : 0);
                    }
                    mScoreAdapter.notifyDataSetChanged();
                }
            });
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no row is checked the score stays 1; otherwise the checked row's score is
                    // sent with the opinion's id, and the popup closes without waiting for the
                    // reply.
                    int mCurScore = 1;
                    for (OpinionScoreEntity entity : mScoreList) {
                        if (entity.getIsCkeck() == 1) {
                            mCurScore = entity.getScore();
                        }
                    }
                    mPresenter.dispatchScore(mContext, mOpinionsBean.getId(), mCurScore);
                    mScorePopwin.dismiss();
                }
            });

            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mScorePopwin.dismiss();
                }
            });
        }
    }

    /**
     * Five rows built in order from 1 to 5; only the first is built with an extra second argument.
     */
    private List<OpinionScoreEntity> createScoreDatas() {
        List<OpinionScoreEntity> datas = new ArrayList<>();
        datas.add(new OpinionScoreEntity(1, 1));
        datas.add(new OpinionScoreEntity(2));
        datas.add(new OpinionScoreEntity(3));
        datas.add(new OpinionScoreEntity(4));
        datas.add(new OpinionScoreEntity(5));
        return datas;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the list mode to NONE before requesting the detail once for the id from the
        // arguments.
        setRecylerMode(RecyclerMode.NONE);
        mPresenter.opinionDetail(mContext, mOpinion_id);
    }

    private void initBaseData() {
        // Null or empty fields are shown as empty text rather than left unset.
        tvOpinionTitle.setText(TextUtils.isEmpty(mOpinionsBean.getTitle()) ? "" : mOpinionsBean.getTitle());
        tvOpinionTime.setText(TextUtils.isEmpty(mOpinionsBean.getCreate_time()) ? "" : mOpinionsBean.getCreate_time());
        tvOpinionContent.setText(TextUtils.isEmpty(mOpinionsBean.getContent()) ? "" : mOpinionsBean.getContent());

        setDispatchStatus();

        String userName = "";
        if (mOpinionsBean.getCreate_user() != null && !TextUtils.isEmpty(mOpinionsBean.getCreate_user().getReal_name())) {
            userName = mOpinionsBean.getCreate_user().getReal_name();
        }

        // The author name goes into a format string; it is empty when the creator or its real name
        // is missing.
        tvOpinionName.setText(mContext.getResources().getString(R.string.opinion_list_name, userName));

        // For another user's opinion the department comes from the opinion; for the user's own, it
        // comes from the user object stored locally under "userBaseInfo" plus the user id, and it
        // stays empty when nothing is stored.
        String dpName = "";
        if(!mOpinionsBean.isMyAdd()){
            dpName = mOpinionsBean.getDepartment_name();
            if (dpName == null)
                dpName = "";
        } else {
            //获取本地的部门
            User localUser = (User) DataHelper.getDeviceData(mContext, "userBaseInfo" + WEApplication.instance.getUserid());
            if (localUser != null) {
                dpName = localUser.getShowDepartName();
            }
        }
        tvOpionionDpname.setText(mContext.getResources().getString(R.string.opinion_list_department, dpName));

        // Runs after the content text is set, because it rewrites the spans already on that text.
        autoWebLinkAndCopy(tvOpinionTitle, tvOpinionContent, mOpinionsBean.getTitle(), mOpinionsBean.getContent());

    }

    private void setDispatchStatus() {
        // Dispatch controls show only when isMyAdd is false; a point above 0 means the opinion is
        // already scored.
        boolean isToMy = !mOpinionsBean.isMyAdd() ? true : false;

        if (!isToMy) {
            //不是发布给我的话，不需要显示
            rl_dispatch_status.setVisibility(View.GONE);
        } else {
            rl_dispatch_status.setVisibility(View.VISIBLE);
            // For example, point 3 shows the done label with "3" and hides the button, while point
            // 0 shows the button.
            updateDispatchUi(mOpinionsBean.getPoint() > 0 ? true : false, mOpinionsBean.getPoint());
        }
    }

    /**
     * Afterwards exactly one of the done label and the dispatch button is visible; the point is
     * passed to the format string as text.
     */
    private void updateDispatchUi(boolean isDispatched, int dispatchPoint) {
        if (isDispatched) {
            //已经派单的情况
            tvDispatchDone.setText(mContext.getResources().getString(R.string.opinion_list_score_dispatch, "" + dispatchPoint));
            tvDispatchDone.setVisibility(View.VISIBLE);
            btnDispatch.setVisibility(View.GONE);
        } else {
            btnDispatch.setVisibility(View.VISIBLE);
            tvDispatchDone.setVisibility(View.GONE);
        }
    }

    private void initLinkData() {
        // Links fill the header's nested list; the footer is added the first time links exist, and
        // with no links the nested list is hidden.
        if (null != mOpinionsBean.getUrls() && mOpinionsBean.getUrls().size() > 0) {
            if (!hasAddFootView) {
                mAdapter.addFooterView(footView);
                hasAddFootView = true;
            }
            recyclerViewLink.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerViewLink.setLayoutManager(linearLayoutManager);
            OpinionLinkAdapter opinionLinkAdapter = new OpinionLinkAdapter(R.layout.recycle_item_link, mOpinionsBean.getUrls());
            recyclerViewLink.setAdapter(opinionLinkAdapter);
        } else {
            recyclerViewLink.setVisibility(View.GONE);
        }
    }

    private void initImageData() {
        if (null != mOpinionsBean.getFiles() && mOpinionsBean.getFiles().size() > 0) {
            // Files replace the main list's data; with no files the list is left as it was.
            mAdapter.replaceData(mOpinionsBean.getFiles());
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
    }


    /**
     * Delay in milliseconds between loading the detail and scrolling the list to position 0.
     */
    private static final int DELAY_TIME = 50;
    private static final int SCROLL_TOP = 0;

    /**
     * Only SCROLL_TOP is handled: it smooth-scrolls the list to position 0, or does nothing if the
     * list view is null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_TOP: {
                    if (null != mRecyclerView) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);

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

    @Override
    public void showMessage(@NonNull String message) {
        // A null message falls back to the network-error text.
        HToast.showShort(message == null ? getString(R.string.msg_net_error) : message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails in checkNotNull before any start is attempted.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Starts the attachment adapter with no data and stores it in mAdapter, so header, footer
        // and replaceData calls all go to this one adapter.
        mAdapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, null);
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // No divider between attachment rows.
        return null;
    }

    /**
     * Opens the web page route, passing the link as the "link" extra.
     */
    private void go2WebActivity(String link) {
        ARouter.getInstance().build("/task/appWapActivity").withString("link", link).navigation(mContext);
    }

    /**
     * Stands in for a URLSpan so that a tap opens the link in-app through go2WebActivity rather
     * than through URLSpan's own click handling; an empty url does nothing.
     */
    private class URLClickSpan extends ClickableSpan {
        private String mUrl;

        URLClickSpan(String url) {
            this.mUrl = url;
        }

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(mUrl)) {
                go2WebActivity(mUrl);
            }
        }
    }

    private void autoWebLinkAndCopy(TextView tvTitle, TextView tvContent, final String title, final String content) {
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(title)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setText(title);
                    HToast.showShort(getString(R.string.copy_content));
                }
                // Returning false leaves the long press unconsumed, so the view's own handling
                // still runs after the copy.
                return false;
            }
        });
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setText(content);
                    HToast.showShort(getString(R.string.copy_content));
                }
                // The flag is set even when the content is empty, so the following ACTION_UP is
                // still consumed.
                mIsLongClick = true;
                return false;
            }
        });
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_UP can return true, and only right after a long press; every other
                // event passes through.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    return mIsLongClick;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mIsLongClick = false;
                }

                return false;
            }
        });
        // A link movement method is what lets clickable spans in the text receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Only text that is already Spannable is rewritten: each URLSpan's start and end are read
        // from the original, all spans are cleared from a copy, and a URLClickSpan is set over the
        // same range.
        if (tvContent.getText() instanceof Spannable) {
            Spannable sp = (Spannable) tvContent.getText();
            URLSpan[] urls = sp.getSpans(0, tvContent.getText().length(), URLSpan.class);
            // clearSpans removes every span on the copy, not just URL spans, before the new ones
            // are added.
            SpannableStringBuilder style = new SpannableStringBuilder(tvContent.getText());
            style.clearSpans();
            for (URLSpan url : urls) {
                URLClickSpan myURLSpan = new URLClickSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(style);
        }
    }

    @Override
    public void handleDispatchScore(BaseResult BaseResult, int mCurScore) {
        if (BaseResult.isSuccess()) {
            HToast.showShort(R.string.dispatch_score_succ);
            updateDispatchUi(true, mCurScore);
        } else {
            // A null error message falls back to the network-error text.
            HToast.showShort(BaseResult.getError_msg() == null ? getString(R.string.msg_net_error) : BaseResult.getError_msg());
        }
    }

    @Override
    public void handleDetail(OpinionsBean OpinionsBean) {
        if (OpinionsBean != null) {
            mOpinionsBean = OpinionsBean;
            // isMyAdd is set only when a user id above 0 and a creator are both known; otherwise
            // the bean keeps its own value.
            if (null != mOpinionsBean && WEApplication.instance.getUserid() > 0
                    && mOpinionsBean.getCreate_user() != null) {
                mOpinionsBean.setMyAdd(WEApplication.instance.getUserid()
                        == OpinionsBean.getCreate_user().getId() ? true : false);
            }

            // The header fields are filled first, then the links, then the files, and the scroll
            // to the top is posted last with a short delay.
            initBaseData();
            initLinkData();
            initImageData();

            handler.sendEmptyMessageDelayed(SCROLL_TOP, DELAY_TIME);
        }
    }

    @OnClick({R.id.btnDispatch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDispatch: {
                // Guards against a click that arrives before the detail has loaded.
                if (null == mOpinionsBean) {
                    HToast.showShort("舆情数据读取失败");
                } else {
                    showScoreWin(view);
                }
            }
            break;
            default:
                break;

        }
    }

    private void showScoreWin(View view) {
        // The popup is created on first use and shown at the bottom, anchored to the clicked view.
        initScorePopwin();
        mScorePopwin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void handleNoticeDetail(NoticeDetailBean detailBean) {

    }

}
