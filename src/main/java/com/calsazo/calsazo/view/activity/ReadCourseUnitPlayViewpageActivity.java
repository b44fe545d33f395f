/*
 * Shows the play screen for one course unit and acts as the view that a presenter drives.
 * onInitData creates the presenter and hands it the launching intent. From then on, clicks are
 * forwarded to the presenter, which calls back into the VideoPlayerView methods to set titles,
 * icons, seek bars and panels. The four per-row view lists form two pairs, slots 0 and 1 or slots
 * 2 and 3, picked by a boolean flag, and index 0 or 1 picks the row within that pair. The
 * presenter field is null until onInitData runs, so the click handler and getPlayer depend on that
 * call having happened.
 */
package com.calsazo.calsazo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ReadCourseUnitPlayViewpagePresenter;
import com.calsazo.calsazo.view.VideoPlayerView;
import com.calsazo.calsazo.widget.ForbiddenScrollableViewPager;

import java.util.List;

/**
 * 【听读课堂->课时播放】播放界面管理类
 */
public class ReadCourseUnitPlayViewpageActivity extends BaseActivity implements VideoPlayerView {
    /**
     * Assigned only in onInitData; getPlayer and the click handler dereference it.
     */
    private ReadCourseUnitPlayViewpagePresenter presenter;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rlBack)
    RelativeLayout rlBack;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;
    @Bind(R.id.vpTab)
    ForbiddenScrollableViewPager vpTab;
    @Bind(R.id.rlItem)
    RelativeLayout rlItem;
    @Bind(R.id.tvPlayName)
    TextView tvPlayName;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    /**
     * Each four-element list is indexed by the same slot number, so slot 2 in ivStatus and slot 2
     * in playSeekBars belong to the same row.
     */
    @Bind({R.id.ivStatus1, R.id.ivStatus2, R.id.ivStatus3, R.id.ivStatus4})
    List<ImageView> ivStatus;
    @Bind({R.id.tvTitle1, R.id.tvTitle2, R.id.tvTitle3, R.id.tvTitle4})
    List<TextView> tvTitles;
    @Bind({R.id.playSeekBar1, R.id.playSeekBar2, R.id.playSeekBar3, R.id.playSeekBar4})
    List<DefaultTimeBar> playSeekBars;
    @Bind({R.id.tvProgress1, R.id.tvProgress2, R.id.tvProgress3, R.id.tvProgress4})
    List<TextView> tvProgress;
    @Bind({R.id.tvDuration1, R.id.tvDuration2, R.id.tvDuration3, R.id.tvDuration4})
    List<TextView> tvDurations;
    /**
     * In resetItem and highlightItem this placeholder label is toggled opposite to the row's bar,
     * progress and duration.
     */
    @Bind({R.id.tvDuration11, R.id.tvDuration22, R.id.tvDuration33, R.id.tvDuration44})
    List<TextView> tvDurationDefauts;
    /**
     * Index 0 is the left block and index 1 the right block. setErrorVisible only touches index 0,
     * while setTabSelected always shows exactly one of the two.
     */
    @Bind({R.id.llLeft, R.id.llRight})
    List<LinearLayout> tabs;

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets this activity as its view, so its calls come back to the methods
        // below.
        presenter = new ReadCourseUnitPlayViewpagePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // Clears each time bar's padding so the bar draws flush with its container.
        for (DefaultTimeBar timeBar : playSeekBars) {
            timeBar.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readcourse_unit_play_viewpage;
    }

    @Override
    public void setPageIndicator(String title) {
        tvTitle.setText(title);
    }

    @Override
    public ForbiddenScrollableViewPager getViewPager() {
        return vpTab;
    }

    /**
     * When visible is true, the left tab and the item row are hidden and the empty panel is shown.
     * False reverses all three.
     */
    @Override
    public void setErrorVisible(boolean visible) {
        tabs.get(0).setVisibility(visible ? View.GONE : View.VISIBLE);
        rlItem.setVisibility(visible ? View.GONE : View.VISIBLE);
        rlEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(value = {R.id.rlBack, R.id.tvRefresh, R.id.rlItem, R.id.rlStatus1, R.id.rlStatus2, R.id.rlStatus3, R.id.rlStatus4})
    public void onClick(View view) {
        // Status rows 1 and 3 both request playUrl(true), and rows 2 and 4 request playUrl(false).
        // An id not listed here does nothing.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlItem:
                presenter.gotoListDialog();
                break;
            case R.id.tvRefresh:
                presenter.refreshData();
                break;
            case R.id.rlStatus1:
            case R.id.rlStatus3:
                presenter.playUrl(true);
                break;
            case R.id.rlStatus2:
            case R.id.rlStatus4:
                presenter.playUrl(false);
                break;
        }
    }

    @Override
    public SimpleExoPlayer getPlayer() {
        // Delegates to the presenter, so calling this before onInitData throws a
        // NullPointerException.
        return presenter.getPlayer();
    }

    @Override
    public void highlightItem(int index, boolean isPlay) {
        // one pair of items uses slots 0 and 1, the other slots 2 and 3
        int first = isPlay ? 0 : 2;
        int second = isPlay ? 1 : 3;
        // With index 0, slot first gets the stop icon and shows its bar, progress and duration,
        // while slot second gets the play icon with those hidden. Index 1 swaps the two. Any other
        // index leaves both slots on the play icon with their bars hidden.
        ivStatus.get(first).setImageResource(index == 0 ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
        ivStatus.get(second).setImageResource(index == 1 ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
        playSeekBars.get(first).setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        playSeekBars.get(second).setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        tvProgress.get(first).setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tvProgress.get(second).setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(first).setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(second).setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        // The placeholder shows only on the slot that is not highlighted. When index is neither 0
        // nor 1, both placeholders are GONE.
        tvDurationDefauts.get(first).setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        tvDurationDefauts.get(second).setVisibility(index != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitles(String title1, String title2, boolean isEN) {
        // isEN picks the pair: true writes slots 0 and 1, false writes slots 2 and 3.
        tvTitles.get(isEN ? 0 : 2).setText(title1);
        tvTitles.get(isEN ? 1 : 3).setText(title2);
    }

    @Override
    public void setItemState(int index, boolean isPlay, boolean isOnly) {
        // The slot is 0 or 2 for index 0 and 1 or 3 for any other index, with isOnly choosing the
        // lower pair; for example, index 1 with isOnly false gives slot 3. isPlay true shows the
        // stop icon.
        ivStatus.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3))
                .setImageResource(isPlay ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
    }

    @Override
    public List<DefaultTimeBar> getSeekBars() {
        // Returns the bound list itself, in slot order, so the presenter sees the same four bars
        // this class updates.
        return playSeekBars;
    }

    @Override
    public void resetItem(int index, boolean visible, boolean isOnly) {
        // Uses the same slot formula as setItemState. visible true shows the bar, progress and
        // duration and hides the placeholder; false does the reverse, hiding the bar with
        // INVISIBLE so the row keeps its size.
        playSeekBars.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvDurationDefauts.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setVisibility(visible ? View.GONE : View.VISIBLE);
        tvProgress.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // The icon always returns to the play state, whatever visible is.
        setItemState(index, false, isOnly);
    }


    @Override
    public void updateSeekBar(int index, String progress, String duration, long position, long bufferedPosition, long totalDuration, boolean isOnly) {
        // Writes both formatted strings and the raw times into one slot; the time bar takes
        // position, buffer and total from the caller unchanged.
        tvProgress.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setText(progress);
        tvDurations.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setText(duration);
        playSeekBars.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setPosition(position);
        playSeekBars.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setBufferedPosition(bufferedPosition);
        playSeekBars.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setDuration(totalDuration);
    }

    /**
     * Unlike resetItem, this always makes the placeholder duration label visible,
     * whatever the state of the bar.
     */
    @Override
    public void setInitialInfo(int index, String progress, String duration, String defautDuration, boolean isOnly) {

        // Only text is set on progress and duration; their visibility is left as it was.
        tvProgress.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setText(progress);
        tvDurations.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setText(duration);
        tvDurationDefauts.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setText(defautDuration);
        tvDurationDefauts.get(index == 0 ? (isOnly ? 0 : 2) : (isOnly ? 1 : 3)).setVisibility(View.VISIBLE);
    }

    @Override
    public void setTabSelected(boolean isVisible) {
        tabs.get(0).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tabs.get(1).setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDialogTitle(String name) {
        // Fills the label inside the item row whose click opens the list dialog.
        tvPlayName.setText(name);
    }

    @Override
    public void setPlayState(boolean isShow) {
        if (isShow) {
            // The same drawable is loaded animated while playing and as a still bitmap otherwise,
            // so the indicator freezes instead of disappearing.
            Glide.with(this).asGif().load(R.drawable.icon_readcourse_gif).apply(new RequestOptions()).into(ivPlay);
        } else {
            Glide.with(this).asBitmap().load(R.drawable.icon_readcourse_gif).apply(new RequestOptions()).into(ivPlay);
        }
    }
}
