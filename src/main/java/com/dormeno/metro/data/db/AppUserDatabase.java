package com.dormeno.metro.data.db;

import app.db.dao.RentaTecDao;

import androidx.room.RoomDatabase;

/**
 * Abstract database; its only declared member returns a RentaTecDao.
 */
public abstract class AppUserDatabase extends RoomDatabase {
    public abstract RentaTecDao getUserDao();
}
