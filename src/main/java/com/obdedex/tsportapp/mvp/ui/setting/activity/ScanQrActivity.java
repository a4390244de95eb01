/*
 * Routed QR-scanning screen. A Dagger component injects the presenter, initWidget sets up the
 * toolbar, and initData attaches a zxing capture fragment and registers the analyze callback. On a
 * successful scan, the decoded text becomes a link and is opened in the in-app web screen. Links
 * whose host belongs to the QR-login domain first get the saved cookie and the user id appended.
 * Every outcome of the callback, success, empty result or failure, finishes this activity.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerCaptureScanComponent;
import com.obdedex.tsportapp.di.module.CaptureScanModule;
import com.obdedex.tsportapp.mvp.contract.CaptureScanContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.presenter.CaptureScanPresenter;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.net.URLEncoder;
import java.util.Locale;

@Route(path = "/user/capture_scan")
public class ScanQrActivity extends HBaseActivity<CaptureScanPresenter> implements CaptureScanContract.View {
    private CaptureFragment captureFragment;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects the presenter
        // through the generated members injector.
        DaggerCaptureScanComponent.builder()
                .appComponent(appComponent)
                .captureScanModule(new CaptureScanModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_capture_scan;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        setTitle("扫码登录");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reuses a capture fragment already attached under this tag. Only a newly created one gets
        // the layout args; a reused one, too, takes this screen's analyze callback.
        captureFragment = (CaptureFragment) getSupportFragmentManager().findFragmentByTag(CaptureFragment.class.getName());
        if (captureFragment == null) {
            captureFragment = new CaptureFragment();
            CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_capture_scan);
            addFragment(R.id.fl_my_container, captureFragment, CaptureFragment.class.getName());

        }
        captureFragment.setAnalyzeCallback(analyzeCallback);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the precondition check before the snackbar is shown.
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
        finish();
    }

    /**
     * Defined as a field so the same callback instance can be attached to either a new or a reused
     * capture fragment in initData.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // An empty or null decode result is treated as a failed scan.
            if (!TextUtils.isEmpty(result)) {
                //cookie
                if (isQrLoginLink(result)) {
                    StringBuffer newLink = new StringBuffer(result);
                    String cookie = DataHelper.getStringSF(ScanQrActivity.this, "cookie");
                    newLink.append("&UCOOKIE=").append(URLEncoder.encode(cookie));
                    result = newLink.toString();
                    // The user id is appended after the cookie and is not URL-encoded.
                    result += "&user_id=" + WEApplication.instance.getUserid();
                }
                // The web screen gets the possibly rewritten link, a fixed title and the
                // "capturescan" source marker.
                ARouter.getInstance().build("/task/appWapActivity").withString("from", "capturescan").withString("title", "扫码登录").withString("link", result).navigation(ScanQrActivity.this);

                // Finishing after navigation removes the scanner from the back stack.
                finish();
            } else {
                HToast.showShort("扫码失败,请重新尝试");
                finish();
            }

        }

        @Override
        public void onAnalyzeFailed() {
            // Reports the failure with a toast and closes the scanner.
            HToast.showShort("扫码失败");
            finish();
        }
    };

    @Override
    public void handleQrCodeLogin(BaseResult baseResult) {

    }

    /**
     * Matches on the parsed host, ignoring case. "qrlogin.example" and "a.qrlogin.example" match,
     * while "xqrlogin.example" does not because the suffix check requires the leading dot. Text
     * without a host, such as plain words, returns false.
     */
    private static boolean isQrLoginLink(String link) {
        String host = Uri.parse(link).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("qrlogin.example") || host.endsWith(".qrlogin.example");
    }
}
