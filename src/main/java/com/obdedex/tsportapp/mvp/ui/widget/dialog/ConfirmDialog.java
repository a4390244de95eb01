/*
 * Builds a rounded white card in code from the constructor: an optional title, a message that may
 * hold HTML, a divider, and a button row of cancel, a thin separator and sure. Both setup methods
 * reuse the same views. setDigViewTxt shows both buttons and makes each close the dialog before it
 * calls OnActionBtnClickListener. setDigShowOneBtn hides cancel and the separator and gives the
 * sure button to the caller's listener. Calling one after the other switches the layout, since
 * each resets the visibility and the sure button's listener.
 */
package com.obdedex.tsportapp.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdedex.tsportapp.R;

/**
 * 功  能：确认提示框
 * <p>
 * A title (hidden when empty), a message and either two buttons (setDigViewTxt: sure and cancel,
 * reported to the OnActionBtnClickListener after the dialog closes itself) or one button
 * (setDigShowOneBtn: its own click listener, which decides when to close the dialog).
 */
public class ConfirmDialog extends Dialog {

    /**
     * Default colours applied in initView; setDialogTxtColor replaces them view by view.
     */
    private static final int COLOR_TITLE = Color.parseColor("#333333");
    private static final int COLOR_MSG = Color.parseColor("#666666");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");
    private static final int COLOR_SURE = Color.parseColor("#17ADEB");
    private static final int COLOR_CANCEL = Color.parseColor("#999999");

    private Context context;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvSure;
    private TextView tvCancel;
    private View btnLine;

    /**
     * May be null, in which case both buttons only close the dialog. It is read at click time, so
     * it can be set before or after the text setters.
     */
    private OnActionBtnClickListener actionBtnClickListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.user_default_dialog);
        this.context = context;
        initView();
    }

    /**
     * Truncates to whole pixels: 3dp at density 1.5 gives 4.5, stored as 4.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The views are built here, so every setter works right after construction, before show().
     */
    private void initView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        // Keeps the card at least 280dp wide, however short the texts are.
        root.setMinimumWidth(dp(280));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(COLOR_TITLE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(20), dp(20), dp(20), 0);
        // Hidden until setTitleText receives a title that is not empty.
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(COLOR_MSG);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMsg.setGravity(Gravity.CENTER);
        // Adds 3dp between lines on top of the normal line height.
        tvMsg.setLineSpacing(dp(3), 1f);
        tvMsg.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(tvMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout btnLayout = new LinearLayout(context);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(btnLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        tvCancel = createButton(COLOR_CANCEL);
        // Cancel and sure split the row equally through weight 1 each; with cancel hidden, sure
        // takes the whole row.
        btnLayout.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        btnLine = new View(context);
        btnLine.setBackgroundColor(COLOR_LINE);
        // The separator is 1 px wide, not 1 dp.
        btnLayout.addView(btnLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        tvSure = createButton(COLOR_SURE);
        btnLayout.addView(tvSure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // Default listeners, so both buttons work even before any setter is called.
        // setDigShowOneBtn replaces the sure listener, and setDigViewTxt puts this behaviour back.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with this dialog already closed.
                dismiss();
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onSure();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onCancel();
                }
            }
        });

        setContentView(root);
    }

    private TextView createButton(int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /** Callers mark words up with <font color=...>: such a message is shown as HTML. */
    private static CharSequence message(String msg) {
        if (msg == null) {
            return "";
        }
        // Any '<' in the text selects HTML parsing; text without one is shown exactly as given.
        return msg.contains("<") ? Html.fromHtml(msg) : msg;
    }

    private void setTitleText(String title) {
        // TextUtils.isEmpty treats null and "" alike, and both hide the title.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two buttons: yesText (sure) and noText (cancel). A null or empty title hides the title.
     */
    public void setDigViewTxt(String title, String msg, String yesText, String noText) {
        setTitleText(title);
        tvMsg.setText(message(msg));
        tvSure.setText(yesText == null ? "" : yesText);
        tvCancel.setText(noText == null ? "" : noText);
        // Restores cancel and the separator in case setDigShowOneBtn hid them earlier.
        tvCancel.setVisibility(View.VISIBLE);
        btnLine.setVisibility(View.VISIBLE);
        // Reinstalls the dismiss-then-onSure listener, replacing any listener that
        // setDigShowOneBtn left behind.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionBtnClickListener != null) {
                    actionBtnClickListener.onSure();
                }
            }
        });
    }

    /**
     * One button with btnText. Its click goes to onClickListener only; the dialog stays open until
     * that listener dismisses it.
     */
    public void setDigShowOneBtn(String title, String msg, String btnText, View.OnClickListener onClickListener) {
        setTitleText(title);
        tvMsg.setText(message(msg));
        tvSure.setText(btnText == null ? "" : btnText);
        // With cancel and the separator gone, sure fills the row through its weight.
        tvCancel.setVisibility(View.GONE);
        btnLine.setVisibility(View.GONE);
        // Replaces the default listener: this button no longer closes the dialog and never calls
        // OnActionBtnClickListener.onSure. A null listener leaves the button doing nothing on
        // click.
        tvSure.setOnClickListener(onClickListener);
    }

    /**
     * Colours of the sure button, the cancel button, the title and the message, as colour
     * resource ids.
     */
    public void setDialogTxtColor(int sureColorRes, int cancelColorRes, int titleColorRes, int msgColorRes) {
        // Each argument is a resource id, resolved through the context's resources at the moment
        // of the call.
        tvSure.setTextColor(context.getResources().getColor(sureColorRes));
        tvCancel.setTextColor(context.getResources().getColor(cancelColorRes));
        tvTitle.setTextColor(context.getResources().getColor(titleColorRes));
        tvMsg.setTextColor(context.getResources().getColor(msgColorRes));
    }

    /**
     * Text sizes (sp) of the sure button, the cancel button, the title and the message.
     */
    public void setTextSize(int sureSize, int cancelSize, int titleSize, int msgSize) {
        // Sizes are in sp, as in initView, so they follow the user's font scale.
        tvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, sureSize);
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelSize);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgSize);
    }

    public void setActionBtnClickListener(OnActionBtnClickListener actionBtnClickListener) {
        this.actionBtnClickListener = actionBtnClickListener;
    }

    /**
     * Only the two-button mode reports here. onCancel comes from the cancel button alone, never
     * from back or an outside touch.
     */
    public interface OnActionBtnClickListener {
        void onSure();

        void onCancel();
    }
}
