/*
 * Bundles one offline payment intent request with the reader, connection and location records it
 * belongs to, plus two flags about further requests; as a data class it compares by value.
 */
package com.stripe.offlinemode.models

import com.stripe.proto.model.offline_mode.OfflineConnection
import com.stripe.proto.model.offline_mode.OfflineLocation
import com.stripe.proto.model.offline_mode.OfflinePaymentIntentRequest
import com.stripe.proto.model.offline_mode.OfflineReader

data class ForwardOfflinePaymentRequest(
    val offlineReader: OfflineReader,
    val offlineConnection: OfflineConnection,
    val offlineLocation: OfflineLocation,
    val offlinePaymentIntentRequest: OfflinePaymentIntentRequest,
    val hasMoreRelatedRequests: Boolean,
    val hasMore: Boolean,
)
