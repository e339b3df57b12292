/*
 * Adapts an IdentityModel to the UserDetailsProvider interface. Five properties are read live from
 * the model on every access: business category, country, name, currency and merchant code. Every
 * other property logs a warning and returns a fixed fallback: null for nullable strings, false for
 * flags, and an empty string for non-null strings. Callers therefore cannot tell an unsupported
 * value from an absent or disabled one.
 */
package com.fenvevo.merchant.reader.identitylib.helpers

import com.bumptech.glide.Logger
import com.fenvevo.base.common.config.UserDetailsProvider
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel

class IdentityModelUserDetailsProvider(
    private val identityModel: IdentityModel
) : UserDetailsProvider {
    override val businessCategoryCode: String?
        get() = identityModel.businessCategoryCode

    override val businessCountryCode: String?
        get() = identityModel.businessCountryCode

    override val businessName: String?
        get() = identityModel.businessName

    /**
     * Currency is taken from the model's serverCurrencyCode, not from a field named currencyCode.
     */
    override val currencyCode: String?
        get() = identityModel.serverCurrencyCode

    @Suppress("EmptyFunctionBlock")
    override val firstName: String?
        get() {
            // The warning is emitted on every read, so repeated access produces repeated log
            // lines.
            Logger.warn("firstName not implemented in SDK!")
            return null
        }

    /**
     * All boolean properties that the model does not back report false, which looks the same as a
     * setting that is switched off.
     */
    override val isCashManagementEnabled: Boolean
        get() {
            Logger.warn("isCashManagementEnabled not implemented in SDK!")
            return false
        }

    override val isCashPaymentEnabled: Boolean
        get() {
            Logger.warn("isCashPaymentEnabled not implemented in SDK!")
            return false
        }

    override val isDashboardSignUpComplete: Boolean
        get() {
            Logger.warn("isDashboardSignUpComplete not implemented in SDK!")
            return false
        }

    override val isSubAccount: Boolean
        get() {
            Logger.warn("isSubAccount not implemented in SDK!")
            return false
        }

    override val isSurchargingEnabled: Boolean
        get() {
            Logger.warn("isSurchargingEnabled not implemented in SDK!")
            return false
        }

    override val landline: String?
        get() {
            Logger.warn("landline not implemented in SDK!")
            return null
        }

    override val lastName: String?
        get() {
            Logger.warn("lastName not implemented in SDK!")
            return null
        }

    override val merchantCode: String?
        get() = identityModel.merchantCode

    /**
     * This property is declared non-null, so its fallback is an empty string rather than null, as
     * with surchargingRate and userId. A null check will not detect the missing value.
     */
    override val merchantEmail: String
        get() {
            Logger.warn("merchantEmail not implemented in SDK!")
            return ""
        }

    override val mobilePhone: String?
        get() {
            Logger.warn("mobilePhone not implemented in SDK!")
            return null
        }

    override val pricesIncludeTaxes: Boolean
        get() {
            Logger.warn("pricesIncludeTaxes not implemented in SDK!")
            return false
        }

    override val serverSettingIncludingVat: Boolean
        get() {
            Logger.warn("serverSettingIncludingVat not implemented in SDK!")
            return false
        }

    override val surchargingRate: String
        get() {
            Logger.warn("surchargingRate not implemented in SDK!")
            return ""
        }

    override val userId: String
        get() {
            Logger.warn("userId not implemented in SDK!")
            return ""
        }
}
