/*
 * Abstract generic view-model base that only hands the Application to y4.c_2.
 */
package app.callback;

import android.app.Application;

public abstract class AppViewModel<T> extends y4.c_2<T> {
    public AppViewModel(Application application) {
        super(application);
    }
}
