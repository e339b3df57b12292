/*
 * Final class implementing AppsFlyerRemoteConfig with no members, since the interface declares no
 * methods.
 */
package com.fenvevo.appsflyer.api;

public final class AppsFlyerRemoteConfigStub implements AppsFlyerRemoteConfig {

}
