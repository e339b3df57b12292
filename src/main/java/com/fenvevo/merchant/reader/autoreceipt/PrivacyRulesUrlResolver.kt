/*
 * Maps a merchant country code to the page holding the automatic receipt rules, falling back to a
 * fixed default page for any code missing from the table.
 */
package com.fenvevo.merchant.reader.autoreceipt

object PrivacyRulesUrlResolver {

    private val urlsMap = mapOf(
        "CL" to "https://www.payments.example/es-cl/reglas-recibos-automaticos/",
        "FR" to "https://www.payments.example/fr-fr/regles-recus-automatiques/",
        "IE" to "https://www.payments.example/en-ie/automatic-receipts-rules/",
        "IT" to "https://www.payments.example/it-it/regole-ricevute-automatiche/",
        "ES" to "https://www.payments.example/es-es/reglas-recibos-automaticos/",
        "UK" to "https://www.payments.example/en-gb/automatic-receipts-rules/",
    )

    private const val defaultRuleUrl = "https://www.payments.example/en-gb/automatic-receipts-rules/"

    @JvmStatic
    fun resolvePrivacyRulesUrl(merchantCountryCode: String): String {
        // The lookup is an exact, case-sensitive key match. "FR" hits its entry, while "fr" or
        // "DE" miss and get defaultRuleUrl.
        return urlsMap[merchantCountryCode] ?: defaultRuleUrl
    }
}
