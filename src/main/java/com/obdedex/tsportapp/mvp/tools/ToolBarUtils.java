/*
 * Wires up a Toolbar's custom back icon and right-hand text, both found by id inside the toolbar.
 * Each helper does nothing when the toolbar is null, and the setters also do nothing when the
 * child view is missing. One setToolBar overload makes the back icon finish the activity. The
 * other passes the click to an OnHandleBackEvent callback instead and finishes nothing itself.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdedex.tsportapp.R;

public class ToolBarUtils {

    public static void setToolBar(final com.xinhuamm.xinhuasdk.base.activity.HBaseActivity activity, Toolbar mToolBar, int backIoncResId) {
        if (mToolBar != null) {
            // The back button is a child view with this id in the toolbar's own layout, not the
            // Toolbar's built-in navigation icon.
            final ImageView iv_back = ((ImageView) mToolBar.findViewById(R.id.iv_left_back));
            if (iv_back != null) {
                // A non-positive resource id sets resource 0, which clears any image the icon had.
                if (backIoncResId > 0) {
                    iv_back.setImageResource(backIoncResId);
                } else {
                    iv_back.setImageResource(0);
                }
                iv_back.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping back only finishes the activity passed in.
                        activity.finish();
                    }
                });
            }
        }
    }

    public static void setToolBarRightTxt(Toolbar mToolBar, String txt, View.OnClickListener listener) {
        if (mToolBar != null) {
            TextView tv_right = (TextView) mToolBar.findViewById(R.id.tv_right);
            if (tv_right != null) {
                tv_right.setText(txt);
                // Setting a listener replaces any earlier one on this view.
                tv_right.setOnClickListener(listener);
            }
        }
    }

    /**
     * Lets a screen replace the plain finish with its own back handling.
     */
    public interface OnHandleBackEvent{
        void onBackEvent(View v);
    }

    public static void setToolBar(final com.xinhuamm.xinhuasdk.base.activity.HBaseActivity activity, Toolbar mToolBar, int backIoncResId, final OnHandleBackEvent mOnHandleBackEvent) {
        if (mToolBar != null) {
            final ImageView iv_back = ((ImageView) mToolBar.findViewById(R.id.iv_left_back));
            if (iv_back != null) {
                if (backIoncResId > 0) {
                    iv_back.setImageResource(backIoncResId);
                } else {
                    iv_back.setImageResource(0);
                }
                iv_back.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // With a null callback the back icon still takes taps but does nothing.
                        if(mOnHandleBackEvent!=null){
                            mOnHandleBackEvent.onBackEvent(v);
                        }
                    }
                });
            }
        }
    }

    public static void setBackVisible(final com.xinhuamm.xinhuasdk.base.activity.HBaseActivity activity, Toolbar mToolBar,boolean isShow) {
        if (mToolBar != null) {
            final ImageView iv_back = ((ImageView) mToolBar.findViewById(R.id.iv_left_back));
            // Hiding uses GONE, so the icon gives up its space in the toolbar.
            if(isShow){
                iv_back.setVisibility(View.VISIBLE);
            } else {
                iv_back.setVisibility(View.GONE);
            }
        }
    }
}
