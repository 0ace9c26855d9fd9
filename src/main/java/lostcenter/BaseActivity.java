package lostcenter;

import com.dormeno.metro.ui.lost.LostCenterActivity;
import app.misc.MiscActivityInjector;
import app.locale.InjectedLocaleActivity;

/**
 * Hilt base of LostCenterActivity: the shared InjectedLocaleActivity with this
 * activity's injection.
 */
public abstract class BaseActivity extends InjectedLocaleActivity {
    @Override
    protected final void inject() {
        ((MiscActivityInjector) generatedComponent()).injectLostCenterActivity((LostCenterActivity) this);
    }
}
