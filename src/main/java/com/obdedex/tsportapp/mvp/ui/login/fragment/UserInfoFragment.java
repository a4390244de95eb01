/*
 * Shows the signed-in user's profile as six labelled rows plus a round avatar, and lets the user
 * change sex, phone, email and avatar. initData first labels the rows from resource arrays. When
 * online it asks the presenter for the user record and the upload config; when offline it reads a
 * cached record from device storage. The presenter answers through handleUserInfo,
 * handleUserUpdate and handleOssConfig. setUserInfo keeps the record in mUser and fills the rows,
 * and every successful update fetches the record again. An avatar change runs gallery, crop,
 * upload, then userUpdate, and needs mOss, which exists only after a config with status 200 has
 * arrived.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerUserInfoComponent;
import com.obdedex.tsportapp.di.module.UserInfoModule;
import com.obdedex.tsportapp.mvp.contract.UserInfoContract;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.StartAppResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.presenter.UserInfoPresenter;
import com.obdedex.tsportapp.mvp.presenter.tools.OssFileUpload;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.List;

import timber.log.Timber;

/**
 * Acts as the View of UserInfoContract; mPresenter is set through the component built in
 * setupFragmentComponent, which initData relies on.
 */
public class UserInfoFragment extends HBaseFragment<UserInfoPresenter>  implements UserInfoContract.View {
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
    private TextView tvCancel;
    private TextView tvManSelect;
    private TextView tvWomanSelect;
    private EasyPopup sexEasyPopup;

    /**
     * Request code shared by the phone and email edit screens; onActivityResult reloads the user
     * for it whatever the resultCode.
     */
    private final int REQ_CODE_MODIFY_INFO=1000;
    /**
     * The six rows in display order: name, sex, login name, department, phone, email. Both
     * resource arrays and the value array built in setUserInfo must follow this order.
     */
    private RelativeLayout [] itemViews;
    private String[] user_info_item_name_array;
    /**
     * One int per row: 1 shows the row's arrow and any other value hides it.
     */
    private int[] user_info_eidtable_array;

    /**
     * Last user record shown. It is null until a load succeeds, so the click handlers fall back to
     * an empty string and sex 0.
     */
    private User mUser;


    public UserInfoFragment(){
    }

    /**
     * Defaults to 720 and is replaced by the screen width in initData; it is used only as the sex
     * popup's width.
     */
    private int width=720;
    public static UserInfoFragment newInstance() {
        UserInfoFragment fragment = new UserInfoFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_info;
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        width=ScreenUtils.getScreenWidth(getActivity());
        user_info_item_name_array=getResources().getStringArray(R.array.user_info_item_names);
        user_info_eidtable_array=getResources().getIntArray(R.array.user_info_editable);
        itemViews=new RelativeLayout[]{inc_my_item1,inc_my_item2,inc_my_item3,inc_my_item4,
                                      inc_my_item5,inc_my_item6};
        //默认属性view赋值
        setItemDatas(itemViews,user_info_item_name_array,user_info_eidtable_array);

        // Online, the two requests are independent and their results arrive in handleUserInfo and
        // handleOssConfig.
        if(NetworkUtil.getInstance().isNetwork()) {
            //第一次进来时从服务器上读取
            mPresenter.userInfo(mContext, WEApplication.instance.getUserid());
            mPresenter.ossConfig();
        }else{
            // Offline, no upload config is fetched, so avatar taps show the upload init error.
            // mUser is assigned before setUserInfo runs, so a missing cache entry also clears it.
            setUserInfo(mUser= (User) DataHelper.getDeviceData(mContext,"userBaseInfo"+ WEApplication.instance.getUserid()));
        }
    }

    /**
     * The loop runs over the rows, so each array needs at least as many entries as there are rows.
     * INVISIBLE rather than GONE keeps the arrow's space, so the labels stay aligned.
     */
    private void setItemDatas(RelativeLayout[] itemViews, String[] itemNames, int[] editables) {
        if(itemViews==null || itemNames==null || editables==null){
            return;
        }
        int viewCount=itemViews.length;
        for(int i=0;i<viewCount;i++){
            ImageView arrow= (ImageView) itemViews[i].findViewById(R.id.arrow);
            TextView text= (TextView) itemViews[i].findViewById(R.id.text);
            arrow.setVisibility(editables[i]==1?View.VISIBLE:View.INVISIBLE);
            text.setText(itemNames[i]);
        }
    }

