/*
 * Serializable merchant profile that holds a mutable list of integrations and answers feature
 * checks through hasFeature from a private configuration map.
 */
package co.galvotor.kiosk.domain

import java.io.Serializable

data class Merchant(

    val id: String,
    val name: String?,
    val code: String,
    val charityName: String?,
    val charityNumber: String?,
    val currency: String?,
    val logo: String?,
    val governingAuthority: String?,
    val governingAuthorityIdentifier: String?,
    val verified: Boolean
) : Serializable {
    var testMerchant: Boolean = false
        private set
    val integrations = ArrayList<Integration>()

    private val configuration = HashMap<String, String>()

    fun hasFeature(feature: String): Boolean {
        // Only the exact value "enabled" gives true; a missing key or any other value gives false.
        return configuration[feature]?.equals("enabled") ?: false
    }
}
