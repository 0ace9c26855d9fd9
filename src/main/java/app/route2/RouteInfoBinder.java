/*
 * Contract for code that binds onto a given route info fragment.
 */
package app.route2;

import com.dormeno.metro.ui.route.RouteInfoFragment;

public interface RouteInfoBinder {
	void bind(RouteInfoFragment fragment);
}
