/*
 * Gives an analytics flag built on a stubbed remote configuration instead of a live one.
 */
package com.fenvevo.merchant.reader.tracking.stub

import com.fenvevo.base.analytics.tracking.MixpanelAnalyticsFlag

class MixpanelAnalyticsFlagStub : MixpanelAnalyticsFlag(RemoteConfigurationStub())
