/*
 * Binds LoginFragment's six view fields from a root view and routes clicks on the submit button
 * and the eye icon to LoginFragment.onClick. unbind reverses both and may run only once per
 * binding.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the binding has already been released.
     */
    private LoginFragment target;
    /**
     * Kept so that unbind can remove the click listeners from these two views.
     */
    private View submitView;
    private View seePwdView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted text names the
        // field in the error raised otherwise.
        target.mLlLoginUsername =  Utils.findRequiredViewAsType(source, R.id.rl_login_name, "field 'mLlLoginUsername'", RelativeLayout.class);
        target.mEtLoginUsername =  Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtLoginUsername'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btn_login_submit' and method 'onClick'");
        target.btn_login_submit =  Utils.castView(view, R.id.btn_login_submit, "field 'btn_login_submit'", Button.class);
        submitView = view;
        // The debouncing listener drops clicks that arrive in quick succession and forwards the
        // rest to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlLoginPwd =  Utils.findRequiredViewAsType(source, R.id.rl_login_pwd, "field 'mLlLoginPwd'", RelativeLayout.class);
        target.mEtLoginPwd =  Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_see_pwd, "field 'iv_see_pwd' and method 'onClick'");
        target.iv_see_pwd =  Utils.castView(view, R.id.iv_see_pwd, "field 'iv_see_pwd'", ImageView.class);
        seePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second call throws, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and the listeners means neither the fragment nor the views keep the
        // other alive after unbinding.
        target.mLlLoginUsername = null;
        target.mEtLoginUsername = null;
        target.btn_login_submit = null;
        target.mLlLoginPwd = null;
        target.mEtLoginPwd = null;
        target.iv_see_pwd = null;

        submitView.setOnClickListener(null);
        submitView = null;
        seePwdView.setOnClickListener(null);
        seePwdView = null;

    }

}
