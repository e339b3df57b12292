package com.fenvevo.merchant.serverdriven.model;

import android.text.TextUtils;

import com.fenvevo.android.logging.Log;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class wrapping country specific phone number specification. Contains the countries
 * with a phone specification and the local country.
 */
public class PhoneSpec implements Serializable {

    public Country mLocalCountry;
    public List<Country> mCountries = Collections.emptyList();
    public Map<String, Country> mMap;

    /**
     * Linear, case-insensitive search; it throws if a country has a null code.
     */
    private Country findRuleFor(String countryCode) {
        for (Country country : mCountries) {
            if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
                return country;
            }
        }
        return null;
    }

    public List<Country> getCountries() {
        return mCountries;
    }

    public Country getLocalCountry() {
        // Only logs the problem and still returns the value, which may be null or invalid.
        if (mLocalCountry == null || TextUtils.isEmpty(mLocalCountry.getCountryCode())) {
            Log.e("Local country spec is null or otherwise invalid!");
        }
        return mLocalCountry;
    }

    /**
     * Lookups are cached with the exact key given, so "de" and "DE" are cached as separate entries
     * that resolve to the same country.
     */
    public Country getValidationRuleForCountry(String countryCode) {
        // init cache map
        if (mMap == null) {
            mMap = new HashMap<>();
        }

        // lookup cache if the rule exists, if not trying to find it, if nothing is found,
        // will return null anyways
        if (!mMap.containsKey(countryCode)) {
            // A miss is cached as null as well, so later changes to mCountries are not seen for
            // keys already looked up.
            mMap.put(countryCode, findRuleFor(countryCode));
        }
        return mMap.get(countryCode);
    }

    /**
     * Does not clear mMap, so rules cached before the change remain in use.
     */
    public void setCountries(final List<Country> countries) {
        this.mCountries = countries;
    }

    /**
     * Set country specs for the local phone
     *
     * @param localCountry local country spec
     */
    public void setLocalCountry(final Country localCountry) {
        mLocalCountry = localCountry;
    }

}
