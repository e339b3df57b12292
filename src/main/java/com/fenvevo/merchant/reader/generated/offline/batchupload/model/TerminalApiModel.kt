/*
 * Describes one terminal transaction for an offline payment batch, and Moshi maps it by the
 * snake_case names in each @Json annotation. totalAmount and readerResponses are non-null and have
 * no default. Every property after them defaults to null. clientStartTime and clientTimezone are
 * typed Any?, so they hold whatever JSON value arrives. The nested enums tie fixed wire strings to
 * constants.
 */
package com.fenvevo.merchant.reader.generated.offline.batchupload.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Details about a terminal transaction for offline payments
 */
@JsonClass(generateAdapter = true)
public data class TerminalApiModel(
  @Json(name = "client_start_time")
  public val clientStartTime: Any?,
  @Json(name = "client_timezone")
  public val clientTimezone: Any?,
  @Json(name = "total_amount")
  public val totalAmount: MoneyApiModel,
  @Json(name = "reader_responses")
  public val readerResponses: List<String>,
  @Json(name = "affiliate")
  public val affiliate: TerminalAffiliateApiModel? = null,
  @Json(name = "card_type")
  public val cardType: CardType? = null,
  @Json(name = "client_checks")
  public val clientChecks: List<ClientChecks>? = null,
  @Json(name = "description")
  public val `description`: String? = null,
  @Json(name = "installments")
  public val installments: Int? = null,
  @Json(name = "location")
  public val location: LocationApiModel? = null,
  @Json(name = "tax_rate")
  public val taxRate: TaxRateApiModel? = null,
  @Json(name = "tip_amount")
  public val tipAmount: MoneyApiModel? = null,
  @Json(name = "offline_result")
  public val offlineResult: OfflineResult? = null,
) {
  /**
   * Type of the card used to perform a payment.
   */
  @JsonClass(generateAdapter = false)
  public  enum class CardType(
    public val `value`: String,
  ) {
    @Json(name = "credit") credit("credit"),
    @Json(name = "debit") debit("debit"),
  }

  @JsonClass(generateAdapter = false)
  public  enum class ClientChecks(
    public val `value`: String,
  ) {
    /**
     * This is the only constant listed, so any other string in client_checks has no constant to
     * map to.
     */
    @Json(name = "bin_check_failed") bin_check_failed("bin_check_failed"),
  }

  /**
   * Type of the result in the case of an offline payment
   */
  @JsonClass(generateAdapter = false)
  public  enum class OfflineResult(
    public val `value`: String,
  ) {
    @Json(name = "success") success("success"),
    @Json(name = "failure") failure("failure"),
    @Json(name = "canceled") canceled("canceled"),
  }
}
