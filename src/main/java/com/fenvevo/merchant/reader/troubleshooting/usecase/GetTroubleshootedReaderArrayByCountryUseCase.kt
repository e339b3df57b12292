/*
 * Chooses the string-array resource of troubleshootable readers from the business country code
 * held by the identity model, and returns the array's resource id, not its contents.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase

import com.fenvevo.identity.login.models.IdentityModel
import com.fenvevo.merchant.reader.R
import javax.inject.Inject

class GetTroubleshootedReaderArrayByCountryUseCase @Inject constructor(
    private val identityModel: IdentityModel
) {
    operator fun invoke(): Int {
        // Matching is exact string equality against the uppercase two-letter codes below. For
        // example, "BR" gives the Brazil array, while "br" or any unlisted code falls to the
        // other-countries array.
        return when (identityModel.businessCountryCode) {
            AUSTRALIA_COUNTRY_CODE -> {
                R.array.reader_australia
            }
            BRAZIL_COUNTRY_CODE -> {
                R.array.reader_brazil
            }
            COLOMBIA_COUNTRY_CODE -> {
                R.array.reader_colombia
            }
            PERU_COUNTRY_CODE -> {
                R.array.reader_peru
            }
            US_COUNTRY_CODE -> {
                R.array.reader_usa
            }
            else -> {
                R.array.reader_other_countries
            }
        }
    }

    companion object {
        const val AUSTRALIA_COUNTRY_CODE = "AU"
        const val BRAZIL_COUNTRY_CODE = "BR"
        const val COLOMBIA_COUNTRY_CODE = "CO"
        const val PERU_COUNTRY_CODE = "PE"
        const val US_COUNTRY_CODE = "US"
    }
}
