package bikescreen;

import com.dormeno.metro.ui.bike.BikeMapActivity;
import app.bike.BikeMapActivityInjector;
import app.locale.InjectedLocaleActivity;

/**
 * Hilt base of BikeMapActivity: the shared InjectedLocaleActivity with this
 * activity's injection.
 */
public abstract class BaseActivity extends InjectedLocaleActivity {
    @Override
    protected final void inject() {
        ((BikeMapActivityInjector) generatedComponent()).injectBikeMapActivity((BikeMapActivity) this);
    }
}
