package com.google.android.utils.language;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

/**
 * Applies the language of a country, given by its two-letter code, to an activity.
 */
public final class LocaleManager {

    public static void setLocale(Activity activity, String countryCode) {
        Locale locale = forCountry(countryCode);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The language the code itself names where there is one (de: German), otherwise the country's
     * likely language (us: English); below API 24 the first locale of that country, or English (US)
     * when none is known.
     */
    public static Locale forCountry(String countryCode) {
        if (Arrays.asList(Locale.getAvailableLocales()).contains(new Locale(countryCode))) {
            return new Locale(countryCode);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            ULocale likely = ULocale.addLikelySubtags(new ULocale("und_" + countryCode));
            return new Locale(likely.getLanguage(), likely.getCountry());
        }
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().equalsIgnoreCase(countryCode) && !locale.getLanguage().isEmpty()) {
                return new Locale(locale.getLanguage(), locale.getCountry());
            }
        }
        return Locale.US;
    }
}
