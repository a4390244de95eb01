/*
 * Lets a user add to a task that has already been dispatched. The screen loads the task's end
 * time, amount and description into the form and asks the presenter for the task's current
 * participants. The user can then add participants, extend the deadline, raise the amount and
 * attach images or videos. setDispatchedTask must be called before initView, because the form is
 * filled and the preparation request sent only when a task is present. On send, validateInput
 * checks the edits against the original task, uploadAttachments sends each file to object storage,
 * and once every file has returned a path submitTask builds the request for the presenter. The
 * role type decides throughout whether the amount field holds the department amount or the total
 * member amount.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.TaskComponent3;
import com.obdedex.tsportapp.di.module.TaskFragmentModule;
import com.obdedex.tsportapp.mvp.contract.AppendTaskContract.AppendTaskView;
import com.obdedex.tsportapp.mvp.model.entity.DepartmentUserTreeBean;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Img2OssRetBean;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.TaskAddReqBean;
import com.obdedex.tsportapp.mvp.model.event.TaskAddedEvent;
import com.obdedex.tsportapp.mvp.presenter.AppendTaskPresenter;
import com.obdedex.tsportapp.mvp.presenter.upload.OssUploader;
import com.obdedex.tsportapp.mvp.ui.task.activity.AttachmentLookActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.SelectTaskObjActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.VideoPlayActivity;
import com.obdedex.tsportapp.mvp.ui.util.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.widget.DividerItemDecoration;
import com.obdedex.tsportapp.mvp.ui.widget.date.DatePickerDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.LoadingDialog;
import com.obdedex.tsportapp.mvp.user.RoleConstants;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.imageloader.core.ImageLoader;
import com.xinhuamm.xinhuasdk.util.ActivityLauncher;
import com.xinhuamm.xinhuasdk.util.MessageUtils;
import com.xinhuamm.xinhuasdk.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.EventBus;

/**
 * @description: 追加任务
 */
public class AppendTaskFragment extends BaseMvpFragment<AppendTaskPresenter> implements AppendTaskView {
    /**
     * Marks the trailing "add" tile of the attachment grid; a trailing entry with this value is
     * dropped before upload and ignored by the no-change check.
     */
    private static final int NO_MIME_TYPE = -1;//空白类型
    /**
     * Limit passed to the picture selector; when the selector returns this many files, no
     * placeholder tile is appended, so the grid offers no further add slot.
     */
    private static final int MAX_SELECT_NUM = 9; //图片张数限制
    /**
     * Request code for the participant selector, matched in onActivityResult.
     */
    private static final int REQUEST_SELECT_USERS = 100;

    /**
     * Label before the amount field; its text is chosen by role in updateTaskTotalTip.
     */
    @BindView(R.id.tvTaskTotalTip)
    TextView tvTaskTotalTip;

    /**
     * Holds either the department amount or the total member amount, depending on role;
     * validateInput and submitTask parse its trimmed text as an integer.
     */
    @BindView(R.id.etTaskTotal)
    EditText etTaskTotal;

    /**
     * Tapping this row opens the participant selector, but only while the network is available.
     */
    @BindView(R.id.rlTaskObjLayout)
    RelativeLayout rlTaskObjLayout;

    @BindView(R.id.tvTaskObj)
    TextView tvTaskObj;

    @BindView(R.id.ivTaskObjRight)
    ImageView ivTaskObjRight;

    /**
     * Tapping this row opens a new date picker whose choice replaces endTime.
     */
    @BindView(R.id.rlEndTimeLayout)
    RelativeLayout rlEndTimeLayout;

