/*
 * Room implementation of the gallery history. A version-1 delegate creates or drops the
 * galleryHistory table, and on open the delegate stores the database and starts invalidation
 * tracking. historyDao hands out one lazily made HistoryDaoImpl; clearAllTables deletes every row.
 */
package com.norvero.movee.db.galleryHistory;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.db.history.HistoryDao;
import app.db.history.HistoryDaoImpl;

/** What Room's annotation processor would generate for GalleryHistoryDB (Room.databaseBuilder loads it). */
public final class GalleryHistoryDB_Impl extends GalleryHistoryDB {
    /**
     * volatile pairs with the double-checked lock below, so no thread sees a half-built DAO.
     */
    private volatile HistoryDao historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 with its identity hash; Room checks the stored hash against this one on open.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // imagePath is the primary key, so each path has at most one row. All four columns
                // are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `galleryHistory` (`time` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`imagePath`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `galleryHistory`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The tracker needs this database, so the assignment comes first.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "galleryHistory1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; invalidation is tracked for galleryHistory only.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "galleryHistory");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows and leaves the table in place.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `galleryHistory`");
    }

    @Override
    public HistoryDao historyDao() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a DAO.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDaoImpl(this);
                }
            }
        }
        return historyDao;
    }
}
