/*
 * Edits one field of a team member (phone when mModType is 2, email when 3, real name for any
 * other value) and sends the whole member record back through the presenter. initBundle reads the
 * type and User from the arguments, initWidget sets the title, hint, keyboard type and length
 * limit for that type, and initData fills the editor and copies the user's current fields into an
 * UpdateUserParam. Tapping save validates the trimmed text, writes it into the one matching param
 * field and calls the presenter. The reply arrives in handleUpdateUser, which on success shows a
 * tip, finishes the activity and posts TmDetailUserEditEvent. mParam stays null when no user was
 * passed.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.team.DaggerUserModComponent;
import com.obdedex.tsportapp.di.module.team.UserModModule;
import com.obdedex.tsportapp.mvp.contract.team.UserModContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.team.param.UpdateUserParam;
import com.obdedex.tsportapp.mvp.model.entity.user.User;
import com.obdedex.tsportapp.mvp.model.event.TmDetailUserEditEvent;
import com.obdedex.tsportapp.mvp.presenter.team.UserModPresenter;
import com.obdedex.tsportapp.mvp.tools.TKeybordUtil;
import com.obdedex.tsportapp.mvp.tools.ValidateInputUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseTitleFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import org.simple.eventbus.EventBus;

public class UserModFragment extends HBaseTitleFragment<UserModPresenter> implements UserModContract.View {

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Full update request built from mUser in initData, so unchanged fields are resent with their
     * current values; setData2Param overwrites only the edited field.
     */
    UpdateUserParam mParam;

    private User mUser;


    /**
     * Selects the edited field: 2 phone, 3 email, anything else real name. initBundle replaces
     * this default, and falls back to 1 (name) when the key is missing.
     */
    int mModType = 2;

    /**
     * The keys "modType" and "user" must match the ones initBundle reads back.
     */
    public static UserModFragment newInstance(int modType, User user) {
        UserModFragment fragment = new UserModFragment();
        Bundle args = new Bundle();
        args.putInt("modType", modType);
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Character cap applied by the name input filter; isDataOk checks the literal 4 on its own, so
     * the two must change together.
     */
    private final int REAL_NAME_MAX_LENGTH = 4;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            mModType = bundle.getInt("modType", 1);
            mUser = (User) bundle.getSerializable("user");
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects mPresenter; this must happen before the save
        // button's handler can call the presenter.
        DaggerUserModComponent
                .builder()
                .appComponent(appComponent)
                .userModModule(new UserModModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle(getTitle());
        editText.setHint(getHint());

        mTitleBar.setLeftBtn(null, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((HBaseActivity) mContext).scrollToFinishActivity();
            }
        });

        mTitleBar.setRightBtn(R.string.teamUserSave, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Order matters: validate first (a failed check shows its own toast and sends
                // nothing), then copy the input into mParam, then send it.
                if (isDataOk()) {

                    setData2Param();
                    mPresenter.updateInfo(mContext, mParam);
                    //关闭键盘
                    TKeybordUtil.closeKeybord(editText, mContext);

                }
            }
        });

        mTitleBar.setRightBtnTextColor(getResources().getColor(R.color.feige_main_txt));

        setKeybroadMode();

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mod_team_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setData2View();

        // A null email is sent as an empty string and a null sex as 0, so the request never
        // carries nulls for those two fields.
        if (null != mUser) {
            mParam = new UpdateUserParam(mUser.getId());
            mParam.setDepartment_id(mUser.getDepartment_id().intValue());
            mParam.setReal_name(mUser.getReal_name());
            mParam.setEmail(null == mUser.getEmail() ? "" : mUser.getEmail());
            mParam.setSex(mUser.getSex() == null ? 0 : mUser.getSex());
            mParam.setPhone(mUser.getPhone());
            mParam.setLogin_name(mUser.getLogin_name());
        }
    }


    /**
     * 把应该显示的数据填充到页面
     */
    private void setData2View() {

        if (null != mUser) {
            String content;
            // Same type mapping as getTitle, getHint and setKeybroadMode: 2 shows the phone, 3 the
            // email, anything else the real name.
            if (mModType == 2) {
                content = mUser.getPhone();
            } else if (mModType == 3) {
                content = mUser.getEmail();
            } else {
                content = mUser.getReal_name();
            }

            editText.setText(content);
        }
    }


    /**
     * 设置键盘弹出样式 并 设置最大长度
     */
    private void setKeybroadMode() {
        // setFilters replaces any filters the layout defined. Limits: phone 11 characters, email
        // 30, name REAL_NAME_MAX_LENGTH (4).
        if (mModType == 2) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        } else if (mModType == 3) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editText
                    .setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                    REAL_NAME_MAX_LENGTH + 0)});
        }
    }


    /**
     * 页面标题
     */
    private String getTitle() {
        // Nested ternary with the same mapping: 2 selects the phone title, 3 the email title, any
        // other type the name title.
        return mModType == 2 ?
                getResources().getString(R.string.tmModPhonePageTitle) : mModType == 3 ?
                getResources().getString(R.string.tmModEmailPageTitle)
                : getResources().getString(R.string.tmModNamePageTitle);
    }


    /**
     * 输入框 hint
     */
    private String getHint() {
        return mModType == 2 ?
                getResources().getString(R.string.teamUserModPhoneHint) : mModType == 3 ?
                getResources().getString(R.string.teamUserModEmailHint)
                : getResources().getString(R.string.teamUserModNameHint);
    }


    /**
     * Memo :  获得 更新成功 提示语
     */
    private String getSuccTips() {
        return mModType == 2 ?
                getResources().getString(R.string.teamUserModPhoneSucc) : mModType == 3 ?
                getResources().getString(R.string.teamUserModEmailSucc)
                : getResources().getString(R.string.teamUserModNameSucc);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // An empty message from the presenter is replaced with the generic network error text.
        HToast.showShort(TextUtils.isEmpty(message) ? getResources().getString(R.string.msg_net_error) : message);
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
    public void setData(Object data) {

    }

    @OnClick({R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing only empties the box; nothing is sent until save passes isDataOk.
                editText.setText("");
                break;

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Memo :数据是否合法
     */
    private boolean isDataOk() {
        // Input is trimmed before every check, so " ab " is validated as "ab" with length 2.
        String content = editText.getText().toString().trim();
        switch (mModType) {
            // The length rule applies only to type 1; types other than 1, 2 and 3 reach the
            // default case and pass unchecked.
            case 1:
                //长度须在 1 到 4 之间
                if (content.length() < 1 || content.length() > 4) {
                    HToast.showShort(R.string.teamUserModNameErr);
                    return false;
                }
                break;

            case 2:
                if (!ValidateInputUtil.isMobileNO(content)) {
                    HToast.showShort(R.string.teamUserModPhoneErr);
                    return false;
                }
                break;
            case 3:

                // An empty email skips the format check, so saving a blank email is allowed.
                if (!TextUtils.isEmpty(content)) {

                    if (!ValidateInputUtil.checkEmail(content)) {

                        HToast.showShort(R.string.teamUserModEmailErr);
                        return false;
                    }
                }


                break;

            default:
                break;
        }

        return true;

    }


    /**
     * Memo : 把输入的数据填充到对应参数中
     */
    private void setData2Param() {

        if (mModType == 2) {
            mParam.setPhone(editText.getText().toString().trim());
        } else if (mModType == 3) {
            // Blank input (for example "   ", which trims to "") is sent as a two-space string
            // instead of an empty one.
            mParam.setEmail(editText.getText().toString().trim().length() == 0 ? "  " : editText
                    .getText().toString().trim());
        } else {
            mParam.setReal_name(editText.getText().toString().trim());
        }

    }


    @Override
    public void handleUpdateUser(BaseResult baseResult) {

        // On a failed result nothing happens here and the page stays open for another try.
        if (baseResult.isSuccess()) {
            HToast.showShort(getSuccTips());
            ((HBaseActivity) mContext).scrollToFinishActivity();
            // The event tells listeners to reload the member's details after the edit.
            EventBus.getDefault().post(new TmDetailUserEditEvent());
        }
    }


}
