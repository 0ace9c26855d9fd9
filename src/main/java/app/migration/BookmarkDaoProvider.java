/*
 * Single-method interface through which implementers supply a MetroDao.
 */
package app.migration;

import app.db.dao.MetroDao;

public interface BookmarkDaoProvider {
    MetroDao getMetroDao();
}
