/*
 * Shows a screen that removes the link between the account and a WeChat login. A tap on the unbind
 * text first checks the network, then opens either a confirm dialog or a network-error alert.
 * Confirming asks the injected presenter to unbind. onUnbindResult handles the outcome: on success
 * it clears the stored WeChat authorization, posts an UnbindEvent and closes the host activity,
 * and on failure it shows the returned error message. The number given to newInstance travels
 * through the fragment arguments and is read back in initParams.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.di.component.DaggerThirdAccountComponent;
import com.obdedex.tsportapp.di.module.ThirdAccountModule;
import com.obdedex.tsportapp.mvp.contract.ThirdAccountContract;
import com.obdedex.tsportapp.mvp.model.event.UnbindEvent;
import com.obdedex.tsportapp.mvp.model.entity.extends_result.BaseResult_exBindThird;
import com.obdedex.tsportapp.mvp.presenter.ThirdAccountPresenter;
import com.obdedex.tsportapp.mvp.ui.auth.ThirdAuthHelper;
import com.obdedex.tsportapp.mvp.ui.util.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.EventBus;

import com.xinhuamm.xinhuasdk.base.fragment.BaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

public class UnBindThirdAccountFragment extends BaseFragment<ThirdAccountPresenter> implements ThirdAccountContract.View {


    @BindView(R.id.ivThirdAccountIcon)
    ImageView ivThirdAccountIcon;
    @BindView(R.id.ivThirdAccountTip)
    TextView ivThirdAccountTip;
    @BindView(R.id.tvUnBindThirdAccount)
    TextView tvUnBindThirdAccount;

    /**
     * Defaults to 0 and is overwritten from the arguments in initParams. Inside showUnbindConfirm,
     * the parameter of the same name shadows this field, so that method works with a SHARE_MEDIA
     * value instead.
     */
    private int unbindType = 0;
    private UMShareAPI shareApi;

    /**
     * Stores the type under the key "unbindType", which initParams reads back with the same
     * literal, so the two strings must stay identical.
     */
    public static UnBindThirdAccountFragment newInstance(int unbindType) {
        UnBindThirdAccountFragment fragment = new UnBindThirdAccountFragment();
        Bundle args = new Bundle();
        args.putInt("unbindType",unbindType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the Dagger component from the host's ActivityComponent and a module that holds this
     * view, then injects this fragment. This has to happen before a confirm tap uses presenter.
     */
    @Override
    public void setupFragmentComponent(ActivityComponent appComponent) {
        DaggerThirdAccountComponent
                .builder()
                .activityComponent(appComponent)
                .thirdAccountModule(new ThirdAccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unbind_third_account;
    }


    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        // A missing key yields 0 rather than an exception.
        unbindType = bundle.getInt("unbindType",0);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // shareApi is first set here, and onUnbindResult passes it to deleteAuth, so a result
        // delivered before initData would pass null.
        shareApi = UMShareAPI.get(getActivity());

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
        Preconditions.checkNotNull( message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull( intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Only the unbind text is wired to this handler. The network check runs before any dialog, so
     * a tap while offline never reaches the presenter.
     */
    @OnClick({R.id.tvUnBindThirdAccount})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvUnBindThirdAccount:
                if(NetworkManager.getInstance().isNetworkAvailable()) {
                    showUnbindConfirm(SHARE_MEDIA.WEIXIN);
                }else{
                    showNetworkError();
                }

                break;
        }
    }




    private void showUnbindConfirm(final SHARE_MEDIA unbindType) {
        // Any media other than WEIXIN leaves the message empty. The method's one caller passes
        // WEIXIN.
        String msg = "";
        if(unbindType == SHARE_MEDIA.WEIXIN){
            msg = "要解除与微信账号的绑定吗\n";
        }
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContent(msg,"","解除绑定","取消");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.unbindThirdAccount(context,0,0);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A null result is ignored. A success with bind type 0 removes the local WeChat authorization,
     * and once that completes it posts UnbindEvent(0) and finishes the activity. A success with
     * any other bind type changes nothing here, and a failure shows the returned error message.
     */
    @Override
    public void onUnbindResult(BaseResult_exBindThird info) {
        if (info != null) {
            if(info.isSuccess()){
               if(info.getBind_type() == 0){
                   ThirdAuthHelper authHelper = new ThirdAuthHelper(getActivity());
                   authHelper.deleteAuth(shareApi, SHARE_MEDIA.WEIXIN);
                   authHelper.setAuthListener(new ThirdAuthHelper.AuthListener() {
                       @Override
                       public void onComplete() {
                           EventBus.getDefault().post(new UnbindEvent(0));
                           // getActivity() returns null once the fragment is detached, so this
                           // step relies on the fragment still being attached when the deletion
                           // completes.
                           getActivity().finish();
                       }
                   });
               }
            }else {
                ToastUtils.show(info.getError_msg());
            }
        }
    }

    /**
     * A one-button alert whose button only dismisses it, so nothing is retried.
     */
    private void showNetworkError() {
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setAlert("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
