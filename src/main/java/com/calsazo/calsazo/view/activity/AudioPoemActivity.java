/*
 * Screen that plays an audio poem, acting as the view for AudioPoemPresenter. onInitData creates
 * the presenter and hands it the launching intent. From then on, button clicks go to presenter
 * actions, and the presenter calls back through the VideoControlView methods. Those callbacks set
 * the title, album art, play state and playlist count, and hand out the progress, duration and
 * seek views the presenter drives. The playlist dialog is built lazily by setAdapter, and
 * showPlayList, hidePlayList and setPosition depend on that having happened first.
 */
package com.calsazo.calsazo.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.AudioPoemPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.VideoControlView;
import com.calsazo.calsazo.widget.BottomDialog3;

public class AudioPoemActivity extends BaseActivity implements VideoControlView {
    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.ivPlay) ImageView ivPlay;
    @Bind(R.id.playSeekBar) DefaultTimeBar playSeekBar;
    @Bind(R.id.tvProgress) TextView tvPprogress;
    @Bind(R.id.tvDuration) TextView tvDuration;
    @Bind(R.id.rlAlbum) RelativeLayout rlAlbum;
    @Bind(R.id.ivAlbum) ImageView ivAlbum;
    @Bind(R.id.ivStylus) ImageView ivStylus;
    @Bind(R.id.ivShare) ImageView ivShare;
    @Bind(R.id.ivDownload) ImageView ivDownload;
    @Bind(R.id.ivCollect) ImageView ivCollect;
    @Bind(R.id.fake_status_bar) View mFakeStatusBar;

    private AudioPoemPresenter presenter;
    /**
     * These three stay null until the first setAdapter call, which creates the dialog together
     * with the list view and count label inside it.
     */
    private Dialog playListDialog;
    private RecyclerView playListView;
    private TextView countText;

    /**
     * Loaded on the first setPlaying call and reused after that, so the animation resources are
     * read only once.
     */
    private Animation stylusRotateIn;
    private Animation stylusRotateOut;
    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_poem;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter must exist before init reads the intent. presenter stays null until here,
        // and onRequestPermissionsResult checks for that.
        presenter = new AudioPoemPresenter(getDisplayPresenter(), this);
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

    @Override
    public void setTime(String url) {
        // Loads the image at url into the album view as a bitmap. The placeholder shows while it
        // loads, and disk caching is left to Glide's automatic strategy.
        Glide.with(this).asBitmap().load(url)
                .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false)
                .placeholder(R.drawable.touxiang_1)).into(ivAlbum);
    }


    @OnClick({R.id.rlBack, R.id.ivDoc, R.id.ivPlayList, R.id.ivRewind, R.id.ivPlay, R.id.ivPre, R.id.ivNext, R.id.ivForward, R.id.rlShare, R.id.ivCollect})
    public void onClick(View view) {
        // ivCollect is routed here but has no case, and ivDownload is not routed here at all.
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ivPlay:
                presenter.checkStatus();
                break;
            case R.id.ivPre:
                presenter.pre();
                break;
            case R.id.ivNext:
                presenter.next();
                break;
            case R.id.ivPlayList:
                // The playlist opens only when a network is available; offline, the tap does
                // nothing.
                if(NetworkAndTextUtils.hasNetwork(this)) {
                    presenter.showPlayList();
                }
                break;
            case R.id.ivRewind:
                presenter.rewind();
                break;
            case R.id.ivForward:
                presenter.forward();
                break;
            case R.id.ivDoc:
                presenter.doc();
                break;
            case R.id.rlShare:
                presenter.showShareWindow();
                break;
        }
    }

    /**
     * Disables download and collect and swaps both icons to their disabled images.
     */
    @Override
    public void showCover() {
        ivDownload.setEnabled(false);
        ivCollect.setEnabled(false);
        ivDownload.setImageResource(R.drawable.icon_download_disable);
        ivCollect.setImageResource(R.drawable.icon_collect_audio_disable);
    }

    @Override
    public void setPlaying(boolean selected) {
        // selected true means playing, so the button shows the stop icon and the stylus swings in;
        // false shows the start icon and swings it out.
        ivPlay.setImageResource(selected ? R.drawable.icon_stop_audio :R.drawable.icon_start_audio);
        if (stylusRotateIn == null) {
            stylusRotateIn = AnimationUtils.loadAnimation(this, R.anim.roatation_from_smalll_to_big);
        }
        if (stylusRotateOut == null) {
            stylusRotateOut = AnimationUtils.loadAnimation(this, R.anim.roatation_from_big_to_small);
        }
        if (selected) {
            // fillAfter keeps the stylus at its end position after the animation, instead of
            // snapping back to where it started.
            stylusRotateIn.setFillAfter(true);
            ivStylus.startAnimation(stylusRotateIn);
        } else {
            stylusRotateOut.setFillAfter(true);
            ivStylus.startAnimation(stylusRotateOut);
        }
    }

    @Override
    public TextView getProgressView() {
        return tvPprogress;
    }

    @Override
    public TextView getDurationView() {
        return tvDuration;
    }

    @Override
    public DefaultTimeBar getSeekBar() {
        return playSeekBar;
    }

    @Override
    public RelativeLayout getAlbumLayout() {
        return rlAlbum;
    }

    @Override
    public ImageView getShareView() {
        return ivShare;
    }


    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Only the first call builds the dialog and attaches an adapter. Later calls do nothing,
        // so a different adapter passed afterwards is never shown.
        if (playListDialog == null) {
            playListDialog = new BottomDialog3(this, R.style.BottomDialog);
            // Inflated with no parent, so the root has no layout params until setContentView
            // attaches it to the dialog.
            View view = getLayoutInflater().inflate(R.layout.dialog_play_list, null);
            playListView = (RecyclerView) view.findViewById(R.id.playList);
            countText = (TextView) view.findViewById(R.id.tvCount);
            playListDialog.setContentView(view);
            // Read after setContentView, since before that the params would not be set. The height
            // is then fixed at 7/12 of the screen; for example, 1920 * 7 / 12 = 1120 px.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(this) * 7 / 12;
            view.setLayoutParams(layoutParams);
            playListDialog.getWindow().setGravity(Gravity.BOTTOM);//设置对话框位置
            playListDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//设置弹窗进出动画
            playListDialog.setCanceledOnTouchOutside(true);//设置点击外部区域可关闭
            playListView.setLayoutManager(new LinearLayoutManager(this));
            playListView.setAdapter(adapter);
        }
    }

    /**
     * Shows the playlist dialog. It does nothing before setAdapter has built the dialog, and
     * nothing if the dialog is already showing.
     */
    @Override
    public void showPlayList() {
        if (playListDialog != null && !playListDialog.isShowing())
            playListDialog.show();
    }

    /**
     * Dismisses the playlist dialog when it is open.
     */
    @Override
    public void hidePlayList() {
        if (playListDialog != null && playListDialog.isShowing())
            playListDialog.dismiss();
    }

    @Override
    public void setPosition(int position) {
        // Formats the count into the play_list_count_poem string. countText exists only after
        // setAdapter, so this relies on that call coming first.
        countText.setText(String.format(getResources().getString(R.string.play_list_count_poem), position));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result can arrive before onInitData has created the presenter, so null is checked
        // first.
        if (presenter != null)
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
