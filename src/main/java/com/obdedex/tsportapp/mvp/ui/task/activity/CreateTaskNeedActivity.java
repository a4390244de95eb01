/*
 * Collects a task requirement and returns it to the calling screen. The requirement is a task link
 * plus, depending on the chosen option, a comment target and a reply target, returned as a
 * TaskNeedBean under "taskNeedBean"; the delete button instead returns "deleteTaskNeed" = true.
 * initBundle runs first and takes the task type and any earlier bean. initData then adapts the
 * option labels to the task type, refills the fields from that bean and highlights the stored
 * option through setTaskObject. The three text watchers keep length counters that only recolor the
 * confirm button, while checkoutInput decides on submit which fields must be filled for the
 * current taskObjectType.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.utils.AppConfig;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskNeedBean;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;

@Route(path = "/task/need")
public class CreateTaskNeedActivity extends HBaseActivity {


    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.etTaskLink)
    EditText etTaskLink;
    @BindView(R.id.tvDeleteLink)
    TextView tvDeleteLink;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.rlFollowObjectLayout)
    RelativeLayout rlFollowObjectLayout;
    @BindView(R.id.tvNeedOne)
    TextView tvNeedOne;
    @BindView(R.id.tvNeedTwo)
    TextView tvNeedTwo;
    @BindView(R.id.tvNeedThree)
    TextView tvNeedThree;
    @BindView(R.id.etReply)
    EditText etReply;
    @BindView(R.id.rlReplyObjectLayout)
    RelativeLayout rlReplyObjectLayout;
    @BindView(R.id.rlSelectNeedLayout)
    RelativeLayout rlSelectNeedLayout;
    @BindView(R.id.tvNeedTip)
    TextView tvNeedTip;
    @BindView(R.id.tvContentTip)
    TextView tvContentTip;
    @BindView(R.id.rlTaskLinkLayout)
    RelativeLayout rlTaskLinkLayout;

    /**
     * Task type read from the "taskType" extra; in initData it decides whether the option rows are
     * hidden or relabeled.
     */
    private int taskTypeKey = AppConfig.TaskType.SHARE.getKey();
    /**
     * Selected option, 1 to 3: option 1 needs only the link, 2 also the comment target, 3 also the
     * reply target. It is written into the returned bean.
     */
    private int taskObjectType = 1;

    /**
     * Bean passed in by the caller; when present it prefills the form and is reused, with its
     * fields overwritten, as the returned result.
     */
    private TaskNeedBean taskNeedBean;
    /**
     * Last option tapped, 0 before any tap. Only option 1 reads it; options 2 and 3 compare with
     * taskObjectType, so tapping the option already restored keeps its texts.
     */
    private int clickViewId = 0;


    @Override
    protected int getContentView() {
        return R.layout.activity_create_task_need;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("任务要求");
        ToolBarUtils.setToolBar(CreateTaskNeedActivity.this, mToolBar, R.mipmap.ic_back);
        // The confirm button starts gray; setRightClickable turns it teal once any of the three
        // fields holds text.
        tvRight.setText("确定");
        tvRight.setTextColor(Color.parseColor("#ffbbbbbb"));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when checkoutInput passes. Comment and reply texts are copied even
                // for option 1, where their rows are hidden, so text typed under option 2 or 3
                // before switching to option 1 is returned with it.
                if (checkoutInput()) {
                    if (taskNeedBean == null) {
                        taskNeedBean = new TaskNeedBean();
                    }
                    taskNeedBean.link = etTaskLink.getText().toString();
                    taskNeedBean.followObject = etComment.getText().toString();
                    taskNeedBean.replyObject = etReply.getText().toString();
                    taskNeedBean.taskObjectType = taskObjectType;
                    Intent intent = new Intent();
                    intent.putExtra("taskNeedBean", taskNeedBean);
                    // RESULT_OK with the bean under "taskNeedBean" is what the caller receives in
                    // its activity result.
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        // The watchers only track each field's length for the button color; whether the input is
        // complete is checked again on submit.
        etTaskLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                linkLength = s.length();
                setRightClickable();

            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etCommentLength = s.length();
                setRightClickable();
            }
        });
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etReplyLength = s.length();
                setRightClickable();
            }
        });
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // Without a bundle the defaults stay: share type, no bean, option 1.
        if (bundle != null) {
            taskTypeKey = bundle.getInt("taskType", AppConfig.TaskType.SHARE.getKey());
            taskNeedBean = (TaskNeedBean) bundle.getSerializable("taskNeedBean");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // For the share and send-article types the comment, option and reply rows are hidden. The
        // like type relabels the three options and shows the third, while any other type keeps the
        // labels from the layout.
        if (taskTypeKey == AppConfig.TaskType.SHARE.getKey() || taskTypeKey == AppConfig.TaskType.SEND_ARTICLE.getKey()) {//转发、供稿
            rlFollowObjectLayout.setVisibility(View.GONE);
            rlSelectNeedLayout.setVisibility(View.GONE);
            rlReplyObjectLayout.setVisibility(View.GONE);
        } else if (taskTypeKey == AppConfig.TaskType.ADD_LOVE.getKey()) {//点赞
            tvNeedTip.setText("点赞要求");
            tvNeedOne.setText("对正文点赞");
            tvNeedTwo.setText("对评论点赞");
            tvNeedThree.setText("对回复点赞");
            tvNeedThree.setVisibility(View.VISIBLE);
        }
        // setText fires the text watchers, so restoring the texts also updates the length counters
        // and the button color. The cursor goes to the end of each field, and the delete button is
        // shown only when there is an earlier requirement to remove.
        if (taskNeedBean != null) {
            taskObjectType = taskNeedBean.taskObjectType;
            etTaskLink.setText(taskNeedBean.link);
            etTaskLink.setSelection(taskNeedBean.link.length());
            etComment.setText(taskNeedBean.followObject);
            etComment.setSelection(taskNeedBean.followObject.length());
            etReply.setText(taskNeedBean.replyObject);
            etReply.setSelection(taskNeedBean.replyObject.length());
            tvDeleteLink.setVisibility(View.VISIBLE);
        }
        // Runs last so the restored taskObjectType, or 1 without a bean, decides which option is
        // highlighted and which input rows show.
        setTaskObject(taskObjectType);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.tvNeedOne, R.id.tvNeedTwo, R.id.tvNeedThree, R.id.tvDeleteLink})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNeedOne:
                // Option 1 keeps the comment and reply texts, while options 2 and 3 clear both
                // when newly selected. For example, going from 2 to 3 empties the comment target
                // typed for 2.
                if (clickViewId != R.id.tvNeedOne) {
                    setTaskObject(1);
                }
                clickViewId = view.getId();
                break;
            case R.id.tvNeedTwo:
                if (taskObjectType != 2) {
                    setTaskObject(2);
                    etComment.setText("");
                    etReply.setText("");
                }
                clickViewId = view.getId();
                break;
            case R.id.tvNeedThree:
                if (taskObjectType != 3) {
                    setTaskObject(3);
                    etComment.setText("");
                    etReply.setText("");
                }
                clickViewId = view.getId();
                break;
            case R.id.tvDeleteLink:
                // Delete returns RESULT_OK with only the "deleteTaskNeed" flag, so the caller must
                // tell it apart from a saved bean by the extra it carries.
                Intent intent = new Intent();
                intent.putExtra("deleteTaskNeed", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the option and restyles the three options: the selected one gets the blue ring and
     * teal text, the others gray. Option 1 hides both input rows, 2 shows only the comment row and
     * 3 shows both. A key outside 1 to 3 only changes taskObjectType.
     */
    private void setTaskObject(int key) {
        taskObjectType = key;
        if (key == 1) {
            tvNeedOne.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
            tvNeedOne.setTextColor(Color.parseColor("#5FBDAB"));
            tvNeedTwo.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvNeedTwo.setTextColor(Color.parseColor("#ff666666"));
            tvNeedThree.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvNeedThree.setTextColor(Color.parseColor("#ff666666"));
            rlFollowObjectLayout.setVisibility(View.GONE);
            rlReplyObjectLayout.setVisibility(View.GONE);
        } else if (key == 2) {
            tvNeedOne.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvNeedOne.setTextColor(Color.parseColor("#ff666666"));
            tvNeedTwo.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
            tvNeedTwo.setTextColor(Color.parseColor("#5FBDAB"));
            tvNeedThree.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvNeedThree.setTextColor(Color.parseColor("#ff666666"));
            rlFollowObjectLayout.setVisibility(View.VISIBLE);
            rlReplyObjectLayout.setVisibility(View.GONE);
        } else if (key == 3) {
            tvNeedOne.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvNeedOne.setTextColor(Color.parseColor("#ff666666"));
            tvNeedTwo.setBackgroundResource(R.drawable.circle_outer_gray_ring);
            tvNeedTwo.setTextColor(Color.parseColor("#ff666666"));
            tvNeedThree.setBackgroundResource(R.drawable.circle_outer_blue2_ring);
            tvNeedThree.setTextColor(Color.parseColor("#5FBDAB"));
            rlFollowObjectLayout.setVisibility(View.VISIBLE);
            rlReplyObjectLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Text lengths last reported by the watchers; only setRightClickable reads them.
     */
    private int linkLength = 0;
    private int etReplyLength = 0;
    private int etCommentLength = 0;

    /**
     * Checks link, then comment, then reply, and stops at the first gap with a toast. Example:
     * option 3 with a link and a comment but an empty reply fails on the third check, while option
     * 1 with only a link passes.
     */
    private boolean checkoutInput() {

        if (TextUtils.isEmpty(etTaskLink.getText().toString())) {
            HToast.showShort("请输入任务链接");
            return false;
        }

        if (TextUtils.isEmpty(etComment.getText().toString()) && (taskObjectType == 2 || taskObjectType == 3)) {
            HToast.showShort("请输入评论对象");
            return false;
        }
        if (TextUtils.isEmpty(etReply.getText().toString()) && taskObjectType == 3) {
            HToast.showShort("请输入回复对象");
            return false;
        }

        return true;
    }

    /**
     * When all three counters are 0 only the color returns to gray. The button stays clickable,
     * and a tap then fails in checkoutInput on the empty link.
     */
    private void setRightClickable() {
        if (linkLength > 0 || etCommentLength > 0 || etReplyLength > 0) {
            tvRight.setClickable(true);
            tvRight.setTextColor(Color.parseColor("#5FBDAB"));
        } else {
            tvRight.setTextColor(Color.parseColor("#ffbbbbbb"));
        }
    }

}
