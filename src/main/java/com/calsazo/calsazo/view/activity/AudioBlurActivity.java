/*
 * Shows one audio item: header, book title, cover and background image, album art with a stylus
 * image animated on play and pause, a seek bar with progress and duration labels, a child/parent
 * tab pair and a bottom play-list dialog. onInitData creates AudioBlurPresenter and hands it the
 * launching intent. The presenter then pushes state in through the AudioPlayerView setters and
 * takes the progress views, seek bar, album layout and share icon through the getters. Each bound
 * click goes through onClick to a presenter call, with download and play list first checked for
 * network. The play-list dialog is built only by the first setAdapter call, and the list methods
 * rely on it.
 */
package com.calsazo.calsazo.view.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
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
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.AudioBlurPresenter;
import com.calsazo.calsazo.view.AudioPlayerView;
import com.calsazo.calsazo.widget.BottomDialog3;
import com.calsazo.calsazo.widget.audio.CustomTimeBar;
import com.calsazo.calsazo.util.ImageLoader;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StatusBarUtil;

/**
 * Screen for a single audio track. It forwards user actions to AudioBlurPresenter and exposes its
 * views through the AudioPlayerView methods.
 */
public class AudioBlurActivity extends BaseActivity implements AudioPlayerView{
    /**
     * Assigned by AudioBlurActivity$$ViewBinder.bind and set back to null by its unbind; each ID
     * must exist in the bound layout or binding fails.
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
    CustomTimeBar playSeekBar;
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
    @Bind(R.id.ivAudioBackground)
    ImageView ivAudioCoverBg;
    @Bind(R.id.ivCover)
    ImageView ivMiddleCover;
    @Bind(R.id.tvBookNameTxt)
    TextView tvBookNameTxt;
    @Bind(R.id.rlChild)
    RelativeLayout rlChild;
    @Bind(R.id.rlParent)
    RelativeLayout rlParent;

    /**
     * Loaded on the first setPlayState call and reused afterwards, so each animation resource is
     * parsed once.
     */
    private Animation stylusForwardAnim;
    private Animation stylusBackAnim;

    private AudioBlurPresenter presenter;

    /**
     * These three are built together by the first setAdapter call and stay null until then.
     */
    private TextView playListCountText;
    private RecyclerView playListView;
    private Dialog playListDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_blur;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        StatusBarUtil.initStatusBar(this);
        // presenter is assigned before init receives the intent, and onClick uses it without a
        // null check, so clicks must not arrive before onInitData has run.
        presenter = new AudioBlurPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    @Override
    public void setHeaderTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Only the icon changes; the enabled state is left alone, so after disableDownloadAndCollect
     * this can swap the icon while the button stays disabled.
     */
    @Override
    public void setCollected(boolean collected) {
        ivCollect.setImageResource(collected ? R.drawable.icon_collected_white_audio : R.drawable.icon_collect_white_audio);
    }

