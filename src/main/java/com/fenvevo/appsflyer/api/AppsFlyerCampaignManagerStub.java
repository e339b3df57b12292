/*
 * Final class implementing AppsFlyerCampaignManager with no fields or methods, since the interface
 * declares none.
 */
package com.fenvevo.appsflyer.api;

public final class AppsFlyerCampaignManagerStub implements AppsFlyerCampaignManager {

}
