/*
 * Lets a user write a notice with a title, a description, up to nine picked images or videos and a
 * set of recipients, then sends it through the injected presenter. The attachment grid keeps an
 * add tile, marked by mime type -1, at the end of the list whenever fewer than nine items are
 * chosen. Tapping the tile removes it and opens the picker with the rest, and onActivityResult
 * rebuilds the list and puts the tile back. Recipients come back from a separate screen and are
 * stored as ids on noticeRequest. On send, input is checked, a confirm dialog is shown and each
 * local file is uploaded; the request is submitted only after every upload reports success, and
 * onNoticeSent closes the screen on success.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdedex.tsportapp.di.component.DaggerNoticeComponent;
import com.obdedex.tsportapp.di.module.NoticeModule;
import com.obdedex.tsportapp.mvp.contract.NoticeContract;
import com.obdedex.tsportapp.mvp.presenter.NoticePresenter;
import com.obdedex.tsportapp.mvp.presenter.upload.OssUploader;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.realbean.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.NoticeAddReqBean;
import com.obdedex.tsportapp.mvp.ui.util.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.task.activity.AttachmentLookActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectTaskObjActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.VideoPlayActivity;
import com.obdedex.tsportapp.mvp.ui.widget.DividerItemDecoration;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.LoadingDialog;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.imageloader.core.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import logging.core.Logger;
import net.xinhuamm.feigeyuxin.R;

public class NotificationAddFragment extends BaseMvpFragment<NoticePresenter> implements NoticeContract.View {

    /**
     * Upper bound on attachments: it is passed to the picker and is also the size at which the add
     * tile is left off.
     */
    private static final int MAX_SELECT_NUM = 9;

    /**
     * Request code for the recipient screen; picker results use the literal 188, and
     * onActivityResult tells the two apart by these values.
     */
    private static final int REQUEST_SELECT_USER = 1987;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_send)
    Button btn_send;

    @BindView(R.id.tv_sb)
    TextView tv_sb;


    @BindView(R.id.et_title)
    EditText et_title;


    @BindView(R.id.et_desc)
    EditText et_desc;

    private LoadingDialog loadingDialog;

    /**
     * Null until onInitView creates it, then filled in steps: user ids from the recipient screen,
     * file paths after uploads, and title and content just before submitting.
     */
    private NoticeAddReqBean noticeRequest = null;

    /**
     * Marker mime type for the add tile; real media are anything above it, so checks compare
     * against it with ==, <= and >.
     */
    private static final int ADD_ITEM_MIME_TYPE = -1;

    /**
     * Last recipients chosen, handed back to the selection screen as preselected;
     * selectedUserCount holds their number and is what validateInput checks.
     */
    private ArrayList<DepartmentUserTreeBean> selectedUsers = new ArrayList<>();
    private int selectedUserCount = 0;

    /**
     * Remote paths collected as uploads succeed; its size is compared with the file count to know
     * when all are done.
     */
    private List<String> uploadedPaths = new ArrayList<>();

    OssUploader ossUploader = OssUploader.getInstance();

    public static NotificationAddFragment newInstance() {
        return new NotificationAddFragment();
    }

    @Override
    public void setupComponent(ActivityComponent appComponent) {
        DaggerNoticeComponent //如找不到该类,请编译一下项目
                .builder()
                .activityComponent(appComponent)
                .noticeModule(new NoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_add;
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // A fresh request is made each time the views are set up, so no earlier ids or paths carry
        // over.
        noticeRequest = new NoticeAddReqBean();

        // Shows the starting count as 已选 0 人 with only the digit tinted; the span covers 0..1
        // because the count here is one character.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("已选 ");
        SpannableString spannableString = new SpannableString("0");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_txt)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append(" 人");
        tv_sb.setText(spannableStringBuilder);
    }

    /**
     * Starts the grid with just the add tile, so an empty selection still has something to tap.
     * Each cell shows either the add icon or a thumbnail with a delete button and, for videos, a
     * play flag.
     */
    @Override
    protected BaseQuickAdapter createAttachmentAdapter() {
        List<LocalMedia> data = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType(ADD_ITEM_MIME_TYPE);
        data.add(localMedia);
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.list_item_add_attachments, data) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia item) {
                convertAttachment(helper, item);
            }

            protected void convertAttachment(final BaseViewHolder holder, final LocalMedia media) {
                if (media.getMimeType() == ADD_ITEM_MIME_TYPE) {
                    holder.getView(R.id.ivClearPic).setVisibility(View.GONE);
                    holder.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.mipmap.ic_notice_add_pic);
                } else {
                    if (media.getPictureType().startsWith("video")) {
                        holder.getView(R.id.iv_video_flag).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.ivClearPic).setVisibility(View.VISIBLE);
                    ImageLoader.with(mContext).load(media.getPath()).into(holder.getView(R.id.imageView));
                }

                // On the add tile this acts like the tile itself, though the button is hidden
                // there. On real media it removes this cell and appends an add tile if the last
                // item is not one, e.g. nine picks with no tile, delete one, leaves eight plus the
                // tile.
                holder.getView(R.id.ivClearPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (media != null && media.getMimeType() <= ADD_ITEM_MIME_TYPE) {
                            List<LocalMedia> tempData = adapter.getData();
                            // The add tile is always last, so dropping the last item strips it
                            // before the list goes to the picker as the current selection;
                            // onActivityResult adds it back.
                            tempData.remove(tempData.size() - 1);
                            openPictureSelector(tempData);
                        } else {
                            List<LocalMedia> tempData = adapter.getData();
                            tempData.remove(holder.getLayoutPosition());
                            //判断当前的data是否已经有了添加图标在最后,没有的话,添加上
                            if (tempData.get(tempData.size() - 1).getMimeType() != ADD_ITEM_MIME_TYPE) {
                                LocalMedia tempLocalMedia = new LocalMedia();
                                tempLocalMedia.setMimeType(ADD_ITEM_MIME_TYPE);
                                tempData.add(tempLocalMedia);
                            }
                            adapter.setNewData(tempData);
                        }
                    }
                });
                holder.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (media != null && media.getMimeType() <= ADD_ITEM_MIME_TYPE) {
                            List<LocalMedia> tempData = adapter.getData();
                            tempData.remove(tempData.size() - 1);
                            openPictureSelector(tempData);
                        } else if (media.getPictureType().startsWith("video")) {
                            startVideoPlay(mContext, media.getPath(), "");
                        } else {
                            // Collects image paths for the preview and finds where the tapped cell
                            // falls among them: imgIndex becomes the number of images before this
                            // position, so with cells [video, image, image] tapping the third
                            // gives index 1.
                            ArrayList<String> imgUrls = new ArrayList<String>();
                            int imgIndex = 0;
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (i == holder.getLayoutPosition()) {
                                    imgIndex = imgUrls.size();
                                }
                                if (((LocalMedia) adapter.getData().get(i)).getPictureType().startsWith("image")) {
                                    if (((LocalMedia) adapter.getData().get(i)).getMimeType() > ADD_ITEM_MIME_TYPE) {
                                        imgUrls.add(((LocalMedia) adapter.getData().get(i)).getPath());
                                    }
                                }
                            }
                            startImagePreview(mContext, imgUrls, imgIndex, "预览图片");
                        }
                    }
                });
            }
        };
        return adapter;
    }

    /**
     * Opens the player with the local path as videoUrl and an empty cover; the context only sets
     * the target class, while the launch goes through the host activity.
     */
    private void startVideoPlay(Context context, String url, String picUrl) {
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl", url);
        intent.putExtra("picUrl", picUrl);
        activity.startActivity(intent);
    }

    /**
     * Opens the attachment viewer at the given index among the passed paths, launched through the
     * host activity.
     */
    private void startImagePreview(Context context, ArrayList<String> urls, int position, String title) {
        Intent intent = new Intent();
        intent.setClass(context, AttachmentLookActivity.class);
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Opens the gallery for images and videos in multi-select mode, seeded with the current
     * selection so the picker returns the whole new list, not additions; the result arrives in
     * onActivityResult under request code 188.
     */
    private void openPictureSelector(List<LocalMedia> selectedList) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(MAX_SELECT_NUM)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(2)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .selectionMedia(selectedList)// 是否传入已选图片 List<LocalMedia> list
                .videoMaxSecond(60)////显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(60)//录制视频秒数 默认60s int
                .isAllSelection(true)
                .videoMaxSize(50) //限制视频大小 单位MB
                .forResult(188);//结果回调onActivityResult code

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Four attachment cells per row.
        return new GridLayoutManager(activity, 4);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(activity,
                1,
                getResources().getColor(R.color.transparent), 5.0F);
    }

    @Override
    public void handleData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.checkMessage(message);
        ActivityLauncher.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.checkIntent(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Handles two returns. For the picker, a cancel restores the tile the tap removed, and a
     * success replaces the grid with the returned list, adding the tile when fewer than nine came
     * back, e.g. 3 picks give 4 cells, 9 picks give 9 cells and no tile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            if (resultCode != Activity.RESULT_OK) {
                // The add tile was dropped before the picker opened, so it is put back here.
                List<LocalMedia> current = adapter.getData();
                // With nine items there was no tile to begin with, so none is added.
                if (current.size() < MAX_SELECT_NUM) {
                    LocalMedia addTile = new LocalMedia();
                    addTile.setMimeType(ADD_ITEM_MIME_TYPE);
                    current.add(addTile);
                }
                adapter.setNewData(current);
                return;
            }
            Logger.debug("照片选择成功，并返回");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() < MAX_SELECT_NUM) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setMimeType(ADD_ITEM_MIME_TYPE);
                selectList.add(localMedia);
            }
            adapter.setNewData(selectList);
        } else if (requestCode == REQUEST_SELECT_USER && resultCode == Activity.RESULT_OK) {
            // The recipient screen returns its list inside a bundle extra; an empty or missing
            // list leaves the earlier count, ids and selection unchanged.
            Bundle b = data.getBundleExtra("bundle");
            ArrayList<DepartmentUserTreeBean> users = b.getParcelableArrayList("result_user_list");
            if (users != null && users.size() > 0) {
                selectedUserCount = users.size();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("已选 ");
                // Here the span covers the whole number, so a count of 12 tints two characters.
                String strNum = "" + selectedUserCount;
                SpannableString spannableString = new SpannableString(strNum);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_txt)),
                        0, strNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
                spannableStringBuilder.append(" 人");
                tv_sb.setText(spannableStringBuilder);

                // Ids are converted to Long and replace any earlier list on the request rather
                // than adding to it.
                List<Long> idList = new ArrayList<>();
                for (DepartmentUserTreeBean user : users) {
                    idList.add(Long.valueOf(user.getUser_id()));
                }
                noticeRequest.setUser_ids(idList);


                // Kept so openSelectUsers can pass the same users back as preselected.
                if (selectedUsers != null) {
                    selectedUsers.clear();
                    selectedUsers.addAll(users);
                }
            }
        }
    }

    /**
     * Presenter callback after addNotice: the loading dialog is closed first, then the host
     * activity finishes on success, or the server's error text is shown, with a network message
     * when there is no result.
     */
    @Override
    public void onNoticeSent(BaseResult result) {
        hideLoadingDialog();
        if (result != null && result.isSuccess()) {
            ToastUtils.showShort("通知下发成功");
            ((HBaseActivity) activity).finish();
        } else {
            ToastUtils.showShort(result != null ? result.getError_msg() : "网络不给力,请稍后再试");
        }
    }

    @Override
    public void onNoticeList(BaseResult<List<NoticeBean>> result) {

    }

    @Override
    public void onNoticeDetail(BaseResult<NoticeBean> result) {

    }

    /**
     * Checks the trimmed title, then the trimmed description, then the recipient count, stopping
     * at the first failure with a toast; text fields also get focus. Whitespace-only text counts
     * as empty.
     */
    private boolean validateInput() {
        if (et_title.getText().toString().trim().length() == 0) {
            ToastUtils.showShort("通知标题不能为空");
            et_title.requestFocus();
            return false;
        } else if (et_desc.getText().toString().trim().length() == 0) {
            ToastUtils.showShort("通知描述不能为空");
            et_desc.requestFocus();
            return false;
        } else if (selectedUserCount == 0) {
            ToastUtils.showShort("通知对象不能为空");
            return false;
        }
        return true;
    }

    /**
     * Both actions check connectivity first. Send also validates and asks for confirmation before
     * anything is uploaded or submitted.
     */
    @OnClick({R.id.rl_notify_to_sb, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_notify_to_sb:
                if (NetworkManager.getInstance().isNetworkAvailable()) {
                    openSelectUsers();
                } else {
                    showNetworkError();
                }
                break;
            case R.id.btn_send:
                if (validateInput()) {
                    if (NetworkManager.getInstance().isNetworkAvailable()) {
                        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
                        dialog.setup("提示", "下级将会收到您的通知内容，是否确认？", "确认", "取消");
                        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showLoadingDialog();
                                // Drops the add tile and null entries so only real picked media go
                                // to upload; with none left the notice is submitted at once.
                                List<LocalMedia> imgUploadList = new ArrayList<>();
                                List<LocalMedia> data = adapter.getData();
                                if (data != null && data.size() > 0) {
                                    for (LocalMedia lm : data) {
                                        if (lm == null) {
                                            continue;
                                        }
                                        if (lm.getMimeType() != ADD_ITEM_MIME_TYPE) {
                                            imgUploadList.add(lm);
                                        }
                                    }
                                }
                                if (imgUploadList.size() > 0) {
                                    uploadImagesAndSubmit(imgUploadList);
                                } else {
                                    submitNotice();
                                }
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        showNetworkError();
                    }
                }
                break;
        }
    }

    /**
     * 用于展示选择用户界面
     */
    private void openSelectUsers() {
        // The earlier selection is passed only when there is one; the result returns to
        // onActivityResult under REQUEST_SELECT_USER.
        Intent i = new Intent();
        i.setClass(activity, SelectTaskObjActivity.class);
        if (selectedUsers != null && selectedUsers.size() > 0) {
            i.putParcelableArrayListExtra("selected_user_list", selectedUsers);
        }
        startActivityForResult(i, REQUEST_SELECT_USER);
    }

    /**
     * 上传多张文件，返回文件地址，全部上传完成后一次提交数据
     */
    private void uploadImagesAndSubmit(List<LocalMedia> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // Reset so the success count starts at zero for this run.
        uploadedPaths.clear();
        // Paths are copied into an array so the number of results to wait for is fixed and
        // reachable from the observer.
        final String[] paths = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            paths[i] = data.get(i).getPath();
        }
        // Each path becomes one upload run on the io scheduler; results are delivered on the main
        // thread, where handleUploadResult touches dialogs, toasts and uploadedPaths.
        Observable.fromArray(paths).flatMap(new Function<String, ObservableSource<Img2OssRetBean>>() {
            @Override
            public ObservableSource<Img2OssRetBean> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                return uploadPath(s);
            }

            private ObservableSource<Img2OssRetBean> uploadPath(@io.reactivex.annotations.NonNull String s) throws Exception {
                // The status is set from the upload callbacks, and the remote path comes from the
                // return value of uploadFile.
                final Img2OssRetBean data = new Img2OssRetBean();
                String ossPath = ossUploader.uploadFile(s, new OssUploader.UploadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String request, String result) {
                        data.setSucc_status(1);
                    }

                    @Override
                    public void onProgress(long current, long total) {

                    }

                    @Override
                    public void onFailure(String mark) {
                        data.setSucc_status(0);
                    }
                });
                data.setOssPath(ossPath);
                return Observable.just(data);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Img2OssRetBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Img2OssRetBean s) {
                        handleUploadResult(s);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // A stream error ends the run with the dialog closed and a toast, and no
                        // further results arrive.
                        hideLoadingDialog();
                        ToastUtils.showShort("网络不给力,请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleUploadResult(@io.reactivex.annotations.NonNull Img2OssRetBean file) {
                        // A failed file closes the dialog and is not counted; since uploadedPaths
                        // can then never reach paths.length in this run, nothing is submitted.
                        if (file.getSucc_status() == 0) {
                            hideLoadingDialog();
                            ToastUtils.showShort("网络不给力,请稍后再试");
                            return;
                        }
                        uploadedPaths.add(file.getOssPath());
                        // Submit only once every file has succeeded, e.g. with 3 files, right
                        // after the third success.
                        if (paths.length == uploadedPaths.size()) {
                            // update file_paths to url request
                            noticeRequest.setFile_paths(uploadedPaths);
                            submitNotice();
                        }
                    }
                });
    }

    /**
     * Adds the trimmed title and text to the request, which already holds recipient ids and any
     * uploaded paths, then hands it to the presenter; the answer comes back in onNoticeSent.
     */
    private void submitNotice() {
        noticeRequest.setTitle(et_title.getText().toString().trim());
        noticeRequest.setContent(et_desc.getText().toString().trim());
        presenter.addNotice(activity, noticeRequest);
    }


    /**
     * Creates the dialog lazily; hideLoadingDialog nulls it, so each show after a hide uses a new
     * instance.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog exists, so both failure and success paths can call it.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showNetworkError() {
        // Single-button notice used by both click actions when the network is unavailable.
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setupSingleButton("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
