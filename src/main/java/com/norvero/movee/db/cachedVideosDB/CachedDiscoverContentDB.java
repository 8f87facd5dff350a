package com.norvero.movee.db.cachedVideosDB;

import androidx.room.RoomDatabase;

import app.db.discover.ContentDao;

/** The discover feed's cache: its items and their downloaded files (table cachedDiscoverContent). */
public abstract class CachedDiscoverContentDB extends RoomDatabase {
    /**
     * CachedDiscoverContentDB_Impl builds one DAO per database instance.
     */
    public abstract ContentDao contentDao();
}
