package com.fenvevo.appsflyer.api;

/**
 * Remote config specific for Appsflyer.
 */
public interface AppsFlyerRemoteConfig {
}
