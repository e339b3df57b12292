/*
 * Final class implementing AppsFlyer with no members, since that interface declares no methods.
 */
package com.fenvevo.appsflyer.api;

public final class AppsFlyerStub implements AppsFlyer {
}
