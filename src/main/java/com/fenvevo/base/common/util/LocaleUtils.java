package com.fenvevo.base.common.util;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Has no state; exists so it can be injected.
 */
public class LocaleUtils {

    @Inject
    public LocaleUtils() { }

    /**
     * @return the device's default locale, read on each call
     */
    public Locale currentLocale() {
        return Locale.getDefault();
    }

    /**
     * @return the country code of the device's default locale, e.g. "GB"
     */
    public static String getLocaleCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * @return the language code of the device's default locale, e.g. "en"
     */
    public static String getLocaleLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

}
