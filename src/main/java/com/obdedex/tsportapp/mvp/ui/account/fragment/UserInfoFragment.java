/*
 * Shows the signed-in user's profile as six labelled rows and a round avatar, and lets the user
 * change the avatar, phone and email. initData labels the rows from resource arrays and asks the
 * presenter for the user, whose answer arrives in handleUserResult and fills the row values and
 * avatar. A picked and cropped image is uploaded through OssUploader, and the returned relative
 * path is passed to modifyUserInfo; onModifyResult then reloads the user. Phone and email edits
 * open UserInfoModifyActivity, and returning from it also triggers a reload, because that screen
 * sends no data back.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.FragmentComponent4;
import com.obdedex.tsportapp.di.module.FragmentModule4;
import com.obdedex.tsportapp.mvp.contract.AccountContract;
import com.obdedex.tsportapp.mvp.presenter.AccountPresenter;
import com.obdedex.tsportapp.mvp.presenter.upload.OssUploader;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.User;
import com.obdedex.tsportapp.mvp.ui.account.activity.UserInfoModifyActivity;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.imageloader.request.ImageRequest;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import java.util.List;

import logging.core.Logger;

import net.xinhuamm.feigeyuxin.R;

public class UserInfoFragment extends BaseMvpFragment<AccountPresenter>
        implements AccountContract.View2 {

    /**
     * Request code for UserInfoModifyActivity; onActivityResult reloads the user for any result
     * carrying this code, whatever the resultCode.
     */
    public static final int MODIFY_REQUEST_CODE = 1000;

    /**
     * Last user passed to showUserInfo; null until the first successful load, so taps before then
     * send null extras to the modify screen.
     */
    private User user;

    /**
     * One flag per row, read from R.array.user_info_editable: the value 1 shows the row's arrow
     * and any other value hides it.
     */
    private int[] editableFlags;
    //姓名，性别，登录名，部门，手机号，邮箱
    private String[] itemNames;

    /**
     * The six row views in display order; index i lines up with itemNames, editableFlags and the
     * values that showUserInfo builds.
     */
    private RelativeLayout[] itemLayouts;
    @BindView(R.id.inc_my_item1)
    RelativeLayout inc_my_item1;
    @BindView(R.id.inc_my_item2)
    RelativeLayout inc_my_item2;
    @BindView(R.id.inc_my_item3)
    RelativeLayout inc_my_item3;
    @BindView(R.id.inc_my_item4)
    RelativeLayout inc_my_item4;
    @BindView(R.id.inc_my_item5)
    RelativeLayout inc_my_item5;
    @BindView(R.id.inc_my_item6)
    RelativeLayout inc_my_item6;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @Override
    public void setupFragmentComponent(ActivityComponent appComponent) {
        // Builds the injection component with this fragment as the view, which is what sets
        // mPresenter; initData depends on this having run.
        FragmentComponent4.builder().activityComponent(appComponent).fragmentModule4(new FragmentModule4(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // fillItemViews indexes these arrays by row position without bounds checks, so each
        // resource array needs at least six entries.
        itemNames = getResources().getStringArray(R.array.user_info_item_names);
        editableFlags = getResources().getIntArray(R.array.user_info_editable);
        itemLayouts = new RelativeLayout[]{inc_my_item1, inc_my_item2, inc_my_item3,
                inc_my_item4, inc_my_item5, inc_my_item6};
        fillItemViews(itemLayouts, itemNames, editableFlags);

        // Asynchronous request; the answer comes back through handleUserResult.
        mPresenter.loadUserInfo(mActivity, WEApplication.instance.getUserid());
    }



    /**
     * 设置item名称
     */
    private void fillItemViews(RelativeLayout[] rlItems, String[] names, int[] editableFlags) {
        // The loop runs over rlItems.length, so names and editableFlags shorter than that throw
        // ArrayIndexOutOfBoundsException; each row must also contain the arrow and text views, or
        // the lookups return null.
        if (rlItems == null || names == null || editableFlags == null) return;
        int len = rlItems.length;
        for (int i = 0; i < len; i++) {
            ImageView iv = rlItems[i].findViewById(R.id.arrow);
            TextView tv = rlItems[i].findViewById(R.id.text);
            // INVISIBLE rather than GONE keeps the arrow's space in the row's layout.
            iv.setVisibility(editableFlags[i] == 1 ? View.VISIBLE : View.INVISIBLE);//设置arrow可见
            tv.setText(names[i]);
        }
    }

    /**
     * 设置item值
     */
    private void setItemValues(RelativeLayout[] rlItems, String[] values) {
        // Null or empty values leave the rows showing their previous text; otherwise values needs
        // one entry per row, and null entries show as empty text.
        if (values == null || values.length == 0) return;
        int len = rlItems.length;
        for (int i = 0; i < len; i++) {
            TextView tv = rlItems[i].findViewById(R.id.tv_text_value);
            tv.setText(values[i] == null ? "" : values[i]);
        }
    }

    /**
     * 用户头像选择
     */
    private void openPictureSelector() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true) //是否可预览视频
                .isCamera(true)// 是否显示拍照按钮 true or false
                .setOutputCameraPath("/sample_user")//拍照保存路径
                .compress(true)// 是否压缩 true or false
                .cropWH(320, 320) //裁剪宽高
                .enableCrop(true)// 是否调起裁剪
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .compressMode(2)//system模式或LUBAN_COMPRESS_MODE
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(188);//结果回调onActivityResult code

    }

    /**
     * This and the other empty callbacks below are no-ops, so no loading indicator appears while
     * requests run.
     */
    @Override
    public void onDataReceived(Object data) {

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
        ActivityLauncher.showText(message);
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
     * A null or failed result is dropped without a message; only a successful one reaches
     * showUserInfo, which toasts if its data is null.
     */
    @Override
    public void handleUserResult(BaseResult<User> userData) {
        if (userData != null && userData.isSuccess()) {
            showUserInfo(userData.getData());
        }
    }

    /**
     * On a null user this toasts and keeps the previous rows, avatar and cached user. Otherwise it
     * builds the six display strings in row order and loads the avatar.
     */
    private void showUserInfo(User user) {
        if (user == null) {
            ToastUtils.show("用户信息读取失败");
        } else {
            this.user = user;

            String[] itemValues = new String[6];
            //姓名，性别，登录名，部门，手机号，邮箱
            itemValues[0] = user.getReal_name();
            // getSex returns an object, so it is checked for null before the unboxing comparison.
            // Null or 0 becomes "保密", 1 becomes "男", and any other value, for example 2, becomes
            // "女".
            if (user.getSex() == null || user.getSex() == 0) {
                itemValues[1] = "保密";
            } else {
                itemValues[1] = user.getSex() == 1 ? "男" : "女";
            }

            // Real name and login name may be null here; setItemValues shows null as empty text.
            itemValues[2] = user.getLogin_name();
            itemValues[3] = user.getDepartment() != null ? user.getDepartment().getName() : "";
            itemValues[4] = user.getPhone() == null ? "" : user.getPhone();
            itemValues[5] = user.getEmail() == null ? "" : user.getEmail();
            setItemValues(itemLayouts, itemValues);
            // 用户头像
            if (!TextUtils.isEmpty(user.getHead_photo())) {
                String headPhotoUrl = user.getHead_photo();
                // Relative paths get the application's image prefix, so "a/b.jpg" becomes prefix
                // plus "a/b.jpg". Any value starting with "http", including "https", is used as it
                // is.
                if (!headPhotoUrl.startsWith("http")) {
                    headPhotoUrl = WEApplication.instance.getUrl_prefix_img_file()+headPhotoUrl;
                }
                // If the load fails, the default header image is shown.
                ImageRequest.with(mActivity)
                        .load(headPhotoUrl)
                        .transform(2)
                        .error(R.mipmap.ic_header_default)
                        .apply().into(iv_user_header);
            }
        }
    }

    /**
     * On success the user is reloaded, so the rows and avatar reflect the server's state. A null
     * result is reported as a network error.
     */
    @Override
    public void onModifyResult(BaseResult data) {
        if (data != null) {
            if (data.isSuccess()) {
                ToastUtils.show("修改成功");
                mPresenter.loadUserInfo(mActivity, WEApplication.instance.getUserid());
            } else {
                ToastUtils.show(data.getError_msg());
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.msg_net_error));
        }
    }

    /**
     * Only the avatar header and rows 5 and 6 (phone and email) respond to taps; the other rows
     * get no listener, whatever their arrow flag says.
     */
    @OnClick({R.id.rl_header, R.id.inc_my_item5, R.id.inc_my_item6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_header:
                openPictureSelector();
                break;
            case R.id.inc_my_item5: {
                //手机
                Intent intent = new Intent();
                intent.setClass(mActivity, UserInfoModifyActivity.class);
                // modifyType 1 selects phone editing, and the current phone travels under the
                // "phone" key as the old value to prefill and compare.
                intent.putExtra("modifyType", 1);
                intent.putExtra("phone", user != null ? user.getPhone() : null);
                startActivityForResult(intent, MODIFY_REQUEST_CODE);
                break;
            }
            case R.id.inc_my_item6: {
                //邮箱
                Intent intent = new Intent();
                intent.setClass(mActivity, UserInfoModifyActivity.class);
                // modifyType 2 selects email editing; the current email is sent under the same
                // "phone" key used for the phone row.
                intent.putExtra("modifyType", 2);
                intent.putExtra("phone", user != null ? user.getEmail() : null);
                startActivityForResult(intent, MODIFY_REQUEST_CODE);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the code given to forResult in openPictureSelector. The MODIFY_REQUEST_CODE
        // branch reloads the user for any result, cancel included.
        if (requestCode == 188) {
            // 图片选择结果回调
            Logger.info("照片选择成功，并返回");
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used. Its cropped file is shown at once as a local
            // preview, before the upload finishes.
            if (selectList != null && selectList.size() >= 1) {
                ImageRequest.with(mActivity)
                        .load(selectList.get(0).getCutPath()).apply().placeholder(R.mipmap.ic_header_default).into(iv_user_header);
                // The cropped local path is uploaded. Success sends only the new relative path to
                // the server, and failure reloads the user so the server avatar replaces the local
                // preview.
                OssUploader.getInstance().upload(selectList.get(0).getCutPath(),new OssUploader.UploadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String remoteUrl, String fileRelativePath) {
                        Logger.info("上传成功,文件的相对地址=="+fileRelativePath);
                        // Only the avatar argument is set and phone and email stay null;
                        // onModifyResult handles the outcome.
                        mPresenter.modifyUserInfo(mActivity,fileRelativePath,null,null);
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.show("图片上传失败");
                        mPresenter.loadUserInfo(mActivity, WEApplication.instance.getUserid());
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                });
            }
        } else if (requestCode == MODIFY_REQUEST_CODE) {
            //修改userInfo后，未返回参数,重新读取用户信息
            mPresenter.loadUserInfo(mActivity, WEApplication.instance.getUserid());
        }
    }

    /**
     * No-op on this screen.
     */
    @Override
    public void onEmptyResult(BaseResult data) {

    }

}
