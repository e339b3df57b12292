/*
 * processEvent takes a login result and replaces both settings at once, so each call overwrites
 * the outcome of the one before it; a null result, or one without settings, sets both back to
 * UNAVAILABLE.
 */
package com.fenvevo.merchant.reader.models

import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * The merchant's reader settings, as the login reply's "settings" gives them; a setting the reply leaves out
 * is unavailable.
 */
@Singleton
class ReaderConfigurationModel @Inject constructor() {

    var readerPaymentFeatureSetting: FeatureSetting = FeatureSetting.UNAVAILABLE
        private set

    var offlinePaymentFeatureSetting: FeatureSetting = FeatureSetting.UNAVAILABLE
        private set

    fun processEvent(resultObject: JSONObject?) {
        val settings = resultObject?.optJSONObject(rpcProtocol.SETTINGS)
        readerPaymentFeatureSetting = settings.featureSetting(rpcProtocol.SETTINGS_READER_PAYMENT)
        offlinePaymentFeatureSetting = settings.featureSetting(rpcProtocol.SETTING_READER_OFFLINE_PAYMENT)
    }

    /**
     * A value counts only when it equals a FeatureSetting name exactly, case included; any other
     * value also yields UNAVAILABLE.
     */
    private fun JSONObject?.featureSetting(name: String): FeatureSetting =
        this?.optString(name)?.let { value -> FeatureSetting.values().firstOrNull { it.name == value } }
            ?: FeatureSetting.UNAVAILABLE
}