    @BindView(R.id.ivEndTimeRight)
    ImageView ivEndTimeRight;

    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R.id.etTaskInfo)
    EditText etTaskInfo;

    @BindView(R.id.rlTaskTotalLayout)
    RelativeLayout rlTaskTotalLayout;

    /**
     * Grid that shows the attachments held by attachmentAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rlImgs)
    RelativeLayout rlImgs;

    /**
     * Send button; it runs validation, then the uploads, then the submit.
     */
    @BindView(R.id.tvSendTask)
    TextView tvSendTask;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Created lazily in showProgressDialog and set back to null on dismiss.
     */
    private LoadingDialog loadingDialog; //等待框
    private DatePickerDialog datePicker;
    /**
     * Deadline without seconds: everything from the last colon of the server time is cut off, so
     * hh:mm:ss becomes hh:mm. submitTask appends ":59" again.
     */
    private String endTime = "";//结束时间
    /**
     * Cut the same way as endTime, so an untouched deadline compares equal in the no-change check.
     */
    private String originalEndTime = "";//原始结束时间
    /**
     * Recomputed in onPrepareResult as the count of user_ids plus child_user_ids.
     */
    private int selectedUserCount = 0; //已选任务对象数量
    /**
     * Null until the picker returns or is cancelled; afterwards the same list is handed to the
     * adapter with setNewData, so removing entries from it changes what the grid shows.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Set to the same object as originalTask in setDispatchedTask; onPrepareResult writes the
     * participant ids into it.
     */
    private Dispatched_tasks dispatchedTask = null; //待追加的原始任务
    private Dispatched_tasks originalTask = null; //原始任务，用于比较追加的信息和原始信息
    /**
     * Ids from the latest participant selection, replaced on each result; a non-empty list counts
     * as a change and is merged with the original ids on submit.
     */
    private List<Long> newUserIds = new ArrayList<Long>(); //追加的任务对象
    /**
     * Cleared at the start of each upload round; its size is compared with the file count to
     * decide when to submit.
     */
    private List<String> uploadedPaths = new ArrayList<String>(); //上传附件成功后的oss path
    /**
     * Shared uploader whose upload call returns the storage path for a local file.
     */
    OssUploader ossUploader = OssUploader.getInstance();

    /**
     * Assigned in createAdapter; the clear-button listener and onActivityResult push new data into
     * it.
     */
    private BaseQuickAdapter<LocalMedia, BaseViewHolder> attachmentAdapter = null;
    /**
     * Result of the latest participant selection, passed back to the selector so earlier choices
     * show as selected.
     */
    private ArrayList<DepartmentUserTreeBean> selectedUsers = new ArrayList<DepartmentUserTreeBean>();
    //被锁定的用户，原有任务参与人，不能去掉
    private ArrayList<DepartmentUserTreeBean> lockedUsers = new ArrayList<DepartmentUserTreeBean>();

    /**
     * Creates the fragment without an arguments bundle, so the task has to be supplied through
     * setDispatchedTask.
     */
    public static AppendTaskFragment newInstance() {
        AppendTaskFragment pushFragment = new AppendTaskFragment();
        return pushFragment;
    }

    @Override
    public void initComponent(ActivityComponent activityComponent) {
        // Builds the Dagger component from the activity component and a module that holds this
        // fragment as the view, then fills the fragment's injected members.
        TaskComponent3.builder().activityComponent(activityComponent)
                .taskFragmentModule(new TaskFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_append_task;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Without a task, no field is filled and no preparation request is made; only the amount
        // label is set.
        if (dispatchedTask != null) {
            if (!TextUtils.isEmpty(dispatchedTask.getEnd_time())) {
                // Both values come from the same cut, so originalEndTime keeps the starting
                // deadline while endTime follows the picker.
                endTime = dispatchedTask.getEnd_time().substring(0, dispatchedTask.getEnd_time().lastIndexOf(":"));
                originalEndTime = dispatchedTask.getEnd_time().substring(0, dispatchedTask.getEnd_time().lastIndexOf(":"));
            } else {
                endTime = "";
                originalEndTime = "";
            }
            tvEndTime.setText(endTime);
            // For the two high roles the field shows the department amount; for every other role
            // it shows the total member amount.
            if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_NOPARENT || WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_HASPARENT) {
                etTaskTotal.setText(dispatchedTask.getDepartment_amount() + "");
            } else {
                etTaskTotal.setText(dispatchedTask.getTotal_member_amount() + "");
            }

            // Asks for the task's current participants; the answer arrives in onPrepareResult,
            // which locks them and updates the count label.
            mPresenter.getPrepareData(dispatchedTask.getId());
            etTaskInfo.setText(dispatchedTask.getDescription());
        }

        updateTaskTotalTip();
    }

    /**
     * Must run before initView; both fields get the same reference.
     */
    public void setDispatchedTask(Dispatched_tasks dispatchedTask) {
        this.dispatchedTask = dispatchedTask;
        this.originalTask = dispatchedTask;
    }

    @Override
    public void onSuccess(Object any) {
    }

    /**
     * The progress dialog is dismissed first on every path; error code 0 means the append was
     * accepted.
     */
    @Override
    public void onAddTaskResult(BaseResult result) {
        dismissProgressDialog();
        if (result != null) {
            if (result.getError_code() == 0) {
                //追加任务成功后，发送事件并关闭当前窗口
                EventBus.getDefault().post(new TaskAddedEvent());
                getActivity().finish();
            } else {
                ToastUtils.showToast(result.getError_msg());
            }
        } else {
            // A null result is reported with the same generic failure text used for upload errors.
            ToastUtils.showToast("追加任务失败");
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails on a null message before handing it to the launcher for display.
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails on a null intent before the launcher starts it.
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @OnClick({R.id.rlTaskObjLayout, R.id.rlEndTimeLayout, R.id.tvSendTask})
    void onViewClicked(View view) {
        // Single handler for the three bound click targets, told apart by view id.
        switch (view.getId()) {
            case R.id.rlTaskObjLayout:
                if (NetworkManager.getInstance().isNetworkAvailable()) {
                    openTaskObjSelector();
                } else {
                    showNetworkErrorDialog();
                }

                break;
            case R.id.rlEndTimeLayout:
                // A new picker is made on every tap; its callback stores the chosen time both in
                // endTime, which is validated and sent, and in the label. The isEnd flag is
                // ignored.
                datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String time, boolean isEnd) {
                        endTime = time;
                        tvEndTime.setText(time);
                    }
                });
                // Anchors the picker window to the bottom of the screen.
                datePicker.getWindow().setGravity(Gravity.BOTTOM);
                datePicker.setTitle("截止时间");
                datePicker.showPicker();
                break;
            case R.id.tvSendTask:   //点击下发
                // Validation runs before the network check, so input errors are reported even when
                // offline.
                if (validateInput()) {
                    if (NetworkManager.getInstance().isNetworkAvailable()) {
                        showProgressDialog();

                        // Copying the list keeps the grid unchanged while the trailing placeholder
                        // is dropped. For example, three photos plus the placeholder give three
                        // files, while nine photos with no placeholder are all uploaded.
                        List<LocalMedia> files = new ArrayList<LocalMedia>();
                        if (selectedMedia != null && selectedMedia.size() > 0) {
                            files.addAll(selectedMedia);
                            if (selectedMedia.get(selectedMedia.size() - 1).getMimeType() == NO_MIME_TYPE) {
                                files.remove(selectedMedia.size() - 1);
                            }
                        }

                        // The progress dialog stays up until onAddTaskResult or an upload failure
                        // dismisses it.
                        uploadAttachments(files);
                    } else {
                        showNetworkErrorDialog();
                    }
                }
                break;
        }
    }

    /**
     * 判断是否修改了任务信息
     * 任务结束时间只能延长
     * 各级任务量只能增加不能减少
     *
     * @return 校验通过返回true
     */
    private boolean validateInput() {
        // Checks run in order: deadline present, amount present and not below the original,
        // deadline not earlier than the original, and something changed. The first failure shows a
        // toast and returns false.
        boolean validationResult = false;

        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast("截止时间不能为空");
            return validationResult;
        }

        //不管修改了什么，任务量都不能减少
        if (WEApplication.instance.getRoleType() != RoleConstants.RoleType.ROLE_HIGH_NOPARENT && WEApplication.instance.getRoleType() != RoleConstants.RoleType.ROLE_HIGH_HASPARENT) {
            // Non-high roles compare the entry with the total member amount.
            if (TextUtils.isEmpty(etTaskTotal.getText().toString().trim())) {
                ToastUtils.showToast("总任务量需大于0");
                return validationResult;
            }
            int originalTaskAmount = 0;
            // A missing original amount counts as 0, so any non-negative entry passes this step.
            if (this.dispatchedTask.getTotal_member_amount() != null) {
                originalTaskAmount = this.dispatchedTask.getTotal_member_amount();
            }
            // For example, with an original of 20, an entry of 15 is rejected, while 20 or more
            // passes.
            if (Integer.valueOf(etTaskTotal.getText().toString().trim()) < originalTaskAmount) {
                ToastUtils.showToast("任务量不能减少");
                return validationResult;
            }
        } else {
            // High roles compare the entry with the department amount.
            if (TextUtils.isEmpty(etTaskTotal.getText().toString().trim())) {
                ToastUtils.showToast("各级任务量需大于0");
                return validationResult;
            }

            int originalTaskAmount = 0;
            if (this.dispatchedTask.getDepartment_amount() != null) {
                originalTaskAmount = this.dispatchedTask.getDepartment_amount();
            }
            if (Integer.valueOf(etTaskTotal.getText().toString().trim()) < originalTaskAmount) {
                ToastUtils.showToast("任务量不能减少");
                return validationResult;
            }
        }

        //任务结束时间只能延长
        try {
            // The pattern has no seconds; DateFormat.parse reads only as much of the text as it
            // needs, so the seconds of the original end time are ignored.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date endDateNew = sdf.parse(endTime);
            Date endDateOld = sdf.parse(dispatchedTask.getEnd_time());
            // Only a strictly earlier deadline is rejected; the same minute passes.
            if (endDateOld.getTime() > endDateNew.getTime()) {
                ToastUtils.showToast("追加任务时间只允许延长任务结束时间");
                return validationResult;
            }
        } catch (Exception e) {
            ToastUtils.showToast("追加任务时间只允许延长任务结束时间");
            return validationResult;
        }

        // Rejects the edit when the description, the amount text and the deadline all equal the
        // original, no participants were added, and the only attachment is the placeholder, if
        // any.
        if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_NOPARENT || WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_HASPARENT) {
            if (etTaskInfo.getText().toString().trim().equals(originalTask.getDescription()) &&
                    (newUserIds.size() == 0) &&
                    etTaskTotal.getText().toString().trim().equals(originalTask.getDepartment_amount() + "") &&
                    endTime.equals(originalEndTime) &&
                    (selectedMedia == null || selectedMedia.size() == 0 || (selectedMedia.size() == 1 && selectedMedia.get(0).getMimeType() == NO_MIME_TYPE))
            ) {
                ToastUtils.showToast("信息内容未发生改变");
                return validationResult;
            }
        } else {
            // Same check for other roles, with the total member amount as the reference.
            if (etTaskInfo.getText().toString().trim().equals(originalTask.getDescription()) &&
                    (newUserIds.size() == 0) &&
                    etTaskTotal.getText().toString().trim().equals(originalTask.getTotal_member_amount() + "") &&
                    endTime.equals(originalEndTime) &&
                    (selectedMedia == null || selectedMedia.size() == 0 || (selectedMedia.size() == 1 && selectedMedia.get(0).getMimeType() == NO_MIME_TYPE))
            ) {
                ToastUtils.showToast("信息内容未发生改变");
                return validationResult;
            }
        }

        // Reached only after every check above has passed.
        validationResult = true;
        return validationResult;
    }

    /**
     * Uploads the attachments and submits the task once the uploads finish; with no files, the
     * submit happens at once.
     */
    private void uploadAttachments(List<LocalMedia> files) {
        if (uploadedPaths != null) {
            // Paths from an earlier failed round must not count toward this round's total.
            uploadedPaths.clear();
        }

        if (files != null && files.size() > 0) {
            //支持多图上传
            final String[] paths = new String[files.size()];
            for (int i = 0; i < files.size(); i++) {
                paths[i] = files.get(i).getPath();
            }

            // Each path is uploaded on the io scheduler; the returned storage path and the status
            // set by the callback are wrapped in a bean and delivered on the main thread.
            Observable.fromArray(paths).flatMap(new Function<String, ObservableSource<Img2OssRetBean>>() {
                @Override
                public ObservableSource<Img2OssRetBean> apply(@io.reactivex.annotations.NonNull String path) throws Exception {
                    final Img2OssRetBean bean = new Img2OssRetBean();

                    // The returned storage path is stored on the bean even if the callback reports
                    // failure; the status field decides later whether the upload counts.
                    String ossPath = ossUploader.upload(path, new OssUploader.UploadCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String objectUri, String bucketUrl) {
                            bean.setSucc_status(1);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            bean.setSucc_status(0);
                        }

                        @Override
                        public void onProgress(long uploadedSize, long totalSize) {

                        }
                    });

                    bean.setOssPath(ossPath);
                    return Observable.just(bean);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Img2OssRetBean>() {
                @Override
                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull Img2OssRetBean img2OssRetBean) {
                    onImageUploaded(img2OssRetBean);
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    dismissProgressDialog();
                    ToastUtils.showToast("追加任务失败");
                }

                @Override
                public void onComplete() {

                }

                public void onImageUploaded(@io.reactivex.annotations.NonNull Img2OssRetBean img2OssRetBean) {
                    // A failed status or an empty path stops the round. Because the failed file is
                    // never added, the count can no longer reach paths.length, so no submit
                    // follows.
                    if (!Integer.valueOf(1).equals(img2OssRetBean.getSucc_status()) || TextUtils.isEmpty(img2OssRetBean.getOssPath())) {
                        dismissProgressDialog();
                        ToastUtils.showToast("追加任务失败");
                        return;
                    }
                    uploadedPaths.add(img2OssRetBean.getOssPath());

                    // For example, with three files the third successful result brings the count
                    // to 3 and triggers the submit.
                    if (paths.length == uploadedPaths.size()) {
                        submitTask(uploadedPaths);
                    }
                }
            });
        } else {
            // With no files, the freshly cleared empty list is passed, so submitTask sets no file
            // paths.
            submitTask(uploadedPaths);
        }
    }

    /**
     * Builds the append request from the form and the uploaded paths and sends it through the
     * presenter; the answer comes back in onAddTaskResult.
     */
    private void submitTask(List<String> ossPaths) {
        TaskAddReqBean reqBean = new TaskAddReqBean();
        reqBean.setTask_id(dispatchedTask.getId());
        reqBean.setDescription(etTaskInfo.getText().toString().trim());

        //合并追加的任务对象以及原任务对象
        if (newUserIds != null && newUserIds.size() > 0) {
            // Original ids come first, then the new ones. For example, original [1, 2] and new [3]
            // give [1, 2, 3]; child_user_ids are not included.
            if (dispatchedTask != null && dispatchedTask.getUser_ids() != null && dispatchedTask.getUser_ids().size() > 0) {
                List<Long> userIds = new ArrayList<Long>();
                userIds.addAll(dispatchedTask.getUser_ids());
                userIds.addAll(newUserIds);
                reqBean.setUser_ids(userIds);
            } else {
                reqBean.setUser_ids(newUserIds);
            }
        } else {
            //用户未追加任务对象时，使用原任务里的user_ids
            reqBean.setUser_ids(dispatchedTask.getUser_ids());
        }

        // Adds back the seconds cut off in initView, so the deadline covers the whole chosen
        // minute.
        reqBean.setEnd_time(endTime + ":59");

        // File paths are sent only when at least one upload succeeded.
        if (ossPaths != null && ossPaths.size() > 0) {
            reqBean.setFile_paths(ossPaths);
        }

        // The amount goes into the field that matches the role, mirroring how initView filled it.
        if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_NOPARENT || WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_HASPARENT) {
            reqBean.setDepartment_amount(Integer.parseInt(etTaskTotal.getText().toString().trim()));
        } else {
            reqBean.setTotal_member_amount(Integer.parseInt(etTaskTotal.getText().toString().trim()));
        }

        mPresenter.addTask(reqBean);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The grid starts with a single placeholder, so the add tile shows before anything is
        // selected. selectedMedia stays null until the picker returns.
        List<LocalMedia> attachments = new ArrayList<LocalMedia>();
        LocalMedia emptyLocalMedia = new LocalMedia();
        emptyLocalMedia.setMimeType(NO_MIME_TYPE);
        attachments.add(emptyLocalMedia);
        attachmentAdapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.recycle_item_add_task_attachments, attachments) {
            @Override
            protected void convert(BaseViewHolder holder, LocalMedia item) {
                bindAttachment(holder, item);
            }

            protected void bindAttachment(final BaseViewHolder holder, final LocalMedia media) {
                // The placeholder shows the add icon with no clear button and no video mark.
                if (media.getMimeType() == NO_MIME_TYPE) {
                    holder.getView(R.id.ivClearPic).setVisibility(View.GONE);
                    holder.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.mipmap.ic_task_add_pic);
                } else {
                    // The video mark depends on the media's picture type starting with "video".
                    if (media.getPictureType().startsWith("video")) {
                        holder.getView(R.id.iv_video_flag).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_video_flag).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.ivClearPic).setVisibility(View.VISIBLE);
                    // Loads the local file path into the tile.
                    ImageLoader.with(mContext).load(media.getPath()).into(holder.getView(R.id.imageView));
                }

                // Removes the tile's entry from selectedMedia by grid position, then re-appends a
                // placeholder if the new last entry is not one. For example, nine photos with no
                // placeholder become eight plus the add tile.
                holder.getView(R.id.ivClearPic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedMedia != null && selectedMedia.size() > 0 && holder.getLayoutPosition() < selectedMedia.size()) {
                            selectedMedia.remove(holder.getLayoutPosition());
                            if (selectedMedia.get(selectedMedia.size() - 1).getMimeType() != NO_MIME_TYPE) {
                                LocalMedia emptyLocalMedia = new LocalMedia();
                                emptyLocalMedia.setMimeType(NO_MIME_TYPE);
                                selectedMedia.add(emptyLocalMedia);
                            }

                            // Hands the same list back to the adapter so the grid redraws.
                            attachmentAdapter.setNewData(selectedMedia);
                        }
                    }
                });

                holder.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped item is the placeholder. The last entry of a copy of the
                        // adapter's list is removed so that only real media are passed to the
                        // selector as the current selection.
                        if (media != null && media.getMimeType() <= NO_MIME_TYPE) {
                            // The copy keeps the displayed list intact while the trailing
                            // placeholder is removed before the selection goes to the picker.
                            List<LocalMedia> attachments = new ArrayList<LocalMedia>(attachmentAdapter.getData());
                            if (attachments.size() > 0) {
                                attachments.remove(attachments.size() - 1);
                            }

                            openPictureSelector(attachments);
                        } else {
                            // Videos open the player with the local path and an empty cover
                            // address.
                            if (media.getPictureType().startsWith("video")) {
                                startVideoActivity(mContext, media.getPath(), "");
                            } else {//图片
                                // Collects the paths of the real image entries, in list order, for
                                // the preview screen.
                                ArrayList<String> imgUrls = new ArrayList<String>();
                                for (int i = 0; i < selectedMedia.size(); i++) {
                                    if (selectedMedia.get(i).getPictureType().startsWith("image")) {
                                        if (selectedMedia.get(i).getMimeType() > NO_MIME_TYPE) {
                                            imgUrls.add(selectedMedia.get(i).getPath());
                                        }
                                    }
                                }
                                // The tapped tile's grid position is passed as the starting index.
                                startImagePreview(mContext, imgUrls, holder.getLayoutPosition(), "预览图片");
                            }
                        }
                    }
                });
            }
        };

        return attachmentAdapter;
    }

    /**
     * 启动视频播放页面
     */
    private void startVideoActivity(Context context, String url, String picUrl) {
        // Puts the video and cover addresses under the keys the player reads, then starts it from
        // mContext.
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl", url);
        intent.putExtra("picUrl", picUrl);
        mContext.startActivity(intent);
    }

    /**
     * Opens the full-screen viewer with the address list, start index and title as extras.
     */
    private void startImagePreview(Context context, ArrayList<String> urlList, int position, String title) {
        //启动大图浏览
        Intent intent = new Intent();
        intent.setClass(context, AttachmentLookActivity.class);
        intent.putExtra("urls", urlList);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Four columns, matching the picker's imageSpanCount of 4.
        return new GridLayoutManager(mContext, 4);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Transparent divider with a 10.0 spacing.
        return new DividerItemDecoration(mContext, 1, getResources().getColor(R.color.transparent), 10.0F);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three cases: picker cancelled, picker done, and participant selection done.
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelling with nothing selected yet creates selectedMedia with a placeholder and gives
        // it to the adapter; an existing selection is left as it was.
        if (requestCode == 188 && resultCode == RESULT_CANCELED) {
            if (selectedMedia == null || selectedMedia.size() == 0) {
                selectedMedia = new ArrayList<LocalMedia>();
                LocalMedia emptyLocalMedia = new LocalMedia();
                emptyLocalMedia.setMimeType(NO_MIME_TYPE);
                selectedMedia.add(emptyLocalMedia);
                attachmentAdapter.setNewData(selectedMedia);
            }
        } else if (requestCode == 188 && resultCode == RESULT_OK) {
            // The returned list replaces the whole selection, since the picker received the
            // earlier choices through selectionMedia. For example, four files give five entries
            // with the placeholder, while nine files give nine entries.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null && selectedMedia.size() < MAX_SELECT_NUM) {
                LocalMedia emptyLocalMedia = new LocalMedia();
                emptyLocalMedia.setMimeType(NO_MIME_TYPE);
                selectedMedia.add(emptyLocalMedia);
            }

            attachmentAdapter.setNewData(selectedMedia);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_USERS) {
            // The selector returns its users in a bundle stored under the extra "bundle", at key
            // "result_user_list"; an empty or missing list leaves the selection and label
            // unchanged.
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                ArrayList<DepartmentUserTreeBean> resultList = bundle.getParcelableArrayList("result_user_list");
                int userCount = (resultList == null ? 0 : resultList.size());

                if (resultList != null && resultList.size() > 0) {
                    if (newUserIds != null) {
                        // Replaced rather than appended, because the selector got the earlier
                        // choices back through selectedUsers.
                        newUserIds.clear();
                    }

                    for (int i = 0; i < userCount; i++) {
                        newUserIds.add(resultList.get(i).getUser_id());
                    }

                    // The label counts new ids plus the original user ids. For example, 3 new and
                    // 5 original show 8.
                    int totalCount = newUserIds.size();
                    if (dispatchedTask != null && dispatchedTask.getUser_ids() != null && dispatchedTask.getUser_ids().size() > 0) {
                        totalCount += dispatchedTask.getUser_ids().size();
                    }

                    if (selectedUsers != null) {
                        selectedUsers.clear();
                        selectedUsers.addAll(resultList);
                    }

                    // Builds "已选 N 人" with the number tinted main_txt.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("已选 ");
                    String numStr = totalCount + "";
                    SpannableString numSpannable = new SpannableString(numStr);
                    numSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_txt)), 0, numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(numSpannable);
                    builder.append(" 人");
                    tvTaskObj.setText(builder);
                }
            }
        }
    }

    /**
     * Opens the participant selector with the current and locked users; each list is attached only
     * when it is non-empty.
     */
    private void openTaskObjSelector() {
        Intent intent = new Intent();
        intent.setClass(mContext, SelectTaskObjActivity.class);
        //将用户已选的用户传递给选择界面
        if (selectedUsers != null && selectedUsers.size() > 0) {
            intent.putParcelableArrayListExtra("selected_user_list", selectedUsers);
        }
        //将锁定用户传递给选择界面
        if (lockedUsers != null && lockedUsers.size() > 0) {
            intent.putParcelableArrayListExtra("locked_user_list", lockedUsers);
        }

        startActivityForResult(intent, REQUEST_SELECT_USERS);
    }

    /**
     * Opens the gallery for images and videos with the current attachments preselected; the result
     * returns to onActivityResult under request code 188.
     */
    private void openPictureSelector(List<LocalMedia> attachments) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(MAX_SELECT_NUM)// 最大选择数量
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE or 单选 PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true) // 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)
                .compressMode(PictureConfig.LUBAN_COMPRESS_MODE)// 压缩方式： PictureConfig.SYSTEM_COMPRESS_MODE 系统自带 or PictureConfig.LUBAN_COMPRESS_MODE 鲁班
                .selectionMedia(attachments)// 是否传入已选图片 List<LocalMedia> list
                .videoMaxSecond(60 * 1)// 查询多少秒以内的视频
                .recordVideoSecond(60 * 1)//视频秒数录制 int
                .videoMaxSize(50)
                .isAllSelection(true)
                .forResult(188);
    }

    /**
     * Error results and missing data are ignored, leaving the label as it was.
     */
    @Override
    public void onPrepareResult(BaseResult<PrepareEntity> result) {
        if (result != null && result.getError_code() == 0) {
            if (result.getData() != null) {
                // Reset so that user_ids and child_user_ids are summed from zero. For example, 4
                // user ids and 2 child ids show "已选 6 人".
                selectedUserCount = 0;
                if (result.getData().getUser_ids() != null) {
                    //设置当前下级任务对象
                    dispatchedTask.setUser_ids(result.getData().getUser_ids());
                    // 记录锁定的用户
                    addLockedUsers(result.getData().getUser_ids());

                    selectedUserCount += result.getData().getUser_ids().size();
                }

                if (result.getData().getChild_user_ids() != null) {
                    //设置当前下级任务对象
                    dispatchedTask.setChild_user_ids(result.getData().getChild_user_ids());
                    // 记录锁定的用户
                    addLockedUsers(result.getData().getChild_user_ids());

                    selectedUserCount += result.getData().getChild_user_ids().size();
                }

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("已选 ");
                String numStr = "" + selectedUserCount;
                SpannableString numSpannable = new SpannableString(numStr);
                numSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_txt)), 0, numStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(numSpannable);
                builder.append(" 人");
                tvTaskObj.setText(builder);
            }
        }
    }

    //记录锁定的用户
    private void addLockedUsers(List<Long> userIds) {
        // Each locked bean carries only a user id; the list is not cleared here, so every call
        // appends to it.
        if (userIds == null || userIds.size() == 0) {
            return;
        }
        for (Long userId : userIds) {
            DepartmentUserTreeBean bean = new DepartmentUserTreeBean();
            bean.setUser_id(userId);
            lockedUsers.add(bean);
        }
    }

    /**
     * Reuses the dialog if it is still open; otherwise a new one is created for the current
     * activity.
     */
    public void showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    /**
     * Nulls the reference so the next show builds a fresh dialog.
     */
    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void updateTaskTotalTip() {
        // Only ROLE_HIGH_NOPARENT gets the per-level label; every other role, ROLE_HIGH_HASPARENT
        // included, shows the total label.
        tvTaskTotalTip.setText(WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_NOPARENT ? "各级任务量:" : "总任务量:");
    }

    private void showNetworkErrorDialog() {
        // Single-button dialog whose confirm button only closes it.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setDialogContent("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
