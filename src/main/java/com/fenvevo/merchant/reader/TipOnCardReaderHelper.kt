/*
 * Derives tip figures for the current order and writes a chosen tip back to it, converting between
 * major units and integer minor units by the decimal places of the server currency. Each getter
 * reads the shared OrderModel instance at call time, so its results follow changes to the order.
 * Showing tips on the device needs a SOLO reader at or above a minimum software version and a
 * two-decimal currency.
 */
package com.fenvevo.merchant.reader

import com.fenvevo.base.common.util.LocalMoneyFormatUtils
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.OrderModel
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.util.StringUtils
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TipOnCardReaderHelper @Inject constructor(
    private val readerPreferencesManager: ReaderPreferencesManager,
    private val identityModel: IdentityModel
) {
    var showTipOnDevice = false

    /**
     * Example: a gross amount of 12.34 with 2 decimal places gives 1234, and toInt drops any
     * fraction that is left.
     */
    val totalAmount: Int
        get() = OrderModel.Instance().getGrossAmount().movePointRight(decimalPlaces).toInt()

    private val decimalPlaces: Int
        get() = LocalMoneyFormatUtils.getDecimalPlaces(
            identityModel.getServerCurrencyCode()
        )

    val calculatedRates: IntArray
        get() = intArrayOf(
            getRateForPercentage(TEN_PERCENT_STRING),
            getRateForPercentage(FIFTEEN_PERCENT_STRING),
            getRateForPercentage(TWENTY_PERCENT_STRING)
        )

    val isTipOnDeviceAvailable: Boolean
        get() = (
            readerPreferencesManager.getSavedReaderType()
                === Reader.Type.SOLO
            ) && !StringUtils.isLessThanSoftwareVersion(
                SUPPORTED_FROM_SOLO_VERSION,
                readerPreferencesManager.getSavedReaderMainSoftwareVersion()
            ) && decimalPlaces == 2

    /**
     * Example: 12.34 times 0.10 is 1.2340, which becomes 123 after the two-place shift and
     * truncation.
     */
    private fun getRateForPercentage(percentage: String): Int {
        return OrderModel.Instance().getGrossAmount().multiply(BigDecimal(percentage))
            .movePointRight(decimalPlaces).toInt()
    }

    /**
     * Reverses the scaling, so 250 with 2 decimal places stores a tip of 2.50.
     */
    fun setTipAmount(tipAmount: Int) {
        OrderModel.Instance()
            .setTipAmount(BigDecimal(tipAmount).movePointLeft(decimalPlaces))
    }

    /**
     * True only for gross amounts strictly below 10 major units.
     */
    fun shouldDoSmartTipping(): Boolean {
        return OrderModel.Instance().getGrossAmount()
            .compareTo(BigDecimal(SMART_TIPPING_THRESHOLD)) < 0
    }

    companion object {
        private const val TEN_PERCENT_STRING = "0.10"
        private const val FIFTEEN_PERCENT_STRING = "0.15"
        private const val TWENTY_PERCENT_STRING = "0.20"
        private const val SMART_TIPPING_THRESHOLD = 10
        const val SUPPORTED_FROM_SOLO_VERSION = "3.3.12.1"
    }
}
