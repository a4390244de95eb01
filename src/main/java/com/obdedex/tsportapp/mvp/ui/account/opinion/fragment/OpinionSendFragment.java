/*
 * Builds and submits a report made of a title, a description, links and up to nine picked images
 * or videos. Links come from one text field plus up to four rows in opinionRemoveLinkAdapter.
 * Media sit in a four-column grid that ends with an add tile whenever fewer than nine are picked.
 * On confirm, each media path goes to OSS on an IO thread, and the returned keys and the links go
 * into an OpinionsAddReqBean sent through the presenter. The OSS uploader mOss exists only after
 * the presenter answers handleOssConfig, and the upload dialog opened before uploading is closed
 * by hideLoading, by an upload error or by handleOpinionsAdd.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

import android.app.Activity;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerOpinionSendComponent;
import com.obdedex.tsportapp.di.module.OpinionSendModule;
import com.obdedex.tsportapp.mvp.contract.OpinionSendContract;
import com.obdedex.tsportapp.mvp.model.entity.param.OpinionsAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.real.RemoveLink;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.presenter.OpinionSendPresenter;
import com.obdedex.tsportapp.mvp.presenter.tools.OssFileUpload;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.ui.account.opinion.adapter.RemoveLinkAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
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

/**
 * @Description: 上报
 */
public class OpinionSendFragment extends HBaseRecyclerViewFragment<OpinionSendPresenter> implements OpinionSendContract.View, View.OnTouchListener {

    /**
     * Adapter for the media grid, built in getRecyclerAdapter; onActivityResult and the clear
     * button replace its data with picList through setNewData.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> baseQuickAdapter = null;

    @BindView(R.id.etOpinionTitle)
    EditText etOpinionTitle;
    @BindView(R.id.etOpinionDes)
    EditText etOpinionDes;
    @BindView(R.id.etOpinionLink)
    EditText etOpinionLink;

    private RemoveLinkAdapter opinionRemoveLinkAdapter = null;

    /**
     * Reassigned in opinionAdd from the link adapter's data list on each submit, so its value
     * before the first submit is never read.
     */
    private ArrayList<RemoveLink> linkList = null;
    /**
     * Links actually sent; opinionAdd clears and rebuilds it on every submit, so a retry does not
     * duplicate entries.
     */
    private List<String> realLinkList = null;

    /**
     * Cap on rows in the link adapter; the separate link text field is not counted, so up to five
     * links can be sent.
     */
    private final int MAX_REMOVE_LINK_SIZE = 4;
    private LinearLayoutManager linkLayoutManager = null;

    @BindView(R.id.linkRecyclerView)
    RecyclerView linkRecyclerView;

    //增加链接
    @BindView(R.id.ivAddOpinionLink)
    ImageView ivAddOpinionLink;
    @BindView(R.id.ivClearLink)
    ImageView ivClearLink;


    /**
     * Picker result plus a trailing add tile when fewer than MAX_PICS items are picked; stays null
     * until the picker first returns.
     */
    private List<LocalMedia> picList;
    /**
     * Mime type marking the add tile; real media are told apart by comparing their mime type as
     * greater than this value.
     */
    private final static int MEMI_TYPE_GO2_PIC = -1;

    /**
     * Picker selection limit; it also decides whether the add tile is appended, so with nine items
     * picked the grid shows no tile.
     */
    private final static int MAX_PICS = 9;

    /**
     * OSS keys gathered during one submit; cleared before each upload, and the upload counts as
     * done when its size equals the number of paths.
     */
    private List<String> uploadImagePathResult = new ArrayList<>();

    /**
     * Null until handleOssConfig gets status 200; a submit with media stops with an error toast
     * while it is null.
     */
    OssFileUpload mOss;
    /**
     * Created lazily by showUpLoadImgDialog and set back to null on close, so each show after a
     * close builds a new dialog.
     */
    private UploadDialog uploadDialog;

