/*
 * Builds a report form with a title, a description, one typed link, any number of extra link rows,
 * and up to nine pictures or videos shown in a four-column grid with an add tile. Submitting
 * validates the input, checks the network and shows a confirm dialog. Confirming strips the add
 * tile and uploads each media path through OssUploader on an io thread. The returned remote paths
 * are collected on the main thread, and once every file has a result an OpinionsAddReqBean goes to
 * the presenter. selectedMedia is shared by the grid adapter, the picker result and the submit
 * step, and a last element with mime type -1 is treated as the add tile throughout.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.di.component.FragmentComponent2;
import com.obdedex.tsportapp.di.module.FragmentModule2;
import com.obdedex.tsportapp.mvp.contract.OpinionContract2;
import com.obdedex.tsportapp.mvp.presenter.OpinionPresenter;
import com.obdedex.tsportapp.mvp.presenter.upload.OssUploader;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.realbean.RemoveLink;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.OpinionsAddReqBean;
import com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.RemoveLinkAdapter;
import com.obdedex.tsportapp.mvp.ui.helper.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.task.activity.AttachmentLookActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.VideoPlayActivity;
import com.obdedex.tsportapp.mvp.ui.widget.DividerItemDecoration;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.LoadingDialog;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.imageloader.request.ImageRequest;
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

import net.xinhuamm.feigeyuxin.R;

/**
 * 舆情上报
 */

