package com.calsazo.calsazo.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calsazo.calsazo.callback.DownloadCallbackAdapter;
import com.sun.net.httpserver.HttpServer;

import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.domain.DownloadInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A download fetched from a server on 127.0.0.1 by the downloader that XApplication sets up, kept through DBController and reported to a list row's
 * DownloadCallbackAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRecordsTest {

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void downloadFetchesFileAndIsKeptAsCompleted() throws Exception {
        final byte[] audio = new byte[20000];
        for (int i = 0; i < audio.length; i++) {
            audio[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/audio/7.mp3", exchange -> {
            exchange.sendResponseHeaders(200, audio.length);
            OutputStream out = exchange.getResponseBody();
            out.write(audio);
            out.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        DBController dbController = DBController.getInstance(app);
        DownloadManager manager = DownloadService.getDownloadManager(app);

        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/audio/7.mp3";
        File target = new File(app.getFilesDir(), "book-7-3.mp3");
        final DownloadInfo info = new DownloadInfo.Builder().setUrl(url).setPath(target.getPath()).build();
        final int[] doneCalls = {0};
        info.setDownloadListener(new DownloadCallbackAdapter(new SoftReference<Object>(this)) {
            @Override
            public void onDone() {
                doneCalls[0]++;
            }
        });
        manager.download(info);

        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (dbController.b().isEmpty() && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadInfo.STATUS_COMPLETED, info.getStatus());
        assertTrue(java.util.Arrays.equals(audio, Files.readAllBytes(target.toPath())));
        assertTrue(doneCalls[0] > 0);
        assertTrue(manager.c().contains(info));
        List<DownloadInfo> completed = dbController.b();
        assertEquals(1, completed.size());
        assertEquals(url, completed.get(0).getUri());
        assertEquals(audio.length, completed.get(0).getSize());
    }
}
