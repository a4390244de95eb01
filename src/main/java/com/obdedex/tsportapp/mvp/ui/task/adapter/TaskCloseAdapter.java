/*
 * Renders rows for closed tasks. Each row shows a title prefixed by a type icon and, for starred
 * tasks, a star icon. A fixed gray tag, a progress bar with its count text, and the raw end-time
 * string follow. The progress denominator depends on the user role and is forced to 0 when the
 * user neither forwarded nor created the task; in that case a fixed label replaces the count.
 * Tapping a row opens "/task/task_detail" with the task id.
 */
package com.obdedex.tsportapp.mvp.ui.task.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import java.util.List;

public class TaskCloseAdapter extends BaseQuickAdapter<Dispatched_tasks, BaseViewHolder> {

    /**
     * Read once in the constructor through DataHelper under the key department_id.
     */
    private Integer login_department_id;

    public TaskCloseAdapter(@LayoutRes int layoutResId, @Nullable List<Dispatched_tasks> data) {
        super(layoutResId, data);

        login_department_id = DataHelper.getIntergerSF(WEApplication.instance, "department_id");
    }

    @Override
    protected void convert(BaseViewHolder helper, final Dispatched_tasks item) {
        if (item != null) {
            TextView tvTaskTitle = (TextView) helper.getView(R.id.tvTaskTitle);
            CenterAlignImageSpan typeSpan = null;
            SpannableString spanStr;
            // Starred tasks use "icon  icon  ": the type image covers characters 0–4 and the star
            // covers 6–10, each followed by two spaces.
            if (item.getStar_flag() == 1) {
                spanStr = new SpannableString("icon  icon  ");
                CenterAlignImageSpan starSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_icportance, 2);
                spanStr.setSpan(starSpan, 6, 10, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spanStr = new SpannableString("icon  ");
            }
            // Only types 0, 1 and 2 get an icon here.
            if (item.getType() == 0) {
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_comment_tag, 2);
            } else if (item.getType() == 1) {
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_transmit_tag, 2);
            } else if (item.getType() == 2) {
                typeSpan = new CenterAlignImageSpan(mContext, R.mipmap.ic_publish_tag, 2);
            }
            spanStr.setSpan(typeSpan, 0, 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTaskTitle.setText(spanStr);
            tvTaskTitle.append(item.getTitle());

            // Every row gets the same fixed label on a gray rounded background, since this adapter
            // lists only closed tasks.
            helper.setText(R.id.tvTaskProgressTag, "\u5DF2\u5173\u95ED");
            ((TextView) helper.getView(R.id.tvTaskProgressTag)).setBackgroundResource(R.drawable.rectange_gray_corner);
            Integer parentCount = 0, childCount = 0;
            childCount = item.getFinished_amount();

            // 未转发且非自己创建的任务，进度分母记为 0
            if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {//微区域
                // Both role branches share this test; only the total used when it fails differs,
                // with members for area managers and departments otherwise.
                if (item.getI_forward_count() <= 0 && item.getI_create_flag() != 1) {
                    parentCount = 0;
                } else {
                    parentCount = item.getTotal_member_amount();
                }

            } else {
                if (item.getI_forward_count() <= 0 && item.getI_create_flag() != 1) {
                    parentCount = 0;
                } else {
                    parentCount = item.getTotal_department_amount();
                }

            }

            // The percentage is computed in float and then truncated. For example, 3 finished of 8
            // gives 37.5, which becomes 37. A zero count on either side leaves 0.
            int sub = 0;
            if (childCount > 0 && parentCount > 0) {
                sub = (int) (childCount * 100.0f / parentCount);
            }

            // The percentage is clamped to 0–100. For example, 12 of 10 gives 120, which is shown
            // as 100 with the green bar and main text color. Any value below 100 uses the red bar
            // and light gray text.
            if (sub >= 100) {
                sub = 100;
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(sub);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_green));
                helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.feige_main_txt));

            } else if (sub <= 0) {
                sub = 0;
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(sub);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.feige_gray_light));

            } else {
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(sub);
                ((ProgressBar) helper.getView(R.id.progressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bar_red));
                helper.setTextColor(R.id.tvTaskProgressCount, mContext.getResources().getColor(R.color.feige_gray_light));
            }

            // The same condition that forced the denominator to 0 shows a fixed label instead of
            // "child/parent".
            if (item.getI_forward_count() <= 0 && item.getI_create_flag() != 1) {
                helper.setText(R.id.tvTaskProgressCount, "\u672A\u6D3E\u53D1");
            } else {
                helper.setText(R.id.tvTaskProgressCount, childCount + "/" + parentCount);
            }



            // Unlike the other task lists, the end time is shown as received, without TimeUtil
            // formatting.
            helper.setText(R.id.tvTaskFinishTime, item.getEnd_time());

            // The listener is set again on each bind so it captures this row's item.
            helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/task/task_detail").withLong("taskId", item.getId()).navigation(mContext);
                }
            });
        }
    }

}
