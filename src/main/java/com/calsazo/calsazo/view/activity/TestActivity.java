/*
 * Shows a test screen that creates a TestPresenter in onInitData, passing itself as the
 * StringCallback. Whatever string the presenter delivers through onResult is shown as the title
 * text. Each resume calls updateBottomBar(true).
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.TestPresenter;
import com.calsazo.calsazo.view.view.test.StringCallback;

public class TestActivity extends BaseActivity implements StringCallback{

    private TestPresenter presenter;

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void onResult(String string) {
        // Writes into tvTitle, so it needs to run after binding sets that field and before unbind
        // clears it.
        tvTitle.setText(string);
    }

    @Override
    public void onInitData(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter is created after setStatusBarVisibility and receives the intent right away
        // through init.
        presenter = new TestPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
    }

}
