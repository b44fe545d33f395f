/*
 * Shows the 国学课程 list and leaves data and navigation to GXCourseTrainingListPresenter. The
 * presenter is built in onInitData from the launching intent and calls back through the
 * PoemRecyclerView methods to set the title, install the list and show or hide the 作业 button. A
 * scroll listener keeps the last vertical delta in scrollY. When the list comes to rest, it shows
 * the bottom bar only if that last move was upward, while onResume always starts with the bar
 * hidden.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.presenter.poem.GXCourseTrainingListPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemRecyclerView;

/**
 * 功    能：国学课程
 */
public class GXCourseTrainingListActivity extends BaseActivity implements PoemRecyclerView {

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tvWork)
    TextView tvWork;
    private GXCourseTrainingListPresenter presenter;
    private int scrollY = 0;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The fake status-bar view goes to the base class before the presenter exists, since init
        // may call setupList and setTitle right away.
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new GXCourseTrainingListPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public void setupList(RecyclerView.Adapter mAdapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the most recent delta is kept, not a running total. For example, a scroll
                // ending with dy = -6 leaves scrollY at -6, so at rest updateBottomBar(true) shows
                // the bar; a final dy of 9 gives false and hides it.
                scrollY = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests tagged UrlConstants.lock are paused on every state change and
                // resumed only once the list is idle.
                ImageLoader.pauseTag2(XApplication.getInstance(), UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateBottomBar(scrollY < 0);
                    ImageLoader.resumeTag2(GXCourseTrainingListActivity.this, UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(GXCourseTrainingListActivity.this, UrlConstants.lock);
                }
            }
        });
    }

    @Override
    public void setLoading(boolean enable) {
        // Despite its name, setLoading only shows or hides the tvWork button.
        tvWork.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rlBack, R.id.tvWork})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack://返回
                presenter.finishPage();
                break;
            case R.id.tvWork://作业
                presenter.jumpToReadList();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_course_training_list;
    }

}
