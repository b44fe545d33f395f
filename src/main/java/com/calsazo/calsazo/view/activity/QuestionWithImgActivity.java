/*
 * Shows a presenter-built list in a RecyclerView under a title bar, with a tvGotoPage action whose
 * icon and label switch between two states. onInitData makes the status bar transparent and hands
 * the launching intent to the presenter. The presenter then calls back through ListLoaderView to
 * set the title, install the adapter and update the action. Taps on rlGotoPage return to the
 * presenter through gotoPage.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.QuestionWithImgPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.ListLoaderView;

public class QuestionWithImgActivity extends BaseActivity implements ListLoaderView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tvGotoPage)
    TextView tvGotoPage;

    private QuestionWithImgPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_with_img_recycleview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        //全透状态栏
        StatusBarUtil.setTransparent(this);

        presenter = new QuestionWithImgPresenter(getDisplayPresenter(), this);
        // Set up here so that onClick can call it; onClick relies on it being set.
        presenter.init(getIntent());
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void bindAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager manager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
    }

    @OnClick({R.id.rlBack, R.id.rlGotoPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlGotoPage:
                presenter.gotoPage();
                break;
        }
    }

    @Override
    public void updateSubmitButton(boolean submit) {
        // Only the left drawable is set, and the other three are cleared with null.
        tvGotoPage.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(submit ? R.drawable.icon_question_submit : R.drawable.icon_question_resubmit)
                , null, null, null);

        // true selects the submit icon and label, and false selects the resubmit pair.
        tvGotoPage.setText(submit ? "发表观点" : "重新发表");
    }
}
