/*
 * Stand-in for EasyPopup (com.zyyoona7.lib): only the members this app calls.
 */
package com.zyyoona7.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain:
 * {@code new EasyPopup(ctx).setContentView(layout).setWidth(w)...createPopup()}, then
 * {@link #getView(int)} for its views, shown with {@link #showAtAnchorView} or
 * {@link #showAtLocation} and closed with {@link #dismiss()}.
 * With background dim on, the dim view (or, without one, the activity's window) is covered by
 * the dim colour while the popup shows.
 */
public class EasyPopup {

    /** showAtAnchorView vertical gravity codes. */
    private static final int V_CENTER = 0, V_ABOVE = 1, V_BELOW = 2, V_ALIGN_TOP = 3, V_ALIGN_BOTTOM = 4;
    /** showAtAnchorView horizontal gravity codes. */
    private static final int H_CENTER = 0, H_LEFT = 1, H_RIGHT = 2, H_ALIGN_LEFT = 3, H_ALIGN_RIGHT = 4;

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable = false;
    private int mDimColor = Color.argb(0xB3, 0, 0, 0);
    private ViewGroup mDimView;
    private int mAnimationStyle = -1;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private ColorDrawable mDimDrawable;
    private ViewGroup mDimmedGroup;

    public EasyPopup(Context context) {
        this.mContext = context;
    }

    public EasyPopup setContentView(@LayoutRes int layoutId) {
        this.mLayoutId = layoutId;
        this.mContentView = null;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.mWidth = width;
        if (mPopupWindow != null) {
            mPopupWindow.setWidth(width);
        }
        return this;
    }

    /** true: the popup takes focus and a touch outside it closes it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.mFocusAndOutsideEnable = enable;
        if (mPopupWindow != null) {
            applyFocusAndOutside();
        }
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.mBackgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimColor(int color) {
        this.mDimColor = color;
        return this;
    }

    /** The view that is dimmed instead of the whole window. */
    public EasyPopup setDimView(ViewGroup dimView) {
        this.mDimView = dimView;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.mAnimationStyle = animationStyle;
        if (mPopupWindow != null) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.mOnDismissListener = listener;
        return this;
    }

    /** Inflates the content layout and makes the window; call once after the setters. */
    public EasyPopup createPopup() {
        if (mContentView == null) {
            if (mLayoutId == 0) {
                throw new IllegalStateException("setContentView(layoutId) must be called before createPopup()");
            }
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null, false);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        applyFocusAndOutside();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        return this;
    }

    private void applyFocusAndOutside() {
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // A background is what lets an outside touch close the window.
        mPopupWindow.setBackgroundDrawable(mFocusAndOutsideEnable ? new ColorDrawable(Color.TRANSPARENT) : null);
    }

    /** The view with this id in the popup's content (createPopup first). */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        if (mContentView == null) {
            return null;
        }
        return (T) mContentView.findViewById(viewId);
    }

    /** Shows the popup in the window of {@code parent}, placed by gravity and offsets. */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            return;
        }
        applyDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the popup next to {@code anchor}. vertGravity: 0 centred on the anchor, 1 above it,
     * 2 below it, 3 top edges aligned, 4 bottom edges aligned. horizGravity: 0 centred, 1 to its
     * left, 2 to its right, 3 left edges aligned, 4 right edges aligned. x and y are added after.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mPopupWindow == null) {
            return;
        }
        mContentView.measure(measureSpec(mWidth), measureSpec(mHeight));
        int popupWidth = mWidth >= 0 ? mWidth : mContentView.getMeasuredWidth();
        int popupHeight = mHeight >= 0 ? mHeight : mContentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        // Offsets from the anchor's bottom-left corner, where showAsDropDown places the popup.
        int xOff;
        switch (horizGravity) {
            case H_LEFT: xOff = -popupWidth; break;
            case H_RIGHT: xOff = anchorWidth; break;
            case H_ALIGN_LEFT: xOff = 0; break;
            case H_ALIGN_RIGHT: xOff = anchorWidth - popupWidth; break;
            case H_CENTER:
            default: xOff = (anchorWidth - popupWidth) / 2; break;
        }
        int yOff;
        switch (vertGravity) {
            case V_ABOVE: yOff = -(anchorHeight + popupHeight); break;
            case V_BELOW: yOff = 0; break;
            case V_ALIGN_TOP: yOff = -anchorHeight; break;
            case V_ALIGN_BOTTOM: yOff = -popupHeight; break;
            case V_CENTER:
            default: yOff = -(anchorHeight + popupHeight) / 2; break;
        }
        applyDim();
        mPopupWindow.showAsDropDown(anchor, xOff + x, yOff + y, Gravity.NO_GRAVITY);
    }

    private static int measureSpec(int size) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void applyDim() {
        if (!mBackgroundDimEnable || mDimmedGroup != null) {
            return;
        }
        ViewGroup group = mDimView;
        if (group == null) {
            Activity activity = findActivity(mContext);
            if (activity != null && activity.getWindow() != null
                    && activity.getWindow().getDecorView() instanceof ViewGroup) {
                group = (ViewGroup) activity.getWindow().getDecorView();
            }
        }
        if (group == null) {
            return;
        }
        mDimDrawable = new ColorDrawable(mDimColor);
        mDimDrawable.setBounds(0, 0, group.getWidth(), group.getHeight());
        ViewGroupOverlay overlay = group.getOverlay();
        overlay.add(mDimDrawable);
        mDimmedGroup = group;
    }

    private void clearDim() {
        if (mDimmedGroup != null && mDimDrawable != null) {
            mDimmedGroup.getOverlay().remove(mDimDrawable);
        }
        mDimmedGroup = null;
        mDimDrawable = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
