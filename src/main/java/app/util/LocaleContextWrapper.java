package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import if_.j_2;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context context) {
        super(context);
    }

    public static final class Factory {
        /**
         * Wraps context, or one derived from it, so its resources resolve against locale.
         */
        public static LocaleContextWrapper wrap(Context context, Locale locale) {
            j_2.f(context, "c");
            Resources resources = context.getResources();
            j_2.e(resources, "context.resources");
            Configuration configuration = resources.getConfiguration();
            j_2.e(configuration, "resources.configuration");
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList localeList = new LocaleList(locale);
                // On API 24+ this also replaces the process-wide default LocaleList, not only this
                // context's locale.
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                configuration.locale = locale;
            }
            // API 25+ gets a new context built from the configuration; below that the existing
            // Resources are updated in place, which every holder of them sees.
            if (Build.VERSION.SDK_INT >= 25) {
                Context contextCreateConfigurationContext =
                        context.createConfigurationContext(configuration);
                j_2.e(
                        contextCreateConfigurationContext,
                        "context.createConfigurationContext(configuration)"
                );
                context = contextCreateConfigurationContext;
            } else {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }

            return new LocaleContextWrapper(context);
        }
    }
}
