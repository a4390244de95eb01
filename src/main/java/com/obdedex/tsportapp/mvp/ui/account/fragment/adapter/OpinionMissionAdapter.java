/*
 * Binds mission rows from MissionEntity items. Each item's image path is parsed into a map with
 * fileName, fileSize, fileType and filePath, and fileType then chooses the thumbnail and tap
 * action. Images ("1") open in AttachmentLookActivity with the entity's enabled value and the
 * optional title from setTitle. Videos ("2") open in VideoPlayActivity. Other types only show an
 * unsupported-format toast when the attachment image area is tapped.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MissionEntity;
import com.obdedex.tsportapp.mvp.ui.util.AttachmentInfoParser;
import com.obdedex.tsportapp.mvp.ui.task.activity.AttachmentLookActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.VideoPlayActivity;
import com.xinhuamm.xinhuasdk.util.ToastUtils;
import com.xinhuamm.xinhuasdk.imageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

public class OpinionMissionAdapter extends BaseQuickAdapter {
    /**
     * openAttachment reads this at tap time, so set it before rows can be clicked.
     */
    private String title;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMission(helper, (MissionEntity) item);
    }

    public OpinionMissionAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public OpinionMissionAdapter(@Nullable List data) {
        super(data);
    }

    public OpinionMissionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindMission(BaseViewHolder helper, final MissionEntity item) {
        // Items with no image path are skipped entirely, so a recycled row keeps its previous
        // content.
        if (item != null && !TextUtils.isEmpty(item.getImage_path())) {
            final HashMap<String, String> missionInfo = AttachmentInfoParser.getInstance().parse(item.getImage_path());
            if (missionInfo != null && !missionInfo.isEmpty()) {
                ((TextView) helper.getView(R.id.tvAttachName)).setText(missionInfo.get("fileName"));
                ((TextView) helper.getView(R.id.tvAttachSize)).setText(missionInfo.get("fileSize"));
                // The image thumbnail uses filePath with a fixed style query appended; the viewer
                // gets the plain filePath.
                if (missionInfo.get("fileType").equals("1")) {
                    ImageLoader.with(mContext)
                            .load(missionInfo.get("filePath") + "?x-oss-process=style/app_mission_small")
                            .error(R.mipmap.ic_load_failed)
                            .into(helper.getView(R.id.ivAttachment));
                    helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getEnabled() is read when the row is tapped, not when it is bound.
                            openAttachment(mContext, missionInfo.get("filePath"),item.getEnabled());
                        }
                    });
                } else if (missionInfo.get("fileType").equals("2")) {
                    ImageLoader.with(mContext)
                            .load(missionInfo.get("filePath"))
                            .error(R.mipmap.ic_load_failed)
                            .into(helper.getView(R.id.ivAttachment));
                    // The video's own filePath is loaded as its thumbnail and the video tag is
                    // shown; openVideo gets an empty poster URL.
                    helper.getView(R.id.ivVideoTag).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openVideo(mContext,missionInfo.get("filePath"),"");
                        }
                    });
                } else {
                    helper.getView(R.id.ivVideoTag).setVisibility(View.GONE);
                    // Clears the row-level listener so a recycled image or video row stops opening
                    // its old file. The toast is bound to rlAttachImg instead.
                    helper.getView(R.id.rl_root).setOnClickListener(null);
                    helper.getView(R.id.rlAttachImg).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShort("手机不支持本格式文件的预览");
                        }
                    });
                }
            }

        }
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Sends enabled as an int extra along with url and isShowSave. The title extra is added only
     * when it is non-empty.
     */
    private void openAttachment(Context context,String url,int enabled) {
        Intent attachmentLookIntent = new Intent();
        attachmentLookIntent.setClass(context, AttachmentLookActivity.class);
        attachmentLookIntent.putExtra("enabled", enabled);
        attachmentLookIntent.putExtra("url", url);
        attachmentLookIntent.putExtra("isShowSave", true);
        if (!TextUtils.isEmpty(title)) {
            attachmentLookIntent.putExtra("title", title);
        }
        mContext.startActivity(attachmentLookIntent);
    }

    /**
     * Passes pic straight through as picUrl; the only caller here passes an empty string.
     */
    private void openVideo(Context context, String url,String pic) {
        Intent attachmentLookIntent = new Intent();
        attachmentLookIntent.setClass(context, VideoPlayActivity.class);
        attachmentLookIntent.putExtra("videoUrl", url);
        attachmentLookIntent.putExtra("picUrl", pic);
        mContext.startActivity(attachmentLookIntent);
    }
}
