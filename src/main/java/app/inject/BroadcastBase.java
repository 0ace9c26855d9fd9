package app.inject;

import app.migration.BookmarkDaoProvider;
import app.migration.RentaTecDaoProvider;
import app.migration.SubwayDaoProvider;

/**
 * Also implements AppInjector and the DAO provider interfaces, beyond the receiver-level ones.
 */
public abstract class BroadcastBase implements AppInjector, BookmarkDaoProvider, RentaTecDaoProvider, SubwayDaoProvider, de.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g.a_2, ie.a_2 {}
