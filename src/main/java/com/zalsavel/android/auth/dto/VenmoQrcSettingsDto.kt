/*
 * Holds two optional Boolean switches and gives them value equality, comparing both with == and
 * hashing both through Objects.hash.
 */
package com.zalsavel.android.auth.dto

import androidx.annotation.Keep
import java.util.Objects
import t4.a_2 as ParamName
import t4.b_2 as FieldName

@Keep
class VenmoQrcSettingsDto(
    @param:ParamName("enabled") @field:FieldName("enabled") val isEnabled: Boolean?,
    @param:ParamName("checkoutEnabled") @field:FieldName("checkoutEnabled") val isCheckoutEnabled: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (other is VenmoQrcSettingsDto) {
            return (
                    other.isEnabled == isEnabled &&
                    other.isCheckoutEnabled == isCheckoutEnabled
                    )
        }
        return false
    }

    /**
     * Null hashes as 0 and true as 1231, so enabled=true with checkoutEnabled null gives 31 * (31
     * + 1231) = 39122.
     */
    override fun hashCode(): Int =
        Objects.hash(
            isEnabled,
            isCheckoutEnabled
        )
}
