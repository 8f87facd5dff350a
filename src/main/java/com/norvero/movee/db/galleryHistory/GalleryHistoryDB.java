package com.norvero.movee.db.galleryHistory;

import androidx.room.RoomDatabase;

import app.db.history.HistoryDao;

/** The gallery history: the images opened from the gallery (table galleryHistory). */
public abstract class GalleryHistoryDB extends RoomDatabase {
    /**
     * GalleryHistoryDB_Impl builds one DAO per database instance.
     */
    public abstract HistoryDao historyDao();
}
