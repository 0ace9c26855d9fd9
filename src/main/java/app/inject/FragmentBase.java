/*
 * Abstract type with no members that gathers several interfaces so one component object can be
 * cast to any of them. These are the fragment and dialog injectors, the route list, map and info
 * interfaces, and the UI listener callbacks for station pick and select, confirm, action,
 * selection, dismiss and reload. It adds Hilt's FragmentComponent and the fragment view-model
 * factory entry point.
 */
package app.inject;

import app.route2.RouteInfoBinder;
import app.route2.RouteListFragmentInjector;
import app.route2.RouteMapFragmentInjector;
import app.ui.ActionListener;
import app.ui.ConfirmListener;
import app.ui.DialogFragmentInjector;
import app.ui.Dismissible;
import app.ui.FragmentInjector;
import app.ui.FragmentInjector2;
import app.ui.OnSelectionListener;
import app.ui.Reloadable;
import app.ui.StationPickListener;
import app.ui.StationSelectListener;

public abstract class FragmentBase implements DialogFragmentInjector, StationPickListener, FragmentInjector, ConfirmListener, Dismissible, ActionListener, StationSelectListener, Reloadable, OnSelectionListener, FragmentInjector2, RouteInfoBinder, RouteListFragmentInjector, RouteMapFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
