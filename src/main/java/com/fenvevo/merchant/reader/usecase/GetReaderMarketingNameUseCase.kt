/*
 * Returns the display name for a reader type, adjusted for the business country. Brazil renames
 * the PIN_PLUS family, and the US renames the 3G reader and both Air models.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.merchant.reader.models.Reader
import javax.inject.Inject

class GetReaderMarketingNameUseCase @Inject constructor(
    private val identityModel: IdentityModel,
) {
    operator fun invoke(reader: Reader.Type): String {
        // Both flags are computed before the when, even for reader types that ignore them. In the
        // US, Air and Air Lite both become "Plus", so the returned name alone cannot tell the two
        // apart.
        val isUs = identityModel.businessCountryCode.equals(US_COUNTRY_CODE)
        val isBrazil = identityModel.businessCountryCode.equals(BRAZIL_COUNTRY_CODE)
        val marketingName =
            when (reader) {
                Reader.Type.PIN_PLUS, Reader.Type.PIN_PLUS_CLESS, Reader.Type.PIN_PLUS_LITE -> if (isBrazil) "Top" else "PinPlus"
                Reader.Type.THREE_G -> if (isUs) "Pro" else "3G"
                Reader.Type.AIR -> if (isUs) "Plus" else "Air"
                Reader.Type.AIR_LITE -> if (isUs) "Plus" else "Air Lite"
                Reader.Type.SOLO -> "Solo"
                Reader.Type.SOLO_UL -> "Solo Lite"
            }

        return marketingName
    }

    companion object {
        const val US_COUNTRY_CODE = "US"
        const val BRAZIL_COUNTRY_CODE = "BR"
    }
}
