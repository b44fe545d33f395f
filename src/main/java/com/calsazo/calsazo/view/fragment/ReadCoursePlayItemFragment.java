/*
 * Shows two playable items, index 0 and index 1, whose state a presenter drives through the
 * DownloadTaskView callbacks. newInstance packs code, section and the lazy-load flag into
 * arguments, and onInitData reads them back and creates the presenter that the row clicks need. A
 * tap on either row asks the presenter to play. The callbacks swap status icons, show or hide
 * progress views, and push text and time-bar values. Most callbacks map position 0 to the first
 * item and any other value to the second.
 */
package com.calsazo.calsazo.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.ReadCourePlayItemPresenter;
import com.calsazo.calsazo.view.DownloadTaskView;

import java.util.List;

public class ReadCoursePlayItemFragment extends BaseFragment implements DownloadTaskView {
    public static final String LAZY_LOAD_ARG = "lazyload";
    public static final String CODE_ARG = "code";
    public static final String SECTION_ARG = "section";
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind({R.id.ivStatus1, R.id.ivStatus2})
    List<ImageView> ivStatus;
    @Bind({R.id.tvTitle1, R.id.tvTitle2})
    List<TextView> tvTitles;
    @Bind({R.id.playSeekBar1, R.id.playSeekBar2})
    List<DefaultTimeBar> playSeekBars;
    @Bind({R.id.tvProgress1, R.id.tvProgress2})
    List<TextView> tvProgress;
    @Bind({R.id.tvDuration1, R.id.tvDuration2})
    List<TextView> tvDurations;
    @Bind({R.id.tvDuration11, R.id.tvDuration22})
    List<TextView> tvDurationDefauts;
    private String section;
    private int code = 1;
    private ReadCourePlayItemPresenter presenter;

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // getArguments is null unless arguments were set, as newInstance does. A missing code
        // reads as 0, which replaces the field's default of 1.
        code = getArguments().getInt(CODE_ARG);
        section = getArguments().getString(SECTION_ARG);
        presenter = new ReadCourePlayItemPresenter(getDisplayPresenter(), this);
        // The presenter is initialised from the host activity's intent, so the fragment must be
        // attached at this point.
        presenter.init(getActivity().getIntent());
    }

    @Override
    public boolean isLeadSelected() {
        // True only for code 1; a fragment made with newInstance(2, ...) returns false.
        return code == 1;
    }

    public static ReadCoursePlayItemFragment newInstance(int code, String section, boolean lazyLoad) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LAZY_LOAD_ARG, lazyLoad);
        bundle.putInt(CODE_ARG, code);
        bundle.putString(SECTION_ARG, section);
        ReadCoursePlayItemFragment fragment = new ReadCoursePlayItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPlayingState(int playingPosition) {
        // Only an exact 0 or 1 marks an item as playing. Any other value, such as -1, shows play
        // icons on both items and hides both bars, progress labels and duration labels. It also
        // sets both default labels GONE, because each default label checks the other index.
        ivStatus.get(0).setImageResource(playingPosition == 0 ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
        ivStatus.get(1).setImageResource(playingPosition == 1 ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
        playSeekBars.get(0).setVisibility(playingPosition == 0 ? View.VISIBLE : View.INVISIBLE);
        playSeekBars.get(1).setVisibility(playingPosition == 1 ? View.VISIBLE : View.INVISIBLE);
        tvProgress.get(0).setVisibility(playingPosition == 0 ? View.VISIBLE : View.INVISIBLE);
        tvProgress.get(1).setVisibility(playingPosition == 1 ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(0).setVisibility(playingPosition == 0 ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(1).setVisibility(playingPosition == 1 ? View.VISIBLE : View.INVISIBLE);
        // The default duration label is shown only on the item that is not playing
        tvDurationDefauts.get(0).setVisibility(playingPosition == 1 ? View.VISIBLE : View.GONE);
        tvDurationDefauts.get(1).setVisibility(playingPosition == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitles(String title1, String title2) {
        tvTitles.get(0).setText(title1);
        tvTitles.get(1).setText(title2);
    }

    @Override
    public void setPauseState(int position, boolean isPlay) {
        // Unlike setPlayingState, any non-zero position selects the second item; isPlay true shows
        // the stop icon.
        ivStatus.get(position == 0 ? 0 : 1).setImageResource(isPlay ? R.drawable.icon_readcourse_play_stop : R.drawable.icon_readcourse_play_play);
    }

    @Override
    public void setErrorState(int position, boolean visible) {
        // With visible true, the bar, progress and duration are shown and the default label is
        // hidden. With false it is the reverse, leaving only the default duration on show.
        playSeekBars.get(position == 0 ? 0 : 1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvDurationDefauts.get(position == 0 ? 0 : 1).setVisibility(visible ? View.GONE : View.VISIBLE);
        tvProgress.get(position == 0 ? 0 : 1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        tvDurations.get(position == 0 ? 0 : 1).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // Afterwards the item's icon is always reset to the play image.
        setPauseState(position, false);
    }

    @Override
    public void updateProgressInfo(int playingPosition, String position, String duration, long playerPosition, long bufferedPosition, long totalDuration) {
        // The two strings are shown as given; the three longs go to the time bar as position,
        // buffered position and duration.
        tvProgress.get(playingPosition == 0 ? 0 : 1).setText(position);
        tvDurations.get(playingPosition == 0 ? 0 : 1).setText(duration);
        playSeekBars.get(playingPosition == 0 ? 0 : 1).setPosition(playerPosition);
        playSeekBars.get(playingPosition == 0 ? 0 : 1).setBufferedPosition(bufferedPosition);
        playSeekBars.get(playingPosition == 0 ? 0 : 1).setDuration(totalDuration);
    }

    @Override
    public void setProgressInfo(int position, String progress, String duration, String defaultDuration) {
        tvProgress.get(position == 0 ? 0 : 1).setText(progress);
        tvDurations.get(position == 0 ? 0 : 1).setText(duration);
        tvDurationDefauts.get(position == 0 ? 0 : 1).setText(defaultDuration);
        // The default label is forced visible here even if the item is playing, until the next
        // setPlayingState or setErrorState.
        tvDurationDefauts.get(position == 0 ? 0 : 1).setVisibility(View.VISIBLE);
    }

    @Override
    public String getEntityJson() {
        return section;
    }

    @OnClick({R.id.rlItem1, R.id.rlItem2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlItem1:
                // The first row passes true and the second false; any other id does nothing.
                presenter.playUrl(true);
                break;
            case R.id.rlItem2:
                presenter.playUrl(false);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_readcourse_play_item;
    }
}
