/*
 * Empty interface with no methods; AppsFlyerConversionAttributesStub implements it without adding
 * members.
 */
package com.fenvevo.appsflyer.api;

public interface AppsFlyerConversionAttributes {
}
