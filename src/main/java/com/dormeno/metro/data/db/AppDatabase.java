package com.dormeno.metro.data.db;

import androidx.room.RoomDatabase;

import app.db.dao.MetroDao;

/**
 * Abstract station database; its only declared member returns a MetroDao.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract MetroDao metroDao();
}