    /**
     * Loads the image at imageUrl into ivAlbum through Glide, using touxiang_1 as its fallback
     * drawable.
     */
    @Override
    public void setAlbumImageUrl(String imageUrl) {
        Glide.with(this).asBitmap().load(imageUrl).apply(new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).placeholder(R.drawable.touxiang_1)).into(ivAlbum);
    }

    @Override
    public void setCoverImage(Bitmap bitmap) {
        ivAudioCoverBg.setImageBitmap(bitmap);
    }

    /**
     * Loads through ImageLoader into the middle cover view, with bookplaceholder as the
     * placeholder.
     */
    @Override
    public void setCoverUrl(String coverImgUrl) {
        ImageLoader.loadPlaceholderFit(this, coverImgUrl, ivMiddleCover, R.drawable.bookplaceholder);
    }

    /**
     * Sets the book-name label, not tvTitle (that is setHeaderTitle) and not the window title;
     * this String overload sits beside Activity's setTitle(CharSequence), which receives any call
     * made with a CharSequence-typed argument.
     */
    @Override
    public void setTitle(String bookName) {
        tvBookNameTxt.setText(bookName);
    }

    /**
     * Each of the 13 IDs listed here is one the binder gives a listener, and each has its own case
     * below; a new ID needs both a case and a binding.
     */
    @OnClick({R.id.rlBack, R.id.ivDoc, R.id.ivCollect, R.id.ivDownload, R.id.ivPlayList, R.id.ivRewind, R.id.ivPlay, R.id.ivPre,
      R.id.ivNext, R.id.ivForward, R.id.tvChild, R.id.tvParent, R.id.rlShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                // Back closes the activity without going through the presenter.
                finish();
                break;
            case R.id.ivDoc:
                presenter.doc();
                break;
            case R.id.ivCollect:
                presenter.collect();
                break;
            case R.id.ivDownload:
                // Download and the play list need the network: when checkNetworkAndNotify returns
                // false the presenter is not called.
                if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
                    presenter.downLoad();
                }
                break;
            case R.id.ivPlayList:
                if (NetworkAndTextUtils.checkNetworkAndNotify(this)) {
                    presenter.showPlayList();
                }
                break;
            case R.id.ivRewind:
                presenter.rewind();
                break;
            case R.id.ivPre:
                presenter.pre();
                break;
            case R.id.ivPlay:
                // The play button does not toggle on its own; the icon changes only through
                // setPlayState.
                presenter.checkStatus();
                break;
            case R.id.ivNext:
                presenter.next();
                break;
            case R.id.ivForward:
                presenter.forward();
                break;
            case R.id.tvChild:
                // tvChild passes true and tvParent false, the same isChild convention that
                // selectTab and lockOtherTab use.
                presenter.checkedTab(true);
                break;
            case R.id.tvParent:
                presenter.checkedTab(false);
                break;
            case R.id.rlShare:
                presenter.showShareWindowPic();
                break;
        }
    }

    /**
     * 禁用下载和收藏按钮
     */
    @Override
    public void disableDownloadAndCollect() {
        // Disabled views no longer deliver clicks to onClick, and both icons switch to their
        // disabled drawables.
        ivDownload.setEnabled(false);
        ivCollect.setEnabled(false);
        ivDownload.setImageResource(R.drawable.icon_download_disable);
        ivCollect.setImageResource(R.drawable.icon_collect_audio_disable);
    }


    @Override
    public void setTabsVisible(boolean visible) {
        llTabs.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows both tabs, enables them, and highlights one of them. The highlighted tab gets 18sp
     * text and a visible underline view; the other gets 14sp and an invisible underline. This
     * resets the visibility and enabled state left by lockOtherTab, but not the grey text colour it
     * applies.
     */
    @Override
    public void selectTab(boolean isChild) {
        rlChild.setVisibility(View.VISIBLE);
        rlParent.setVisibility(View.VISIBLE);
        tvChild.setTextSize(isChild ? 18 : 14);
        vChild.setVisibility(isChild ? View.VISIBLE : View.INVISIBLE);
        tvParent.setTextSize(isChild ? 14 : 18);
        vParent.setVisibility(isChild ? View.INVISIBLE : View.VISIBLE);
        tvChild.setEnabled(true);
        tvParent.setEnabled(true);
        // Also shows the llTabs container, undoing an earlier setTabsVisible(false).
        setTabsVisible(true);
    }

    /**
     * For isChild true, tvParent is disabled, rlParent is removed from the layout with GONE, and
     * tvParent's text is greyed; tvChild and rlChild are left as they are.
     */
    @Override
    public void lockOtherTab(boolean isChild) {
        (isChild ? tvParent : tvChild).setEnabled(false);
        (isChild ? rlParent : rlChild).setVisibility(View.GONE);
        (isChild ? tvParent : tvChild).setTextColor(android.graphics.Color.parseColor("#ffCCCCCC"));
    }

    @Override
    public void setPlayState(boolean isPlaying) {
        // Playing uses the pause icon and the small-to-big stylus rotation; paused uses the play
        // icon and the big-to-small one.
        ivPlay.setImageResource(isPlaying ? R.drawable.icon_pause_white_audio : R.drawable.icon_play_white_audio);
        if (stylusForwardAnim == null) {
            stylusForwardAnim = AnimationUtils.loadAnimation(this, R.anim.roatation_from_smalll_to_big);
        }
        if (stylusBackAnim == null) {
            stylusBackAnim = AnimationUtils.loadAnimation(this, R.anim.roatation_from_big_to_small);
        }

        // setFillAfter(true) keeps the stylus at the animation's end position; every call restarts
        // its animation even if the state is unchanged, replacing any still running on ivStylus.
        if (isPlaying) {
            stylusForwardAnim.setFillAfter(true);
            ivStylus.startAnimation(stylusForwardAnim);
        } else {
            stylusBackAnim.setFillAfter(true);
            ivStylus.startAnimation(stylusBackAnim);
        }
    }

    /**
     * These getters hand the raw views to the presenter, which updates them itself.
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
    public CustomTimeBar getSeekBar() {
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
        // Only the first call has any effect: it builds the dialog and attaches adapter, so an
        // adapter passed later is ignored.
        if (playListDialog == null) {
            playListDialog = new BottomDialog3(this, R.style.BottomDialog);
            // Inflated with a null parent, the content has no layout params until setContentView
            // places it in the dialog, so the height read below must follow that call.
            View playListContent = getLayoutInflater().inflate(R.layout.dialog_play_list, null);
            playListView = (RecyclerView) playListContent.findViewById(R.id.playList);
            playListCountText = (TextView) playListContent.findViewById(R.id.tvCount);
            playListDialog.setContentView(playListContent);
            ViewGroup.LayoutParams layoutParams = playListContent.getLayoutParams();
            // Height is 7/12 of the screen, multiplied before dividing to limit integer
            // truncation: a 1920-pixel screen gives 1920 * 7 / 12 = 1120.
            layoutParams.height = (ScreenUtils.getScreenHeight(this) * 7) / 12;
            playListContent.setLayoutParams(layoutParams);
            playListDialog.getWindow().setGravity(Gravity.BOTTOM);
            playListDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            playListDialog.setCanceledOnTouchOutside(true);
            playListView.setLayoutManager(new LinearLayoutManager(this));
            playListView.setAdapter(adapter);
        }
    }

    @Override
    public void showList() {
        // Does nothing before setAdapter has built the dialog or while it is already showing;
        // hideList likewise only dismisses a dialog that is showing.
        if (playListDialog != null && !playListDialog.isShowing()) {
            playListDialog.show();
        }
    }

    @Override
    public void hideList() {
        if (playListDialog != null && playListDialog.isShowing()) {
            playListDialog.dismiss();
        }
    }

    @Override
    public void setPlayListCount(int count) {
        // playListCountText exists only after setAdapter, so this must follow it; count fills the
        // play_list_count format string.
        playListCountText.setText(String.format(getResources().getString(R.string.play_list_count), count));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results reach the presenter only once onInitData has created it; the super call runs in
        // every case.
        if (presenter != null) {
            presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
