package com.calsazo.calsazo.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.model.bean.download.MyDownloadInfLocal;

import java.sql.SQLException;

/**
 * Database helper which creates the download tables.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_PATH = "/storage/emulated/0/Android/data/com.calsazo.calsazo/files/download_data_2.db";
    private static final int DATABASE_VERSION = 3;

    public DatabaseHelper(Context context) {
        super(context, DB_PATH, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, MyBusinessInfLocal.class);
            TableUtils.createTable(connectionSource, MyDownloadInfLocal.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        //ignore
    }
}
