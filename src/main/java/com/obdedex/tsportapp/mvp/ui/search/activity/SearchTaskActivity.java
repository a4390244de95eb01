/*
 * Hosts SearchTaskFragment under a keyword field and a cancel button. Pressing the keyboard's
 * search action hides the keyboard and hands the trimmed text to the fragment's searchTask,
 * emptying the field calls its clearSearch, and cancel closes the screen. The fragment must
 * already be in mFragment before either listener fires, which initData arranges before it attaches
 * them.
 */
package com.obdedex.tsportapp.mvp.ui.search.activity;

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
import com.obdedex.tsportapp.mvp.ui.search.fragment.SearchTaskFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * Registered under this path so other screens can open it through ARouter by path instead of by
 * class.
 */
@Route(path = "/task/task_search")
public class SearchTaskActivity extends HBaseActivity {
    @BindView(R.id.tvCancelSearch)
    TextView tvCancelSearch;
    @BindView(R.id.etSearchKeyWord)
    EditText etSearchKeyWord;  //搜索关键字

    @Override
    protected int getContentView() {
        return R.layout.activity_search_task;
    }

    /**
     * Left empty because this screen injects nothing itself; the fragment sets up its own
     * component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looks up an existing fragment by its class-name tag first and adds a new one only if
        // none is found, using the same tag so that a later lookup finds it.
        mFragment = findFragment(SearchTaskFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_search_task, SearchTaskFragment.newInstance(), SearchTaskFragment.class.getName());
        }

        etSearchKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isEnterBtn = false;
                // Only the search action is consumed and returns true; any other action returns
                // false and keeps the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isEnterBtn = true;
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    ((SearchTaskFragment) mFragment).searchTask(etSearchKeyWord.getText().toString().trim());
                }
                return isEnterBtn;
            }
        });

        etSearchKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when the text becomes empty, so typing does not search; the user has
                // to press search again to fetch results.
                if (s.length() <= 0) {
                    ((SearchTaskFragment) mFragment).clearSearch();
                }
            }
        });

    }


    @OnClick({R.id.tvCancelSearch})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancelSearch:  //取消搜索按钮
                finish();
                break;
        }
    }
}
