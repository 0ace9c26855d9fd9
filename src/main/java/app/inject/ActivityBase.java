/*
 * Declares no members of its own. It joins the injector interfaces of the activity screens, the
 * three widget updaters and MainActivityCallback with Hilt's ActivityComponent, the activity
 * view-model factory entry point and the fragment component builder entry point. A component
 * object of this type can therefore be cast to any one of them, as ContextListener does with
 * ActivityInjector.
 */
package app.inject;

import app.base.BoardActivityInjector;
import app.bike.BikeMapActivityInjector;
import app.intro.tasks.IntroInjector;
import app.rentatec.ActivityInjector;
import app.misc.MiscActivityInjector;
import app.route2.RouteActivityInjector;
import app.settings.SettingsActivityInjector;
import app.timetable.ItxTimetableInjector;
import app.timetable.TimetableInjector;
import app.ui.main.MainActivityCallback;
import station.navigation.StationActivityInjector;
import widget.RealtimeWidgetUpdater;
import widget.RouteWidgetUpdater;
import widget.TimeWidgetUpdater;

public abstract class ActivityBase implements BikeMapActivityInjector, BoardActivityInjector, StationActivityInjector, IntroInjector, ActivityInjector, MiscActivityInjector, MainActivityCallback, app.realtime.ui.ActivityInjector, RouteActivityInjector, SettingsActivityInjector, ItxTimetableInjector, TimetableInjector, RealtimeWidgetUpdater, RouteWidgetUpdater, TimeWidgetUpdater, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
