/*
 * Search screen for team users: it hosts a UserSearchFragment and passes keyword events to it
 * through OnSearchClick. The keyboard's search action trims the text. Empty text shows an error
 * toast; otherwise the keyboard is hidden and beginSearch is called. Emptying the field, by
 * editing it or with the clear button, calls clearSearch, and the cancel button finishes the
 * activity. Calls reach the fragment only when mFragment is set and implements OnSearchClick.
 */
package com.obdedex.tsportapp.mvp.ui.team.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserSearchFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;

@Route(path = "/team/searchUser")
public class UserSearchActivity extends HBaseActivity {

    @BindView(R.id.etSearchKeyWord)
    EditText etSearchKeyWord;
    private long mParentDpId = 0;
    /**
     * The department id and type come from the extras, with 0 and 2 as defaults both with and
     * without a bundle, and are passed to the fragment.
     */
    private int mDepartmentType = 2;

    @Override
    protected int getContentView() {
        return R.layout.fragment_search_team_users;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            mParentDpId = bundle.getLong("parentDpId", 0);
            mDepartmentType = bundle.getInt("departmentType",2);
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The listeners read mFragment when an event fires, not when they are attached, so
        // attaching them before the fragment lookup below still reaches the fragment.
        etSearchKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled here; returning false for other actions leaves
                // them to the EditText's default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearchKeyWord.getText().toString().trim();
                    // Trimming first means text made only of spaces, such as "   ", counts as
                    // empty and gets the toast.
                    if (key.length() == 0) {
                        /*报错*/
                        HToast.showShort(R.string.TeamSearchKeyErr);
                    } else {
                        /*隐藏软键盘*/
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(UserSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        if (mFragment != null && mFragment instanceof OnSearchClick) {
                            /*开启搜索*/
                            ((OnSearchClick) mFragment).beginSearch(key);
                        }
                    }
                    // Returns true after the toast as well, so an empty search still consumes the
                    // action.
                    return true;
                }
                return false;
            }
        });
        etSearchKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires after any edit that leaves the field empty, including deleting the last
                // character, so the fragment can drop its results.
                if (editable.length() <= 0 && mFragment != null && mFragment instanceof OnSearchClick) {
                    ((OnSearchClick) mFragment).clearSearch();
                }
            }
        });

        //查找fragment
        mFragment = findFragment(UserSearchFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_search_task, UserSearchFragment.newInstance(mParentDpId, mDepartmentType), UserSearchFragment.class.getName());
        }
    }

    /**
     * Both ids come to this method and are told apart by the view id; any other id does nothing.
     */
    @OnClick({R.id.tvCancelSearch, R.id.iv_clear})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancelSearch:
                finish();
                break;
            case R.id.iv_clear:
                etSearchKeyWord.setText("");
                if (mFragment != null && mFragment instanceof OnSearchClick) {
                    ((OnSearchClick) mFragment).clearSearch();
                }
                break;
        }
    }

    /**
     * Contract a hosted search fragment implements: beginSearch gets the trimmed, non-empty
     * keyword, and clearSearch is called when the field becomes empty.
     */
    public interface OnSearchClick {
        void beginSearch(String key);

        void clearSearch();
    }
}
