package com.calsazo.calsazo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.DownloadAdapter;
import com.calsazo.calsazo.lib.db.DBController;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.network.ApiServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Collections;

import cn.woblog.android.downloader.domain.DownloadInfo;

/**
 * A finished video row of the download list, once the server allows it, opens the local player,
 * which plays the row's downloaded file.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayerActivityTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void finishedVideoRowPlaysItsLocalFile() throws Exception {
        server.put("GET/core/book/audiovideo/downloadurl/get.json", "{\"code\":0}");
        DownLoadActivity downloads = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        File video = new File(downloads.getFilesDir(), "book-12-3.mp4");
        DownloadInfo info = new DownloadInfo.Builder().setUrl("http://127.0.0.1/12.mp4").setPath(video.getPath()).build();
        DBController.getInstance(downloads).saveBusinessInfo(new MyBusinessInfLocal(info.getUri().hashCode(),
                "12", "3", "Story", "0", "", "{}", info.getUri(), video.getPath(), "1"));
        DownloadAdapter adapter = new DownloadAdapter(downloads.getDisplayPresenter());
        adapter.setDownloading(false);
        adapter.setDownloadInfos(Collections.singletonList(info));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(downloads), 0);
        adapter.onBindViewHolder(row, 0);

        row.itemView.findViewById(R.id.rl_item_ed).performClick();
        Intent[] started = new Intent[1];
        ApiServerRule.await(() -> (started[0] = shadowOf(downloads).getNextStartedActivity()) != null);
        assertEquals(LocalPlayerActivity.class.getName(), started[0].getComponent().getClassName());

        LocalPlayerActivity player = Robolectric.buildActivity(LocalPlayerActivity.class, started[0]).setup().get();
        VideoView videoView = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file://" + video.getPath(), shadowOf(videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
    }
}
