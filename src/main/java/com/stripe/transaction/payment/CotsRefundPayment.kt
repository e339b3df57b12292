/*
 * Builds an interac_present refund request from contactless EMV inputs by rewriting the inherited
 * restSource once, in init. The constructor values are also kept privately, for equality and
 * hashing.
 */
package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod.RequestedCardPresent
import com.stripe.proto.api.rest.RequestedPaymentMethod.RequestedCardPresent.StandardEncryptionType

public class CotsRefundPayment(
  emvData: String?,
  encryptedTrack2: String?,
  cryptogram: String?,
  encryptedEmv: StandardEncryptionType?
) : com.stripe.transaction.payment.Payment() {
  private val emvData: String? = emvData

  private val encryptedTrack2: String? = encryptedTrack2

  private val cryptogram: String? = cryptogram

  private val encryptedEmv: StandardEncryptionType? = encryptedEmv

  init {
    // emvData and encryptedEmv go into the emv block. encryption_type "pdk_aes" and the cryptogram
    // are sent only when encryptedTrack2 is non-null. When it is null, both fields are null and
    // any cryptogram passed in is dropped.
    restSource = this.restSource.copy(
        source_type = "interac_present",
        interac_present = RequestedCardPresent(
            capture_method = "emv",
            read_method = "contactless_emv",
            encryption_type = encryptedTrack2?.let { "pdk_aes" },
            encrypted_cryptogram = encryptedTrack2?.let { cryptogram },
            emv = RequestedCardPresent.Emv(
                data = emvData,
                encryption_type = "contactless",
                encryption_data = RequestedCardPresent.EncryptionData(
                    format = RequestedCardPresent.Emv.Format.track_2,
                    encrypted_layer_1 = encryptedEmv,
                ),
            ),
      )
    )
  }

  /**
   * Equality uses only the four constructor values, not restSource. For example, two instances
   * built from all-null inputs are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CotsRefundPayment) return false
    if (this.emvData != other.emvData) return false
    if (this.encryptedTrack2 != other.encryptedTrack2) return false
    if (this.cryptogram != other.cryptogram) return false
    if (this.encryptedEmv != other.encryptedEmv) return false

    return true
  }

  /**
   * Each null value adds 0, so all-null inputs hash to 0. The multiply-by-31 steps make the result
   * depend on field order.
   */
  override fun hashCode(): Int {
    var result = emvData?.hashCode() ?: 0
    result = 31 * result + (encryptedTrack2?.hashCode() ?: 0)
    result = 31 * result + (cryptogram?.hashCode() ?: 0)
    result = 31 * result + (encryptedEmv?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // Returns a fixed string that contains none of the field values.
    return "CotsRefundPayment(emvData=\u2588\u2588, encryptedTrack2=\u2588\u2588, cryptogram=\u2588\u2588, encryptedEmv=\u2588\u2588)"
  }
}
