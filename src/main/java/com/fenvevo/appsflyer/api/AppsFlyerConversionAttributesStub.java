/*
 * Final class implementing AppsFlyerConversionAttributes with no members, since the interface
 * declares no methods.
 */
package com.fenvevo.appsflyer.api;

public final class AppsFlyerConversionAttributesStub implements AppsFlyerConversionAttributes {

}
