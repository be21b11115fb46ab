/*
 * Room database for scan history. getInstance builds one shared instance named scan_database from
 * the application context the first time it is asked for one. Main-thread queries are allowed, so
 * DAO calls may run on the UI thread. The generated subclass implements the DAO accessor.
 */
package com.app.base.database;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.HistoryDao;

public abstract class ScanDatabase extends RoomDatabase {
    public static ScanDatabase instance;

    public static ScanDatabase getInstance(){
        if (instance == null){
            instance = buildDatabase(Utils.getApp());
        }

        return instance;
    }
    
    public abstract HistoryDao scanDataDao();

    public static ScanDatabase buildDatabase(Context context){
        RoomDatabase.Builder<ScanDatabase> builder = Room.databaseBuilder(context, ScanDatabase.class, "scan_database");
        builder.allowMainThreadQueries();
        return builder.build();
    }
}
