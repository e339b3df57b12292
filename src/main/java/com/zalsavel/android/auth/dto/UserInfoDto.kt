/*
 * Holds the account, organization, cash-register, tax and feature-flag values for a user as one
 * value object, with each constructor argument and its backing field tagged by the same uppercase
 * key through the two aliased annotations. Only timeZoneId and userUUID are non-null; every other
 * property may be absent and is then held as null. Equality is written out by hand: equals
 * compares fields one by one and hashCode mixes a subset of them, so both methods must be edited
 * together whenever a property is added or removed.
 */
package com.zalsavel.android.auth.dto

import androidx.annotation.Keep
import com.zalsavel.android.auth.model.CurrencyId
import com.zalsavel.android.auth.model.TaxationMode
import com.zalsavel.android.auth.model.TaxationType
import com.zalsavel.android.auth.model.TimeZoneId
import java.math.BigDecimal
import java.util.Objects
import t4.a_2 as ParamName
import t4.b_2 as FieldName

@Keep
class UserInfoDto(
    @param:ParamName("PUBLIC_NAME") @field:FieldName("PUBLIC_NAME") val publicName: String?,
    @param:ParamName("USER_FULL_NAME") @field:FieldName("USER_FULL_NAME") val username: String?,
    @param:ParamName("ORGANIZATION_NAME") @field:FieldName("ORGANIZATION_NAME") val organizationName: String?,
    @param:ParamName("IS_OWNER_ACCOUNT") @field:FieldName("IS_OWNER_ACCOUNT") val isOwnerAccount: Boolean?,
    @param:ParamName("TIME_ZONE_ID") @field:FieldName("TIME_ZONE_ID") val timeZoneId: TimeZoneId,
    @param:ParamName("CASH_DENOMINATORS") @field:FieldName("CASH_DENOMINATORS") val cashDenominators: List<Long>?,
    @param:ParamName("CURRENCY") @field:FieldName("CURRENCY") val currency: CurrencyId?,
    @param:ParamName("IS_CASH_REGISTER_OPEN") @field:FieldName("IS_CASH_REGISTER_OPEN") val isCashRegisterOpen: Boolean?,
    @param:ParamName("HAS_CASH_REGISTER") @field:FieldName("HAS_CASH_REGISTER") val hasCashRegister: Boolean?,
    @param:ParamName("IS_CASH_REGISTER_ADMIN") @field:FieldName("IS_CASH_REGISTER_ADMIN") val isCashRegisterAdmin: Boolean?,
    @param:ParamName("EMAIL_ADDRESS") @field:FieldName("EMAIL_ADDRESS") val emailAddress: String?,
    @param:ParamName("IMAGE_URL_TEMPLATE") @field:FieldName("IMAGE_URL_TEMPLATE") val imageUrlTemplate: String?,
    @param:ParamName("USES_VAT") @field:FieldName("USES_VAT") val isUsesVat: Boolean?,
    @param:ParamName("DEFAULT_VAT_PERCENTAGE") @field:FieldName("DEFAULT_VAT_PERCENTAGE") val defaultVatPercentage: BigDecimal?,
    @param:ParamName("ALLOWED_VAT_PERCENTAGES") @field:FieldName("ALLOWED_VAT_PERCENTAGES") val allowedVATPercentages: List<BigDecimal>?,
    @param:ParamName("TAX_CODES") @field:FieldName("TAX_CODES") val availableTaxCodes: List<TaxCodeDto>?,
    @param:ParamName("DEFAULT_TAX_CODE") @field:FieldName("DEFAULT_TAX_CODE") val defaultTaxCode: String?,
    @param:ParamName("VAT_NUMBER") @field:FieldName("VAT_NUMBER") val vatNumber: String?,
    @param:ParamName("CASH_DENOMINATOR_ROUNDING_HINT") @field:FieldName("CASH_DENOMINATOR_ROUNDING_HINT") val cashDenominatorRoundingHint: Long?,
    @param:ParamName("COUNTRY_CALLING_CODE") @field:FieldName("COUNTRY_CALLING_CODE") val countryCallingCode: Int?,
    @param:ParamName("TERMINAL_LOCALE") @field:FieldName("TERMINAL_LOCALE") val terminalLocale: String?,
    @param:ParamName("COUNTRY_ID") @field:FieldName("COUNTRY_ID") val countryId: String?,
    @param:ParamName("BETA_FEATURES") @field:FieldName("BETA_FEATURES") val betaFeatures: Set<String>?,
    @param:ParamName("FEATURES") @field:FieldName("FEATURES") val features: Set<String>?,
    @param:ParamName("ACCESS") @field:FieldName("ACCESS") val access: AccessDto?,
    @param:ParamName("ORGANIZATION_SETTINGS") @field:FieldName("ORGANIZATION_SETTINGS") val organizationSettings: OrganizationSettingsDto?,
    @param:ParamName("USER_UUID") @field:FieldName("USER_UUID") val userUUID: String,
    @param:ParamName("ORGANIZATION_UUID") @field:FieldName("ORGANIZATION_UUID") val organizationUUID: String?,
    @param:ParamName("NEED_KYC") @field:FieldName("NEED_KYC") var isNeedKyc: Boolean?,
    @param:ParamName("NEEDS_DOC_UPLOAD") @field:FieldName("NEEDS_DOC_UPLOAD") var isNeedDocUpload: Boolean?,
    @param:ParamName("SHOW_ADVANCE") @field:FieldName("SHOW_ADVANCE") val isShowAdvance: Boolean?,
    @param:ParamName("ENABLED_PAYMENT_TYPES") @field:FieldName("ENABLED_PAYMENT_TYPES") val enabledPaymentTypes: List<String>?,
    @param:ParamName("HAS_GET_STARTED_LIST") @field:FieldName("HAS_GET_STARTED_LIST") val isGetStartedList: Boolean?,
    @param:ParamName("GRATUITY_AMOUNT_MAX_PERCENTAGE") @field:FieldName("GRATUITY_AMOUNT_MAX_PERCENTAGE") val gratuityAmountMaxPercentage: String?,
    @param:ParamName("MANUAL_APP_EVENTS") @field:FieldName("MANUAL_APP_EVENTS") val manualAppEvents: Map<String, String>?,
    @param:ParamName("TAXATION_MODE") @field:FieldName("TAXATION_MODE") val taxationMode: TaxationMode?,
    @param:ParamName("TAXATION_TYPE") @field:FieldName("TAXATION_TYPE") val taxationType: TaxationType?
) {
    // Compares every property except organizationName with ==, which calls each value's equals.
    // Lists must match element by element in order, sets and maps match regardless of order, and
    // nested DTOs compare through their own equals. BigDecimal equality is scale-sensitive, so a
    // defaultVatPercentage of 20.0 is not equal to 20.00, and allowedVATPercentages [7.0] differs
    // from [7.00].
    override fun equals(other: Any?): Boolean {
        // UserInfoDto is final, so this check admits only exact instances; null and any other type
        // fall through to false.
        if (other is UserInfoDto) {
            // Each operand pair uses ==, so two nulls count as equal and a null never equals a
            // non-null; an absent list and an empty list are therefore different. The && chain
            // stops at the first pair that differs.
            return (
                other.publicName == publicName && other.username == username &&
                        other.isOwnerAccount == isOwnerAccount && other.timeZoneId == timeZoneId &&
                        other.cashDenominators == cashDenominators && other.currency == currency &&
                        other.isCashRegisterOpen == isCashRegisterOpen && other.hasCashRegister == hasCashRegister &&
                        other.isCashRegisterAdmin == isCashRegisterAdmin && other.emailAddress == emailAddress &&
                        other.imageUrlTemplate == imageUrlTemplate && other.isUsesVat == isUsesVat &&
                        other.defaultVatPercentage == defaultVatPercentage &&
                        other.allowedVATPercentages == allowedVATPercentages &&
                        other.availableTaxCodes == availableTaxCodes && other.defaultTaxCode == defaultTaxCode &&
                        other.vatNumber == vatNumber && other.cashDenominatorRoundingHint == cashDenominatorRoundingHint &&
                        other.countryCallingCode == countryCallingCode && other.terminalLocale == terminalLocale &&
                        other.countryId == countryId && other.betaFeatures == betaFeatures && other.features == features &&
                        other.access == access && other.organizationSettings == organizationSettings &&
                        other.userUUID == userUUID && other.organizationUUID == organizationUUID &&
                        other.isNeedKyc == isNeedKyc && other.isNeedDocUpload == isNeedDocUpload &&
                        other.isShowAdvance == isShowAdvance && other.enabledPaymentTypes == enabledPaymentTypes &&
                        other.isGetStartedList == isGetStartedList && other.gratuityAmountMaxPercentage == gratuityAmountMaxPercentage &&
                        other.manualAppEvents == manualAppEvents && other.taxationMode == taxationMode &&
                        other.taxationType == taxationType
            )
        }
        return false
    }

    // Objects.hash folds its arguments in order as result = 31 * result + h, starting from 1, with
    // null contributing 0. For two values a and b this gives 31 * (31 + h(a)) + h(b). username,
    // organizationName and isOwnerAccount are left out, which still keeps the contract with
    // equals: equal instances produce equal hashes, while instances differing only in those fields
    // collide. Reordering the arguments changes every hash value.
    override fun hashCode(): Int =
        Objects.hash(
            publicName,
            timeZoneId,
            cashDenominators,
            currency,
            isCashRegisterOpen,
            hasCashRegister,
            isCashRegisterAdmin,
            emailAddress,
            imageUrlTemplate,
            isUsesVat,
            defaultVatPercentage,
            allowedVATPercentages,
            availableTaxCodes,
            defaultTaxCode,
            vatNumber,
            cashDenominatorRoundingHint,
            countryCallingCode,
            terminalLocale,
            countryId,
            betaFeatures,
            features,
            access,
            organizationSettings,
            userUUID,
            organizationUUID,
            isNeedKyc,
            isNeedDocUpload,
            isShowAdvance,
            enabledPaymentTypes,
            isGetStartedList,
            gratuityAmountMaxPercentage,
            manualAppEvents,
            taxationMode,
            taxationType
        )
}
