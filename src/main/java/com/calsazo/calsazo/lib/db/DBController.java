/*
 * Stores download bookkeeping in three ORMLite tables and converts rows to and from the download
 * library's DownloadInfo and DownloadThreadInfo objects. getInstance lazily builds one shared
 * controller, whose constructor opens DatabaseHelper and fetches one DAO per table. The overridden
 * download methods catch SQLException, print it, and fall back to an empty list, null or no
 * effect. The business-info methods let SQLException reach the caller instead. Status filtering
 * keeps or drops rows whose status is 5, and c() rewrites the other rows to 4. Private helpers
 * copy objects field by field, including the nested thread records.
 */
package com.calsazo.calsazo.lib.db;

import android.content.Context;

import cn.woblog.android.downloader.db.b;
import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.domain.DownloadThreadInfo;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.model.bean.download.MyDownloadInfLocal;
import com.calsazo.calsazo.model.bean.download.MyDownloadThreadInfoLocal;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBController implements b {

    /**
     * Created by the first getInstance call and kept afterwards; the context passed on later calls
     * is ignored.
     */
    private static DBController instance;
    private final DatabaseHelper helper;

    private final Dao<MyBusinessInfLocal, Integer> businessInfoDao;
    private final Dao<MyDownloadInfLocal, Integer> downloadInfoDao;
    private final Dao<MyDownloadThreadInfoLocal, Integer> threadInfoDao;
    private final Context context;

    /**
     * Fetching any of the three DAOs can fail; the exception is printed and rethrown, so no
     * half-built controller is returned.
     */
    public DBController(Context context) throws SQLException {
        this.context = context;
        helper = new DatabaseHelper(context);
        try {
            businessInfoDao = helper.getDao(MyBusinessInfLocal.class);
            downloadInfoDao = helper.getDao(MyDownloadInfLocal.class);
            threadInfoDao = helper.getDao(MyDownloadThreadInfoLocal.class);
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static DBController getInstance(Context context) throws SQLException {
        if (instance == null) {
            instance = new DBController(context);
        }
        return instance;
    }

    /**
     * createOrUpdate inserts when no row has the bean's id and updates that row otherwise;
     * failures reach the caller.
     */
    public void saveBusinessInfo(MyBusinessInfLocal info) throws SQLException {
        businessInfoDao.createOrUpdate(info);
    }

    /**
     * Returns the number of rows deleted: 1 when the id existed, 0 otherwise.
     */
    public int deleteBusinessInfo(int id) throws SQLException {
        return businessInfoDao.deleteById(id);
    }

    /**
     * Returns null when no row has this id.
     */
    public MyBusinessInfLocal getBusinessInfo(int id) throws SQLException {
        return businessInfoDao.queryForId(id);
    }

    @Override
    public List<DownloadInfo> a() {
        try {
            QueryBuilder<MyDownloadInfLocal, Integer> queryBuilder = downloadInfoDao.queryBuilder();
            Where<MyDownloadInfLocal, Integer> when = queryBuilder.where();
            when.ne("status", 5);
            return toDownloadInfoList(queryBuilder.query());
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<DownloadInfo> b() {
        try {
            QueryBuilder<MyDownloadInfLocal, Integer> queryBuilder = downloadInfoDao.queryBuilder();
            Where<MyDownloadInfLocal, Integer> when = queryBuilder.where();
            when.eq("status", 5);
            return toDownloadInfoList(queryBuilder.query());
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public DownloadInfo a(int infoId) {
        try {
            return toDownloadInfo(downloadInfoDao.queryForId(infoId));
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void c() {
        try {
            UpdateBuilder<MyDownloadInfLocal, Integer> updateBuilder = downloadInfoDao.updateBuilder();
            updateBuilder.updateColumnValue("status", 4).
                    where().ne("status", 5);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(DownloadInfo info) {
        try {
            downloadInfoDao.createOrUpdate(toDownloadInfoLocal(info));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(DownloadThreadInfo info) {
        try {
            threadInfoDao.createOrUpdate(toThreadInfoLocal(info));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(DownloadInfo info) {
        try {
            downloadInfoDao.deleteById(info.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(DownloadThreadInfo info) {
        try {
            threadInfoDao.deleteById(info.getId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private List<DownloadInfo> toDownloadInfoList(List<MyDownloadInfLocal> infoLocalList) {
        List<DownloadInfo> infoList = new ArrayList<>();
        for (MyDownloadInfLocal localInfo : infoLocalList) {
            infoList.add(toDownloadInfo(localInfo));
        }
        return infoList;
    }

    /**
     * A null row yields null, which lets a(int) report a missing id; otherwise the thread rows are
     * converted along with the download.
     */
    private DownloadInfo toDownloadInfo(MyDownloadInfLocal localInfo) {
        if (localInfo == null) {
            return null;
        }
        DownloadInfo info = new DownloadInfo();
        info.setId(localInfo.getId());
        info.setCreateAt(localInfo.getCreateAt());
        info.setUri(localInfo.getUri());
        info.setPath(localInfo.getPath());
        info.setSize(localInfo.getSize());
        info.setProgress(localInfo.getProgress());
        info.setStatus(localInfo.getStatus());
        info.setSupportRanges(localInfo.getSupportRanges());
        info.setDownloadThreadInfos(toThreadInfoList(localInfo.getDownloadThreadInfos()));
        return info;
    }

    /**
     * A null thread list becomes an empty list, so DownloadInfo never receives null from here.
     */
    private List<DownloadThreadInfo> toThreadInfoList(List<MyDownloadThreadInfoLocal> threadInfoLocalList) {
        List<DownloadThreadInfo> threadInfoList = new ArrayList<>();
        if (threadInfoLocalList != null) {
            for (MyDownloadThreadInfoLocal threadInfoLocal : threadInfoLocalList) {
                threadInfoList.add(toThreadInfo(threadInfoLocal));
            }
        }
        return threadInfoList;
    }

    /**
     * Unlike toThreadInfoList, a null input stays null here instead of becoming an empty list.
     */
    private List<MyDownloadThreadInfoLocal> toThreadInfoLocalList(List<DownloadThreadInfo> threadInfoList) {
        if (threadInfoList == null) {
            return null;
        }
        List<MyDownloadThreadInfoLocal> threadInfoLocalList = new ArrayList<>();
        for (DownloadThreadInfo threadInfo : threadInfoList) {
            threadInfoLocalList.add(toThreadInfoLocal(threadInfo));
        }
        return threadInfoLocalList;
    }

    private DownloadThreadInfo toThreadInfo(MyDownloadThreadInfoLocal localInfo) {
        DownloadThreadInfo info = new DownloadThreadInfo();
        info.setId(localInfo.getId());
        info.setThreadId(localInfo.getThreadId());
        info.setDownloadInfoId(localInfo.getDownloadInfoId());
        info.setUri(localInfo.getUri());
        info.setStart(localInfo.getStart());
        info.setEnd(localInfo.getEnd());
        info.setProgress(localInfo.getProgress());
        return info;
    }

    private MyDownloadThreadInfoLocal toThreadInfoLocal(DownloadThreadInfo info) {
        MyDownloadThreadInfoLocal localInfo = new MyDownloadThreadInfoLocal();
        localInfo.setId(info.getId());
        localInfo.setThreadId(info.getThreadId());
        localInfo.setDownloadInfoId(info.getDownloadInfoId());
        localInfo.setUri(info.getUri());
        localInfo.setStart(info.getStart());
        localInfo.setEnd(info.getEnd());
        localInfo.setProgress(info.getProgress());
        return localInfo;
    }

    private MyDownloadInfLocal toDownloadInfoLocal(DownloadInfo info) {
        MyDownloadInfLocal localInfo = new MyDownloadInfLocal();
        localInfo.setCreateAt(info.getCreateAt());
        localInfo.setUri(info.getUri());
        localInfo.setPath(info.getPath());
        localInfo.setSize(info.getSize());
        localInfo.setProgress(info.getProgress());
        localInfo.setStatus(info.getStatus());
        localInfo.setSupportRanges(info.getSupportRanges());
        localInfo.setDownloadThreadInfos(toThreadInfoLocalList(info.getDownloadThreadInfos()));
        return localInfo;
    }
}
