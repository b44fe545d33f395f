/*
 * Checks the download records that DBController keeps for the downloader. Each test creates a
 * fresh controller on the Robolectric application and passes DownloadInfo or DownloadThreadInfo
 * objects through the controller's overloads. It then reads the results back, either through the
 * same overloads or straight from the thread-info table with a DatabaseHelper DAO.
 */
package com.calsazo.calsazo.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.domain.DownloadThreadInfo;

import com.calsazo.calsazo.model.bean.download.MyDownloadThreadInfoLocal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The download tables keep a download's record for the downloader through DBController.
 */
@RunWith(RobolectricTestRunner.class)
public class DBControllerTest {

    @Test
    public void downloadIsKeptUpdatedAndReturnedByStatus() throws Exception {
        DBController db = new DBController(RuntimeEnvironment.getApplication());
        DownloadInfo info = new DownloadInfo.Builder().setUrl("http://127.0.0.1/book.mp4").setPath("/books/book.mp4").build();
        // The same record goes through a twice: first at progress 10 with status 2, then at
        // progress 100 with status 5. The assertions expect one record holding the later values.
        info.setSize(100);
        info.setProgress(10);
        info.setStatus(2);
        db.a(info);
        info.setProgress(100);
        info.setStatus(5);
        db.a(info);

        // With the record last at status 5, the no-argument a comes back empty and b returns that
        // single record with its URL, path and final progress.
        assertTrue(db.a().isEmpty());
        List<DownloadInfo> completed = db.b();
        assertEquals(1, completed.size());
        assertEquals("http://127.0.0.1/book.mp4", completed.get(0).getUri());
        assertEquals("/books/book.mp4", completed.get(0).getPath());
        assertEquals(100, completed.get(0).getProgress());
        assertEquals("/books/book.mp4", db.a(info.getId()).getPath());
    }

    @Test
    public void threadRangeSavedAgainUpdatesItsRow() throws Exception {
        DBController db = new DBController(RuntimeEnvironment.getApplication());
        DownloadThreadInfo thread = new DownloadThreadInfo();
        thread.setId(7);
        thread.setProgress(10);
        db.a(thread);
        thread.setProgress(50);
        // Both calls use thread id 7, so the table must still hold one row after the second call,
        // now with progress 50.
        db.a(thread);

        List<MyDownloadThreadInfoLocal> rows = new DatabaseHelper(RuntimeEnvironment.getApplication())
                .getDao(MyDownloadThreadInfoLocal.class).queryForAll();
        assertEquals(1, rows.size());
        assertEquals(7, rows.get(0).getId());
        assertEquals(50, rows.get(0).getProgress());
    }

    @Test
    public void threadRangeDeletedRemovesItsOwnRow() throws Exception {
        DBController db = new DBController(RuntimeEnvironment.getApplication());
        DownloadThreadInfo other = new DownloadThreadInfo();
        other.setId(3);
        db.a(other);
        DownloadThreadInfo thread = new DownloadThreadInfo();
        thread.setId(7);
        thread.setDownloadInfoId(3);
        // Row 3 and thread 7, whose download id is 3, are both stored. Passing thread 7 to b must
        // leave row 3 in place, so the row removed is matched by the thread's own id and not by
        // its download id.
        db.a(thread);
        db.b(thread);

        List<MyDownloadThreadInfoLocal> rows = new DatabaseHelper(RuntimeEnvironment.getApplication())
                .getDao(MyDownloadThreadInfoLocal.class).queryForAll();
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).getId());
    }

    @Test
    public void loadedDownloadDeletedByItsId() throws Exception {
        DBController db = new DBController(RuntimeEnvironment.getApplication());
        DownloadInfo info = new DownloadInfo.Builder().setUrl("http://127.0.0.1/book.mp4").setPath("/books/book.mp4").build();
        db.a(info);
        // The record looked up by id, not the one built above, is what is handed to b. A second
        // lookup by the same id then gives null.
        db.b(db.a(info.getId()));

        assertNull(db.a(info.getId()));
    }
}
