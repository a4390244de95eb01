/*
 * Lists task-need entries, each with a 1-based position, the link, and optional comment and reply
 * lines. The type given at construction selects the row mode. Type 1 shows a copy icon that puts
 * the link on the clipboard, and it makes the link open in the in-app web page with the task
 * title. Any other type shows a right arrow and a lighter link color, and adds no listeners of its
 * own.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.content.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskNeedBean;
import com.xinhuamm.xinhuasdk.utils.HToast;

public class TaskNeedAdapter extends BaseQuickAdapter<TaskNeedBean, BaseViewHolder> {
    /**
     * The type is fixed for the adapter's lifetime; only the value 1 enables the copy and open
     * actions.
     */
    private int type = 0;

    public TaskNeedAdapter(int type) {
        super(R.layout.list_item_task_need);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskNeedBean item) {

        if (item != null) {
            // indexOf searches the data list, so numbering follows list order. If two equal items
            // exist, both show the first one's number.
            helper.setText(R.id.tvPosition, String.valueOf(getData().indexOf(item) + 1));
            helper.setText(R.id.tvLink, item.link);
            // setGone with false hides the view as GONE; with true it makes the view visible.
            if (TextUtils.isEmpty(item.followObject)) {
                helper.setGone(R.id.tvCommentContent, false);
            } else {
                helper.setGone(R.id.tvCommentContent, true);
                String str = " 评论内容  " + item.followObject;
                SpannableString ss = new SpannableString(str);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.feige_main_txt));
                // The prefix is a leading space, four label characters and two spaces, seven
                // characters in all. The span from 0 to 7 therefore colors only the label part and
                // leaves the comment in the default color.
                ss.setSpan(span, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tvCommentContent, ss);
            }

            if (TextUtils.isEmpty(item.replyObject)) {
                helper.setGone(R.id.tvReplyContent, false);
            } else {
                helper.setGone(R.id.tvReplyContent, true);
                String str = " 回复内容  " + item.replyObject;
                SpannableString ss = new SpannableString(str);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.feige_main_txt));
                ss.setSpan(span, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tvReplyContent, ss);
            }

            if (type == 1) {
                // In copy mode the link text is darker and the copy icon is shown. The clickable
                // area is the rlRight container, not the icon itself.
                helper.setTextColor(R.id.tvLink, mContext.getResources().getColor(R.color.feige_gray_dark));
                helper.setImageResource(R.id.ivRight,R.mipmap.iv_copy_link);
                helper.getView(R.id.rlRight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //复制链接到粘贴板
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                        cmb.setText(item.link);
                        HToast.showShort("链接已复制到粘贴板");
                    }
                });

                //任务列表链接点击
                helper.getView(R.id.tvLink).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty link does nothing. The entry's tkTitle is passed along as the
                        // page title.
                        if (!TextUtils.isEmpty(item.link)) {
                            ARouter.getInstance().build("/task/appWapActivity")
                                    .withString("link", item.link)
                                    .withString("title", item.tkTitle)
                                    .withBoolean("isShare", true)
                                    .navigation(mContext);
                        }

                    }
                });

            } else {
                // Listeners set in copy mode are not cleared here. Because the type is fixed per
                // adapter, rows of one adapter are never bound in both modes.
                helper.setImageResource(R.id.ivRight,R.mipmap.ic_arrow_right);
                helper.setTextColor(R.id.tvLink, mContext.getResources().getColor(R.color.feige_gray_light));
            }

        }

    }
}
