/*
 * Previews a recorded dub and hands each user action to a DubPreVideoPresenter, acting as the
 * DubPreviewView that the presenter drives. onCreate binds the views through ButterKnife.
 * onInitData then styles the status bar and creates the presenter, which is initialised from the
 * launching Intent and talks back through setVideoUrl, setCoverUrl and getVideoPlayer. Activity
 * results and new intents are forwarded to the presenter, so these forwarders assume onInitData
 * has already created it.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.dub.DubPreVideoPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.view.dub.DubPreviewView;
import com.calsazo.calsazo.widget.DubPreVideoPlayer;

public class DubPreVideoActivity extends BaseActivity implements DubPreviewView {

    /**
     * Stays null until onInitData assigns it, and every click handler and forwarder dereferences
     * it.
     */
    private DubPreVideoPresenter presenter;

    @Bind(R.id.videoView)
    DubPreVideoPlayer videoView;
    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.ivTips)
    ImageView ivTips;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.rtvSaveShare)
    RTextView rtvSaveShare;
    @Bind(R.id.rtvRerecord)
    RTextView rtvRerecord;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom bar is hidden again each time the screen returns to
        // the foreground.
        updateBottomBar(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dub_pre_video;
    }

    @Override
    public void onInitData(Bundle params) {
        // The status bar is set to black with dark mode, and the fake status bar view is adjusted,
        // before the base initialisation and before the presenter starts.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
        StatusBarUtil.setDarkMode(this);
        setStatusBarVisibility(mFakeStatusBar);
        super.onInitData(params);
        // The presenter gets the base class's display presenter plus this activity as its view,
        // and init receives the Intent that started the activity.
        presenter = new DubPreVideoPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
    }

    @Override
    public DubPreVideoPlayer getVideoPlayer() {
        return videoView;
    }

    @OnClick({R.id.ivClose, R.id.rtvSaveShare, R.id.rtvRerecord})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch; any other id falls through
        // without action.
        switch (view.getId()) {
            case R.id.ivClose:
                //关闭当前页
                presenter.finishClick();
                break;
            case R.id.rtvSaveShare:
                presenter.saveAndShareBtnClick();
                break;
            case R.id.rtvRerecord:
                //重录
                presenter.reRecordBtnClick();
                break;
        }
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        tvContent.setText(videoUrl);
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        rtvSaveShare.setText(coverUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered after the base handling, leaving the presenter to
        // decide by requestCode.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called here, so getIntent still returns the original launch Intent and
        // the new one reaches only handleWeiboResponse.
        presenter.handleWeiboResponse(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated ViewBinder fills the @Bind fields and attaches the debounced click
        // listeners at this point.
        ButterKnife.bind(this);
    }
}