public class OpinionSendFragment extends BaseMvpFragment<OpinionPresenter>
        implements View.OnTouchListener, OpinionContract2.OpinionView {


    /**
     * Creates the fragment without an arguments bundle; views, lists and adapters are set up later
     * in initView and createAdapter.
     */
    public static OpinionSendFragment newInstance() {
        OpinionSendFragment fragment = new OpinionSendFragment();
        return fragment;
    }

    /**
     * Method to setup as fragment component
     */

    @Override
    public void setupComponent(ActivityComponent activityComponent) {
        // Injects this fragment through a FragmentComponent2 built on the host activity's
        // component, passing the fragment itself to FragmentModule2.
        FragmentComponent2.builder().activityComponent(activityComponent)
                .fragmentModule2(new FragmentModule2(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_opinion_send;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The description box gets this fragment as touch listener, so onTouch can keep a
        // scrolling parent from taking drags while the text itself can scroll.
        etOpinionDes.setOnTouchListener(this);
        // Both link lists start empty here; postOpinion later replaces removeLinks with the
        // adapter's list and refills linkUrls from scratch.
        removeLinks = new ArrayList<>();
        linkUrls = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(getActivity());
        // The link-row adapter starts with its own empty list; rows reach it through updateLinks
        // in onViewClicked.
        removeLinkAdapter = new RemoveLinkAdapter(context, new ArrayList<RemoveLink>());
        linkRecyclerView.setLayoutManager(linearLayoutManager);
        linkRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL,
                getResources().getColor(R.color.divide_color3),
                0.5f));
        linkRecyclerView.setAdapter(removeLinkAdapter);
        etOpinionLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // The clear icon shows only while the single link field holds text, so an empty
                // field offers nothing to clear.
                if (editable.length() == 0) {
                    ivClearLink.setVisibility(View.GONE);
                } else {
                    ivClearLink.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }


    @Override
    public void onLoadData(Object object) {

    }

    /**
     * These contract callbacks do nothing; upload progress is shown through showUploadingDialog
     * and dismissUploadingDialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected by checkNotNull before anything is shown as a snackbar.
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showSnackbar(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Mime type that marks the placeholder add tile in the media grid; some checks compare with
     * the literal -1, which is the same value.
     */
    private static final int TRANSPARENT_TYPE = -1;// 透明类型 用来区分添加按钮

    /**
     * Cap on chosen media; passed to the picker and used to decide whether an add tile is appended
     * after a pick.
     */
    private static final int MAX_SELECT_NUM = 9;
    @BindView(R.id.etOpinionTitle)
    EditText etOpinionTitle;
    @BindView(R.id.etOpinionDes)
    EditText etOpinionDes;
    @BindView(R.id.etOpinionLink)
    EditText etOpinionLink;
    @BindView(R.id.ivClearLink)
    ImageView ivClearLink;
    @BindView(R.id.ivAddOpinionLink)
    ImageView ivAddOpinionLink;
    @BindView(R.id.linkRecyclerView)
    RecyclerView linkRecyclerView;


    /**
     * Always returns false so the EditText still handles the event; while its text can scroll, the
     * parent is told not to intercept until ACTION_UP releases it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.etOpinionDes) {
            if (isEditTextScrollable(etOpinionDes)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Derives how far the text overflows: layout height minus the visible content height, which is
     * the view height less top and bottom compound padding. For example, a 600px layout in a 400px
     * view with 20px padding on each side gives 600 - 360 = 240.
     */
    private boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int height = editText.getLayout().getHeight() - (editText.getHeight() - editText
                .getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // height is decremented before the compare, so with 240 a scrollY of 0 is checked against
        // 239 and counts as scrollable. A height of 0 (exact fit) gives false, and so does a
        // negative height (short text) with scrollY 0.
        if (height != 0 && (scrollY > 0 || scrollY < --height)) {
            return true;
        }
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Four columns, matching imageSpanCount(4) in openGallery2.
        return new GridLayoutManager(context, 4);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Transparent decoration of 10.0, used only as spacing between grid tiles.
        return new DividerItemDecoration(context, LinearLayout.VERTICAL,
                getResources().getColor(R.color.transparent),
                10.0f);
    }

    /**
     * Current media list, including a trailing add tile when present; null until the picker first
     * returns.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Grid adapter; its data starts as the lone add tile and is later replaced with selectedMedia
     * through setNewData.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> mediaAdapter = null;
    private ArrayList<RemoveLink> removeLinks = null;
    private List<String> linkUrls = null;
    /**
     * Remote paths from finished uploads; cleared on each confirmed submit and compared with the
     * file count to know when every upload is in.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The grid starts with one placeholder tile so there is something to tap to open the
        // picker.
        List<LocalMedia> data = new ArrayList<>();
        LocalMedia mediaInfo = new LocalMedia();
        mediaInfo.setMimeType(TRANSPARENT_TYPE);
        data.add(mediaInfo);
        mediaAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout
                .recycle_item_add_task_attachments, data) {
            @Override
            protected void convert(final BaseViewHolder holder, final LocalMedia
                    item) {

                convertMedia(holder, item);
            }

            protected void convertMedia(final BaseViewHolder holder, final LocalMedia
                    item) {

                // The placeholder hides its delete and video badges and shows the add icon instead
                // of loading a path.
                if (item.getMimeType() == TRANSPARENT_TYPE) {
                    holder.getView(R.id.ivClearPic).setVisibility(View.GONE);
                    holder.getView(R.id.iv_video_flag).setVisibility(View.GONE);

                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.mipmap
                            .ic_task_add_pic);
                } else {
                    // Items whose picture type starts with "video" get a play badge; all real
                    // items get a delete button.
                    if (item.getPictureType().startsWith("video")) {
                        holder.getView(R.id.iv_video_flag).setVisibility(View
                                .VISIBLE);
                    } else {
                        holder.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.ivClearPic).setVisibility(View.VISIBLE);
                    ImageRequest.with(mContext).load(item.getPath()).into(holder.getView(R
                            .id.imageView));
                }
                holder.getView(R.id.ivClearPic).setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the tapped item only when its position lies inside
                        // selectedMedia. If the new last element is a real item, an add tile is
                        // appended, so after deleting one item from a full set of nine the add
                        // tile returns with eight items.
                        if (null != selectedMedia && selectedMedia
                                .size() > 0
                                && holder.getLayoutPosition() < selectedMedia
                                .size()) {
                            selectedMedia.remove(
                                    holder.getLayoutPosition());
                            if (selectedMedia.get(selectedMedia.size() - 1)
                                    .getMimeType() != -1) {
                                LocalMedia node = new LocalMedia();
                                node.setMimeType(TRANSPARENT_TYPE);
                                selectedMedia.add(node);
                            }
                            mediaAdapter.setNewData(selectedMedia);
                        }

                    }
                });
                holder.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the add tile reopens the picker with the current items minus the
                        // last element, which is taken to be the add tile, so earlier choices stay
                        // selected.
                        if (item != null && item.getMimeType() <= TRANSPARENT_TYPE) {
                            List<LocalMedia> medias = new ArrayList<>(mediaAdapter.getData());
                            if (medias.size() > 0) {
                                medias.remove(medias.size() - 1);
                            }
                            openGallery2(medias);
                        } else {
                            // Videos open in the player; images open a preview that holds only the
                            // image items of selectedMedia.
                            if (item.getPictureType().startsWith("video")) {
                                openVideo(mContext, item.getPath(), "");
                            } else {
                                ArrayList<String> uris = new ArrayList<>();
                                int index = 0;
                                // Collects image paths and finds where the tapped item lands among
                                // them. With [video, image, image] and a tap at position 2, uris
                                // gets two paths and index becomes 1.
                                for (int i = 0; i < selectedMedia.size(); i++) {
                                    if (selectedMedia.get(i).getPictureType().startsWith("image")
                                            && selectedMedia.get(i).getMimeType() > TRANSPARENT_TYPE) {
                                        if (i == holder.getLayoutPosition()) {
                                            index = uris.size();
                                        }
                                        uris.add(selectedMedia.get(i).getPath());
                                    }
                                }
                                openImagePreview(mContext, uris, index, "预览图片");
                            }

                        }
                    }
                });
            }
        };
        return mediaAdapter;
    }

    @OnClick({R.id.ivClearLink, R.id.ivAddOpinionLink})
    void onViewClicked(View view) {

        // Clear empties the link field, which hides the clear icon through the text watcher. Add
        // appends an empty RemoveLink row, shows the list and hands the list to the adapter before
        // notifying it.
        switch (view.getId()) {
            case R.id.ivClearLink:
                etOpinionLink.setText("");
                break;
            case R.id.ivAddOpinionLink:
                linkRecyclerView.setVisibility(View.VISIBLE);
                removeLinks.add(removeLinks.size(), new RemoveLink());
                removeLinkAdapter.updateLinks(removeLinks);
                removeLinkAdapter.notifyItemInserted(removeLinks.size());
                removeLinkAdapter.notifyItemRangeChanged(removeLinks.size(), removeLinks.size());
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code used in openGallery2, and resultCode 0 equals
        // Activity.RESULT_CANCELED. On cancel the grid is reset to a lone add tile only if nothing
        // was chosen yet; otherwise the earlier choice stays.
        if (requestCode == 188 && resultCode == 0) {//取消
            if (null == selectedMedia || selectedMedia.size() == 0) {
                selectedMedia = new ArrayList<>();
                LocalMedia node = new LocalMedia();
                node.setMimeType(TRANSPARENT_TYPE);
                selectedMedia.add(node);
                mediaAdapter.setNewData(selectedMedia);
            }

        } else if (requestCode == 188 &&
                resultCode == Activity.RESULT_OK) {
            // The picker result replaces the list outright. An add tile is appended only below
            // nine items, so a full pick of nine shows no add tile.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null && selectedMedia.size() < MAX_SELECT_NUM) {
                LocalMedia node = new LocalMedia();
                node.setMimeType(TRANSPARENT_TYPE);
                selectedMedia.add(node);
            }
            mediaAdapter.setNewData(selectedMedia);

        }
    }


    /**
     * Runs validation, then the network check, then a confirm dialog; only the confirm path starts
     * uploading.
     */
    public void submit() {

        if (validateInput()) {
            if (NetworkManager.getInstance().isNetworkAvailable()) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setTwoButtonContent("提示", "上级将会收到您的上报内容，是否确认？",
                        "确认", "取消");
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showUploadingDialog();
                        // Copies selectedMedia and drops the last element when its mime type is
                        // -1, so only real items are uploaded. A null or empty selection uploads
                        // nothing and posts at once.
                        List<LocalMedia> medias = new ArrayList<>();
                        if (null != selectedMedia && selectedMedia.size() > 0) {
                            medias.addAll(selectedMedia);
                            if (selectedMedia.get(selectedMedia.size() - 1)
                                    .getMimeType() == -1) {
                                medias.remove(
                                        selectedMedia.size() - 1);
                            }
                        }
                        // Clearing the shared result list lets a repeated submit count finished
                        // uploads from zero.
                        if (null != uploadedUrls) {
                            uploadedUrls.clear();
                        }
                        uploadImages(medias);
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();

            } else {
                showNetworkError();
            }
        }

    }


    /**
     * Shared uploader from getInstance; upload returns the remote path stored on each result bean.
     */
    OssUploader uploader = OssUploader.getInstance();// OSS 上传接口


    private void uploadImages(List<LocalMedia> medias) {
        // With no media, the form posts at once with the freshly cleared uploadedUrls, and
        // postOpinion leaves files unset because that list is empty.
        if (null == medias || medias.size() <= 0) {
            postOpinion(uploadedUrls);
            return;
        }
        // Paths are copied into an array so fromArray emits one per file and the total count is
        // known for handleResult.
        final String[] paths = new String[medias.size()];
        for (int i = 0; i < medias.size(); i++) {
            paths[i] = medias.get(i).getPath();
        }

        // Each upload runs on the io scheduler; results are delivered on the main thread, where
        // uploadedUrls is filled.
        Observable.fromArray(paths).flatMap(new Function<String, ObservableSource<Img2OssRetBean>
                >() {


            @Override
            public ObservableSource<Img2OssRetBean> apply(@NonNull String s) throws Exception {

                final Img2OssRetBean retBean = new Img2OssRetBean();
                // One-element array lets the anonymous callback set a flag the enclosing method
                // can read. The flag is checked once upload returns, and a failure reported by
                // then becomes an error for the stream.
                final boolean[] failed = {false};
                retBean.setOssPath(uploader.upload(s, new OssUploader.UploadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String uploadPath, String objectKey) {
                        retBean.setSucc_status(1);
                    }

                    @Override
                    public void onFailure(String objectKey) {
                        retBean.setSucc_status(0);
                        failed[0] = true;
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                }));
                if (failed[0]) {
                    // An error ends the whole stream, so onError closes the loading dialog and
                    // shows a failure toast instead of posting.
                    return Observable.<Img2OssRetBean>error(new Exception("upload failed: " + s));
                }
                return Observable.just(retBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Observer<Img2OssRetBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Img2OssRetBean img2OssRetBean) {
                        handleResult(img2OssRetBean);
                    }

                    // Posts once the number of collected paths equals the number of files; with
                    // three files, the third onNext triggers postOpinion.
                    public void handleResult(@NonNull Img2OssRetBean img2OssRetBean) {
                        uploadedUrls.add(img2OssRetBean.getOssPath());
                        if (paths.length == uploadedUrls.size()) {
                            postOpinion(uploadedUrls);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissUploadingDialog();
                        ToastUtils.show("舆情上报失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Both fields are trimmed before the check, so whitespace-only input fails. The title is
     * checked first, and only one toast shows per attempt.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etOpinionTitle.getText().toString().trim())) {
            ToastUtils.show("上报标题不能为空");
        } else if (TextUtils.isEmpty(etOpinionDes.getText().toString().trim())) {
            ToastUtils.show("上报内容不能为空");
        } else {
            return true;
        }
        return false;
    }


    private void postOpinion(List<String> paths) {
        OpinionsAddReqBean reqBean = new OpinionsAddReqBean();
        reqBean.setTitle(etOpinionTitle.getText().toString().trim());
        reqBean.setContent(etOpinionDes.getText().toString().trim());
        // Takes the current link rows from the adapter, replacing the list built in onViewClicked.
        removeLinks = removeLinkAdapter.getLinks();
        // links are collected anew on every submit
        if (null != linkUrls) {
            linkUrls.clear();
        }
        // The typed link field goes first, then each row link, skipping null rows and empty links.
        // For example, field "a" with rows ["", "b"] gives urls [a, b].
        if (null != removeLinks && removeLinks.size() > 0) {
            if (!TextUtils.isEmpty(etOpinionLink.getText().toString().trim())) {
                linkUrls.add(etOpinionLink.getText().toString().trim());
            }

            for (int i = 0; i < removeLinks.size(); i++) {
                if (null == removeLinks.get(i) || TextUtils.isEmpty(removeLinks.get(i).getLink())) {
                    continue;
                }
                linkUrls.add(removeLinks.get(i).getLink());
            }

        } else {
            if (!TextUtils.isEmpty(etOpinionLink.getText().toString().trim())) {
                linkUrls.add(etOpinionLink.getText().toString().trim());
            }
        }
        // urls and files are set only when non-empty; otherwise they stay unset on the request.
        if (null != linkUrls && linkUrls.size() > 0) {
            reqBean.setUrls(linkUrls);
        }
        if (null != paths && paths.size() > 0) {
            reqBean.setFiles(paths);
        }
        presenter.addOpinion(context, reqBean);

    }


    /**
     * An error_code of 0 counts as success and finishes the host activity. A non-zero code shows
     * the server's error_msg, and a null result shows a generic failure toast. The loading dialog
     * is closed first in every case.
     */
    @Override
    public void onSubmitResult(BaseResult result) {
        dismissUploadingDialog();
        if (null != result) {
            if (result.getError_code() == 0) {
                ToastUtils.show("舆情上报成功");
                getActivity().finish();
            } else {
                ToastUtils.show(result.getError_msg());
            }
        } else {
            ToastUtils.show("舆情上报失败");
        }

    }

    /**
     * Starts the player with the local path as videoUrl and an empty picUrl; the intent is built
     * on the passed context but started through the fragment's context field.
     */
    private void openVideo(Context mContext, String path, String imgUrl) {
        Intent intent = new Intent();
        intent.setClass(mContext, VideoPlayActivity.class);
        intent.putExtra("videoUrl", path);
        intent.putExtra("picUrl", imgUrl);
        context.startActivity(intent);

    }


    /**
     * Passes the image paths, the start index from the grid click handler and a title to the
     * attachment viewer.
     */
    private void openImagePreview(Context mContext, ArrayList<String> uris, int position, String
            title) {
        Intent intent = new Intent();
        intent.setClass(mContext, AttachmentLookActivity.class);
        intent.putExtra("urls", uris);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    /**
     * Recreated on the next show after a dismiss, because dismissUploadingDialog sets it back to
     * null.
     */
    private LoadingDialog loadingDialog;

    public void showUploadingDialog() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog exists, so both the onError and onSubmitResult paths can call it
     * without checks.
     */
    public void dismissUploadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    /**
     * Opens the picker for pictures and videos with camera and compression, up to nine items and
     * 600-second video limits. The prior items are passed as the starting selection, and the
     * result returns to onActivityResult with request code 188.
     */
    private void openGallery2(List<LocalMedia> list) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(MAX_SELECT_NUM)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .compress(true)
                .compressMode(2)
                .selectionMedia(list)
                .videoMaxSecond(600)
                .recordVideoSecond(600)

                .videoMaxSize(50)
                .isAllSelection(true)
                .forResult(188);
    }

    /**
     * Shows a one-button dialog whose only action dismisses it; nothing is retried.
     */
    private void showNetworkError() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setSingleButtonContent("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }

        });
        confirmDialog.show();

    }

    private LinearLayoutManager linearLayoutManager;
    private RemoveLinkAdapter removeLinkAdapter;

}
