/*
 * Callback that hands a MainActivity to an implementer to bind against.
 */
package app.ui.main;

import com.dormeno.metro.ui.main.MainActivity;

public interface MainActivityCallback {
    void bind(MainActivity activity);
}
