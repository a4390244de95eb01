/*
 * Turns a dispatched task's four permission flags into at most two action buttons, a left and a
 * right TextView split by a divider, and routes taps to the matching screen. setBtnVisiable counts
 * the flags and stores them in the boolean fields. showBtnTxt then reads those fields to pick each
 * label, so it must run after setBtnVisiable; otherwise every flag is still false and the whole
 * row is hidden. addListeners attaches one shared click handler, which picks a destination by
 * comparing the tapped button's text with the labels loaded in the constructor.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;

public class TaskListEditBtnUtil {

    TextView tvLeft;
    TextView tvRight;
    View dividerMiddle;
    Context mContext;
    Dispatched_tasks mTask;

    /**
     * Set by getShowBtnCount; all false until it runs.
     */
    boolean mIsFeedBack;
    boolean mIsAppend;
    boolean mIsDispatch;
    boolean mIsRedispatch;

    /**
     * Localized labels are loaded once. They serve both as button text and as the keys the click
     * handler matches against, so the two must stay the same strings.
     */
    String txtFeedBack;
    String txtAppend;
    String txtDispatch;
    String txtRedispath;

    public TaskListEditBtnUtil(Context context,TextView tvTopLeft, TextView tvRight, View divider3, Dispatched_tasks task){
        this.mContext = context;
        this.tvLeft = tvTopLeft;
        this.tvRight = tvRight;
        this.dividerMiddle = divider3;
        this.mTask = task;

        txtFeedBack = context.getString(R.string.tk_list_status_check_feedback);
        txtAppend = context.getString(R.string.tk_list_status_append);
        txtDispatch = context.getString(R.string.tk_list_status_dispatch);
        txtRedispath = context.getString(R.string.tk_list_status_redispatch);
    }

    //只有一个按钮的场景：反馈、追加、分派、重新派
    //有两个按钮的场景：反馈/追加、反馈/分派、反馈/重分派、追加/分派、追加/重分派
    //不会存在：分派/重新分派的情况
    private int getShowBtnCount(){
        int showCount = 0;
        if(mTask != null){
            // A flag counts as granted only when its value is above zero. If mTask is null the
            // count stays 0 and the flags are left unchanged.
            mIsFeedBack = mTask.getCan_ckfk_flag() > 0;
            mIsAppend = mTask.getCan_zj_flag() > 0;
            mIsDispatch = mTask.getCan_pf_flag() > 0;
            mIsRedispatch = mTask.getCan_jxpf_flag() > 0;
            showCount += (mIsFeedBack ? 1 : 0);
            showCount += (mIsAppend ? 1 : 0);
            showCount += (mIsDispatch ? 1 : 0);
            showCount += (mIsRedispatch ? 1 : 0);
        }
        return showCount;
    }

    public void setBtnVisiable(){
        int showBtnCount = getShowBtnCount();
        tvLeft.setVisibility(View.VISIBLE);
        // Zero or one action leaves only the left button, with no divider; two or more show both.
        // The left button is made visible even when nothing is allowed, and showBtnTxt hides it
        // later in that case.
        if(showBtnCount <= 1){
            tvRight.setVisibility(View.GONE);
            dividerMiddle.setVisibility(View.GONE);
        } else{
            tvRight.setVisibility(View.VISIBLE);
            dividerMiddle.setVisibility(View.VISIBLE);
        }
    }

    public void showBtnTxt(){
        String showTxtLeft = "";
        String showTxtRight = "";
        // Feedback, when allowed, always takes the right button and the other action goes left.
        // Later checks overwrite earlier ones, so the left label prefers redispatch over dispatch
        // over append. For example, feedback plus append gives left "append" and right "feedback".
        if(mIsFeedBack){
            if(mIsAppend){
                showTxtLeft = txtAppend;
            }
            if(mIsDispatch){
                showTxtLeft = txtDispatch;
            }
            if(mIsRedispatch){
                showTxtLeft = txtRedispath;
            }
            showTxtRight = txtFeedBack;
        }
        else if(mIsAppend){
            showTxtLeft = txtAppend;
            if(mIsDispatch){
                showTxtRight = txtDispatch;
            }
            if(mIsRedispatch){
                showTxtRight = txtRedispath;
            }
        } else {
            if(mIsDispatch){
                showTxtLeft = txtDispatch;
            }
            if(mIsRedispatch){
                showTxtLeft = txtRedispath;
            }
        }

        if(!TextUtils.isEmpty(showTxtLeft)){
            tvLeft.setText(showTxtLeft);
            tvLeft.setVisibility(View.VISIBLE);
        } else{
            tvLeft.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(showTxtRight)){
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText(showTxtRight);
            tvRight.setVisibility(View.VISIBLE);
        }

        // When no action applies, the buttons' parent container is hidden too, so the empty row
        // takes no space.
        if(TextUtils.isEmpty(showTxtLeft)&&TextUtils.isEmpty(showTxtRight)){
            if(tvLeft.getParent()!=null){
                ((ViewGroup)tvLeft.getParent()).setVisibility(View.GONE);
            }
        }
    }

    public void addListeners(){
        tvLeft.setOnClickListener(mListener);
        tvRight.setOnClickListener(mListener);
    }

    private View.OnClickListener mListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            String txt = textView.getText().toString();
            // The branch is chosen by label text, so a button whose text never matches one of the
            // four labels does nothing.
            if(txt.equals(txtFeedBack)){
                // Area managers get their own feedback screen and every other role gets the
                // general one. Both receive the task id, enabled value and time status rather than
                // the whole task.
                if(WEApplication.instance.getRoleType()== UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR){
                    ARouter.getInstance().build("/task/task_county_feedback")
                            .withLong("taskId",mTask.getId())
                            .withInt("enabled",mTask.getEnabled())
                            .withInt("timeStatus",mTask.getTime_status())
                            .navigation(mContext);
                } else {
                    ARouter.getInstance().build("/task/task_feedback")
                            .withLong("taskId",mTask.getId())
                            .withInt("enabled",mTask.getEnabled())
                            .withInt("timeStatus",mTask.getTime_status())
                            .navigation(mContext);
                }
            } else if(txt.equals(txtAppend)){
                // Append and both dispatch routes pass the whole task as a Serializable extra.
                ARouter.getInstance().build("/task/append_task")
                        .withSerializable("task",mTask)
                        .navigation(mContext);
            } else if(txt.equals(txtDispatch)){
                ARouter.getInstance().build("/task/task_dispathch")
                        .withSerializable("task",mTask)
                        .withInt("isAppend",0)
                        .navigation(mContext);
            } else if(txt.equals(txtRedispath)){
                // Redispatch opens the same screen as dispatch and differs only by isAppend 1
                // instead of 0.
                ARouter.getInstance().build("/task/task_dispathch")
                        .withSerializable("task",mTask)
                        .withInt("isAppend",1)
                        .navigation(mContext);
            }
        }
    };

}
