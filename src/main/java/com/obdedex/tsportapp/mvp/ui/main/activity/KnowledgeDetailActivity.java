/*
 * Shows one knowledge article, reached through the route "/knowledge/detail". initBundle takes the
 * article id from a serialized KnowledgeBean in the extras. initData configures the WebView and
 * asks the presenter for the full detail by that id. The presenter's reply comes back through
 * handleGetDetail, which fills the title, time and source views and loads the HTML body into the
 * WebView. When no bean is passed, the id stays 0 and the request is still made with 0.
 */
package com.obdedex.tsportapp.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerKnowledgeDetailComponent;
import com.obdedex.tsportapp.di.module.KnowledgeDetailModule;
import com.obdedex.tsportapp.mvp.contract.KnowledgeDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.KnowledgeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.presenter.KnowledgeDetailPresenter;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import timber.log.Timber;

/**
 * Route path used to open this activity by path; callers must put the bean under "knowledgeBean".
 */
@Route(path = "/knowledge/detail")
public class KnowledgeDetailActivity extends HBaseActivity<KnowledgeDetailPresenter> implements KnowledgeDetailContract.View {

    @BindView(R.id.webview_news_body)
    WebView mWebview;
    @BindView(R.id.vBottomLine)
    View toolbar_divider_line;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;
    @BindView(R.id.tv_news_time)
    TextView tv_news_time;
    @BindView(R.id.tv_news_src)
    TextView tv_news_src;


    //默认doc_id
    private long mDocid = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerKnowledgeDetailComponent
                .builder()
                .appComponent(appComponent)
                .knowledgeDetailModule(new KnowledgeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_knowledge_detail;
    }


    @Override
    protected boolean initBundle(Bundle bundle) {

        if (null != bundle) {
            // The cast throws if "knowledgeBean" holds a Serializable of another type; a missing
            // key only leaves mDocid at 0.
            KnowledgeBean bean = (KnowledgeBean)bundle.getSerializable("knowledgeBean");
            if (null != bean) {
                mDocid = bean.getId();
            }
            // Logged even when no bean was found, so a logged 0 means the id was missing.
            Timber.i("mDocid==" + mDocid);


        }
        // The base class's result is returned unchanged; this override only reads the id.
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Installs the toolbar as the action bar and blanks the default title, since the article
        // title has its own view.
        setSupportActionBar(mToolBar);
        setTitle("");
        toolbar_divider_line.setVisibility(View.VISIBLE);

        // Puts the back icon on the toolbar; its click handling is set inside ToolBarUtils.
        ToolBarUtils.setToolBar(this,mToolBar,R.mipmap.ic_back);


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Settings are applied before the request, so they are in place whenever the reply loads
        // the body.
        setUpWebViewConfig();

        // mDocid is sent as is, including the default 0.
        mPresenter.getDetail(this,mDocid);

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
        // The presenter can close the screen through this view method.
        finish();
    }

    @Override
    public void handleGetDetail(BaseResult<KnowledgeBean> knowledgeBeanBaseResult) {

        // A null result shows the network-error text, while a non-null failure shows its
        // error_msg; the views are then left untouched.
        if (null == knowledgeBeanBaseResult || !knowledgeBeanBaseResult.isSuccess()) {
            HToast.show(null==knowledgeBeanBaseResult ?getResources().getString(R.string.msg_net_error):knowledgeBeanBaseResult.getError_msg(),Toast.LENGTH_SHORT);
            return;
        }


        KnowledgeBean bean = knowledgeBeanBaseResult.getData();

        // A success with no data leaves the header views and WebView empty.
        if (null != bean) {

            tv_news_title.setText(bean.getTitle());
            tv_news_time.setText(bean.getCreate_time());
            // The "来源：" prefix is added only when a source exists; otherwise the view is blanked
            // rather than showing the bare label.
            tv_news_src.setText(bean.getSource() == null ? "" : "来源：" + bean.getSource());
            String body = bean.getContent();
            // A null body becomes an empty page instead of passing null to the WebView.
            if (body == null) {
                body = "";
            }
            // With a null base URL, relative links in the body have nothing to resolve against;
            // the body is treated as UTF-8 HTML.
            mWebview.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);

        }
    }


    private void setUpWebViewConfig() {
        // Sets the fallback encoding for pages; the body itself is passed with an explicit
        // encoding in handleGetDetail.
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Scripts in the loaded article body are allowed to run.
        mWebview.getSettings().setJavaScriptEnabled(true);
        //隐藏右下滚动条
        mWebview.setVerticalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(false);
        mWebview.setHorizontalScrollBarEnabled(false); // 设置水平不显示
        mWebview.setHorizontalScrollbarOverlay(false);
    }

}
