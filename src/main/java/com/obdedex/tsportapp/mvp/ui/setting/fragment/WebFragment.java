/*
 * Hosts a Tencent X5 web view that loads the link passed in its arguments, shows a progress bar
 * while loading, and works out a share title and image for the page. initBundle reads the link and
 * the fetch flag. initWidget wires the web view, its URL routing and a JavaScript bridge, and
 * initData starts the load. When loading reaches 100 and fetching is enabled, the presenter is
 * asked for page info. handleGetPageInfo reports the title and image through OnPageShareInfoBack,
 * or falls back to a background thread that downloads the page with jsoup and looks for an image.
 * Links with app schemes cast the host to WapActivity.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerWebComponent;
import com.obdedex.tsportapp.di.module.WebModule;
import com.obdedex.tsportapp.mvp.contract.WebContract;
import com.obdedex.tsportapp.mvp.model.entity.PageInfoEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqPageInfoParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.presenter.WebPresenter;
import com.obdedex.tsportapp.mvp.tools.X5IntentUtils;
import com.obdedex.tsportapp.mvp.ui.setting.activity.WapActivity;
import com.obdedex.tsportapp.mvp.ui.widget.X5WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.xinhuamm.xinhuasdk.widget.EmptyLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 网页
 */
public class WebFragment extends HBaseFragment<WebPresenter> implements WebContract.View {
    /**
     * 广告跳转调动原生的统一方法控制类
     */
    private X5IntentUtils adIntentUtils;
    private X5WebView mX5WebView;
    private EmptyLayout emptyLayout;
    private ProgressBar pbProgress;

    /**
     * Page title. It is first set from the title the web view reports, later replaced by the one
     * in the page-info response, and passed to the parsing thread.
     */
    private String mTitle;
    /**
     * Link to load, read from the arguments; the parsing thread reads it directly.
     */
    protected String mLink;

    /**
     * When true, page info is requested whenever loading reaches 100 percent.
     */
    private boolean mStartFetch = false;
    /**
     * URLs sent in the page-info request; initData adds the initial link to it.
     */
    private List<String> urls = new ArrayList<>();
    private JsonHtmlThread jsonHtmlThread;

    /**
     * Stores the link and the fetch flag under the keys "mLink" and "startFetch", which initBundle
     * reads back.
     */
    public static WebFragment newInstance(String mLink, boolean startFetch) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mLink", mLink);
        bundle.putBoolean("startFetch", startFetch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // A missing link becomes an empty string, which loadData reports with a toast instead
            // of loading.
            mLink = bundle.getString("mLink", "");
            mStartFetch = bundle.getBoolean("startFetch");
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWebComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        adIntentUtils = new X5IntentUtils(getActivity());
        mX5WebView = (X5WebView) findViewById(R.id.x5WebView);
        pbProgress = (ProgressBar) findViewById(R.id.pbProgress);
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);

        mX5WebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mX5WebView.setDrawingCacheEnabled(true);

        // Exposes JsFeiGeInterface to page scripts under the name "jsFeiGeInterface", so a page
        // can call closeMe.
        mX5WebView.addJavascriptInterface(new JsFeiGeInterface(), "jsFeiGeInterface");

        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the web view from loading the URL; an empty URL is simply
                // swallowed.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }

