/*
 * Adapts an IdentityModel to the UserDetailsProvider interface by reading a few merchant fields
 * from the model each time they are accessed. The country flags are worked out from
 * businessCountryCode on every read, so they follow the model's current value. Every other
 * interface member is delegated to notImplemented, along with a lambda that gives an empty, false
 * or null value. The only state held is the model reference.
 */
package com.fenvevo.identity.login.helpers

import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.identity.login.models.IdentityModel
import java.math.BigDecimal

internal class IdentityModelUserDetailsProvider(
    private val identityModel: IdentityModel
) : UserDetailsProvider {

    /**
     * Read through a getter rather than stored, so a null code in the model comes back as null,
     * and every country flag below then evaluates to false.
     */
    override val businessCountryCode: String?
        get() = identityModel.businessCountryCode
    val businessName: String?
        get() = identityModel.businessName
    /**
     * Each flag is an exact, case-sensitive match on the two-letter code: "AU" gives true, while
     * "au" or "AUS" gives false.
     */
    val isAustralianMerchant: Boolean
        get() = businessCountryCode == "AU"
    val isBrazilianMerchant: Boolean
        get() = businessCountryCode == "BR"
    val isChileanMerchant: Boolean
        get() = businessCountryCode == "CL"
    val isFrenchMerchant: Boolean
        get() = businessCountryCode == "FR"
    val isIrishMerchant: Boolean
        get() = businessCountryCode == "IE"
    val isItalianMerchant: Boolean
        get() = businessCountryCode == "IT"
    /**
     * True for "BR" or "CL" only, so it equals isBrazilianMerchant || isChileanMerchant; for
     * example "CL" gives true and "AR" gives false.
     */
    val isLatamMerchant: Boolean
        get() = businessCountryCode == "BR" || businessCountryCode == "CL"
    /**
     * The code tested is "GB", so a value of "UK" gives false.
     */
    val isUkMerchant: Boolean
        get() = businessCountryCode == "GB"
    /**
     * The currency comes from the model's serverCurrencyCode field, not from a field named
     * currencyCode.
     */
    override val currencyCode: String?
        get() = identityModel.serverCurrencyCode
    override val businessCategoryCode: String?
        get() = identityModel.businessCategoryCode
    override val merchantCode: String?
        get() = identityModel.merchantCode
    /**
     * From here to the end, each member is handed to notImplemented with a lambda whose value
     * matches the property's type: "" for String, false for Boolean and null for nullable types.
     */
    override val userId: String by notImplemented { "" }
    override val pricesIncludeTaxes: Boolean by notImplemented { false }
    override val merchantEmail: String by notImplemented { "" }
    override val mobilePhone: String? by notImplemented { null }
    override val landline: String? by notImplemented { null }
    override val isSubAccount: Boolean by notImplemented { false }
    override val firstName: String? by notImplemented { null }
    override val lastName: String? by notImplemented { null }
    override val isDashboardSignUpComplete: Boolean by notImplemented { false }
    override val isDashboardFlowType: Boolean by notImplemented { false }
    override val isSurchargingEnabled: Boolean by notImplemented { false }
    override val isSurchargingChangeAllowed: Boolean by notImplemented { false }
    override val surchargingRate: String by notImplemented { "" }
    override val serverSettingIncludingVat: Boolean by notImplemented { false }
    override val isCashPaymentEnabled: Boolean by notImplemented { false }
    override val isCashPaymentAvailable: Boolean by notImplemented { false }
    override val isCashManagementEnabled: Boolean by notImplemented { false }
    override val isTippingEnabled: Boolean by notImplemented { false }
    override val isMobilePaymentEnabled: Boolean by notImplemented { false }
    override val isVirtualTerminalPaymentEnabled: Boolean by notImplemented { false }
    override val businessFirstAddressLine: String? by notImplemented { null }
    override val businessSecondAddressLine: String? by notImplemented { null }
    override val businessCity: String? by notImplemented { null }
    override val businessPostCode: String? by notImplemented { null }
    override val isMultipleOpenOrdersEnabled: Boolean by notImplemented { false }
    override val isTableManagementEnabled: Boolean by notImplemented { false }
    override val isPinCodeFeatureEnabled: Boolean by notImplemented { false }
    override val isSalesPeriodFeatureEnabled: Boolean by notImplemented { false }
    override val isKdsEnabled: Boolean by notImplemented { false }
    override val tipRates: List<BigDecimal>? by notImplemented { null }
    override val isOrderTypeEnabled: Boolean? by notImplemented { null }
    override val defaultOrderTypeSelected: String? by notImplemented { null }
    override val publicBusinessName: String? by notImplemented { null }
    override val publicBusinessAddress: Address? by notImplemented { null }
}
