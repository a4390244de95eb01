/*
 * Builds and sends a notice: the user types a title and description, picks up to nine images or
 * videos in a four-column grid, chooses recipients on a separate screen, and ticks extra delivery
 * channels in a bottom popup. The grid's adapter data ends with a placeholder "add" tile while
 * fewer than nine items are picked, and each path that reads the picks tells that tile apart by
 * its mime type. Recipient results come back through onActivityResult, which fills the request
 * bean's user ids and the count that gates validation. On send, a confirm dialog leads either to
 * uploading the picks to OSS and then submitting, or straight to submitting, and the reply is
 * handled in handleNoticeAdd.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerNotificationAddComponent;
import com.obdedex.tsportapp.di.module.NotificationAddModule;
import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.param.NoticeAddReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.presenter.NotificationAddPresenter;
import com.obdedex.tsportapp.mvp.presenter.tools.OssFileUpload;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.UploadDialog;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class NotificationAddFragment extends HBaseRecyclerViewFragment<NotificationAddPresenter> implements NotificationAddContract.View {
    /**
     * Caps the gallery selection and decides whether the add tile is shown again; at exactly this
     * many picks the grid has no add tile.
     */
    private static final int MAX_PICS = 9;
    /**
     * Mime type given to the placeholder add tile; picked media are recognised by having a mime
     * type above this value.
     */
    private static final int MEMI_TYPE_GO2_PIC = -1;
    /**
     * Request code shared by both recipient pickers and matched in onActivityResult.
     */
    private static final int REQUES_CODE_PIC_RECIVER = 1987;
    private NoticeAddReqBean noticeAddReqBean = null;
    /**
     * Collects remote paths as uploads finish; it is cleared at the start of each upload run and
     * then handed to the request bean.
     */
    private List<String> uploadImagePathResult = new ArrayList<>();
    /**
     * Remaining SMS count from handleTaskPrepare, shown in the delivery popup; it stays 0 until a
     * successful reply arrives.
     */
    private long mLeftMsgCount=0;
    /**
     * Last recipients returned by a picker, passed back to the next picker so it opens with them
     * already selected.
     */
    private ArrayList<DepartmentUserTreeBean > selected_user_list=new ArrayList<>();
    /**
     * Number of chosen recipients; while it is 0, checkInputData refuses to send.
     */
    private int mSendPeopleCount=0;


    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_sb)
    TextView tv_sb;
    @BindView(R.id.tvMsgType)
    TextView tv_msg_types;


    private EasyPopup mNotifyWin;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_send)
    Button btn_send;
    OssFileUpload mOss;

    @Override
    public void setData(Object data) {

    }

    public static NotificationAddFragment newInstance() {
        NotificationAddFragment fragment = new NotificationAddFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection fills mPresenter, which initData uses right away, so this must run before
        // initData.
        DaggerNotificationAddComponent
                .builder()
                .appComponent(appComponent)
                .notificationAddModule(new NotificationAddModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_notification_add;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The request bean is created once here; user ids, file paths, text and flags are written
        // into it later at different times.
        noticeAddReqBean = new NoticeAddReqBean();
        // Shows a zero count before any recipient is chosen; the number is its own span so only it
        // takes the highlight color, the same layout onActivityResult rebuilds with the real
        // count.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("已选 ");
        SpannableString spannableSize = new SpannableString("0");
        spannableSize.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, spannableSize.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(spannableSize);
        spannableString.append(" 人");
        tv_sb.setText(spannableString);
        // mOss stays null until handleOssConfig receives a status-200 config, and uploadFile
        // refuses to run without it.
        mPresenter.ossConfig();
        mPresenter.getLeftMsgCount(mContext);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The grid starts with only the placeholder tile, so an empty form shows a single add
        // button.
        List<LocalMedia> datas = new ArrayList<>();
        LocalMedia attachmentBean = new LocalMedia();
        attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
        datas.add(attachmentBean);
        mAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.list_item_add_attachments, datas) {
            @Override
            protected void convert(final BaseViewHolder helper, final LocalMedia item) {
                // The placeholder hides the delete and video badges and shows the add icon; real
                // media show a rounded thumbnail, preferring the compressed file when one exists.
                if (item.getMimeType() == MEMI_TYPE_GO2_PIC) {
                    helper.getView(R.id.ivClearPic).setVisibility(View.GONE);
                    helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.imageView)).setImageResource(R.mipmap.ic_notice_add_pic);
                } else {
                    if (item.getPictureType().startsWith("video")) {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.ivClearPic).setVisibility(View.VISIBLE);
                    ImageLoader.with(mContext)
                            .url(TextUtils.isEmpty(item.getCompressPath()) ? item.getPath() : item.getCompressPath())
                            .rectRoundCorner(4)
                            .into(helper.getView(R.id.imageView));
                }
                helper.getView(R.id.ivClearPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the placeholder removes it from the adapter list before opening
                        // the selector, so the selector receives only real picks as its
                        // preselection.
                        if (item != null && item.getMimeType() <= MEMI_TYPE_GO2_PIC) {
                            List<LocalMedia> list = mAdapter.getData();
                            list.remove(list.size() - 1);
                            go2PicImages(list);
                        } else {
                            List<LocalMedia> list = mAdapter.getData();
                            // Deleting at the tapped position can leave a full list without an add
                            // tile; for example nine picks minus one leaves eight real items, so a
                            // placeholder is appended and the grid shows nine tiles again.
                            list.remove(helper.getLayoutPosition());
                            if (list.get(list.size() - 1).getMimeType() != MEMI_TYPE_GO2_PIC) {
                                LocalMedia attachmentBean = new LocalMedia();
                                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                                list.add(attachmentBean);
                            }
                            mAdapter.setNewData(list);
                        }
                    }
                });

                helper.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same placeholder handling as the delete button; a real item opens a
                        // preview instead.
                        if (item != null && item.getMimeType() <= MEMI_TYPE_GO2_PIC) {
                            List<LocalMedia> list = mAdapter.getData();
                            list.remove(list.size() - 1);
                            go2PicImages(list);
                        } else {
                            // Videos open a single local player; images open a gallery of every
                            // image in the grid.
                            if (item.getPictureType().startsWith("video")) {
                                //视频预览
                                ARouter.getInstance().build("/task/video_look")
                                        .withString("videoUrl", item.getPath())
                                        .withString("picUrl", "")
                                        .withBoolean("localVideo", true)
                                        .navigation(mContext);
                            } else {
                                //图片预览
                                ArrayList<String> picPathList = new ArrayList<>();
                                // The preview list keeps only real images, skipping videos and the
                                // placeholder. The position passed is the tapped picture's place in
                                // that list.
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    if (((LocalMedia) mAdapter.getData().get(i)).getPictureType().startsWith("image")
                                            && ((LocalMedia) mAdapter.getData().get(i)).getMimeType() > MEMI_TYPE_GO2_PIC) {
                                        picPathList.add(((LocalMedia) mAdapter.getData().get(i)).getPath());
                                    }
                                }
                                ARouter.getInstance().build("/task/pic_look")
                                        .withStringArrayList("urls", picPathList)
                                        .withInt("position", picPathList.indexOf(item.getPath()))
                                        .withString("title", "预览图片")
                                        .navigation(mContext);
                            }
                        }
                    }
                });
            }
        };
        return mAdapter;
    }

    /**
     * 选择图片或视频，最多9个
     */
    private void go2PicImages(List<LocalMedia> selectedList) {
        // Opens the combined image and video gallery with camera capture and compression; the
        // result comes back under request code 188 in onActivityResult, with the current picks
        // passed in as the starting selection.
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
                .selectionMedia(selectedList)//传入已选图片
                .videoMaxSecond(60)// 显示多少秒以内的视频
                .recordVideoSecond(60)//视频录制秒数
                .isAllSelection(true)
                .videoMaxSize(50)
                .forResult(188);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Four tiles per row, so nine picks fill rows of 4, 4 and 1.
        return new GridLayoutManager(mContext, 4);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spaces the tiles with a transparent divider so only the gap shows.
        return new DynicHeigt_dividerItem(mContext, 1,
                getResources().getColor(R.color.transparent), 5.0F);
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
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selector result replaces the grid. The "add" tile is appended only while fewer than
        // MAX_PICS items are picked. For example, 3 picks give 4 tiles, and 9 picks give 9 tiles
        // with no way to add more. On cancel the current picks stay and the add tile is put back.
        if (requestCode == 188) {
            Timber.i("照片选择成功，并返回");
            // On RESULT_OK the selector's list replaces the grid; otherwise the adapter's own list
            // is reused, which no longer holds the placeholder removed when the selector was
            // opened.
            List<LocalMedia> picList = resultCode == Activity.RESULT_OK ? PictureSelector.obtainMultipleResult(data) : mAdapter.getData();//选择器结果均在此返回
            if (picList != null && picList.size() < MAX_PICS) {
                LocalMedia attachmentBean = new LocalMedia();
                attachmentBean.setMimeType(MEMI_TYPE_GO2_PIC);
                picList.add(attachmentBean);
            }
            mAdapter.setNewData(picList);
        } else if (requestCode == REQUES_CODE_PIC_RECIVER && resultCode == Activity.RESULT_OK) {
            //返回推送对象数据
            Bundle bn=data.getBundleExtra("bundle");
            // The recipient list is read from a bundle nested under the "bundle" extra.
            ArrayList<DepartmentUserTreeBean> result_user_list=bn.getParcelableArrayList("result_user_list");
            // A null or empty result changes nothing, so the previous recipients, count and user
            // ids stay in place.
            if(result_user_list!=null&&result_user_list.size()>0){
                mSendPeopleCount=result_user_list.size();
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                spannableString.append("已选 ");
                // The highlighted span covers just the digits of the count; for example 12
                // recipients give a span from 0 to 2.
                SpannableString spannableSize = new SpannableString(""+mSendPeopleCount);
                spannableSize.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.feige_main_txt)), 0, (""+mSendPeopleCount).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.append(spannableSize);
                spannableString.append(" 人");
                tv_sb.setText(spannableString);
                // Each recipient's user id is turned into a Long and the list replaces any earlier
                // ids in the request bean.
                List<Long> uids=new ArrayList<>();
                for (DepartmentUserTreeBean treeBean:result_user_list){
                    uids.add(Long.valueOf(treeBean.getUser_id()));
                }
                noticeAddReqBean.setUser_ids(uids);
                // The kept selection is replaced, not merged, so the next picker opens with
                // exactly this result.
                if(selected_user_list!=null){
                    selected_user_list.clear();
                    selected_user_list.addAll(result_user_list);
                }
            }
        }
    }

    @Override
    public void handleNoticeAdd(BaseResult baseResult) {
        // The upload dialog is closed whatever the outcome.
        closeUploadImgDialog();
        // Success finishes the hosting activity, which is cast to HBaseActivity; a failure keeps
        // the form so the user can retry.
        if (baseResult != null && baseResult.isSuccess()) {
            HToast.showShort("通知下发成功");
            ((HBaseActivity)mContext).finish();
        } else {
            // A null result gets a fixed network message, otherwise the server's error text is
            // shown.
            HToast.showShort(baseResult!=null?baseResult.getError_msg():"网络不给力,请稍后再试");
        }
    }

    @Override
    public void handleNoticeList(BaseResult<List<NoticeBean>> baseResult) {

    }

    @Override
    public void handleNoticeDetail(BaseResult<NoticeDetailBean> baseResult) {

    }

    @Override
    public void handleOssConfig(AliOssObjectEntity ossEntity) {
        // Only a status-200 config builds the uploader; the endpoint and bucket are overridden
        // from the cached startup data when that data exists.
        if(ossEntity!=null&&ossEntity.getStatusCode()==200){
            StartAppResult bean = (StartAppResult) DataHelper.getDeviceData(mContext, "start_app_bean");
            if (bean != null) {
                ossEntity.setOss_endpoint_name(bean.getOss_endpoint_name());
                ossEntity.setOss_file_bucket(bean.getOss_file_bucket());
            }
            mOss = new OssFileUpload(mContext, ossEntity);
        }
    }

    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResult) {
        // Takes the remaining SMS count only when error_code is 0 and data is present; otherwise
        // the earlier value stays.
        if (baseResult != null){
            if(baseResult.getError_code()==0&&baseResult.getData()!=null){
                mLeftMsgCount=baseResult.getData().getRemaining_sms_count();
            }
        }
    }

    //校验信息
    private boolean checkInputData(){
        // Checks run in order of title, description, recipients; the first failure shows its toast
        // and stops, and trimming makes whitespace-only text count as empty.
        if(et_title.getText().toString().trim().length()==0){
            HToast.showShort("通知标题不能为空");
            et_title.requestFocus();
        }else if(et_desc.getText().toString().trim().length()==0){
            HToast.showShort("通知描述不能为空");
            et_desc.requestFocus();
        }else if(mSendPeopleCount==0){
            HToast.showShort("通知对象不能为空");
        }else{
            return true;
        }
        return false;
    }

    @OnClick({R.id.btn_send,R.id.rl_dp_select_user,R.id.rl_random_select_user,R.id.rl_sendmsg_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Sending needs valid input and a network; the confirm dialog then starts the
                // actual work.
                if (checkInputData()){
                    if (NetworkUtil.getInstance().isNetwork()){
                        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                        confirmDialog.setDigViewTxt("提示", "下级将会收到您的通知内容，是否确认？", "确认", "取消");
                        confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                            @Override
                            public void onSure() {
                                // The upload dialog stays up through uploading and submitting, and
                                // is closed by hideLoading, handleNoticeAdd or an upload error.
                                showUpLoadImgDialog();
                                List<LocalMedia> imgs = new ArrayList<>();
                                List<LocalMedia> mAdpData=mAdapter.getData();
                                if(mAdpData!=null&&mAdpData.size()>0){
                                    for (LocalMedia lm:mAdpData){
                                        // The placeholder tile is dropped so only real picks are
                                        // uploaded.
                                        if (lm!=null&&lm.getMimeType()!=MEMI_TYPE_GO2_PIC){
                                            imgs.add(lm);
                                        }
                                    }
                                }
                                if(imgs.size()>0){
                                    uploadFile(imgs);
                                }else{
                                    // With no attachments the file paths are cleared and the
                                    // notice is submitted at once.
                                    noticeAddReqBean.setFile_paths(null);
                                    addNotice();
                                }
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();

                            }
                        });
                        confirmDialog.show();
                    }else {
                        ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                    }
                }
                break;
            case R.id.rl_dp_select_user:
                if (NetworkUtil.getInstance().isNetwork()) {
                    // false opens the department-based picker, true opens the custom picker; both
                    // return through REQUES_CODE_PIC_RECIVER.
                    go2PicReceivers(false);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            case R.id.rl_random_select_user:
                if (NetworkUtil.getInstance().isNetwork()) {
                    go2PicReceivers(true);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
                break;
            case R.id.rl_sendmsg_type:
                // The popup is rebuilt from the latest remaining SMS count and voice flag each
                // time it opens, then shown at the bottom.
                initNotifiyTypeWin(mLeftMsgCount, mIsVoicOpen);
                mNotifyWin.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }
    /**
     * 下级选择
     */
    private void go2PicReceivers(boolean isDiy) {
        // Navigation is skipped when the fragment has no activity, because the result must come
        // back to that activity.
        if(getActivity()!=null){
            // Earlier recipients are passed along only when there are some, so the picker can
            // preselect them.
            if(selected_user_list!=null&&selected_user_list.size()>0){
                ARouter.getInstance().build(isDiy ? "/receiver/selectByDiy" : "/receiver/selectByDepart")
                        .withParcelableArrayList("selected_user_list",selected_user_list)
                        .navigation(getActivity(), REQUES_CODE_PIC_RECIVER);
            }else{
                ARouter.getInstance().build(isDiy ? "/receiver/selectByDiy" : "/receiver/selectByDepart")
                        .navigation(getActivity(), REQUES_CODE_PIC_RECIVER);
            }
        }
    }

    /**
     * oss文件上传
     *
     * @param picList
     */
    private void uploadFile(List<LocalMedia> picList){
        // Without an uploader the dialog is closed and an error shown, so the notice is not
        // submitted.
        if(mOss==null){
            closeUploadImgDialog();
            HToast.showShort(R.string.oss_init_error);
            return;
        }
        if(picList==null||picList.size()==0){
            return;
        }
        // Each item uploads its compressed file when there is one, otherwise its original path.
        final String[] imagePathArray=new String[picList.size()];
        for(int i=0;i<picList.size();i++){
            imagePathArray[i]=(TextUtils.isEmpty(picList.get(i).getCompressPath()) ? picList.get(i).getPath() : picList.get(i).getCompressPath());
        }
        uploadImagePathResult.clear();
        Observable.fromArray(imagePathArray)
                .flatMap(new Function<String, ObservableSource<Img2OssRetBean>>() {
                    @Override
                    public ObservableSource<Img2OssRetBean> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        final Img2OssRetBean img2OssRetBean = new Img2OssRetBean();
                        // sendImage returns the remote path directly. That returned path is what
                        // gets recorded; a failed upload ends the stream with an error.
                        String retImgPath = mOss.sendImage(s, new OssFileUpload.SendCallback() {
                            @Override
                            public void onPre() {

                            }

                            @Override
                            public void onSuccess(String result, String msg) {
                                img2OssRetBean.setSucc_status(1);
                            }

                            @Override
                            public void onFailure(String msg) {
                                img2OssRetBean.setSucc_status(0);
                            }

                            @Override
                            public void onProgress(long p, long q) {

                            }
                        });
                        // The status is read right after sendImage returns; anything other than 1
                        // throws, ending the whole stream through onError.
                        if (img2OssRetBean.getSucc_status() != 1) {
                            throw new Exception("upload failed: " + s);
                        }
                        img2OssRetBean.setOssPath(retImgPath);
                        return Observable.just(img2OssRetBean);
                    }
                })
                .subscribeOn(Schedulers.io())//指定被观察者的线程--子线程
                .observeOn(AndroidSchedulers.mainThread())//指定观察者的线程--主线程（只有主线程才能更新UI）
                .subscribe(new Observer<Img2OssRetBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Img2OssRetBean img2OssRetBean) {
                        // Submission waits until every path has arrived; for example three picks
                        // call addNotice on the third onNext.
                        uploadImagePathResult.add(img2OssRetBean.getOssPath());
                        if (imagePathArray.length == uploadImagePathResult.size()) {
                            noticeAddReqBean.setFile_paths(uploadImagePathResult);
                            addNotice();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Any single failed upload stops the run; paths already collected stay in
                        // the list until the next run clears it.
                        closeUploadImgDialog();
                        HToast.showShort("网络不给力,请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     *添加通知
     */
    private void addNotice() {
        // Title and text are read at submit time, so edits made while uploading are included.
        noticeAddReqBean.setTitle(et_title.getText().toString().trim());
        noticeAddReqBean.setContent(et_desc.getText().toString().trim());
        // Key 1 in the channel map sets sms_flag and key 2 sets call_flag; for example ticking SMS
        // only gives 1 and 0.
        noticeAddReqBean.setSms_flag(mNotifyMap.containsKey(1)?1:0);
        noticeAddReqBean.setCall_flag(mNotifyMap.containsKey(2)?1:0);
        mPresenter.noticeAdd(mContext,noticeAddReqBean);
    }

    private UploadDialog uploadDialog;

    public void showUpLoadImgDialog() {
        // The dialog is created lazily, and because close sets the field to null, each show after
        // a close builds a new one.
        if (uploadDialog == null) {
            uploadDialog = new UploadDialog(getActivity());
        }
        uploadDialog.show();
    }

    public void closeUploadImgDialog() {
        // Calling close again does nothing while the field is null.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }
    private RelativeLayout mRlMsg,mRlVoice;
    private ImageView iv_msg_box,iv_voice_box;
    private TextView tvSms_left_count;
    private TextView tvCancel, tvOK;
    /**
     * Chosen extra channels, keyed 1 for SMS and 2 for voice, with the label shown in the summary
     * text as the value.
     */
    private Map<Integer,String> mNotifyMap=new HashMap<>();
    private boolean mIsVoicOpen=false;

    private void initNotifiyTypeWin(final long leftCount, final boolean voiceOpen) {
        // The popup is built once and reused; its views are looked up and their listeners reset on
        // every call, so they use the latest arguments.
        if (mNotifyWin == null) {
            mNotifyWin = new EasyPopup(getActivity())
                    .setContentView(R.layout.popup_create_task_notify_way)
                    .setWidth((int) DeviceUtils.getScreenWidth(mContext))
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
        }
        mRlMsg = (RelativeLayout) mNotifyWin.getView(R.id.rlSmsLayout);
        mRlVoice = (RelativeLayout) mNotifyWin.getView(R.id.rlVoiceLayout);
        iv_msg_box = (ImageView) mNotifyWin.getView(R.id.ivSms);
        iv_voice_box = (ImageView) mNotifyWin.getView(R.id.ivVoice);
        tvCancel= (TextView) mNotifyWin.getView(R.id.tvCancel);
        tvOK= (TextView) mNotifyWin.getView(R.id.tvOk);
        tvSms_left_count=(TextView) mNotifyWin.getView(R.id.tvSms);
        tvSms_left_count.setText("短信（剩余条数："+leftCount+"）");

        mRlMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles key 1 and updates the check icon to match the map.
                boolean check=mNotifyMap.containsKey(1);
                if(check){
                    mNotifyMap.remove(1);
                }else{
                    mNotifyMap.put(1,"短信");
                }
                iv_msg_box.setImageResource(mNotifyMap.containsKey(1) ?
                        R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);
            }
        });
        mRlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While voiceOpen is false a tap only shows a toast, so key 2 is never added and
                // call_flag stays 0.
                if(!voiceOpen){//语音通知未开放
                    HToast.showShort("该通知方式暂没开放使用");
                }else{
                    boolean check=mNotifyMap.containsKey(2);
                    if(check){
                        mNotifyMap.remove(2);
                    }else{
                        mNotifyMap.put(2,"语音");
                    }
                    iv_voice_box.setImageResource(mNotifyMap.containsKey(2) ?
                            R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNotifyWin.dismiss();
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary always starts with the system-message label, then adds the SMS and
                // voice labels in that order when chosen; for example both chosen gives three
                // comma-separated labels.
                StringBuffer stringBuffer=new StringBuffer("系统消息");
                if(mNotifyMap.containsKey(1)){
                    stringBuffer.append(","+mNotifyMap.get(1));
                }
                if(mNotifyMap.containsKey(2)){
                    stringBuffer.append(","+mNotifyMap.get(2));
                }
                tv_msg_types.setText(stringBuffer.toString());
                mNotifyWin.dismiss();
            }
        });
    }

}
