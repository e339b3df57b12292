/*
 * Supports tipping on the card reader. It checks that the saved reader type, its firmware and the
 * merchant currency allow it. It turns the configured tip rates into minor-unit amounts and whole
 * percentages, and writes the chosen tip back to the order. Amounts are converted using the
 * currency's minimum fraction digits, and only two-digit currencies count as supported.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.android.logging.Log
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.contract.contracts.TippingContract
import com.fenvevo.core.validatorsformatters.currency.LocalMoneyFormatUtils
import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.util.StringUtils
import com.fenvevo.reader.core.pinplus.model.TipRate
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TipOnCardReaderHelper @Inject constructor(
    private val readerPreferencesManager: ReaderPreferencesManager,
    private val identityModel: IdentityModel,
    private val orderModel: OrderModel,
    private val tippingContract: TippingContract,
    private val cardReaderHelper: CardReaderHelper,
) {
    var showTipOnDevice: Boolean = false

    /**
     * The rate is a fraction of the gross amount, and the result is in minor units rounded half
     * up. For example, gross 12.34 at rate 0.15 gives 1.851, which moves to 185.1 and rounds to
     * 185.
     */
    private fun calculateAmountByPercentage(percentage: BigDecimal) =
        orderModel.getGrossAmount()
            .multiply(percentage)
            .movePointRight(getDecimalPlaces())
            .setScale(0, RoundingMode.HALF_UP)
            .toInt()

    private fun getDecimalPlaces(): Int {
        return LocalMoneyFormatUtils.getNumberFormat(identityModel.serverCurrencyCode!!).minimumFractionDigits
    }

    /**
     * Converts a fraction to a whole percent: 0.125 becomes 12.5, which rounds half up to 13.
     */
    private fun getTipPercentageAsInt(tipPercentage: BigDecimal) =
        tipPercentage.multiply(BigDecimal(DECIMAL_TO_PERCENT_FACTOR))
            .setScale(0, RoundingMode.HALF_UP).toInt()

    /**
     * The blank check runs first, so getDecimalPlaces, which force-unwraps the currency code, is
     * only reached when a code is present.
     */
    private fun isCurrencySupported() =
        !identityModel.serverCurrencyCode.isNullOrBlank() &&
            getDecimalPlaces() == supportedDecimalPlaces

    private fun isReaderSupported() = isTipOnSoloAvailable() || isTipOnSoloLiteAvailable()

    private fun isTipOnSoloAvailable() =
        cardReaderHelper.isSoloReaderSaved() &&
            isVersionSupported(TIPPING_SUPPORTED_FROM_SOLO_VERSION)

    private fun isTipOnSoloLiteAvailable() =
        cardReaderHelper.isSoloLiteReaderSaved() &&
            isVersionSupported(TIPPING_SUPPORTED_FROM_SOLO_LITE_VERSION)

    private fun isVersionSupported(minVersion: String) =
        StringUtils.isGreaterOrEqualToSoftwareVersion(
            minVersion,
            readerPreferencesManager.getSavedReaderMainSoftwareVersion()
        )

    /**
     * Returns null when the contract has no tip rates.
     */
    fun getCalculatedTipRates() =
        tippingContract.getTipRates()?.map { rate ->
            TipRate(
                calculateAmountByPercentage(rate),
                getTipPercentageAsInt(rate)
            )
        }

    fun getTipOnDeviceDrawableRes(): Int {
        return if (cardReaderHelper.isSoloReaderSaved()) R.drawable.solo_tip_on_device else R.drawable.solo_lite_tip_on_device
    }

    /**
     * There is no rounding here: toInt drops any digits beyond the currency's fraction digits.
     */
    fun getTotalAmount() = orderModel.getGrossAmount().movePointRight(getDecimalPlaces()).toInt()

    fun isTipOnDeviceAvailable(): Boolean {
        val isReaderSupported = isReaderSupported()
        return if (!isReaderSupported) {
            Log.d("Reader does not support tip on device functionality")
            false
        } else if (!isCurrencySupported()) {
            Log.d("Currency is not supported ${identityModel.serverCurrencyCode}")
            false
        } else {
            Log.d("Tip on device is available for the reader")
            true
        }
    }

    /**
     * Reverses the minor-unit conversion: 185 with two decimal places becomes 1.85.
     */
    fun setTipAmount(tipAmount: Int) {
        orderModel.tipAmount = BigDecimal(tipAmount).movePointLeft(getDecimalPlaces())
    }

    private val supportedDecimalPlaces: Int = 2
}

private const val DECIMAL_TO_PERCENT_FACTOR: Int = 100
const val TIPPING_SUPPORTED_FROM_SOLO_VERSION: String = "3.3.12.1"
const val TIPPING_SUPPORTED_FROM_SOLO_LITE_VERSION: String = "2.2.1.29"
