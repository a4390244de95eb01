/*
 * Lets a user attach up to ten images to a task, type a link under each, upload the images to OSS
 * and submit them with the links as one manual-mission request. Picked media live in picList,
 * whose last entry is an add tile when fewer than ten images are chosen; the tile is marked by a
 * mime type of -1. initData asks the presenter for OSS settings, and handleOssConfig builds the
 * uploader. sendFeedBack needs that uploader: it uploads each image on an io thread and passes the
 * collected paths to the presenter. The presenter's reply closes the dialog and, on success,
 * finishes the activity. Link text is kept by adapter position in a ten-slot list that the row
 * watchers write and the submit step reads.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerCommonTaskFeedBackComponent;
import com.obdedex.tsportapp.di.module.CommonTaskFeedBackModule;
import com.obdedex.tsportapp.mvp.contract.CommonTaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.entity.param.SubmitManualMissionParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.model.event.TaskProcessEvent;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskFeedBackPresenter;
import com.obdedex.tsportapp.mvp.presenter.tools.OssFileUpload;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.UploadDialog;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CommonTaskFeedBackFragment extends HBaseRecyclerViewFragment<CommonTaskFeedBackPresenter> implements CommonTaskFeedBackContract.View {

    /**
     * Mime type that marks the add tile rather than a picked image; the click handlers treat
     * values at or below it as the tile and values above it as images.
     */
    private static final int MEMI_TYPE_GO2_PIC = -1;
    /**
     * Caps both the picker selection and the link slots in tempurls; a list holding this many
     * images gets no add tile.
     */
    private static final int MAX_PICS = 10;//最大上传图片数
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_imgs)
    RelativeLayout rlImgs;
    /**
     * Created in getRecyclerAdapter; every later data swap goes through setNewData on it.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> baseQuickAdapter = null;
    /**
     * Current picker result, plus the trailing add tile when room remains. It starts empty, while
     * the adapter starts with its own one-tile list.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * Null until handleOssConfig receives a 200 response; sendFeedBack refuses to upload while it
     * is null.
     */
    OssFileUpload mOss;
    /**
     * Link text per adapter position, preset to empty strings in initData so that set() by
     * position never runs past the end; sumbitManualMission reads only its first n entries.
     */
    private List<String> tempurls = new ArrayList<>();
    /**
     * OSS paths collected from one upload run in emission order; reused on a retry while the image
     * count still matches.
     */
    private List<String> uploadImagePathResult = new ArrayList<>();
    /**
     * Set once every image of a run has uploaded; cleared by a new picker result or by the start
     * of a fresh upload run.
     */
    private boolean had_upload_imgs = false;
    /**
     * Created lazily by showUpLoadImgDialog and dropped again by closeUploadImgDialog.
     */
    private UploadDialog uploadDialog;
    /**
     * Sent as the task id of the submission; stays 0 unless setTaskId is called first.
     */
    private long taskId;

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public static CommonTaskFeedBackFragment newInstance() {
        CommonTaskFeedBackFragment fragment = new CommonTaskFeedBackFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonTaskFeedBackComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commonTaskFeedBackModule(new CommonTaskFeedBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_common_task_feedback;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // A grid with one span lays the rows out as a single column.
        return new GridLayoutManager(mContext, 1);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fills all ten slots before any row binds, because the row watchers write into them by
        // index with set().
        for (int i = 0; i < MAX_PICS; i++) {
            tempurls.add("");
        }
        // The reply arrives in handleOssConfig, which creates the uploader.
        mPresenter.ossConfig();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The presenter hides loading once the submission ends, which closes the upload dialog.
        closeUploadImgDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter starts with only the add tile, so the first screen shows just the button for
        // picking images.
        List<LocalMedia> datas = new ArrayList<>();
        LocalMedia attachmentBean = new LocalMedia();
        attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
        datas.add(attachmentBean);
        baseQuickAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.recycle_item_common_task_feedback, datas) {
            @Override
            protected void convert(final BaseViewHolder helper, final LocalMedia item) {
                if (item != null) {
                    // The add tile hides the delete button, link field, divider and tip and shows
                    // the add icon; image rows show them all and load the compressed file when one
                    // exists.
                    if (item.getMimeType() == MEMI_TYPE_GO2_PIC) {
                        helper.getView(R.id.ivDelete).setVisibility(View.GONE);
                        helper.getView(R.id.etLink).setVisibility(View.GONE);
                        helper.getView(R.id.vDivider).setVisibility(View.GONE);
                        helper.getView(R.id.tvLinkTip).setVisibility(View.GONE);
                        ((ImageView) helper.getView(R.id.ivPic)).setImageResource(R.mipmap.iv_add_link_task);
                    } else {
                        helper.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
                        helper.getView(R.id.etLink).setVisibility(View.VISIBLE);
                        helper.getView(R.id.vDivider).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tvLinkTip).setVisibility(View.VISIBLE);
                        ImageLoader.with(mContext).url(TextUtils.isEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath()).rectRoundCorner(4).into(helper.getView(R.id.ivPic));
                        EditText etLink = (EditText) helper.getView(R.id.etLink);
                        // Rows are recycled, so the watcher that an earlier bind stored in the tag
                        // is removed first; otherwise typing here would also write into the
                        // previous item and its slot.
                        if (etLink.getTag() instanceof TextWatcher) {
                            etLink.removeTextChangedListener((TextWatcher) etLink.getTag());
                        }
                        // The text is set before the new watcher is attached, so restoring cutPath
                        // does not fire afterTextChanged.
                        etLink.setText(TextUtils.isEmpty(item.getCutPath()) ? "" : item.getCutPath());
                        TextWatcher linkWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // cutPath keeps the typed link on the item itself, so it is
                                // restored when the row is bound again after a delete.
                                item.setCutPath(editable.toString());
                                tempurls.set(helper.getAdapterPosition(), editable.toString());
                            }
                        };
                        etLink.addTextChangedListener(linkWatcher);
                        etLink.setTag(linkWatcher);
                        // Refreshes the slot for this position on every bind, which realigns the
                        // slots with the rows after a delete shifts them up.
                        tempurls.set(helper.getAdapterPosition(), etLink.getText().toString());
                    }
                }
                helper.getView(R.id.ivPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item != null) {
                            // Drops the last entry, the add tile, from a copy of the adapter's list
                            // before opening the picker. The images still shown are passed as the
                            // picker's preselection.
                            if (item.getMimeType() <= MEMI_TYPE_GO2_PIC) {
                                List<LocalMedia> list = new ArrayList<>(baseQuickAdapter.getData());
                                if (list.size() > 0) {
                                    list.remove(list.size() - 1);
                                }
                                go2PicImages(list);
                            }
                        }
                    }
                });
                helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only for image rows or null items, and only when the layout
                        // position falls inside picList, which holds nothing until the picker has
                        // returned.
                        if (item == null || item.getMimeType() > MEMI_TYPE_GO2_PIC) {
                            if (picList != null && picList.size() > 0 && helper.getLayoutPosition() < picList.size()) {
                                int position = helper.getLayoutPosition();
                                picList.remove(position);
                                // A full list has no tile, so one is appended after a delete.
                                // Example: ten images, delete one, and the list becomes nine
                                // images plus a new tile.
                                if (picList.size() < MAX_PICS) {
                                    if (picList.get(picList.size() - 1).getMimeType() != MEMI_TYPE_GO2_PIC) {
                                        LocalMedia attachmentBean = new LocalMedia();
                                        attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                                        picList.add(attachmentBean);
                                    }
                                }
                                baseQuickAdapter.setNewData(picList);
                            }
                        }
                    }
                });
            }
        };
        return baseQuickAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /**
     * Opens the image gallery with a camera entry and compression on, capped at MAX_PICS and
     * preselecting selectedList; onActivityResult matches the result by request code 188.
     */
    private void go2PicImages(List<LocalMedia> selectedList) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_PICS)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .compress(true)
                .compressMode(2)
                .selectionMedia(selectedList)
                .videoMaxSecond(60)
                .recordVideoSecond(60)
                .videoMaxSize(50)
                .isAllSelection(true)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker restores the lone add tile only when nothing is held, so an existing
        // selection stays untouched.
        if (requestCode == 188 && resultCode == Activity.RESULT_CANCELED) {
            if (picList == null || picList.size() == 0) {
                picList = new ArrayList<>();
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
                baseQuickAdapter.setNewData(picList);
            }
        } else if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // The picker result replaces the whole list, and clearing had_upload_imgs forces a
            // fresh upload. Example: three images chosen gives three images plus the tile, four
            // rows.
            picList = PictureSelector.obtainMultipleResult(data);
            had_upload_imgs = false;
            if (picList != null && picList.size() < MAX_PICS) {
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
            }
            baseQuickAdapter.setNewData(picList);
        }
    }

    public void sendFeedBack() {
        // A size of one or less means at most the add tile is present, so nothing is uploaded and
        // a toast says an attachment is required.
        if (picList == null || picList.size() <= 1) {
            HToast.showShort("附件不能为空");
        } else {
            // Checked before the dialog opens, so a missing OSS config leaves no dialog on screen.
            if (mOss == null) {
                HToast.showShort(R.string.oss_init_error);
                return;
            }
            showUpLoadImgDialog();
            // Strips the add tile so that only real images are uploaded and counted.
            List<LocalMedia> realPicList = new ArrayList<>();
            for (LocalMedia lm : picList) {
                if (lm != null && lm.getMimeType() != MEMI_TYPE_GO2_PIC) {
                    realPicList.add(lm);
                }
            }
            // Only the count is compared; a new picker result clears the flag, so changed images
            // are uploaded again.
            if (had_upload_imgs && realPicList.size() == uploadImagePathResult.size()) {
                sumbitManualMission(uploadImagePathResult);
            } else {
                had_upload_imgs = false;
                uploadImagePathResult.clear();
                uploadFile(realPicList);
            }
        }
    }

    private void uploadFile(List<LocalMedia> realPicList) {
        if (realPicList != null && realPicList.size() > 0) {
            final String[] imagePathArray = new String[realPicList.size()];// 被压缩后的照片路径

            for (int i = 0; i < realPicList.size(); i++) {
                //如果压缩后path为空则用原路径
                imagePathArray[i] = TextUtils.isEmpty(realPicList.get(i).getCompressPath()) ? realPicList.get(i).getPath() : realPicList.get(i).getCompressPath();
            }
            // Each path is uploaded in turn inside flatMap on the io scheduler; results are
            // delivered on the main thread, where uploadImagePathResult is updated.
            Observable.fromArray(imagePathArray)
                    .flatMap(new Function<String, ObservableSource<Img2OssRetBean>>() {
                        @Override
                        public ObservableSource<Img2OssRetBean> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                            final Img2OssRetBean img2OssRetBean = new Img2OssRetBean();
                            // sendImage returns the OSS path directly; a failure reported through
                            // onFailure ends the stream with an error.
                            String retImgPath = mOss.sendImage(s, new OssFileUpload.SendCallback() {
                                @Override
                                public void onPre() {

                                }

                                @Override
                                public void onSuccess(String result, String ossFilePath) {
                                    img2OssRetBean.setSucc_status(1);
                                }

                                @Override
                                public void onFailure(String err) {
                                    img2OssRetBean.setSucc_status(0);
                                }

                                @Override
                                public void onProgress(long currentSize, long totalSize) {

                                }
                            });
                            img2OssRetBean.setOssPath(retImgPath);
                            if (img2OssRetBean.getSucc_status() != 1) {
                                throw new Exception("oss upload failed");
                            }
                            return Observable.just(img2OssRetBean);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Img2OssRetBean>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Img2OssRetBean img2OssRetBean) {
                            // Submission starts only when the count reaches the number of images.
                            // Example: with three images, the third onNext makes the count 3 and
                            // submits.
                            uploadImagePathResult.add(img2OssRetBean.getOssPath());
                            if (imagePathArray.length == uploadImagePathResult.size()) {
                                sumbitManualMission(uploadImagePathResult);
                                // Set after the submit call, so a failed submission can be sent
                                // again without re-uploading the images.
                                had_upload_imgs = true;
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            // An error ends the stream; paths already added stay in
                            // uploadImagePathResult until the next sendFeedBack clears them.
                            closeUploadImgDialog();
                            HToast.showShort("图片上传失败");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Pairs the i-th OSS path with the i-th link slot. Example: two paths send tempurls entries 0
     * and 1 as urls. Links are sent only when at least one path is present.
     */
    private void sumbitManualMission(List<String> objectkeys) {
        if (mPresenter != null) {
            SubmitManualMissionParam submitManualMissionParam = new SubmitManualMissionParam();
            submitManualMissionParam.setTask_id(taskId);
            if (objectkeys != null && objectkeys.size() > 0) {
                submitManualMissionParam.setImage_paths(objectkeys);
                List<String> scrennShorUrls = new ArrayList<>();
                for (int i = 0; i < objectkeys.size(); i++) {
                    scrennShorUrls.add(tempurls.get(i));
                }
                if (scrennShorUrls != null && scrennShorUrls.size() > 0) {
                    submitManualMissionParam.setUrls(scrennShorUrls);
                }
            }

            // Sent even without paths, carrying only the task id; the reply comes back through
            // handleSumbitManualMission.
            mPresenter.sumbitManualMission(submitManualMissionParam);
        }
    }

    @Override
    public void handleSumbitManualMission(BaseResult baseResult) {
        // The dialog closes for every reply, including a null one.
        closeUploadImgDialog();

        if (baseResult != null) {
            // Error code 0 posts TaskProcessEvent so listeners can refresh, then finishes the host
            // activity. Other codes show the server message and keep the entered data for another
            // try.
            if (baseResult.getError_code() == 0) {
                //发送刷新列表通知
                EventBus.getDefault().post(new TaskProcessEvent());
                getActivity().finish();
            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        }


    }

    @Override
    public void handleOssConfig(AliOssObjectEntity ossEntity) {
        // Only a 200 status builds the uploader. When stored start_app_bean data exists, its
        // endpoint and bucket replace the ones in the response.
        if (ossEntity != null && ossEntity.getStatusCode() == 200) {
            StartAppResult value = (StartAppResult) DataHelper.getDeviceData(mContext, "start_app_bean");
            if (value != null) {
                ossEntity.setOss_endpoint_name(value.getOss_endpoint_name());
                ossEntity.setOss_file_bucket(value.getOss_file_bucket());
            }
            mOss = new OssFileUpload(mContext, ossEntity);
        }
    }


    public void showUpLoadImgDialog() {
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(getActivity());
        }
        uploadDialog.show();
    }

    public void closeUploadImgDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            // Dropping the reference makes the next show build a new dialog on the then-current
            // activity.
            uploadDialog = null;
        }
    }
}
