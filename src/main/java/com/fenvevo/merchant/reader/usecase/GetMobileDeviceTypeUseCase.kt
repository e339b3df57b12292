/*
 * Returns the string resource naming the device. Register apps always get one fixed label whatever
 * isTablet says; every other app gets a tablet or a phone label based on isTablet.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.merchant.reader.R
import javax.inject.Inject

class GetMobileDeviceTypeUseCase @Inject constructor(
    private val configProvider: ConfigProvider,
) {
    operator fun invoke(isTablet: Boolean): Int =
        if ((configProvider as AppConfigProvider).isRegisterApp()) {
            R.string.sumup_pos_lite
        } else {
            if (isTablet) R.string.sumup_tablet else R.string.sumup_phone
        }
}