                //处理电话逻辑
                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
                    // Phone, SMS and mail links go to the system as a VIEW intent and are never
                    // loaded in the page.
                    skipAndroidView(url);
                    return true;
                }

                // App-scheme links open the matching app only when WapActivity reports it
                // installed, otherwise they show a toast; in both cases the web view does not load
                // them.
                if (url.startsWith("sinaweibo")) {
                    //新浪微博跳转
                    if (((WapActivity) getActivity()).isInstall(SHARE_MEDIA.SINA)) {
                        skipAndroidView(url);
                    } else {
                        HToast.showShort("您未安装新浪微博客户端");
                    }
                    return true;
                } else if (url.startsWith("weixin")) {
                    //微信跳转
                    if (((WapActivity) getActivity()).isInstall(SHARE_MEDIA.WEIXIN)) {
                        skipAndroidView(url);
                    } else {
                        HToast.showShort("您未安装微信客户端");
                    }
                    return true;
                }

                // Remaining URLs get one more chance to be handled natively by X5IntentUtils;
                // returning false lets the web view load them itself.
                if (adIntentUtils != null) {
                    if (adIntentUtils.shouldOverrideUrlLoadingByApp(webView, url)) {
                        return true;
                    }
                }

                return false;
            }
        });
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitle = title;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and, if fetching is on, the page-info request is sent;
                // below 100 the bar shows the current progress.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                    if (mStartFetch) {
                        getRemotePageConfig();
                    }
                } else {
                    pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Loads the link, then records it as the URL for the page-info request.
        loadData(mLink);
        urls.add(mLink);
    }

    /**
     * Sends the collected urls to the presenter, whose answer arrives in handleGetPageInfo.
     */
    private void getRemotePageConfig() {
        ReqPageInfoParam reqPageInfoParam = new ReqPageInfoParam();
        reqPageInfoParam.setUrls(urls);
        mPresenter.getPageInfo(reqPageInfoParam);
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
        // Messages appear as a snackbar; a null message is rejected first.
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
    public void onDestroy() {
        super.onDestroy();
        // Destroys the web view together with the fragment; the null check covers a fragment
        // destroyed before initWidget ran.
        if (mX5WebView != null) {
            mX5WebView.destroy();
        }
    }

    private void loadData(String url) {
        // Shows the web view and progress bar and hides the empty layout before loading, even when
        // the URL turns out to be empty.
        mX5WebView.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(url)) {
            mX5WebView.loadUrl(url);
        } else {
            HToast.showShort("链接地址为空");
        }
    }

    /**
     * 跳转原生界面
     * <p>
     * 自定义sheme
     */
    private void skipAndroidView(String url) {
        // Any failure to start an activity, such as no app able to handle the scheme, is caught
        // and only printed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleGetPageInfo(BaseResult<List<PageInfoEntity>> baseResult) {
        // Uses only the first entry of a successful, non-empty response: its title replaces mTitle
        // and is reported together with its image. A null first entry, a failed result or an empty
        // list falls back to parsing the page directly.
        if (baseResult != null && baseResult.isSuccess() && baseResult.getData() != null && baseResult.getData().size() > 0) {//请求成功
            PageInfoEntity pageInfoEntity = baseResult.getData().get(0);
            if (pageInfoEntity!=null) {
                mTitle = pageInfoEntity.getTitle();
                if (mPageInfoBack != null) {
                    mPageInfoBack.shareInfo(mTitle, pageInfoEntity.getImage());
                }
            } else {
                fetchPageInfoBySelf();
            }
        } else {//请求失败
            fetchPageInfoBySelf();
        }
    }

    private int initLinkPageType(String url) {
        // Classifies the link for the icon fallback. It is 1 for an empty link or one containing
        // weibo.com, 2 for one containing toutiao.com, and 3 otherwise. For example, a toutiao.com
        // article gives 2 and a weibo.com post gives 1.
        int linkType = 3;
        if (!TextUtils.isEmpty(url) && !url.contains("weibo.com")) {
            if (url.contains("toutiao.com")) {
                linkType = 2;
            }
        } else {
            linkType = 1;
        }
        return linkType;
    }

    private void fetchPageInfoBySelf() {
        // Starts a new parsing thread on each call and keeps the latest one in jsonHtmlThread;
        // nothing happens when the link is empty.
        if (!TextUtils.isEmpty(mLink)) {
            jsonHtmlThread = new JsonHtmlThread(WebFragment.this, mTitle, initLinkPageType(mLink));
            jsonHtmlThread.start();
        }
    }

    /**
     * Receives the share title and image and is set by the host through setPageInfoBack. The
     * parsing thread also calls it, so it can run off the UI thread.
     */
    private OnPageShareInfoBack mPageInfoBack;

    public void setPageInfoBack(OnPageShareInfoBack mPageInfoBack) {
        this.mPageInfoBack = mPageInfoBack;
    }

    public interface OnPageShareInfoBack {
        void shareInfo(String title, String imageUrl);
    }

    /**
     * Bridge object given to page scripts; closeMe is its only method callable from JavaScript.
     */
    final class JsFeiGeInterface {
        public JsFeiGeInterface() {
        }

        @JavascriptInterface
        public void closeMe(int isSuccess) {
            // Closes the host activity in both cases, with a login-success toast when isSuccess is
            // 1 and a login-cancel toast for any other value; nothing happens once the fragment is
            // detached.
            if (WebFragment.this.getActivity() != null) {
                if (isSuccess == 1) {
                    ((HBaseActivity)WebFragment.this.getActivity()).finish();
                    HToast.showShort("登录成功");
                } else {
                    ((HBaseActivity)WebFragment.this.getActivity()).finish();
                    HToast.showShort("取消登录");
                }
            }
        }
    }

    //===========================解析网页===================================
    static class JsonHtmlThread extends Thread {
        /**
         * Weak reference, so the thread does not keep a closed fragment alive while it downloads.
         */
        private WeakReference<WebFragment> mThreadActivityRef;
        private String title;
        /**
         * Link class from initLinkPageType; it decides how an icon href is turned into a full
         * address.
         */
        private int linkType = 1;

        public JsonHtmlThread(WebFragment fragment, String title, int linkType) {
            mThreadActivityRef = new WeakReference<>(fragment);
            this.title = title;
            this.linkType = linkType;
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef != null) {
                try {
                    // Downloads and parses the page synchronously on this thread, then looks for a
                    // share image.
                    String imgResult = "";
                    String strLink = mThreadActivityRef.get().mLink;
                    Connection con = Jsoup.connect(strLink);
                    Document doc = con.get();
                    Elements imgElements = doc.body().getElementsByTag("img");
                    if (imgElements != null && imgElements.size()>0) {
                        // Takes the src of each img in turn and stops at the first one that starts
                        // with http: or contains https:. If none matches, the src of the last img
                        // is kept, or an empty string if that src is empty. For example, an empty
                        // src, then a relative path, then an https address gives the https
                        // address.
                        for (Element element : imgElements) {
                            imgResult = element.attr("src");
                            if (!TextUtils.isEmpty(imgResult)) {
                                if (imgResult.startsWith("http:") || imgResult.contains("https:")) {
                                    break;
                                }
                            } else {
                                imgResult = "";
                            }
                        }
                    }
                    // Only when no image was found does it search head for a link whose type is
                    // image/x-icon, and it uses the href of the first one.
                    if (TextUtils.isEmpty(imgResult)) {
                        Elements links = doc.head().getElementsByTag("link");
                        if (links != null && links.size()>0) {
                            for (Element itemLink : links) {
                                String link_type = itemLink.attr("type");
                                if (link_type != null && link_type.equals("image/x-icon")) {
                                    imgResult = itemLink.attr("href");
                                    // Class 1 gets the Weibo site root prepended. Classes 2 and 3
                                    // get "https:" prepended unless the href already starts with
                                    // https, which turns a protocol-relative //host/icon into an
                                    // https address.
                                    if (linkType == 1) {
                                        imgResult = "https://weibo.com" + imgResult;
                                    } else if (linkType == 2) {
                                        if (!imgResult.startsWith("https")) {
                                            imgResult = "https:" + imgResult;
                                        }
                                    } else {
                                        if (!imgResult.startsWith("https")) {
                                            imgResult = "https:" + imgResult;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // Reports the title captured at thread start and the image found, which may be
                    // empty, through the fragment's callback on this background thread. Any
                    // download or parsing exception is printed, and nothing is reported.
                    if (mThreadActivityRef != null && mThreadActivityRef.get().mPageInfoBack != null) {//图片
                        mThreadActivityRef.get().mPageInfoBack.shareInfo(title, imgResult);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

//===========================解析网页===================================
}
