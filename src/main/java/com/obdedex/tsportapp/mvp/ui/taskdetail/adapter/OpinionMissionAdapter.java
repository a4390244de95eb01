/*
 * Shows each MissionEntity as one list row for a screenshot attachment, choosing the row's state
 * from the entity's image path. A null path means the capture is still pending and an empty string
 * means it failed. Any other value is split by AttchmentLinkUtil into a map of name, type and
 * path. Only parsed rows whose type is "1" (image) or "2" (video) get a click listener, and that
 * listener opens the matching ARouter viewer page. Rows are recycled, so convert sets the spacer,
 * the click listener and most text and visibility values again on each bind instead of trusting
 * the row's previous state.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionEntity;
import com.obdedex.tsportapp.mvp.tools.AttchmentLinkUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class OpinionMissionAdapter extends BaseQuickAdapter<MissionEntity, BaseViewHolder> {
    public OpinionMissionAdapter(@Nullable List<MissionEntity> data) {
        super(data);
    }

    public OpinionMissionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionEntity item) {
        // A null item returns before any view is touched, so the recycled row keeps whatever the
        // previous item showed.
        if (item == null)
            return;
        // getLayoutPosition counts every row the adapter shows, header views included, so with a
        // single header view position 1 is the first data item and only that row shows the top
        // spacer.
        if (helper.getLayoutPosition() == 1){
            helper.getView(R.id.vTopEmpty).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.vTopEmpty).setVisibility(View.GONE);
        }
        // Clears any listener left on this recycled row by an earlier bind, so a pending or failed
        // row cannot still open the previous item's viewer.
        helper.getView(R.id.rl_root).setOnClickListener(null);
        // The null check must come before equals(""), which would otherwise be called on null; a
        // pending capture shows the placeholder and gray text, and hides the info line, the video
        // tag and the arrow.
        if (item.getImage_path() == null){
            ImageLoader.with(mContext).load(R.mipmap.ic_auto_load_failed).rectRoundCorner(4).into(helper.getView(R.id.ivAttachment));
            helper.setTextColor(R.id.tvAttachName,mContext.getResources().getColor(R.color.feige_gray_dark));
            helper.setText(R.id.tvAttachName,"正在截图...");
            helper.getView(R.id.tvAttachInfo).setVisibility(View.GONE);
            helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
            helper.getView(R.id.ivArrowRight).setVisibility(View.GONE);
        }else  if (item.getImage_path().equals("")){
            ImageLoader.with(mContext).load(R.mipmap.ic_auto_load_failed).rectRoundCorner(4).into(helper.getView(R.id.ivAttachment));
            helper.setTextColor(R.id.tvAttachName,mContext.getResources().getColor(R.color.feige_orange_txt));
            helper.setText(R.id.tvAttachName,"截图失败");
            if (TextUtils.isEmpty(item.getError_msg())){
                helper.getView(R.id.tvAttachInfo).setVisibility(View.GONE);
            }else {
                helper.setText(R.id.tvAttachInfo,item.getError_msg());
                helper.getView(R.id.tvAttachInfo).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
            helper.getView(R.id.ivArrowRight).setVisibility(View.GONE);
        }else {
            // Any other path is a finished capture; the info line shows the creation time, or is
            // hidden when that time is empty.
            if (TextUtils.isEmpty(item.getCreate_time())){
                helper.getView(R.id.tvAttachInfo).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tvAttachInfo).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvAttachInfo,item.getCreate_time());
            }
            helper.setTextColor(R.id.tvAttachName,mContext.getResources().getColor(R.color.feige_gray_dark));
            // The map is read with the keys fileName, fileType and filePath; a null or empty map
            // shows the placeholder with no arrow and no click listener.
            HashMap<String, String> attachment = AttchmentLinkUtil.getInstance().splitLinkString(item.getImage_path());
            if (attachment == null || attachment.isEmpty()) {
                helper.getView(R.id.ivArrowRight).setVisibility(View.GONE);
                ImageLoader.with(mContext).load(R.mipmap.ic_auto_load_failed).rectRoundCorner(4).into(helper.getView(R.id.ivAttachment));
            } else {
                // The arrow appears whenever parsing gives a non-empty map, whatever the fileType
                // turns out to be below.
                helper.getView(R.id.ivArrowRight).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvAttachName, attachment.get("fileName"));
                // Type "1" is an image: the thumbnail adds an x-oss-process style query to the
                // path, while the click passes the plain filePath to /task/pic_look along with the
                // item's enabled flag.
                if (attachment.get("fileType").equals("1")) {
                    ImageLoader.with(mContext).url(attachment.get("filePath") + "?x-oss-process=style/app_mission_small").error(R.mipmap.ic_auto_load_failed).rectRoundCorner(4).into(helper.getView(R.id.ivAttachment));
                    helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            /*通过ARouter将路由中转*/
                            ARouter.getInstance().build("/task/pic_look")
                                    .withInt("enabled", item.getEnabled())
                                    .withString("url", attachment.get("filePath"))
                                    .withBoolean("isShowSave", true)
                                    .withString("title", "查看截图")
                                    .navigation(mContext);
                        }
                    });
                } else if (attachment.get("fileType").equals("2")) {
                    /*是视频*/
                    ImageLoader.with(mContext).url(attachment.get("filePath")).error(R.mipmap.ic_auto_load_failed).rectRoundCorner(4).into(helper.getView(R.id.ivAttachment));
                    // Type "2" is a video: the thumbnail is loaded from the video path itself, the
                    // tag overlay marks it, and the click opens /task/video_look with an empty
                    // picUrl.
                    helper.getView(R.id.ivVideoTag).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ARouter.getInstance().build("/task/video_look")
                                    .withString("videoUrl", attachment.get("filePath"))
                                    .withString("picUrl", "")
                                    .navigation(mContext);
                        }
                    });

                }
            }
        }
    }
}
