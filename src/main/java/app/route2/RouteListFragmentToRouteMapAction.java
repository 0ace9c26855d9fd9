/*
 * Navigation action from the route list to the route map screen. It carries a title and a list
 * position as arguments and compares by those two values.
 */
package app.route2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dormeno.metro.R;

import kotlin.jvm.internal.Intrinsics;

public final class RouteListFragmentToRouteMapAction implements NavDirections {

    public final String title;
    public final int position;
    public final int actionId;

    public RouteListFragmentToRouteMapAction(String str, int position) {
        this.title = str;
        this.position = position;
        this.actionId = R.id.action_routeListFragment_to_routeMapFragment;
    }


    @Override
    public final Bundle getArguments() {
        // Each call returns a fresh Bundle, so callers may modify it without affecting later
        // navigations. A null title is stored as null.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("title", title);
        return bundle;
    }



    @Override
    public final int getActionId() {
        return actionId;
    }



    /**
     * Only title (null-safe) and position are compared, because actionId is fixed for every
     * instance of this class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteListFragmentToRouteMapAction)) {
            return false;
        }
        RouteListFragmentToRouteMapAction other = (RouteListFragmentToRouteMapAction) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return this.position == other.position;
    }



    @Override
    public final int hashCode() {
        // Example: title "B" (hash 66) and position 0 give 66 * 31 + 0 = 2046. This is consistent
        // with equals, which uses the same two fields.
        return (this.title.hashCode() * 31) + this.position;
    }



    @Override
    public final String toString() {
        return "ActionRouteListFragmentToRouteMapFragment(title=" + this.title + ", position=" + this.position + ")";
    }
}
