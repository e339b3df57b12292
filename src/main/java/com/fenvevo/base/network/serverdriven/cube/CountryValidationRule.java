package com.fenvevo.base.network.serverdriven.cube;

/**
 * The numbering rules of one country that phone numbers are checked against.
 */
public interface CountryValidationRule {
    String getCountryPrefix();

    String getInternationalPrefix();

    String getMobilePrefixRegex();

    String getNationalTrunk();

    int getSubscriberNumberLengthMax();

    int getSubscriberNumberLengthMin();
}
