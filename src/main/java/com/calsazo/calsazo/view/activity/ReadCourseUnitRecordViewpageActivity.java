/*
 * Runs a recording screen whose logic lives in a presenter, created in onInitData, which pushes
 * state back through the PagedVideoView callbacks implemented here. Taps on bound controls reach
 * onClick, which turns the view id into a presenter call; the back key takes the same path as the
 * back button. Six TimesItemLayout items form two groups of three, and the group callbacks update
 * one group at a time while switchLesson shows its container. presenter is null until onInitData,
 * so click and back handling need that call first.
 */
package com.calsazo.calsazo.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ReadCourseUnitRecordViewpagePresenter;
import com.calsazo.calsazo.view.PagedVideoView;
import com.calsazo.calsazo.widget.CirclePlayRecordView;
import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;
import com.calsazo.calsazo.widget.TimesItemLayout;
import com.calsazo.calsazo.widget.WaveSingleCircleView;

import java.util.List;

public class ReadCourseUnitRecordViewpageActivity extends BaseActivity implements PagedVideoView {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.vpTab)
    ForbiddenScrollableViewPager vpTab;
    @Bind(R.id.wave)
    WaveSingleCircleView wave;
    @Bind(R.id.tvWeek)
    TextView tvWeek;
    @Bind(R.id.tvDay)
    TextView tvDay;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.rlStatus)
    RelativeLayout rlStatus;
    @Bind(R.id.ivRecordStatus)
    ImageView ivRecordStatus;
    @Bind(R.id.rlRecordPlay)
    RelativeLayout rlRecordPlay;
    @Bind(R.id.playBtn)
    CirclePlayRecordView playBtn;
    @Bind(R.id.llTimes)
    LinearLayout llTimes;
    @Bind(R.id.rlPlayHold)
    RelativeLayout rlPlayHold;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;

    /**
     * Order follows the id list: index 0 is llLeft and index 1 is llRight, which
     * switchLesson relies on.
     */
    @Bind({R.id.llLeft, R.id.llRight})
    List<LinearLayout> lls;

    /**
     * Indices 0 to 2 (tv1 to tv3) form the left group and 3 to 5 (tv4 to tv6) the right group, as
     * the set...Items callbacks address them.
     */
    @Bind({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6})
    List<TimesItemLayout> tvs;

    /**
     * Null until onInitData; onRequestPermissionsResult checks for that, while onClick and
     * onBackPressed call it directly.
     */
    private ReadCourseUnitRecordViewpagePresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets this activity as its view, so its callbacks can reach the fields
        // bound above; init is then handed the launching intent.
        presenter = new ReadCourseUnitRecordViewpagePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // false selects the play drawable, so the button starts out showing play rather than
        // pause.
        setPlaying(false);
    }

    @Override
    public void setPageIndex(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setWeekText(String week) {
        tvWeek.setText(week);
    }

    @Override
    public void setDayText(String day) {
        tvDay.setText(day);
    }

    @Override
    public void setRecordingTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void showErrorView(boolean isEmpty) {
        // true shows only the empty view and hides the playback area and the times row; false
        // restores both and hides the empty view, so exactly one state is on screen.
        rlPlayHold.setVisibility(isEmpty? View.GONE:View.VISIBLE);
        llTimes.setVisibility(isEmpty? View.GONE:View.VISIBLE);
        rlEmpty.setVisibility(isEmpty? View.VISIBLE:View.GONE);
    }

    @Override
    public ForbiddenScrollableViewPager getViewPager() {
        return vpTab;
    }

    @OnClick({R.id.rlBack, R.id.rlStatus, R.id.rlRecordPlay, R.id.tvRefresh, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.rlShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRefresh:
                presenter.refreshInitData();
                break;
            case R.id.rlShare:
                presenter.showDayDialog();
                break;
            // The number is a position within a group of three, not an index into tvs: tv1 and tv4
            // both give 0, so tapping tv5 calls selectPosition(1) just as tv2 does.
            case R.id.tv1:
            case R.id.tv4:
                presenter.selectPosition(0);
                break;
            case R.id.tv2:
            case R.id.tv5:
                presenter.selectPosition(1);
                break;
            case R.id.tv3:
            case R.id.tv6:
                presenter.selectPosition(2);
                break;
            case R.id.rlBack:
                presenter.finishPage();
                break;
            case R.id.rlStatus:
                presenter.record();
                break;
            case R.id.rlRecordPlay:
                presenter.recordPlay();
                break;
        }
    }

    /**
     * v1, v2 and v3 go to the first, second and third item of the chosen group: isLeft true
     * updates tvs 0 to 2, false updates tvs 3 to 5, and the other group keeps its state. For
     * example (true, false, true, false) marks tv4 and tv6 recorded and tv5 not recorded.
     */
    @Override
    public void setRecordedItems(boolean v1, boolean v2, boolean v3, boolean isLeft) {
        if (isLeft) {
            tvs.get(0).setRecorded(v1);
            tvs.get(1).setRecorded(v2);
            tvs.get(2).setRecorded(v3);
        } else {
            tvs.get(3).setRecorded(v1);
            tvs.get(4).setRecorded(v2);
            tvs.get(5).setRecorded(v3);
        }
    }

    /**
     * Same group mapping as setRecordedItems, applied to each item's selected look.
     */
    @Override
    public void setSelectedItems(boolean v1, boolean v2, boolean v3, boolean isLeft) {
        if (isLeft) {
            tvs.get(0).setSelectedUI(v1);
            tvs.get(1).setSelectedUI(v2);
            tvs.get(2).setSelectedUI(v3);
        } else {
            tvs.get(3).setSelectedUI(v1);
            tvs.get(4).setSelectedUI(v2);
            tvs.get(5).setSelectedUI(v3);
        }
    }

    @Override
    public void setClickableItems(boolean v1, boolean v2, boolean v3, boolean isLeft) {
        if (isLeft) {
            tvs.get(0).setClickableUI(v1);
            tvs.get(1).setClickableUI(v2);
            tvs.get(2).setClickableUI(v3);
        } else {
            tvs.get(3).setClickableUI(v1);
            tvs.get(4).setClickableUI(v2);
            tvs.get(5).setClickableUI(v3);
        }
    }

    /**
     * true shows the pause drawable and false the play drawable.
     */
    @Override
    public void setPlaying(boolean isPause) {
        playBtn.setBg(isPause ? R.drawable.icon_readcourse_record_pause : R.drawable.icon_readcourse_record_play);
    }

    @Override
    public void setPlayProgress(long position) {
        playBtn.setProgress(position);
    }

    @Override
    public void setPlayButtonVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring views
        // do not shift when it hides.
        rlRecordPlay.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void switchLesson(boolean isLeft) {
        // After each call exactly one container is visible, and the hidden one is GONE so it takes
        // no space.
        lls.get(0).setVisibility(isLeft ? View.VISIBLE : View.GONE);
        lls.get(1).setVisibility(isLeft ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showRecordingTime() {
        // The wave geometry is set in a posted runnable, so it is applied after wave.start() below
        // has already been called.
        centerWaveOnRecordButton();
        ivRecordStatus.setVisibility(View.INVISIBLE);
        wave.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.VISIBLE);
        wave.start();
    }

    @Override
    public void hideRecordingTime() {
        ivRecordStatus.setVisibility(View.VISIBLE);
        // The wave view stays VISIBLE and is only stopped, while the status icon returns and the
        // time text leaves the layout.
        tvTime.setVisibility(View.GONE);
        wave.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Centers the wave on the record button once it has been laid out.
    public void centerWaveOnRecordButton() {
        // Width, height and position are read inside the runnable because before layout they are
        // not yet meaningful. Example: a 120 by 120 px button whose top sits at y 800 in the
        // window gives a minimum radius of 60 and a wave centre y of 860. Only the vertical centre
        // is set, in window coordinates.
        rlStatus.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                rlStatus.getLocationInWindow(location);
                wave.setWaveRadiusMin(rlStatus.getWidth() / 2);
                wave.setmWaveY(location[1] + rlStatus.getHeight() / 2);
                wave.setColor(Color.parseColor("#FAE163"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key does not close the activity by
        // itself; that is left to finishPage.
        presenter.finishPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readcourse_unit_record_viewpage;
    }
}
