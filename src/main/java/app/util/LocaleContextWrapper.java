/*
 * Builds a Context whose resources use a given locale: Factory.wrap copies the current
 * configuration, sets the locale in the copy, applies it, and wraps the resulting context in a
 * LocaleContextWrapper, which adds no behavior of its own to ContextWrapper.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context context) {
        super(context);
    }

    public static final class Factory {
        public static LocaleContextWrapper wrap(Context context, Locale locale) {
            Intrinsics.checkNotNullParameter(context, "c");
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Edits a copy, so on API 25 and above the original resources keep their
            // configuration.
            Configuration configuration = new Configuration(resources.getConfiguration());
            Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleList localeList = new LocaleList(locale);
                // From API 24 the locale also becomes the process-wide default locale list, not
                // just the configuration's.
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                // Before API 24 the configuration holds a single locale field only.
                configuration.locale = locale;
            }
            // This threshold is one level higher than the one above, so API 24 devices set a
            // LocaleList but still take the updateConfiguration branch.
            if (Build.VERSION.SDK_INT >= 25) {
                Context contextCreateConfigurationContext =
                        context.createConfigurationContext(configuration);
                Intrinsics.checkNotNullExpressionValue(
                        contextCreateConfigurationContext,
                        "context.createConfigurationContext(configuration)"
                );
                context = contextCreateConfigurationContext;
            } else {
                // Changes the passed context's own resources in place, so the wrapper wraps the
                // original context rather than a new one.
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }

            return new LocaleContextWrapper(context);
        }
    }
}
