/*
 * Decides whether the card reader page may be shown from a given entry screen. It combines the
 * reader configuration, country support, the app build flavour and the device type. Profile and
 * Tools share one rule, gated on the reader-setting permission. Home and the Tools reader shop
 * share another, gated on the reader payment feature setting passed through the tile helper. Every
 * path also needs a supported country, a flavour other than the two excluded ones, and
 * isRegisterPlus being false.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.config.ProductFlavor
import com.fenvevo.merchant.reader.helpers.CardReaderTileHelper
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import javax.inject.Inject

class GetCardReaderPageAvailableUseCase @Inject constructor(
    private val cardReaderTileHelper: CardReaderTileHelper,
    private val readerConfigurationModel: ReaderConfigurationModel,
    private val configProvider: ConfigProvider,
) {
    operator fun invoke(source: CardReaderPageSource): Boolean =
        when (source) {
            CardReaderPageSource.PROFILE -> isAvailableFromProfile()
            CardReaderPageSource.HOME, CardReaderPageSource.TOOLS_CR_SHOP -> isAvailableFromHome()
            CardReaderPageSource.TOOLS -> isAvailableFromTools()
        }

    private fun isDeviceSupported(): Boolean = !(configProvider as AppConfigProvider).isRegisterPlus

    private fun isAppBuildFlavorSupported(): Boolean = (configProvider as AppConfigProvider).productFlavor != ProductFlavor.Terminal && (configProvider as AppConfigProvider).productFlavor != ProductFlavor.Adyen

    private fun isSupportedCountry(): Boolean = !cardReaderTileHelper.isUnsupportedCountry()

    /**
     * The conditions short-circuit from left to right, so when the configuration flag is false the
     * country and config checks are never evaluated.
     */
    private fun isAvailableFromProfile(): Boolean = readerConfigurationModel.isReaderSettingAllowed && isSupportedCountry() && isAppBuildFlavorSupported() && isDeviceSupported()

    private fun isAvailableFromHome(): Boolean =
        cardReaderTileHelper.isSettingOn(
            readerConfigurationModel.readerPaymentFeatureSetting,
        ) &&
            isSupportedCountry() && isAppBuildFlavorSupported() &&
            isDeviceSupported()

    private fun isAvailableFromTools(): Boolean = isAvailableFromProfile()
}
