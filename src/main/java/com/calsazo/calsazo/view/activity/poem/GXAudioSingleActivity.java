/*
 * Shows a single audio item. A presenter created in onInitData takes the launch intent and then
 * drives the screen through PoemPlayerView. It sets the title, swaps the play icon, and reads back
 * the bound image, progress, duration, seek bar and share widgets to update them itself. A bottom
 * play-list dialog is built lazily by setupList and shown or hidden by playAudio and pauseAudio,
 * and its count label exists only after that build. Back and status clicks share one onClick.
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

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.GXAudioSinglePresenter;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.poem.PoemPlayerView;
import com.calsazo.calsazo.widget.BottomDialog3;

/**
 * Screen for one audio item; the presenter drives it through PoemPlayerView, and several view
 * methods only hand back a bound widget.
 */
public class GXAudioSingleActivity extends BaseActivity implements PoemPlayerView {


    @Bind(R.id.tvTitle)
    TextView tvTitle;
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

    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Bind(R.id.ivImg)
    ImageView ivImg;

    /**
     * Created in onInitData. The status branch of onClick dereferences it, so clicks rely on init
     * having run.
     */
    private GXAudioSinglePresenter presenter;

    /**
     * playList, countView and playListDialog are set together, once, in setupList, and stay null
     * until then.
     */
    private RecyclerView playList;

    private TextView countView;

    private Dialog playListDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gx_audio_single;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {

        setStatusBarVisibility(mFakeStatusBar);

        presenter = new GXAudioSinglePresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();

        updateBottomBar(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick({R.id.rlBack, R.id.rlStatus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.rlStatus:
                presenter.checkStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // A true value shows the pause icon and false shows the play icon.
        ivPlay.setImageResource(loading ? R.drawable.icon_pause_yellow_audio : R.drawable.icon_play_yellow_audio);
    }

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
        // The dialog is built only on the first call. Later calls keep the first dialog and its
        // adapter and ignore the adapter they pass.
        if(playListDialog == null) {
            playListDialog = new BottomDialog3(this, R.style.BottomDialog);
            View root = getLayoutInflater().inflate(R.layout.dialog_play_list, null);
            playList = (RecyclerView) root.findViewById(R.id.playList);
            countView = (TextView) root.findViewById(R.id.tvCount);
            playListDialog.setContentView(root);
            // 列表弹窗高度为屏幕高度的 7/12
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            // Layout params are read after setContentView has attached root to the dialog window.
            // For a screen height of 1920 the height becomes 1920 * 7 / 12 = 1120, and multiplying
            // before dividing keeps integer precision.
            layoutParams.height = ScreenUtils.getScreenHeight(this) * 7 / 12;
            root.setLayoutParams(layoutParams);
            // The dialog is anchored to the bottom edge with its own animation style, and a tap
            // outside it closes it.
            playListDialog.getWindow().setGravity(Gravity.BOTTOM);
            playListDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            playListDialog.setCanceledOnTouchOutside(true);
            playList.setLayoutManager(new LinearLayoutManager(this));
            playList.setAdapter(adapter);
        }
    }

    @Override
    public void playAudio() {
        // This does nothing before setupList has built the dialog, or when the dialog is already
        // showing.
        if(playListDialog != null && !playListDialog.isShowing()) {
            playListDialog.show();
        }
    }

    @Override
    public void pauseAudio() {
        // The dialog is dismissed only while showing; before setupList this does nothing.
        if(playListDialog != null && playListDialog.isShowing()) {
            playListDialog.dismiss();
        }
    }



    @Override
    public void setPageNumber(int pageNumber) {
        // countView exists only after setupList, so this must come after it. pageNumber is passed
        // as the format argument of the play_list_count string.
        countView.setText(String.format(getResources().getString(R.string.play_list_count), pageNumber));
    }
}
