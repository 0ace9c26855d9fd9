package activity;

import com.dormeno.metro.ui.set.SettingActivity;
import app.settings.SettingsActivityInjector;
import app.locale.InjectedLocaleActivity;

/**
 * Hilt base of SettingActivity: the shared InjectedLocaleActivity with this
 * activity's injection.
 */
public abstract class BaseActivity extends InjectedLocaleActivity {
    @Override
    protected final void inject() {
        ((SettingsActivityInjector) generatedComponent()).injectSettingActivity((SettingActivity) this);
    }
}
