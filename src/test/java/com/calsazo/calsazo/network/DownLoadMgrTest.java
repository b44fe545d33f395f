/*
 * Queues one video through DownLoadMgr's singleton and serves its bytes from the rule's local
 * server. It then waits until the download records show the video, and opens the downloads screen
 * from the intent the settings screen starts. Last, it checks the single row on the finished tab.
 * The rule gives each test a fresh data folder, so the file put here is the only data the server
 * holds.
 */
package com.calsazo.calsazo.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.view.activity.DownLoadActivity;
import com.calsazo.calsazo.view.activity.SettingsActivity;
import com.cn.network.BaseNetworkMgr;

import cn.woblog.android.downloader.domain.DownloadInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A video queued through DownLoadMgr is fetched from the stand-in API server, kept in the download records and
 * listed on the downloads screen's finished tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoadMgrTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void queuedVideoIsFetchedAndListedAsFinished() throws Exception {
        // Storage is reported as mounted before queuing, as the download is written to a file
        // whose path the record keeps.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Serves the body "frames" for GET /video/7.mp4; the file the download saves is compared
        // with it below.
        server.put("GET/video/7.mp4.json", "frames");
        String url = System.getProperty(BaseNetworkMgr.BASE_URL_PROPERTY) + "/video/7.mp4";
        // As BookdetailsPresenter queues a video: book id, video id, name, cover, book info, URL, video, type.
        DownLoadMgr.INSTANCE.downLoadList("7", 3, "Moon", "", "{}", url, true, "0");
        // Runs the main looper until the database controller's list has an entry, for ten seconds
        // at most; past that the checks below fail instead.
        ApiServerRule.await(() -> !DownLoadMgr.getDbController().b().isEmpty());

        DownloadInfo done = DownLoadMgr.getDownloadManager().c().get(0);
        assertEquals(url, done.getUri());
        // The saved file holds exactly the body the server gave.
        assertEquals("frames", new String(Files.readAllBytes(Paths.get(done.getPath())), "UTF-8"));
        // The settings presenter's refresh starts the downloads screen, and that started intent is
        // what builds DownLoadActivity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.getDisplayPresenter().refresh();
        DownLoadActivity screen = Robolectric.buildActivity(DownLoadActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((ViewPager) screen.findViewById(R.id.categoryVP)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView finished = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mRecyclerView);
        // A second idle runs what the first one left posted, before the rows are counted.
        ShadowLooper.idleMainLooper();
        // One row is expected, showing the queued video's name with the finished status label.
        assertEquals(1, finished.getChildCount());
        View row = finished.getChildAt(0);
        assertEquals("Moon", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已下载", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }
}
