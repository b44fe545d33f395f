/*
 * Audio player screen that shows the UI and forwards user actions to an AudioPresenter, which
 * drives playback and calls back through the FullVideoControlView methods. The presenter is
 * created in onInitData and fed the launching Intent; afterwards it sets the title, cover, collect
 * state, tab choice and play state, and reads the progress, duration, seek bar, album and share
 * views through the getters. The play-list dialog is built lazily on the first setAdapter, and
 * showList, hideList and setPlayListCount depend on that call having happened. Permission results
 * are handed to the presenter once it exists.
 */
package com.calsazo.calsazo.view.activity;

import android.app.Dialog;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.AudioPresenter;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.view.FullVideoControlView;
import com.calsazo.calsazo.widget.BottomDialog3;

/**
 * 音频播放页面
 */

public class AudioActivity extends BaseActivity implements FullVideoControlView {


    /**
     * These fields are filled by the view binder and cleared again on unbind.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvChild)
    TextView tvChild;
    @Bind(R.id.vChild)
    View vChild;
    @Bind(R.id.tvParent)
    TextView tvParent;
    @Bind(R.id.vParent)
    View vParent;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;
    @Bind(R.id.playSeekBar)
    DefaultTimeBar playSeekBar;
    @Bind(R.id.tvProgress)
    TextView tvPprogress;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.rlAlbum)
    RelativeLayout rlAlbum;
    @Bind(R.id.ivAlbum)
    ImageView ivAlbum;
    @Bind(R.id.ivStylus)
    ImageView ivStylus;
    @Bind(R.id.llTabs)
    LinearLayout llTabs;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.ivDownload)
    ImageView ivDownload;
    @Bind(R.id.ivCollect)
    ImageView ivCollect;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Null until onInitData runs, which is why the permission callback checks it.
     */
    private AudioPresenter presenter;
    /**
     * Both animations are loaded on the first setPlayState and reused after that.
     */
    private Animation enlargeAnimation;
    private Animation shrinkAnimation;
    private Dialog playListDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setStatusBarVisibility(mFakeStatusBar);
        // The presenter gets the base class's display presenter and this activity as its view, and
        // only then reads the Intent that started the screen.
        presenter = new AudioPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen.
        updateBottomBar(false);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Every listed view ends here; play-list and download first pass a network check, and when it
     * returns false the presenter is not called.
     */
    @OnClick({R.id.rlBack, R.id.ivDoc, R.id.ivPlayList, R.id.ivRewind, R.id.ivPre, R.id.ivNext, R.id.ivForward,
            R.id.tvChild, R.id.tvParent, R.id.ivPlay, R.id.ivDownload, R.id.ivCollect,
            R.id.rlShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ivDoc:
                presenter.doc();
                break;
            case R.id.ivPlayList:
                if (NetworkAndTextUtils.checkNetworkAndNotify(this))
                    presenter.showPlayList();
                break;
            case R.id.ivRewind:
                presenter.rewind();
                break;
            case R.id.ivPre:
                presenter.pre();
                break;
            case R.id.ivNext:
                presenter.next();
                break;
            case R.id.ivForward:
                presenter.forward();
                break;
            // tvChild passes true and tvParent passes false, the same flag that selectTab and
            // lockOtherTab take.
            case R.id.tvChild:
                presenter.checkedTab(true);
                break;
            case R.id.tvParent:
                presenter.checkedTab(false);
                break;
            case R.id.ivPlay:
                presenter.checkStatus();
                break;
            case R.id.ivDownload:
                if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
                    presenter.downLoad();
                }
                break;
            case R.id.ivCollect:
                presenter.collect();
                break;
            case R.id.rlShare:
                presenter.showShareOption();
                break;
            default:
                break;
        }
    }

    @Override
    public void setCollected(boolean collected) {
        // true shows the selected icon and false the normal one.
        ivCollect.setImageResource(collected ? R.drawable
                .icon_collect_audio_selected : R.drawable.icon_collect_audio_normal);
    }

    @Override
    public void setAlbumImageUrl(String coverUri) {
        // The cover loads as a bitmap with the placeholder shown until it arrives; both disk and
        // memory caching stay on, so repeated covers can come from cache.
        Glide.with(this).asBitmap().load(coverUri).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).placeholder(R.drawable.touxiang_1)).into(ivAlbum);
    }

    @Override
    public void disableDownloadAndCollect() {
        // Disabled views stop delivering clicks, so download and collect can no longer reach
        // onClick; nothing in this class turns them back on.
        ivDownload.setEnabled(false);
        ivCollect.setEnabled(false);
        ivDownload.setImageResource(R.drawable.icon_download_disable);
        ivCollect.setImageResource(R.drawable.icon_collect_audio_disable);
    }

    @Override
    public void setPlaying(boolean playing) {
        // The tab bar shows only while the flag is true; GONE also frees its layout space.
        llTabs.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectTab(boolean isChild) {
        // The flag picks which tab is highlighted: true marks the child tab in blue with its
        // underline visible, false marks the parent tab. Both tabs are re-enabled here, undoing
        // any earlier lockOtherTab call.
        tvChild.setTextColor(Color.parseColor(isChild ? "#49BCEC" : "#333333"));
        vChild.setVisibility(isChild ? View.VISIBLE : View.INVISIBLE);
        tvParent.setTextColor(Color.parseColor(isChild ? "#333333" : "#49BCEC"));
        vParent.setVisibility(isChild ? View.INVISIBLE : View.VISIBLE);
        tvParent.setEnabled(true);
        tvChild.setEnabled(true);
        // Choosing a tab always makes the tab bar visible as well.
        setPlaying(true);
    }

    @Override
    public void lockOtherTab(boolean isChild) {
        // true disables the parent tab and false the child tab; only selectTab turns it back
        // on.
        TextView tv = isChild ? tvParent : tvChild;
        tv.setEnabled(false);
        // The locked tab is also greyed so it looks disabled.
        tv.setTextColor(Color.parseColor("#ffCCCCCC"));
    }


    @Override
    public void setPlayState(boolean isPlaying) {
        // Play state true shows the stop icon, false the start icon.
        ivPlay.setImageResource(isPlaying ? R.drawable.icon_stop_audio : R.drawable.icon_start_audio);
        if (enlargeAnimation == null)
            enlargeAnimation = AnimationUtils.loadAnimation(this, R.anim.roatation_from_smalll_to_big);
        if (shrinkAnimation == null)
            shrinkAnimation = AnimationUtils.loadAnimation(this, R.anim.roatation_from_big_to_small);
        if (isPlaying) {
            // fillAfter keeps the stylus at the animation's last frame; each call starts the
            // chosen animation again from the beginning.
            enlargeAnimation.setFillAfter(true);
            ivStylus.startAnimation(enlargeAnimation);
        } else {
            shrinkAnimation.setFillAfter(true);
            ivStylus.startAnimation(shrinkAnimation);
        }
    }


    /**
     * The getters hand the presenter these views directly so it can update progress text, duration
     * and seek position itself.
     */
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


    /**
     * Only the first call builds the dialog and attaches the adapter; later calls change nothing,
     * even with another adapter.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (playListDialog == null) {
            playListDialog = new BottomDialog3(this, R.style.BottomDialog);
            View rootView = getLayoutInflater().inflate(R.layout.dialog_play_list, null);
            playListView = rootView.findViewById(R.id.playList);
            playListCountView = rootView.findViewById(R.id.tvCount);
            playListDialog.setContentView(rootView);
            // The params exist only after setContentView, because inflating with a null parent
            // leaves the root without layout params.
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // Multiplying before dividing keeps integer precision: a 1920-pixel screen gives
            // 1920*7/12 = 1120 pixels.
            layoutParams.height = ScreenUtils.getScreenHeight(this) * 7 / 12;
            rootView.setLayoutParams(layoutParams);
            //显示在屏幕底部
            playListDialog.getWindow().setGravity(Gravity.BOTTOM);
            //设置弹出动画
            playListDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            //点击Dialog外部可关闭
            playListDialog.setCanceledOnTouchOutside(true);
            playListView.setLayoutManager(new LinearLayoutManager(this));
            playListView.setAdapter(adapter);
        }
    }

    @Override
    public void showList() {
        // Does nothing before setAdapter or while the dialog is already on screen; hideList
        // mirrors this.
        if (playListDialog != null && !playListDialog.isShowing())
            playListDialog.show();
    }

    @Override
    public void hideList() {
        if (playListDialog != null && playListDialog.isShowing())
            playListDialog.dismiss();
    }

    /**
     * Both views are set only inside setAdapter, so setPlayListCount before that call throws a
     * NullPointerException.
     */
    private TextView playListCountView;
    private RecyclerView playListView;

    @Override
    public void setPlayListCount(int count) {
        // The count is formatted into the play_list_count string resource.
        playListCountView.setText(String.format(getResources().getString(R.string.play_list_count), count));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // A permission result can arrive before onInitData has created the presenter, so it is
        // forwarded only when present, before the superclass handles it.
        if (presenter!=null){
            presenter.onRequestPermissionsResult( requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
