/*
 * Maps the business's country code to the base URL of the help-centre articles for that market.
 * The single invoke reads the country code from the injected identity model on each call, so the
 * result follows whatever country that model holds at call time. Each listed code selects its own
 * language-and-region path segment, and any code that is not listed gets the British English one.
 * The codes are kept as constants in the companion object, so the branches and any outside callers
 * share one spelling.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.identity.login.models.IdentityModel
import javax.inject.Inject

/**
 * Holds no state beyond the injected identity model, so one instance can be reused across calls.
 */
class GetBaseSupportUrlByCountryUseCase @Inject constructor(
    private val identityModel: IdentityModel,
) {
    /**
     * The returned URL ends in the articles path with no trailing slash, so anything appended must
     * supply its own separator.
     */
    operator fun invoke(): String {
        // Matching uses string equality, which is case sensitive. A lower-case code such as "it"
        // misses the Italy branch and falls through to the British default.
        val countryBasedSupportUrl =
            when (identityModel.businessCountryCode) {
                ITALY_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/it-IT/articles"
                }

                FRANCE_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/fr-FR/articles"
                }

                // Spain, Chile, Colombia and Peru all get Spanish-language segments, but each has
                // its own region part, so they land on four distinct locales.
                SPAIN_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/es-ES/articles"
                }

                CHILE_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/es-CL/articles"
                }

                COLOMBIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/es-CO/articles"
                }

                PERU_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/es-PE/articles"
                }

                FINLAND_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/fi-FI/articles"
                }

                POLAND_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/pl-PL/articles"
                }

                // Belgium maps to a Dutch-language segment for the Belgian region, not a French
                // one.
                BELGIUM_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/nl-BE/articles"
                }

                GERMANY_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/de-DE/articles"
                }

                CROATIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/hr-HR/articles"
                }

                BULGARIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/bg-BG/articles"
                }

                GREECE_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/el-GR/articles"
                }

                // Cyprus uses the Greek language with the Cyprus region, which is separate from
                // Greece's own segment.
                CYPRUS_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/el-CY/articles"
                }

                ESTONIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/et-EE/articles"
                }

                HUNGARY_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/hu-HU/articles"
                }

                LATVIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/lv-LV/articles"
                }

                LITHUANIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/lt-LT/articles"
                }

                ROMANIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/ro-RO/articles"
                }

                SWEDEN_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/sv-SE/articles"
                }

                CZECH_REPUBLIC_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/cs-CZ/articles"
                }

                NORWAY_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/nb-NO/articles"
                }

                PORTUGAL_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/pt-PT/articles"
                }

                NETHERLANDS_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/nl-NL/articles"
                }

                // Austria, Switzerland and Luxembourg all get German-language segments, each with
                // its own region part.
                AUSTRIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/de-AT/articles"
                }

                SWITZERLAND_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/de-CH/articles"
                }

                LUXEMBOURG_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/de-LU/articles"
                }

                SLOVENIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/sl-SI/articles"
                }

                SLOVAKIA_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/sk-SK/articles"
                }

                // Ireland has its own English segment rather than sharing the British one.
                IRELAND_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/en-IE/articles"
                }

                DENMARK_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/da-DK/articles"
                }

                // The GB branch and the default branch give the same URL, so dropping this entry
                // would not change any result. The default also catches codes with no branch here,
                // such as US or BR, and any constant added to the companion object without a
                // matching branch.
                UK_COUNTRY_CODE -> {
                    "https://help.fenvevo.com/en-GB/articles"
                }

                else -> {
                    "https://help.fenvevo.com/en-GB/articles"
                }
            }
        return countryBasedSupportUrl
    }

    /**
     * Each of these two-letter codes is used by exactly one branch above.
     */
    companion object {
        const val ITALY_COUNTRY_CODE = "IT"
        const val FRANCE_COUNTRY_CODE = "FR"
        const val SPAIN_COUNTRY_CODE = "ES"
        const val CHILE_COUNTRY_CODE = "CL"
        const val COLOMBIA_COUNTRY_CODE = "CO"
        const val PERU_COUNTRY_CODE = "PE"
        const val FINLAND_COUNTRY_CODE = "FI"
        const val POLAND_COUNTRY_CODE = "PL"
        const val BELGIUM_COUNTRY_CODE = "BE"
        const val GERMANY_COUNTRY_CODE = "DE"
        const val CROATIA_COUNTRY_CODE = "HR"
        const val BULGARIA_COUNTRY_CODE = "BG"
        const val GREECE_COUNTRY_CODE = "GR"
        const val CYPRUS_COUNTRY_CODE = "CY"
        const val ESTONIA_COUNTRY_CODE = "EE"
        const val HUNGARY_COUNTRY_CODE = "HU"
        const val LATVIA_COUNTRY_CODE = "LV"
        const val LITHUANIA_COUNTRY_CODE = "LT"
        const val ROMANIA_COUNTRY_CODE = "RO"
        const val SWEDEN_COUNTRY_CODE = "SE"
        const val CZECH_REPUBLIC_COUNTRY_CODE = "CZ"
        const val NORWAY_COUNTRY_CODE = "NO"
        const val PORTUGAL_COUNTRY_CODE = "PT"
        const val NETHERLANDS_COUNTRY_CODE = "NL"
        const val AUSTRIA_COUNTRY_CODE = "AT"
        const val SWITZERLAND_COUNTRY_CODE = "CH"
        const val IRELAND_COUNTRY_CODE = "IE"
        const val LUXEMBOURG_COUNTRY_CODE = "LU"
        const val SLOVENIA_COUNTRY_CODE = "SI"
        const val SLOVAKIA_COUNTRY_CODE = "SK"
        const val DENMARK_COUNTRY_CODE = "DK"
        /**
         * The identity model must report GB, not UK, for this branch to match.
         */
        const val UK_COUNTRY_CODE = "GB"
    }
}