    public static OpinionSendFragment newInstance() {
        OpinionSendFragment fragment = new OpinionSendFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module's view and injects
        // mPresenter, which initData and the submit path use.
        DaggerOpinionSendComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .opinionSendModule(new OpinionSendModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_opinion_send;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Lets a long description scroll inside the scrolling parent; see onTouch.
        etOpinionDes.setOnTouchListener(this);
        linkList = new ArrayList<>();
        realLinkList = new ArrayList<>();

        linkLayoutManager = new LinearLayoutManager(getActivity());
        // The link list starts empty; rows are added only by the add-link icon.
        opinionRemoveLinkAdapter = new RemoveLinkAdapter(mContext, new ArrayList<RemoveLink>());
        linkRecyclerView.setLayoutManager(linkLayoutManager);
        linkRecyclerView.addItemDecoration(new DynicHeigt_dividerItem(mContext, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.line_color), 0.5f));
        linkRecyclerView.setAdapter(opinionRemoveLinkAdapter);


        etOpinionLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the link field has text.
                if (s.length() == 0) {
                    ivClearLink.setVisibility(View.GONE);
                } else {
                    ivClearLink.setVisibility(View.VISIBLE);
                }
            }
        });

        // Asks for OSS settings; the answer arrives in handleOssConfig, which creates mOss.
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
    public boolean onTouch(View v, MotionEvent event) {
        // While the description can scroll, the parent is told not to intercept the drag so the
        // text scrolls itself; interception is allowed again on ACTION_UP, and returning false
        // lets the EditText still handle the event.
        if (v.getId() == R.id.etOpinionDes) {
            if (canVerticalScroll(etOpinionDes)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fits the view cannot scroll; content shorter than the view gives a
        // negative difference, e.g. minus 20, and then with scrollY 0 the test below is 0 > 0 or 0
        // < -21, so false too.
        if (scrollDifference == 0) {
            return false;
        }

        // True once scrolled at all, or while not yet at the bottom. Example: content 300, visible
        // 200, difference 100; at scrollY 0 the test 0 < 99 holds, so the text can scroll down.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    @OnClick({R.id.ivClearLink, R.id.ivAddOpinionLink})
    void onViewClicked(View view) {
        // Handles the clear icon and the add-link icon.
        switch (view.getId()) {
            case R.id.ivClearLink:
                etOpinionLink.setText("");
                break;

            case R.id.ivAddOpinionLink:
                // The list is made visible before the limit check, so it shows even when no row is
                // added.
                linkRecyclerView.setVisibility(View.VISIBLE);
                // With four rows already present a toast is shown and nothing is added.
                if (opinionRemoveLinkAdapter.getmDataList().size() >= MAX_REMOVE_LINK_SIZE) {
                    HToast.show("最多只能新增" + MAX_REMOVE_LINK_SIZE + "链接", Toast.LENGTH_SHORT);
                    return;
                }
                // Appends an empty row for the user to fill in, then reports the insert at the
                // last index and refreshes the whole list.
                opinionRemoveLinkAdapter.add(new RemoveLink());
                opinionRemoveLinkAdapter.notifyItemInserted(opinionRemoveLinkAdapter.getmDataList().size() - 1);
                opinionRemoveLinkAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * desc: 舆情上报
     */
    public void sendOpiniion() {
        // Only a filled title and description reach the network check, and only a connected device
        // sees the confirm dialog.
        if (check()) {
            if (NetworkUtil.getInstance().isNetwork()) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setDigViewTxt("提示", "上级将会收到您的上报内容，是否确认？", "确认", "取消");
                confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                    @Override
                    public void onSure() {
                        // Copies picList without its trailing add tile, found by its mime type on
                        // the last element; e.g. three photos plus the tile give four entries and
                        // a three-item upload list.
                        List<LocalMedia> realPicList = new ArrayList<>();
                        if (picList != null && picList.size() > 0) {
                            realPicList.addAll(picList);
                            if (picList.get(picList.size() - 1).getMimeType() == MEMI_TYPE_GO2_PIC) {
                                realPicList.remove(picList.size() - 1);
                            }
                        }

                        if (uploadImagePathResult != null) {
                            // Drops keys from an earlier attempt so the completion count in
                            // uploadFile starts from zero.
                            uploadImagePathResult.clear();
                        }

                        // Media cannot be uploaded without the OSS client, so the submit stops
                        // here before any dialog or request; a text-only submit does not need it.
                        if (realPicList.size() > 0 && mOss == null) {
                            HToast.showShort(R.string.oss_init_error);
                            return;
                        }
                        // The dialog opens before uploading and is closed by hideLoading, by an
                        // upload error or by handleOpinionsAdd.
                        showUpLoadImgDialog();
                        uploadFile(realPicList);

                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();

            } else {
                ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
            }
        }
    }


    /**
     * desc: 多图上传
     */
    private void uploadFile(List<LocalMedia> realPicList) {
        // With no media the request is sent at once with the empty key list, and opinionAdd then
        // leaves files unset.
        if (realPicList != null && realPicList.size() > 0) {
            final String[] imagePathArray = new String[realPicList.size()];
            for (int i = 0; i < realPicList.size(); i++) {
                // The compressed file is preferred; the original path is used when no compressed
                // path exists.
                imagePathArray[i] = TextUtils.isEmpty(realPicList.get(i).getCompressPath()) ? realPicList.get(i).getPath() : realPicList.get(i).getCompressPath();

            }

            // Each path becomes one upload inside flatMap, so uploads of different paths can
            // overlap.
            Observable.fromArray(imagePathArray)
                    .flatMap(new Function<String, ObservableSource<Img2OssRetBean>>() {
                        @Override
                        public ObservableSource<Img2OssRetBean> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                            final Img2OssRetBean img2OssRetBean = new Img2OssRetBean();
                            // The status set by the callback is read as soon as sendImage returns;
                            // any status other than 1 throws, which ends the stream through
                            // onError.
                            String retImgPath = mOss.sendImage(s, new OssFileUpload.SendCallback() {
                                @Override
                                public void onPre() {

                                }

                                @Override
                                public void onSuccess(String result, String localPath) {
                                    img2OssRetBean.setSucc_status(1);
                                }

                                @Override
                                public void onFailure(String err) {
                                    img2OssRetBean.setSucc_status(0);
                                }

                                @Override
                                public void onProgress(long progress, long max) {

                                }
                            });
                            if (img2OssRetBean.getSucc_status() != 1) {
                                throw new Exception("upload failed: " + s);
                            }
                            img2OssRetBean.setOssPath(retImgPath);
                            return Observable.just(img2OssRetBean);
                        }
                    })
                    .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                    .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                    .subscribe(new Observer<Img2OssRetBean>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Img2OssRetBean img2OssRetBean) {
                            // Keys are counted as they arrive, and the request is sent once, when
                            // the count equals the number of paths; since any failure ends the
                            // stream first, reaching that count means every upload succeeded.
                            uploadImagePathResult.add(img2OssRetBean.getOssPath());
                            if (imagePathArray.length == uploadImagePathResult.size()) {
                                opinionAdd(uploadImagePathResult);
                            }
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            // On a failed upload the dialog closes and no report is sent; keys
                            // already gathered stay until the next submit clears them.
                            closeUploadImgDialog();
                            HToast.showShort("图片上传失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            opinionAdd(uploadImagePathResult);
        }
    }


    /**
     * 校验上报标题和内容
     */
    private boolean check() {
        // The title is checked before the description, and only the first empty one is toasted.
        boolean result = false;
        if (TextUtils.isEmpty(etOpinionTitle.getText().toString().trim())) {
            HToast.showShort("上报标题不能为空");
        } else if (TextUtils.isEmpty(etOpinionDes.getText().toString().trim())) {
            HToast.showShort("上报内容不能为空");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * Assembles the request from the form, the link rows and the uploaded OSS keys; the
     * presenter's answer comes back in handleOpinionsAdd.
     */
    private void opinionAdd(List<String> objectkeys) {

        OpinionsAddReqBean opinionsAddReqBean = new OpinionsAddReqBean();
        // The report type is always 0 here.
        opinionsAddReqBean.setType(0);
        opinionsAddReqBean.setTitle(etOpinionTitle.getText().toString().trim());
        opinionsAddReqBean.setContent(etOpinionDes.getText().toString().trim());

        // 重新提交时不重复累积链接
        if (realLinkList != null) {
            realLinkList.clear();
        }

        // Takes the rows currently in the link adapter.
        linkList = opinionRemoveLinkAdapter.getmDataList();
        if (linkList != null && linkList.size() > 0) {
            // The text-field link goes first, then each non-empty row link in row order; e.g.
            // field "a" with rows "" and "b" gives ["a", "b"].
            if (!TextUtils.isEmpty(etOpinionLink.getText().toString().trim())) {
                realLinkList.add(etOpinionLink.getText().toString().trim());
            }
            for (int i = 0; i < linkList.size(); i++) {
                if (linkList.get(i) != null && !TextUtils.isEmpty(linkList.get(i).getLink())) {
                    realLinkList.add(linkList.get(i).getLink());
                }
            }

        } else {
            if (!TextUtils.isEmpty(etOpinionLink.getText().toString().trim())) {
                realLinkList.add(etOpinionLink.getText().toString().trim());
            }
        }
        // Links and files are set only when non-empty, so an empty report sends neither.
        if (realLinkList != null && realLinkList.size() > 0) {
            opinionsAddReqBean.setUrls(realLinkList);
        }

        if (objectkeys != null && objectkeys.size() > 0) {
            opinionsAddReqBean.setFiles(objectkeys);
        }


        mPresenter.opinionsAdd(mContext, opinionsAddReqBean);
    }

    @Override
    public void handleOpinionsAdd(BaseResult baseResult) {

        // The dialog closes whatever the outcome.
        closeUploadImgDialog();
        if (baseResult != null) {
            // Error code 0 means success and closes the host activity; any other code shows the
            // server message and keeps the form for a retry.
            if (baseResult.getError_code() == 0) {
                HToast.showShort("舆情上报成功");
                getActivity().finish();
            } else {
                HToast.showShort(baseResult.getError_msg());
            }

        } else {
            HToast.showShort("舆情上报失败");
        }
    }

    @Override
    public void handleOssConfig(AliOssObjectEntity ossEntity) {

        // Only status 200 creates the uploader; any other answer leaves mOss null.
        if (ossEntity != null && ossEntity.getStatusCode() == 200) {

            // Endpoint name and bucket are overwritten by the startup data cached under
            // "start_app_bean" when it exists.
            StartAppResult startApp = (StartAppResult) DataHelper.getDeviceData(mContext, "start_app_bean");
            if (startApp != null) {
                ossEntity.setOss_endpoint_name(startApp.getOss_endpoint_name());
                ossEntity.setOss_file_bucket(startApp.getOss_file_bucket());
            }

            mOss = new OssFileUpload(mContext, ossEntity);
        }

    }


    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The grid starts with only the add tile.
        List<LocalMedia> datas = new ArrayList<>();
        LocalMedia attachmentBean = new LocalMedia();
        attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
        datas.add(attachmentBean);

        baseQuickAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.recycle_item_add_task_attachments, datas) {
            @Override
            protected void convert(final BaseViewHolder helper, final LocalMedia item) {
                // The add tile hides the clear button and video flag and shows the add icon.
                if (item.getMimeType() == MEMI_TYPE_GO2_PIC) {
                    helper.getView(R.id.ivClearPic).setVisibility(View.GONE);
                    helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.imageView)).setImageResource(R.mipmap.ic_report_add_pic);

                } else {
                    // A picture type starting with "video" shows the video flag over the
                    // thumbnail.
                    if (item.getPictureType().startsWith("video")) {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    }

                    helper.getView(R.id.ivClearPic).setVisibility(View.VISIBLE);
                    ImageLoader.with(mContext).url(TextUtils.isEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath()).rectRoundCorner(4).into(helper.getView(R.id.imageView));
                }
                // The clear button is hidden on the add tile, so only real media reach this
                // listener.
                helper.getView(R.id.ivClearPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item at this position only if it lies inside picList; if the
                        // list then ends in a real item, as when nine were picked and one is
                        // removed leaving eight, an add tile is appended.
                        if (picList != null && picList.size() > 0 && helper.getLayoutPosition() < picList.size()) {
                            picList.remove(helper.getLayoutPosition());

                            if (picList.get(picList.size() - 1).getMimeType() != MEMI_TYPE_GO2_PIC) {/*判断集合最后一个位置是不是添加图片按钮，不是就加上*/
                                LocalMedia attachmentBean = new LocalMedia();
                                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                                picList.add(attachmentBean);
                            }

                            baseQuickAdapter.setNewData(picList);
                        }
                    }
                });

                helper.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Items with a mime type above the sentinel are real media and open a
                        // preview; the add tile opens the picker.
                        if (item == null || item.getMimeType() > MEMI_TYPE_GO2_PIC) {//查看已选择文件
                            if (item.getPictureType().startsWith("video")) {
                                ARouter.getInstance().build("/task/video_look")
                                        .withString("videoUrl", item.getPath())
                                        .withString("picUrl", "")
                                        .withBoolean("localVideo", true)
                                        .navigation(mContext);
                            } else {
                                // The pager gets image paths only, and its start position is this
                                // item's path in that list.
                                ArrayList<String> picPathList = new ArrayList<>();
                                for (int i = 0; i < picList.size(); i++) {
                                    if (picList.get(i).getPictureType().startsWith("image")
                                            && picList.get(i).getMimeType() > MEMI_TYPE_GO2_PIC) {
                                        picPathList.add(picList.get(i).getPath());
                                    }

                                }
                                ARouter.getInstance().build("/task/pic_look")
                                        .withStringArrayList("urls", picPathList)
                                        .withInt("position", picPathList.indexOf(item.getPath()))
                                        .withString("title", "预览图片")
                                        .navigation(mContext);
                            }

                        } else {/*准备选择文件*/
                            // The trailing add tile is removed from a copy of the adapter's data so
                            // that only real media are passed to the picker as the current selection.
                            List<LocalMedia> datas = new ArrayList<>(baseQuickAdapter.getData());
                            if (datas.size() > 0) {
                                datas.remove(datas.size() - 1);
                            }
                            go2PicImages(datas);
                        }

                    }
                });
            }
        };


        return baseQuickAdapter;
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four columns, matching the picker's span count.
        return new GridLayoutManager(mContext, 4);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent divider used only as spacing between tiles.
        return new DynicHeigt_dividerItem(mContext, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.transparent), 10);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code used in go2PicImages; a cancel rebuilds the grid only when
        // nothing was picked yet, so an existing selection stays.
        if (requestCode == 188 && resultCode == Activity.RESULT_CANCELED) {
            if (picList == null || picList.size() == 0) {
                picList = new ArrayList<>();
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
                baseQuickAdapter.setNewData(picList);
            }
        } else if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // A confirmed pick replaces the whole list; below nine items an add tile is appended,
            // e.g. five picks give six grid items.
            picList = PictureSelector.obtainMultipleResult(data);
            if (picList != null && picList.size() < MAX_PICS) {/*添加图片按钮*/
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
            }
            baseQuickAdapter.setNewData(picList);
        }
    }


    /**
     * Opens the picker for images and videos with the current media preselected; videos are capped
     * at 10 * 60 = 600 seconds, and the result returns to onActivityResult with code 188.
     */
    private void go2PicImages(List<LocalMedia> selectedList) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(MAX_PICS)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .compress(true)
                .compressMode(2)
                .selectionMedia(selectedList)
                .videoMaxSecond(10 * 60)
                .recordVideoSecond(10 * 60)
                .videoMaxSize(50)
                .isAllSelection(true)
                .forResult(188);
    }


    public void showUpLoadImgDialog() {
        // Reuses the open dialog when one exists.
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(getActivity());
        }
        uploadDialog.show();
    }

    public void closeUploadImgDialog() {
        if (uploadDialog != null) {
            // Set to null so a later show builds a new dialog.
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

}