    /**
     * Writes each value into the row's tv_text_value, with null shown as empty. A null or empty
     * array leaves the current values in place.
     */
    private void setUserPerproties2View(RelativeLayout[] itemViews,String[] perproties) {
        if(perproties==null || perproties.length==0){
            return;
        }
        int viewCount=itemViews.length;
        for(int i=0;i<viewCount;i++){
            TextView tv_properity= (TextView) itemViews[i].findViewById(R.id.tv_text_value);
            tv_properity.setText(perproties[i]==null?"":perproties[i]);
        }
    }


    /**
     * setData, showLoading, hideLoading and killMyself are contract methods this screen leaves
     * empty.
     */
    @Override
    public void setData(Object data) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * Opens the gallery for one image, with a camera option, a 320x320 crop under a circular mask,
     * and compression. The result returns to onActivityResult under request code 188.
     */
    private void go2PicImages(){

        // 进入相册
        PictureSelector.create(UserInfoFragment.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .setOutputCameraPath("/userpics")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .cropWH(320, 320)// 裁剪宽、高
                .enableCrop(true)// 是否裁剪
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .compressMode(2)// 压缩模式
                .circleDimmedLayer(true)// 是否圆形遮罩
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(188);//结果回调onActivityResult code

    }


    /**
     * Upload helper created in handleOssConfig. The header tap checks it, and the upload thread
     * uses it.
     */
    OssFileUpload mOss;

    /**
     * Only the header and rows 2, 5 and 6 react to taps; rows 1, 3 and 4 only display values.
     */
    @OnClick({R.id.rl_header, R.id.inc_my_item2,R.id.inc_my_item5,R.id.inc_my_item6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inc_my_item2:
                //初始化性别选择器
                initSexEasyPopup();
                break;
            case R.id.rl_header:
                // With no upload config yet, because of an offline start or a failed or non-200
                // response, a toast is shown instead of the picker.
                if (mOss == null) {
                    HToast.showShort(R.string.oss_init_error);
                    return;
                }
                go2PicImages();
                break;
            case R.id.inc_my_item5:
                if (getActivity() != null) {
                        // modifyType 2 opens phone editing with the current phone and sex; an
                        // unknown sex is sent as 0.
                        ARouter.getInstance().build("/user/modify_userinfo")
                                .withInt("modifyType",2)
                                .withString("phone",mUser!=null?mUser.getPhone():"")
                                .withInt("sex",(mUser!=null&&mUser.getSex()!=null)?mUser.getSex():0)
                                .navigation(getActivity(),REQ_CODE_MODIFY_INFO);
                    }
                break;
            case R.id.inc_my_item6:
                if (getActivity() != null) {
                    // modifyType 3 opens email editing. The email travels under the "phone" key.
                    ARouter.getInstance().build("/user/modify_userinfo")
                            .withInt("modifyType",3)
                            .withString("phone",mUser!=null?mUser.getEmail():"")
                            .withInt("sex",(mUser!=null&&mUser.getSex()!=null)?mUser.getSex():0)
                            .navigation(getActivity(),REQ_CODE_MODIFY_INFO);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the forResult code set in go2PicImages.
        if (requestCode == 188) {
            // 图片选择结果回调
            Timber.i("照片选择成功，并返回");
            // Only the first entry is used, since the picker runs in single selection mode.
            List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
            if (picList != null && picList.size() >= 1) {
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为剪裁后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                ImageLoader.with(mContext)
                        .url(picList.get(0).getCutPath())
                        .asCircle()
                        .error(R.mipmap.ic_header_default)
                        .into(iv_user_header);
                // sendImage waits for the upload to end, so it runs off the main thread.
                new Thread(() -> mOss.sendImage(picList.get(0).getCutPath(), new OssFileUpload.SendCallback() {
                    @Override
                    public void onPre() {

                    }

                    @Override
                    public void onSuccess(String result, String ossFilePath) {
                        // The returned relative path becomes the new head photo, and the current
                        // sex is resent (0 when unknown). handleUserUpdate then reloads the
                        // record.
                        Timber.i("上传成功,文件的相对地址==" + ossFilePath);
                        //这里把更换头像接口信息发送出去
                        mPresenter.userUpdate(mContext, ossFilePath, null, null, (mUser!=null&&mUser.getSex()!=null)?mUser.getSex():0);
                    }

                    @Override
                    public void onFailure(String err) {
                        // Reloading redraws the stored avatar when the record has one; if it has
                        // none, the local preview stays.
                        HToast.showShort("图片上传失败");
                        mPresenter.userInfo(mContext, WEApplication.instance.getUserid());
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                })).start();
            }
        }else if(requestCode==REQ_CODE_MODIFY_INFO){
            //手机和邮件各有一次修改返回的返回码为REQ_CODE_MODIFY_INFO
            mPresenter.userInfo(mContext, WEApplication.instance.getUserid());
        }
    }


    @Override
    public void handleUserInfo(BaseResult<User> baseResult) {
        // A null or unsuccessful result is ignored, and the rows keep their old values.
        if (baseResult != null) {
            if (baseResult.isSuccess()) {
                setUserInfo(baseResult.getData());
            }
        }
    }


    private void setUserInfo(User user) {
        // A null user gives a read-failure toast and leaves the rows and mUser unchanged.
        if(user==null){
            HToast.showShort("用户信息读取失败");
        }else{
            mUser=user;
            // Sex null or 0 maps to the undisclosed label, 1 to male, and any other value to
            // female; for example, sex 2 shows "女". Null phone and email become empty here, and
            // other null values are blanked when written.
            String[] properites={user.getReal_name(),(user.getSex()==null||user.getSex()==0)?"保密":(user.getSex()==1?"男":"女"),user.getLogin_name(),
                                 user.getShowDepartName(),(user.getPhone()==null?"":user.getPhone()),(user.getEmail()==null)?"":user.getEmail()};
            setUserPerproties2View(itemViews, properites);

            if (!TextUtils.isEmpty(user.getHead_photo())) {
                String url=user.getHead_photo();
                // A relative path gets the image URL prefix prepended, and anything starting with
                // "http", https included, is used as is. An empty head photo leaves the current
                // avatar in place.
                if(!url.startsWith("http")){
                    url=WEApplication.instance.getUrl_prefix_img_file()+url;
                }
                ImageLoader.with(mContext).url(url)
                        .scale(2)
                        .placeHolder(R.mipmap.ic_header_default)
                        .asCircle()
                        .into(iv_user_header);
            }
        }
    }



    @Override
    public void handleUserModPwd(BaseResult baseResult) {

    }

    @Override
    public void handleUserUpdate(BaseResult baseResult) {
        // A null result means the network failed, and a failed result shows the server's message.
        // A success reloads the record so the rows show the new values.
        if(baseResult!=null) {
            if (baseResult.isSuccess()) {
                HToast.showShort("修改成功");
                mPresenter.userInfo(mContext, WEApplication.instance.getUserid());
            }else{
                HToast.showShort(baseResult.getError_msg());
            }
        }else{
            HToast.showShort(getResources().getString(R.string.msg_net_error));
        }
    }

    @Override
    public void handleOssConfig(AliOssObjectEntity ossEntity) {
        if (ossEntity != null) {
            // Only status 200 builds the uploader. A cached start_app_bean, when present,
            // overrides the endpoint and bucket sent in the config.
            if (ossEntity.getStatusCode() == 200) {
                StartAppResult startApp= (StartAppResult) DataHelper.getDeviceData(mContext, "start_app_bean");
                if(startApp!=null){
                    ossEntity.setOss_endpoint_name(startApp.getOss_endpoint_name());
                    ossEntity.setOss_file_bucket(startApp.getOss_file_bucket());
                }
                mOss = new OssFileUpload(mContext, ossEntity);
            }
        }
    }

    /**
     * The popup is built once and reused, and its three listeners are reassigned on each opening.
     * Man sends sex 1 and woman sends 2, which match the mapping in setUserInfo.
     */
    private void initSexEasyPopup(){
        if(sexEasyPopup ==null){
            sexEasyPopup =  new EasyPopup(getActivity())
                    .setContentView(R.layout.select_sex_dialog_layout)
                    .setWidth(width)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
        }

        tvManSelect=(TextView)sexEasyPopup.getView(R.id.tvManSelect);
        tvWomanSelect=(TextView)sexEasyPopup.getView(R.id.tvWomanSelect);
        tvCancel=(TextView)sexEasyPopup.getView(R.id.tvCancel);
        tvManSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, the no-network dialog appears and the popup stays open, so the
                // user can retry.
                if(NetworkUtil.getInstance().isNetwork()) {
                    if (sexEasyPopup != null) {
                        sexEasyPopup.dismiss();
                    }
                    mPresenter.userUpdate(mContext,null, null, null, 1);
                }else{
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
            }
        });

        tvWomanSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetworkUtil.getInstance().isNetwork()) {
                    if (sexEasyPopup != null) {
                        sexEasyPopup.dismiss();
                    }
                    mPresenter.userUpdate(mContext,null, null, null, 2);
                }else{
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消选择
                if(sexEasyPopup!=null){
                    sexEasyPopup.dismiss();
                }
            }
        });

        // Anchored at the bottom of the window, with the screen-wide width set at creation.
        sexEasyPopup.showAtLocation(inc_my_item2, Gravity.BOTTOM, 0, 0);
    }

}
