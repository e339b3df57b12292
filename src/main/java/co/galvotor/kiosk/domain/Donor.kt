/*
 * Donor details collected for a donation. Equality and hashing cover all six constructor fields,
 * and the declaration flag is left out.
 */
package co.galvotor.kiosk.domain

import java.io.Serializable

data class Donor (
        var id: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var firstLineOfAddress: String? = null,
        var postcode: String? = null,
        var emailAddress: String? = null
) : Serializable {
    /**
     * This is declared in the body, so it plays no part in equals, hashCode or toString.
     */
    var hasMadeDeclaration: Boolean = false

    /**
     * The id and email are not required; only the name, first line of address and postcode must
     * all be non-null.
     */
    fun hasDetails(): Boolean {
        return firstName != null && lastName != null && firstLineOfAddress != null && postcode != null
    }

    override fun toString(): String {
        return "Donor(id=$id, firstName=$firstName, lastName=$lastName, firstLineOfAddress=$firstLineOfAddress, postcode=$postcode, emailAddress=$emailAddress)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Donor) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (firstLineOfAddress != other.firstLineOfAddress) return false
        if (postcode != other.postcode) return false
        if (emailAddress != other.emailAddress) return false

        return true
    }

    /**
     * A null field adds 0 and the rest are combined with factor 31, which keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (firstLineOfAddress?.hashCode() ?: 0)
        result = 31 * result + (postcode?.hashCode() ?: 0)
        result = 31 * result + (emailAddress?.hashCode() ?: 0)
        return result
    }
}
