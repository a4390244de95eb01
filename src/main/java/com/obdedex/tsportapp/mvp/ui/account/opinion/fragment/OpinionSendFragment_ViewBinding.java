/*
 * Binds an OpinionSendFragment to its views. The constructor looks up three EditText fields, two
 * ImageView buttons and a RecyclerView inside the given root view and stores them on the fragment,
 * and unbind() clears every one of those fields. Both image buttons send their clicks through a
 * debouncing listener to the fragment's one onViewClicked method, so the fragment has to tell them
 * apart by the view it receives. unbind() may run only once, after the constructor.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class OpinionSendFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind(). Null means the bindings are already cleared, so a second unbind()
     * throws.
     */
    private OpinionSendFragment target;

    /**
     * Kept only so unbind() can detach the listener from the clear-link button. view2131296418
     * does the same for the add-link button.
     */
    private View view2131296419;
    private View view2131296418;

    @UiThread
    public OpinionSendFragment_ViewBinding(final OpinionSendFragment target, View source) {
        this.target = target;

        View view;
        target.etOpinionTitle = Utils.findRequiredViewAsType(source, R.id.etOpinionTitle, "field 'etOpinionTitle'", EditText.class);
        target.etOpinionDes = Utils.findRequiredViewAsType(source, R.id.etOpinionDes, "field 'etOpinionDes'", EditText.class);
        target.etOpinionLink = Utils.findRequiredViewAsType(source, R.id.etOpinionLink, "field 'etOpinionLink'", EditText.class);
        // findRequiredView throws if the id is missing from the layout. Without ivClearLink,
        // construction fails instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.ivClearLink, "field 'ivClearLink' and method 'onViewClicked'");
        target.ivClearLink = Utils.castView(view, R.id.ivClearLink, "field 'ivClearLink'", ImageView.class);
        view2131296419 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAddOpinionLink, "field 'ivAddOpinionLink' and method 'onViewClicked'");
        target.ivAddOpinionLink = Utils.castView(view, R.id.ivAddOpinionLink, "field 'ivAddOpinionLink'", ImageView.class);
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linkRecyclerView = Utils.findRequiredViewAsType(source, R.id.linkRecyclerView, "field 'linkRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpinionSendFragment target = this.target;
        // target is set to null just below, so a second call fails here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etOpinionTitle = null;
        target.etOpinionDes = null;
        target.etOpinionLink = null;
        target.ivClearLink = null;
        target.ivAddOpinionLink = null;
        target.linkRecyclerView = null;

        // Listeners are detached before the references are dropped, so the views stop holding the
        // anonymous listeners, which reference the fragment.
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
