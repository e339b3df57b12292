/*
 * Final class implementing AppsFlyerDeeplinkManager with no members, since the interface declares
 * no methods.
 */
package com.fenvevo.appsflyer.api;

public final class AppsFlyerDeeplinkManagerStub implements AppsFlyerDeeplinkManager {

}
