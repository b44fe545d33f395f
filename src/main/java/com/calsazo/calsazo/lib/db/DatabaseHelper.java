/*
 * Opens an ORMLite SQLite database stored as download_data_2.db in the app's external files
 * directory at schema version 3. It creates the three bean tables when the file is first created.
 * onUpgrade does nothing, so raising DATABASE_VERSION leaves the existing tables unchanged.
 */
package com.calsazo.calsazo.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.model.bean.download.MyDownloadInfLocal;
import com.calsazo.calsazo.model.bean.download.MyDownloadThreadInfoLocal;

import java.io.File;
import java.sql.SQLException;

/**
 * Database helper which creates the download tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "download_data_2.db";
    private static final int DATABASE_VERSION = 3;

    public DatabaseHelper(Context context) {
        super(context, new File(context.getExternalFilesDir(null), DB_NAME).getPath(), null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // All three creates share one try block, so a failure is printed and the remaining
            // tables are skipped.
            TableUtils.createTable(connectionSource, MyBusinessInfLocal.class);
            TableUtils.createTable(connectionSource, MyDownloadInfLocal.class);
            TableUtils.createTable(connectionSource, MyDownloadThreadInfoLocal.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        //ignore
    }
}
