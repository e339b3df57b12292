package com.fenvevo.merchant.util;

import android.net.Uri;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Models.UserModel;

import java.util.Locale;

/**
 * Utility class for getting system locale information.
 */
public class LocaleUtils {

    /**
     * Append locale and country query parameters to the provided url
     */
    public static Uri appendUriWithDashedLocaleAndCountryParameters(final String url) {
        // This assumes a UserModel is registered. A null country code is appended as "null" by the
        // Uri builder.
        return appendUriWithDashedLocaleParameter(url)
                .buildUpon()
                .appendQueryParameter("country",
                        CoreState.Instance().get(UserModel.class).getBusinessCountryCode())
                .build();
    }

    public static Uri appendUriWithDashedLocaleParameter(final String url) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("locale", LocaleUtils.getDashedLocale())
                .build();
    }

    /**
     * Append the locale only parameter to the provided url
     */
    public static Uri appendUriWithLocaleParameter(final String url) {
        // This keeps the underscore form such as en_GB, unlike the dashed variants.
        return Uri.parse(url).buildUpon().appendQueryParameter("locale",
                Locale.getDefault().toString()).build();
    }

    /**
     * Appends locale and lang query parameters.
     */
    public static Uri appendUrlWithLanguageAndLocaleParameters(final String url) {
        return appendUriWithLocaleParameter(url)
                .buildUpon()
                .appendQueryParameter("lang",
                        Locale.getDefault().getLanguage())
                .build();
    }

    /**
     * @return Locale in the format en-GB
     */
    public static String getDashedLocale() {
        // Only the first underscore is replaced, so en_GB becomes en-GB, while a variant such as
        // de_DE_POSIX becomes de-DE_POSIX.
        return Locale.getDefault().toString().replaceFirst("_", "-");
    }

    /**
     * @return Locale in lower case
     */
    public static String getLowerCaseLocale() {
        return getDashedLocale().toLowerCase();
    }

}
