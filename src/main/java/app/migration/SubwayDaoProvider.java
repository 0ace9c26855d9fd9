package app.migration;

import app.db.dao.RentaTecDao;

/**
 * Single-method interface through which implementers hand out a RentaTecDao.
 */
public interface SubwayDaoProvider {
    RentaTecDao getUserDao();
}
