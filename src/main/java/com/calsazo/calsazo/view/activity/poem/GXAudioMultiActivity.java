/*
 * Holds a player screen whose controls are forwarded to GXAudioMultiPresenter and whose views that
 * presenter is given through PoemDetailView. onInitData builds the presenter from the launching
 * intent. onClick passes an AudioMultiClickInvoker closure holding this activity, the view and a
 * join point on to cn.leo.click.d.d().a, and handleClick maps the six container ids to finish or
 * to presenter calls. The play list lives in a bottom dialog built lazily by setupList, and
 * showPlayList, hidePlayList and setPageNumber act on that dialog and its views afterwards.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXAudioMultiPresenter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemDetailView;
import com.calsazo.calsazo.widget.BottomDialog3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Audio playback screen; the presenter drives playback and reaches the views through the
 * PoemDetailView getters below.
 */
public class GXAudioMultiActivity extends BaseActivity implements PoemDetailView {
    /**
     * Assigned only in onInitData; handleClick reaches it through the activity argument, so clicks
     * rely on onInitData having run.
     */
    private GXAudioMultiPresenter presenter;

    @Bind(R.id.ivPlay)
    ImageView ivPlay;

    @Bind(R.id.playSeekBar)
    SeekBar playSeekBar;

    @Bind(R.id.tvProgress)
    TextView tvProgress;

    @Bind(R.id.tvDuration)
    TextView tvDuration;

    @Bind(R.id.ivShare)
    ImageView ivShare;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.ivPlayMode)
    ImageView ivPlayMode;

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.ivImg)
    ImageView ivImg;

    /**
     * Null until the first setupList call builds the dialog along with the list and count views
     * inside it.
     */
    private Dialog playListDialog;
    private RecyclerView playListView;
    private TextView playListCountText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_audio_multi;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new GXAudioMultiPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @OnClick({
            R.id.rlBack,
            R.id.rlStatus,
            R.id.rlPlayList,
            R.id.rlPre,
            R.id.rlNext,
            R.id.rlPlayMode
    })
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The closure's state is this activity, the clicked view and a join point made from
            // onClickJoinPoint. A Throwable from this call is rethrown unchanged by sneakyThrow,
            // and the tracking call after it is then skipped.
            cn.leo.click.d.d().a(new AudioMultiClickInvoker(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Built once by createJoinPoints in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("GXAudioMultiActivity.java", GXAudioMultiActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.poem.GXAudioMultiActivity", "android.view.View", "view", "", "void"), 75);
    }

    /**
     * Each case covers one container bound in onClick: rlBack closes the screen, the other five
     * are single presenter calls, and any other id does nothing.
     */
    static final void handleClick(GXAudioMultiActivity act, View v, JoinPoint anno) {
        switch (v.getId()) {
            case R.id.rlBack:
                act.finish();
                break;
            case R.id.rlStatus:
                act.presenter.checkStatus();
                break;
            case R.id.rlPlayList:
                act.presenter.showPlayList();
                break;
            case R.id.rlPre:
                act.presenter.pre();
                break;
            case R.id.rlNext:
                act.presenter.next();
                break;
            case R.id.rlPlayMode:
                act.presenter.changeMode();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setAuthor(String mode) {
        // mode is matched exactly against "1", "2" and "3" to choose one of three play mode icons;
        // any other string leaves the current icon, and mode must not be null because equals is
        // called on it.
        if (mode.equals(String.valueOf(1))) {
            ivPlayMode.setImageResource(R.drawable.icon_play_playmode_1_multi);
        } else if (mode.equals(String.valueOf(2))) {
            ivPlayMode.setImageResource(R.drawable.icon_play_playmode_2_multi);
        } else if (mode.equals(String.valueOf(3))) {
            ivPlayMode.setImageResource(R.drawable.icon_play_playmode_3_multi);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // true shows the pause drawable and false the play drawable.
        ivPlay.setImageResource(isLoading ? R.drawable.icon_pause_yellow_audio_multi : R.drawable.icon_play_yellow_audio_multi);
    }

    /**
     * These getters hand out the bound views themselves, so callers write to them directly; each
     * returns null after unbind.
     */
    @Override
    public ImageView getImageView() {
        return ivImg;
    }

    @Override
    public TextView getProgressView() {
        return tvProgress;
    }

    @Override
    public TextView getDurationView() {
        return tvDuration;
    }

    @Override
    public SeekBar getPlaySeekBar() {
        return playSeekBar;
    }

    @Override
    public ImageView getShareView() {
        return ivShare;
    }

    @Override
    public void setupList(RecyclerView.Adapter adapter) {
        // Built only once: later calls find the dialog already made and ignore the adapter they
        // pass, so the first adapter stays on the list.
        if (playListDialog == null) {
            playListDialog = new BottomDialog3(this, R.style.BottomDialog);
            View playListLayout = getLayoutInflater().inflate(R.layout.dialog_play_list, null);
            playListView = (RecyclerView) playListLayout.findViewById(R.id.playList);
            playListCountText = (TextView) playListLayout.findViewById(R.id.tvCount);
            playListDialog.setContentView(playListLayout);
            // Read only after setContentView, because a view inflated with a null parent has no
            // layout params until it is attached.
            ViewGroup.LayoutParams layoutParams = playListLayout.getLayoutParams();
            // Multiplying before dividing keeps more precision in integer math: a 1000 px screen
            // gives 1000 * 7 / 12 = 583, where 1000 / 12 * 7 would give 581.
            layoutParams.height = ScreenUtils.getScreenHeight(this) * 7 / 12;
            playListLayout.setLayoutParams(layoutParams);
            playListDialog.getWindow().setGravity(Gravity.BOTTOM);
            playListDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            playListDialog.setCanceledOnTouchOutside(true);
            playListView.setLayoutManager(new LinearLayoutManager(this));
            playListView.setAdapter(adapter);
        }
    }

    @Override
    public void showPlayList() {
        // Shows the play list dialog; it does nothing before setupList has built it.
        if (playListDialog != null && !playListDialog.isShowing()) {
            playListDialog.show();
        }
    }

    @Override
    public void hidePlayList() {
        // Hides the play list dialog if it is showing.
        if (playListDialog != null && playListDialog.isShowing()) {
            playListDialog.dismiss();
        }
    }

    @Override
    public void setPageNumber(int page) {
        // playListCountText is only assigned inside setupList, so this must follow the first
        // setupList call; page fills the format argument of play_list_count.
        playListCountText.setText(String.format(getResources().getString(R.string.play_list_count), page));
    }

    // Rethrows a checked throwable from the click aspect without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
