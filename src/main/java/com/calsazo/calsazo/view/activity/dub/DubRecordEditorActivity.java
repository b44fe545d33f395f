/*
 * Runs a dub recording editor screen that shows a video player, a list and a video title, while
 * DubRecordEditorPresenter holds the logic and calls back through the VideoListView methods.
 * onInitData creates the presenter and initialises it from the launching Intent. The close button
 * and the back key both call presenter.close(false). Aria download-group events reach the three
 * download methods through the generated listener proxy, which passes on the completed
 * sub-entities, the percentage or just the failure.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadGroupTask;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.dub.DubRecordEditorPresenter;
import com.calsazo.calsazo.util.StatusBarUtil;
import com.calsazo.calsazo.view.VideoListView;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.widget.DubSimpleVideoPlayer;

public class DubRecordEditorActivity extends BaseActivity implements VideoListView {

    private DubRecordEditorPresenter presenter;

    @Bind(R.id.videoView)
    DubSimpleVideoPlayer videoView;
    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvVideoName)
    TextView tvVideoName;
    @Bind(R.id.fake_status_bar)
    View mFakeStatusBar;

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the bottom bar stays hidden after the screen comes back to
        // the foreground.
        updateBottomBar(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_editor;
    }

    @Override
    public void onInitData(Bundle params) {
        // Here the base initialisation runs before the status bar styling, the reverse of the
        // preview screen.
        super.onInitData(params);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
        StatusBarUtil.setDarkMode(this);
        setStatusBarVisibility(mFakeStatusBar);
        presenter = new DubRecordEditorPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // Applied after presenter.init, so it is the last player setting made in this method.
        videoView.setIsTouchWiget(false);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public DubSimpleVideoPlayer getVideoPlayer() {
        return videoView;
    }

    @Override
    public void showTitle(String videoName) {
        tvVideoName.setText(videoName);
    }

    @OnClick({R.id.videoView, R.id.ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.videoView:
                break;
            case R.id.ivClose:
                //关闭当前页
                presenter.close(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity leaves only if presenter.close ends
        // it.
        presenter.close(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The presenter sees permission results before the base class does.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @com.arialyy.annotations.c.j
    void onDownloadComplete(DownloadGroupTask task) {
        // Only the group's list of sub-entities is passed on, not the task itself.
        presenter.onDownloadCompleted(task.getEntity().getSubEntities());
    }

    @com.arialyy.annotations.c.n
    void onDownloadProgress(DownloadGroupTask task) {
        // The task's percentage goes to the presenter unchanged on each running event.
        presenter.onDownloadingProgress(task.getPercent());
    }

    @com.arialyy.annotations.c.k
    void onDownloadFail(DownloadGroupTask task) {
        // No task details or exception reach the presenter, only the fact that the download
        // failed.
        presenter.onDownloadFailed();
    }
}
