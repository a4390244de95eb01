/*
 * Attaches OpinionSendFragment to its inflated layout: each annotated field is looked up by id in
 * the source view and cast to its type. Both icon views send clicks to onViewClicked through a
 * debouncing listener. The two clickable views are kept so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class OpinionSendFragment_ViewBinding implements Unbinder {
    private OpinionSendFragment target;


    /**
     * Kept only so unbind can clear their click listeners.
     */
    private View viewClearLink;
    private View viewAddOpinionLink;

    @UiThread
    public OpinionSendFragment_ViewBinding(final OpinionSendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or has another type; the quoted
        // field name appears in that failure message.
        target.etOpinionTitle = Utils.findRequiredViewAsType(source, R.id.etOpinionTitle, "field " +
                "'etOpinionTitle'", EditText.class);
        target.etOpinionDes = Utils.findRequiredViewAsType(source, R.id
                .etOpinionDes, "field 'etOpinionDes'", EditText.class);
        target.etOpinionLink = Utils.findRequiredViewAsType(source, R.id
                .etOpinionLink, "field 'etOpinionLink'", EditText.class);
        // The clear icon is both a bound field and a click target, so the view is fetched once,
        // then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.ivClearLink, "field 'ivClearLink' and method " +
                "'onViewClicked'");
        target.ivClearLink = Utils.castView(view, R.id.ivClearLink, "field 'ivClearLink'", ImageView
                .class);
        viewClearLink = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAddOpinionLink, "field 'ivAddOpinionLink' and " +
                "method 'onViewClicked'");
        target.ivAddOpinionLink = Utils.castView(view, R.id.ivAddOpinionLink, "field 'ivAddOpinionLink'",
                ImageView.class);
        viewAddOpinionLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linkRecyclerView = Utils.findRequiredViewAsType(source, R.id.linkRecyclerView, "field " +
                "'linkRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpinionSendFragment t = target;
        // target doubles as the bound flag: null means unbind has already run.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.etOpinionTitle = null;
        t.etOpinionDes = null;
        t.etOpinionLink = null;
        t.ivClearLink = null;
        t.ivAddOpinionLink = null;
        t.linkRecyclerView = null;

        viewClearLink.setOnClickListener(null);
        viewClearLink = null;
        viewAddOpinionLink.setOnClickListener(null);
        viewAddOpinionLink = null;


    }
}
