/*
 * User tied to one Merchant, whose admin status is read from a private authorities list that
 * starts empty.
 */
package co.galvotor.kiosk.domain

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

data class User(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val merchant: Merchant,
    val marketingConsentRequestedAt: Date?,
    val marketingConsentGiven: Boolean?
) : Serializable {
    private var authorities: List<String> = ArrayList()

    /**
     * True only when authorities holds the exact string "ADMIN".
     */
    fun isAdmin(): Boolean {
        return authorities.contains("ADMIN")
    }
}
