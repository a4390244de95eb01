/*
 * Screen for removing the WeChat binding from the user's account. newInstance packs the bound
 * account info, initBundle reads it back and initData shows its avatar and name. Tapping unbind
 * checks the network and asks for confirmation, and confirming calls the injected presenter's
 * unbindThird, whose answer arrives in handUnBindThird. On a successful unbind the local Umeng
 * authorization is deleted and, once that completes, an UnBindWeiXinSuccessEvent is posted and the
 * host activity is closed.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerUnBindThirdAccountComponent;
import com.obdedex.tsportapp.di.module.UnBindThirdAccountModule;
import com.obdedex.tsportapp.mvp.contract.UnBindThirdAccountContract;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeixinInfoBean;
import com.obdedex.tsportapp.mvp.model.event.UnBindWeiXinSuccessEvent;
import com.obdedex.tsportapp.mvp.presenter.UnBindThirdAccountPresenter;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.tools.WebFileUtil;
import com.obdedex.tsportapp.mvp.ui.share.UmengOauthUtil;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import org.simple.eventbus.EventBus;

/*
* 解除第三方帐号绑定（微信）
* */
public class UnBindThirdAccountFragment extends HBaseFragment<UnBindThirdAccountPresenter> implements
        UnBindThirdAccountContract.View {

    /**
     * Filled by the view binder from these layout ids and cleared again on unbind.
     */
    @BindView(R.id.ivThirdAccountIcon)
    ImageView ivThirdAccountIcon;//图标
    @BindView(R.id.ivThirdAccountTip)
    TextView ivThirdAccountTip;//账号，描述
    @BindView(R.id.tvUnBindThirdAccount)
    TextView tvUnBindThirdAccount;//解绑

    /**
     * Always attaches an arguments bundle; the account info inside may still be null, in which
     * case initData leaves the views as laid out.
     */
    public static UnBindThirdAccountFragment newInstance(WeixinInfoBean weixinInfoBean) {
        UnBindThirdAccountFragment fragment = new UnBindThirdAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wxInfo", weixinInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUnBindThirdAccountComponent
                .builder()
                .appComponent(appComponent)
                .unBindThirdAccountModule(new UnBindThirdAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unbind_third_account;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        weixinInfoBean = (WeixinInfoBean) bundle.getSerializable("wxInfo");
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Umeng share API bound to the host activity, kept for deleting the WeChat authorization
        // after a successful unbind.
        mShareAPI = UMShareAPI.get(getActivity());
        if (null != weixinInfoBean) {
            // The avatar path gets WebFileUtil's prefix before loading, is drawn as a circle, and
            // falls back to the bind icon on error.
            ImageLoader.with(mContext)
                    .load(WebFileUtil.addFilePrefix(weixinInfoBean.getHead_photo()))
                    .error(R.mipmap.ic_wechat_bind)
                    .asCircle()
                    .into(ivThirdAccountIcon);
            // A blank name falls back to a fixed notice that WeChat is bound.
            ivThirdAccountTip.setText(TextUtils.isEmpty(weixinInfoBean.getName()) ? "你已成功绑定微信" : weixinInfoBean
                    .getName());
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

    @OnClick({R.id.tvUnBindThirdAccount})
    void onViewClicked(View view) {
        // Only the unbind view is wired to this handler; offline it shows the no-network dialog
        // instead of asking for confirmation.
        switch (view.getId()) {
            case R.id.tvUnBindThirdAccount://解除绑定
                if (NetworkUtil.getInstance().isNetwork()) {
                    showCancelbindThird(SHARE_MEDIA.WEIXIN);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
        }
    }

    /**
     * 取消绑定第三方帐号
     */
    private void showCancelbindThird(SHARE_MEDIA platform) {
        // Only WeChat gets a title; any other platform would show the dialog with an empty title.
        String title = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            title = "要解除与微信账号的绑定吗\n";
        }
        ConfirmDialog cancelBindThird = new ConfirmDialog(mContext);
        cancelBindThird.setDigViewTxt(title, "", "解除绑定", "取消");
        cancelBindThird.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                // The request goes through the presenter and its result returns through
                // handUnBindThird.
                mPresenter.unbindThird(mContext, 0, 0);
            }

            @Override
            public void onCancel() {
                cancelBindThird.dismiss();
            }
        });
        cancelBindThird.show();
    }

    @Override
    public void handUnBindThird(BaseResult_exBindThird baseResult) {
        // A null result is ignored with no message; a failed one shows the server's error_msg as a
        // short toast.
        if (null != baseResult) {
            if (baseResult.isSuccess()) {//成功
                // On success with any other bind type nothing happens here.
                if (baseResult.getBind_type() == 0) {//0 解绑
                    UmengOauthUtil umengOauthUtil = new UmengOauthUtil(getActivity());
                    umengOauthUtil.deleteAuth(mShareAPI, SHARE_MEDIA.WEIXIN);

                    // The event is posted and the activity closed only when the authorization
                    // deletion reports completion, so listeners hear of the unbind after local
                    // auth is gone.
                    umengOauthUtil.setOnDeleteCompleteListener(new UmengOauthUtil.OnDeleteOauthCompleteListener() {
                        @Override
                        public void onComplete() {
                            EventBus.getDefault().post(new UnBindWeiXinSuccessEvent());
                            getActivity().finish();
                        }
                    });
                }
            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        }
    }

    /**
     * Bound account info read from the arguments; null leaves the icon and text untouched.
     */
    private WeixinInfoBean weixinInfoBean = null;
    private UMShareAPI mShareAPI;
}
