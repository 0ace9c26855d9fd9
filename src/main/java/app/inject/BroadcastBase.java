/*
 * Abstract type with no members that joins AppInjector and three DAO provider interfaces with Hilt
 * entry points for the fragment context fix and for activity-retained and service component
 * builders.
 */
package app.inject;

import app.migration.BookmarkDaoProvider;
import app.migration.RentaTecDaoProvider;
import app.migration.SubwayDaoProvider;

public abstract class BroadcastBase implements AppInjector, BookmarkDaoProvider, RentaTecDaoProvider, SubwayDaoProvider, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
