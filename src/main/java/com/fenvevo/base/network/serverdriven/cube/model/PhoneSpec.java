/*
 * Keeps the list of per-country phone rules plus the local country, and resolves a rule by country
 * code through a lazily built cache. Callers set the list with setCountries before lookups,
 * because a cached result is never refreshed after the list changes.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import android.text.TextUtils;

import com.fenvevo.android.logging.Log;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneSpec implements Serializable {

    private List<Country> mCountries;
    private Country mLocalCountry;
    private Map<String, Country> mMap;

    public PhoneSpec() {
       mCountries = Collections.emptyList();
    }

    public List<Country> getCountries() {
        return mCountries;
    }

    public Country getLocalCountry() {
        // Only logs the problem; the possibly null or invalid country is still returned to the
        // caller.
        if (mLocalCountry == null || TextUtils.isEmpty(mLocalCountry.getCountryCode())) {
            Log.e("Local country spec is null or otherwise invalid!");
        }
        return mLocalCountry;
    }

    public Country getValidationRuleForCountry(String countryCode) {
        if (mMap == null) {
            mMap = new HashMap<>();
        }

        // containsKey rather than a null check means a failed lookup is cached as null and not
        // searched again. Keys are cached as given, so "ab" and "AB" get separate entries that
        // point to the same Country.
        if (!mMap.containsKey(countryCode)) {
            mMap.put(countryCode, findRuleFor(countryCode));
        }
        return mMap.get(countryCode);
    }

    private Country findRuleFor(String countryCode) {
        for (Country country: mCountries) {
            // Compares case-insensitively. Every Country in the list must have a non-null code, or
            // this throws.
            if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
                return country;
            }
        }
        return null;
    }

    public void setCountries(List<Country> countries) {
        mCountries = countries;
    }

    public void setLocalCountry(Country localCountry) {
        mLocalCountry = localCountry;
    }
}
