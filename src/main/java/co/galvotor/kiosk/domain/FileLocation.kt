/*
 * Wraps an optional file location string; it compares and hashes by that string alone.
 */
package co.galvotor.kiosk.domain

data class FileLocation(var location: String? = null) {
    override fun toString(): String {
        return "FileLocation(location=$location)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FileLocation) return false

        if (location != other.location) return false

        return true
    }

    /**
     * A null location hashes to 0.
     */
    override fun hashCode(): Int {
        return location?.hashCode() ?: 0
    }
}
