package com.dormeno.metro.data.db;

import app.db.dao.RentaTecDao;

import y1.n_2;

/**
 * Abstract database; its only declared member returns a RentaTecDao.
 */
public abstract class AppUserDatabase extends n_2 {
    public abstract RentaTecDao getUserDao();
}
