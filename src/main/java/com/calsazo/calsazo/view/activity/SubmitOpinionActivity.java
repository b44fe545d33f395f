/*
 * Screen where the user types an opinion and sends it through SubmitOpinionPresenter, with a live
 * character counter and a list whose adapter and layout manager the presenter supplies. onInitData
 * builds the presenter from the launching intent before it attaches the text watcher, because each
 * edit is pushed straight to the presenter. The presenter drives the view back through setTitle,
 * setAdapter and setSubmitClickable. Taps on submit and activity results are also forwarded to it.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.SubmitOpinionPresenter;
import com.calsazo.calsazo.view.ListLoadingView;

public class SubmitOpinionActivity extends BaseActivity implements ListLoadingView {

    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.tv_200)
    TextView tv_200;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.rv_answer_photos)
    RecyclerView mRecyclerView;
    private SubmitOpinionPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only when the screen is first created.
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter has to exist before the watcher and the click handler run, since both call
        // into it.
        presenter = new SubmitOpinionPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole current text is resent after every change, so the presenter always
                // holds the latest content, including an empty string once the field is cleared.
                presenter.setSubmitContent(editable.toString());
                // The counter shows the current length against a fixed 200; for example, 37 typed
                // characters display as "37/200".
                tv_200.setText(editable.length() + "/" + 200);
            }
        });
        et_input.requestFocus();
    }

    @Override
    public void setSubmitClickable(boolean clickable) {
        // The enabled state gets the highlighted background with dark text, and the disabled state
        // gets a grey background with grey text. setClickable(false) stops the view from handling
        // taps, so a disabled button never reaches submitMyAnswer.
        tvSubmit.setBackground(getResources().getDrawable(clickable ? R.drawable.bg_all_18_400 : R.drawable.bg_round_9_solid_eee));
        tvSubmit.setTextColor(Color.parseColor(clickable ? "#333333" : "#999999"));
        tvSubmit.setClickable(clickable);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.rlBack, R.id.tvSubmit})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The back area closes the screen and submit hands off to the presenter; the analytics
        // click is recorded afterwards for either view.
        switch (view.getId()) {
            case R.id.rlBack: {
                finish();
            }
            break;
            case R.id.tvSubmit: {
                presenter.submitMyAnswer();
            }
            break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is passed unchanged to the presenter, which holds any follow-up from
        // screens it started.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_opinion;
    }

}
