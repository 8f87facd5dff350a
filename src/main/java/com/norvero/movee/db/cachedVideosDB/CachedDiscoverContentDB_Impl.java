/*
 * Room implementation of the discover cache. createOpenHelper gives Room a version-1 schema with
 * the single cachedDiscoverContent table and the callbacks that create or drop it. On open, the
 * callbacks store the database and start invalidation tracking on that table. contentDao lazily
 * builds one ContentDaoImpl and shares it, and clearAllTables empties the table but keeps it.
 */
package com.norvero.movee.db.cachedVideosDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.db.discover.ContentDao;
import app.db.discover.ContentDaoImpl;

/** What Room's annotation processor would generate for CachedDiscoverContentDB (Room.databaseBuilder loads it). */
public final class CachedDiscoverContentDB_Impl extends CachedDiscoverContentDB {
    /**
     * volatile so that the double-checked lock in contentDao lets other threads see a fully built
     * DAO.
     */
    private volatile ContentDao contentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 1 is the schema version. The string after the delegate is the identity hash that Room
        // compares with the stored one when the database opens.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the text primary key. The path, author and app columns and ar may be null,
                // and isVideo is an integer that must be set.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cachedDiscoverContent` (`id` TEXT NOT NULL, `globalPath` TEXT, `localPath` TEXT, `author` TEXT, `appName` TEXT, `packageName` TEXT, `ar` REAL, `isVideo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `cachedDiscoverContent`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database must be stored before tracking starts, because the tracker works on
                // this open connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "cachedDiscoverContent1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views: only cachedDiscoverContent is observed.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "cachedDiscoverContent");
    }

    @Override
    public void clearAllTables() {
        // Removes all rows but keeps the table and its schema.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `cachedDiscoverContent`");
    }

    @Override
    public ContentDao contentDao() {
        // Checked outside the lock for the fast path and again inside it, so two racing threads
        // still create only one DAO.
        if (contentDao == null) {
            synchronized (this) {
                if (contentDao == null) {
                    contentDao = new ContentDaoImpl(this);
                }
            }
        }
        return contentDao;
    }
}
