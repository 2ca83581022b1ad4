/*
 * Returns a context whose configuration uses the given locale, so its resources resolve in that
 * language. The Configuration taken from the resources is changed in place. On API 24 and above,
 * the process-wide default LocaleList is also replaced. On API 25 and above, a new configuration
 * context is created; below that, the base resources are updated directly.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public  class LocaleContextWrapper extends ContextWrapper {

    /**
     * Read once when the class is initialised; it does not follow later changes of locale.
     */
    public static Locale defaultLocale = Locale.getDefault();

    public static ContextWrapper wrapWithLocale(Context baseContext, Locale newLocale) {
        Context context = baseContext;
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.locale = newLocale;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            context = context.createConfigurationContext(configuration);
        } else {
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }

        return new LocaleContextWrapper(context);
    }
    
    public LocaleContextWrapper(Context base) {
        super(base);
    }
}
