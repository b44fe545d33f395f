/*
 * Displays a lesson list above a bottom playback bar and leaves the logic to
 * CourseDetailPresenter. Through the CourseDetailView getters, the activity hands the presenter
 * its progress text, duration text and DefaultTimeBar. In return it applies the title, play icon
 * and panel visibility the presenter sets. The presenter is created from the launching intent in
 * onInitData. The back control and system back both go through presenter.finishPage instead of
 * closing the screen directly.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.refresh.BGARefreshLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.application.UrlConstants;
import com.calsazo.calsazo.presenter.CourseDetailPresenter;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.view.CourseDetailView;

public class CourseDetailActivity extends BaseActivity implements BGARefreshLayout.a, CourseDetailView {
    @Bind(R.id.bgLayout)
    BGARefreshLayout bgLayout;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @Bind(R.id.tvLessonName)
    TextView tvLessonName;
    @Bind(R.id.tvProgress)
    TextView tvProgress;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.playSeekBar)
    DefaultTimeBar playSeekBar;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind(R.id.rlBottom)
    RelativeLayout rlBottom;
    private CourseDetailPresenter presenter;
    private int scrollDy = 0;
    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        presenter=new CourseDetailPresenter(getDisplayPresenter(),this);
        presenter.init(getIntent());
        bgLayout.setDelegate(this);
        // The holder takes false here, where the comment screen passes true. The list is given to
        // bgLayout before the holder is installed, and pull-down refresh is switched off last.
        com.cn.refresh.category.a refreshViewHolder = new com.cn.refresh.category.a(this.getDisplayPresenter().getContext(), false);
        refreshViewHolder.g(R.drawable.refreshing_1);
        refreshViewHolder.h(R.drawable.custom_refresh_mt_refreshing);
        refreshViewHolder.i(R.drawable.custom_refresh_mt_refreshing);
        bgLayout.a(mRecyclerView);
        bgLayout.setRefreshViewHolder(refreshViewHolder);
        bgLayout.setPullDownRefreshEnable(false);
    }

    @OnClick({R.id.tvRefresh, R.id.rlBack, R.id.rlPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                presenter.finishPage();
                break;
            case R.id.rlPlay:
                presenter.togglePlayUI();
                break;
            case R.id.tvRefresh:
                presenter.refresh();
                break;
        }
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        // Pull-down refresh is disabled in onInitData.

    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        // Returns true on every call without loading anything.
        return true;
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the latest vertical delta is kept, and each scroll event overwrites it.
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tagged image loads pause while the list is dragged or settling and resume when
                // it goes idle. This listener uses the activity itself as the context, not the
                // application.
                ImageLoader.pauseTag2(CourseDetailActivity.this, UrlConstants.lock);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.resumeTag2(CourseDetailActivity.this, UrlConstants.lock);
                } else {
                    ImageLoader.pauseTag2(CourseDetailActivity.this, UrlConstants.lock);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        presenter.finishPage();
    }

    @Override
    public TextView getCurrentTimeView() {
        return tvProgress;
    }

    @Override
    public  TextView getDurationView() {
       return tvDuration;
    }

    @Override
    public void setTitleText(String name) {
        tvLessonName.setText(name);
    }

    @Override
    public String getTitleText() {
        // Reads back whatever setTitleText last put in tvLessonName, or the layout's own text
        // before any call.
        return tvLessonName.getText().toString();
    }

    @Override
    public DefaultTimeBar getTimeBar() {
        return playSeekBar;
    }

    @Override
    public void setEmptyVisible(boolean isShow) {
        // The empty panel and the content are exclusive: true shows rlEmpty and hides both the
        // list layout and the bottom bar, and false does the reverse.
        rlEmpty.setVisibility(isShow?View.VISIBLE:View.GONE);
        bgLayout.setVisibility(!isShow?View.VISIBLE:View.GONE);
        rlBottom.setVisibility(!isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void setListVisible(boolean isVisible) {
        // Only the bottom playback bar is toggled; the list layout keeps its current visibility.
        rlBottom.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    @Override
    public void setPlaying(boolean isPlay) {
        // The icon shows stop while playing and play while paused.
        ivPlay.setImageResource(isPlay?R.drawable.icon_course_stop:R.drawable.icon_course_play);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }
}
