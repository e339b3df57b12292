/*
 * A country's phone numbering rules, held in public fields that can be set directly or through
 * setters and read through the CountryValidationRule getters. isEmpty tells whether the prefixes
 * needed to handle a number are all present.
 */
package com.fenvevo.base.network.serverdriven.cube.model;

import com.fenvevo.base.network.serverdriven.cube.CountryValidationRule;

import java.io.Serializable;

/**
 * Phone number validation rules of a country.
 */
public class Country implements CountryValidationRule, Serializable {

    public String mCountryCode;

    public String mCountryPrefix;

    /**
     * Read back by getInternationalPrefix, whose name differs from this field's.
     */
    public String mInternationalDialPrefix;

    public String mMobilePrefixRegex;

    public String mNationalTrunk;

    /**
     * Upper and lower bounds on the subscriber part's length; an int left unset reads as 0.
     */
    public int mSubscriberNumberLengthMax;

    public int mSubscriberNumberLengthMin;

    /**
     * No setter exists for the country code, so it is set only through the public field.
     */
    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCountryPrefix() {
        return mCountryPrefix;
    }

    public String getInternationalPrefix() {
        return mInternationalDialPrefix;
    }

    public String getMobilePrefixRegex() {
        return mMobilePrefixRegex;
    }

    public String getNationalTrunk() {
        return mNationalTrunk;
    }

    @Override
    public int getSubscriberNumberLengthMax() {
        return mSubscriberNumberLengthMax;
    }

    @Override
    public int getSubscriberNumberLengthMin() {
        return mSubscriberNumberLengthMin;
    }

    /**
     * Empty when any of the three prefixes is null; the country code, mobile regex and lengths are
     * not checked, so lengths of 0 still count as filled.
     */
    public boolean isEmpty() {
        return mInternationalDialPrefix == null
                || mNationalTrunk == null
                || mCountryPrefix == null;
    }

    public void setCountryPrefix(String countryPrefix) {
        mCountryPrefix = countryPrefix;
    }

    public void setInternationalDialPrefix(String internationalDialPrefix) {
        mInternationalDialPrefix = internationalDialPrefix;
    }

    public void setMobilePrefixRegex(String mobilePrefixRegex) {
        mMobilePrefixRegex = mobilePrefixRegex;
    }

    public void setNationalTrunk(String nationalTrunk) {
        mNationalTrunk = nationalTrunk;
    }
    public void setSubscriberNumberLengthMax(int subscriberNumberLengthMax) {
        mSubscriberNumberLengthMax = subscriberNumberLengthMax;
    }

    public void setSubscriberNumberLengthMin(int subscriberNumberLengthMin) {
        mSubscriberNumberLengthMin = subscriberNumberLengthMin;
    }
}
