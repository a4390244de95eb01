/*
 * Shows one notice's detail as a list screen: a header with title, time and linkable content, a
 * list of attachments under it, and a button that opens a score picker. initBundle reads the
 * notice id stored by newInstance, initWidget inflates the header and adds it to the adapter, and
 * initData asks the presenter for the detail. The answer arrives in handleNoticeDetail, which
 * stores it in mNoticeBean, fills the header and attachment list, then posts a delayed scroll to
 * the top. The dispatch button does nothing useful until mNoticeBean is set; the popup's confirm
 * sends the chosen score through the presenter, and handleDispatchScore swaps the button for a
 * done label on success.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obdedex.tsportapp.di.component.DaggerOpinionDetailComponent;
import com.obdedex.tsportapp.di.module.OpinionDetailModule;
import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionScoreEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.obdedex.tsportapp.mvp.presenter.OpinionDetailPresenter;
import com.obdedex.tsportapp.mvp.ui.account.opinion.adapter.OpinionScoreAdapter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.OpinionAttachmentAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class NotifyDetailFragment extends HBaseRecyclerViewFragment<OpinionDetailPresenter> implements OpinionDetailContract.View {
    /**
     * Stays 0 when initBundle gets no bundle, and that 0 is still passed to the presenter in
     * initData.
     */
    private Long mNoticeId = 0l;
    private View headView;
    private View footView;
    private TextView tvOpinionTitle;    //标题
    private TextView tvOpinionTime;     //发布时间
    private TextView tvOpinionName;     //评论人
    private TextView tvOpinionContent;  //评论内容
    private TextView tvOpionionDpname;  //所属栏目
    private RecyclerView recyclerViewLink; //超链接
    /**
     * Assigned only by handleNoticeDetail with a non-null result; the dispatch click and the score
     * confirm both read it.
     */
    private NoticeBean mNoticeBean = null;

    @Override
    public void setData(Object data) {

    }

    /**
     * The key "noticeId" must match the one initBundle reads back, so the two change together.
     */
    public static NotifyDetailFragment newInstance(long noticeId) {
        NotifyDetailFragment fragment = new NotifyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("noticeId", noticeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rl_dispatch_status)
    RelativeLayout rl_dispatch_status;

    @BindView(R.id.btnDispatch)
    Button btnDispatch;

    @BindView(R.id.tvDispatchDone)
    TextView tvDispatchDone;

    /**
     * Passes this fragment to the module as the view; injection fills mPresenter, which initData
     * and the score popup then call.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerOpinionDetailComponent
                .builder()
                .appComponent(appComponent)
                .opinionDetailModule(new OpinionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        // This layout must contain rl_dispatch_status, btnDispatch and tvDispatchDone, because the
        // view binding looks each up as a required view.
        return R.layout.fragment_opinion_detail;
    }
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            // getLong returns 0 when the key is absent.
            mNoticeId = bundle.getLong("noticeId");
        }

    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The header holds the text views that initBaseData fills; adding it as an adapter header
        // makes it scroll above the attachment rows.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_opinion_detail, null);
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_bottom_white_view, null);
        tvOpinionTitle = (TextView) headView.findViewById(R.id.tvOpinionTitle);
        tvOpinionTime = (TextView) headView.findViewById(R.id.tvOpinionTime);
        tvOpinionName = (TextView) headView.findViewById(R.id.tvOpinionName);
        tvOpinionContent = (TextView) headView.findViewById(R.id.tvOpinionContent);
        tvOpionionDpname = (TextView) headView.findViewById(R.id.tvOpinionDpName);
        recyclerViewLink = (RecyclerView) headView.findViewById(R.id.recyclerViewLink);
        // mAdapter is the attachment adapter returned by getRecyclerAdapter.
        mAdapter.addHeaderView(headView);
    }

    EasyPopup mScorePopwin;
    private TextView tvYes; //确认
    private TextView tvNo;  //取消
    private RecyclerView mScoreRecyclerView; //分数
    private OpinionScoreAdapter mScoreAdapter;
    private List<OpinionScoreEntity> mScoreList;

    /**
     * Builds the popup only on the first showScoreWin and reuses it afterwards: a full-width sheet
     * that dims the background and does not close on outside touches.
     */
    private void initScorePopwin() {
        if (null == mScorePopwin) {
            mScorePopwin = new EasyPopup(getActivity())
                    .setContentView(R.layout.popup_select_score)
                    .setWidth((int) DeviceUtils.getScreenWidth(mContext))
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
            tvYes = (TextView) mScorePopwin.getView(R.id.tvOk);//分数弹窗--确认
            tvNo = (TextView) mScorePopwin.getView(R.id.tvCancel);//分数弹窗--取消
            mScoreRecyclerView = (RecyclerView) mScorePopwin.getView(R.id.recyclerView);//分数弹窗
            mScoreList = createScoreDatas();
            mScoreAdapter = new OpinionScoreAdapter(mScoreList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mScoreRecyclerView.setLayoutManager(layoutManager);
            mScoreRecyclerView.setAdapter(mScoreAdapter);
            mScoreRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).colorResId(R.color.line_color).sizeResId(R.dimen.size_0_5).build());
            mScoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Makes the choice single-select: only the tapped row gets 1 and every other
                    // row is reset to 0, so tapping position 2 leaves only the third entry
                    // checked.
                    for (int i = 0; i < mScoreList.size(); i++) {
                        mScoreList.get(i).setIsCkeck(position == i ? 1 : 0);
                    }
                    mScoreAdapter.notifyDataSetChanged();
                }
            });

            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Falls back to 1 when no entry reports isCkeck == 1.
                    int score = 1;
                    // Takes the score of the checked entry; the row listener above leaves at most
                    // one checked.
                    for (OpinionScoreEntity e : mScoreList) {
                        if (e.getIsCkeck() == 1) {
                            score = e.getScore();
                        }
                    }

                    //分发分数
                    mPresenter.dispatchScore(mContext, mNoticeBean.getId(), score);
                    // Closes right after sending; the outcome is reported later through
                    // handleDispatchScore.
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
     * Entries are built for 1 to 5 in that order; only the first uses the two-argument
     * constructor.
     */
    private List<OpinionScoreEntity> createScoreDatas() {
        List<OpinionScoreEntity> mList = new ArrayList<>();
        mList.add(new OpinionScoreEntity(1, 1));
        mList.add(new OpinionScoreEntity(2));
        mList.add(new OpinionScoreEntity(3));
        mList.add(new OpinionScoreEntity(4));
        mList.add(new OpinionScoreEntity(5));
        return mList;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets RecyclerMode.NONE before the request; the onRefresh and onLoadmore overrides below
        // only defer to the base class.
        setRecylerMode(RecyclerMode.NONE);
        // The result comes back through handleNoticeDetail.
        mPresenter.noticeDetail(mContext, mNoticeId);
    }

    /**
     * Null or empty fields are shown as blank text, and the name and column views of the header
     * are hidden.
     */
    private void initBaseData() {
        tvOpinionTitle.setText(TextUtils.isEmpty(mNoticeBean.getTitle()) ? "" : mNoticeBean.getTitle());
        tvOpinionTime.setText(TextUtils.isEmpty(mNoticeBean.getCreate_time()) ? "" : mNoticeBean.getCreate_time());
        tvOpinionContent.setText(TextUtils.isEmpty(mNoticeBean.getContent()) ? "" : mNoticeBean.getContent());
        tvOpinionName.setVisibility(View.GONE);
        tvOpionionDpname.setVisibility(View.GONE);
        // Must run after the content text is set, because it reads the content view's current text
        // to rewrite its link spans.
        autoWebLinkAndCopy(tvOpinionTitle, tvOpinionContent, mNoticeBean.getTitle(), mNoticeBean.getContent());
    }

    /**
     * On success shows the formatted score label and hides the button; for example, mark_score 4
     * is passed to the string resource as "4". Otherwise it shows the button again and hides the
     * label.
     */
    private void updateDispatchUi(boolean sucessed, int mark_score) {
        if (sucessed) {
            tvDispatchDone.setText(mContext.getResources().getString(R.string.opinion_list_score_dispatch, "" + mark_score));
            tvDispatchDone.setVisibility(View.VISIBLE);
            btnDispatch.setVisibility(View.GONE);
        } else {
            btnDispatch.setVisibility(View.VISIBLE);
            tvDispatchDone.setVisibility(View.GONE);
        }
    }

    private void initImageData() {
        // Replaces the list only when at least one attachment exists; a null or empty list leaves
        // the current rows in place.
        if (mNoticeBean.getFiles() != null && mNoticeBean.getFiles().size() > 0) {
            mAdapter.replaceData(mNoticeBean.getFiles());
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Show message.
     *
     * @param message message
     */
    @Override
    public void showMessage(@NonNull String message) {
        HToast.showShort(message == null ? getString(R.string.msg_net_error) : message);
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
     * Uses the looper of the thread that creates the fragment and handles only SCROLL_TOP,
     * scrolling smoothly to position 0, where the header sits.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCROLL_TOP:
                    if (mRecyclerView != null) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                    break;
            }
        }
    };
    private static final int SCROLL_TOP = 0;
    /**
     * sendEmptyMessageDelayed takes milliseconds, so the scroll runs 50 ms after the detail is
     * shown.
     */
    private static final int DELAY_TIME = 50;

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Starts with null data; rows arrive through replaceData in initImageData.
        mAdapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, null);
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returns no divider, so attachment rows are drawn without separators.
        return null;
    }


    /**
     * 跳转到webActivity
     * <p>
     * url 网页地址
     */
    private void go2WebActivity(String url) {
        // Opens the in-app web route, passing the url under the key "link".
        ARouter.getInstance()
                .build("/task/appWapActivity")
                .withString("link", url)
                .navigation(mContext);
    }


    /**
     * Stands in for URLSpan so that tapping a link in the content opens the in-app web page
     * through go2WebActivity; an empty url is ignored.
     */
    private class URLClickSpan extends ClickableSpan {
        private String mUrl;

        URLClickSpan(String url) {
            this.mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            //点击连接后的处理
            if (!TextUtils.isEmpty(mUrl)) go2WebActivity(mUrl);
        }
    }


    /**
     * Shared by the content view's long-click and touch listeners: a long press sets it, each new
     * press clears it, and the release reads it.
     */
    private boolean mIsLongClick = false;

    /**
     * 设置标题与内容为长按复制
     *
     * @param tvTitle   标题描述
     * @param tvContent 内容
     */
    private void autoWebLinkAndCopy(TextView tvTitle, TextView tvContent, String title, String content) {
        // Copies only non-empty text, and returns false, so the long press is not reported as
        // consumed.
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(title)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(title);
                    HToast.showShort(getString(R.string.copy_content));
                }
                return false;
            }
        });
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(content);
                    HToast.showShort(getString(R.string.copy_content));
                }
                mIsLongClick = true;
                return false;
            }
        });
        // On release after a long press this returns true, which keeps the up event from the view
        // and its LinkMovementMethod, so the copy does not also open a link; each ACTION_DOWN
        // resets the flag.
        tvContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return mIsLongClick;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mIsLongClick = false;
                }
                return false;
            }
        });
        // LinkMovementMethod lets the clickable spans set below respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Only text that is already Spannable is rewritten; plain text is left as it is.
        if (tvContent.getText() instanceof Spannable) {
            Spannable sp = (Spannable) tvContent.getText();
            URLSpan[] urls = sp.getSpans(0, tvContent.getText().length(), URLSpan.class);
            // Copies the text and clears every span on the copy, so only the new click spans
            // remain; the ranges are still read from sp, which keeps the old spans.
            SpannableStringBuilder style = new SpannableStringBuilder(tvContent.getText());
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                URLClickSpan myURLSpan = new URLClickSpan(url.getURL());
                // Each new span takes the exact range of its URLSpan, so a link over characters 10
                // to 30 stays at 10 to 30.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(style);
        }
    }

    @Override
    public void handleDispatchScore(BaseResult baseResult,int mark_score) {
        // On failure only a toast is shown, using the server message or the network-error string
        // when that message is null, and the button stays as it was.
        if (baseResult.isSuccess()) {
            HToast.showShort(R.string.dispatch_score_succ);
            updateDispatchUi(true, mark_score);
        } else {
            HToast.showShort(baseResult.getError_msg() == null ? getString(R.string.msg_net_error) : baseResult.getError_msg());
        }
    }


    @Override
    public void handleDetail(OpinionsBean opinionsBean) {

    }

    @Override
    public void handleNoticeDetail(NoticeDetailBean noticeBean) {
        // A null result is ignored and leaves mNoticeBean unset, so the dispatch click keeps
        // showing its error toast.
        if (noticeBean != null) {
            mNoticeBean = noticeBean;
            initBaseData();
            initImageData();
            // The scroll is posted with a delay rather than run at once, after the header and list
            // have been updated.
            handler.sendEmptyMessageDelayed(SCROLL_TOP, DELAY_TIME);
        }
    }

    @OnClick({R.id.btnDispatch})
    public void onClick(View view) {
        // A null mNoticeBean means no detail has arrived yet, so a toast is shown instead of the
        // popup.
        if (view.getId() == R.id.btnDispatch) {
            if (mNoticeBean == null) {
                HToast.showShort("舆情数据读取失败");
                return;
            }
            showScoreWin(view);
        }
    }
    /**
     * Creates the popup on first use, then anchors it at the bottom of the window that holds the
     * view.
     */
    private void showScoreWin(View view) {
        initScorePopwin();
        mScorePopwin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
