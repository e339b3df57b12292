/*
 * Converts routing priorities between the SDK enum and the proto model by serializing one type to
 * JSON with a shared Moshi instance and parsing that JSON as the other type.
 */
package com.stripe.jvmcore.terminal.requestfactories

import serialization.ReadersManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.wire.WireJsonAdapterFactory
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.RoutingPriority

object ProtoConverter {
  /**
   * Wire's factory handles the proto types, and PaymentIntentStatus values unknown to the enum
   * decode as null instead of failing.
   */
  val moshi: Moshi = Moshi.Builder()
    .add(WireJsonAdapterFactory(writeIdentityValues = true))
    .add(
        PaymentIntentStatus::class.java,
        EnumJsonAdapter.create(PaymentIntentStatus::class.java)
            .withUnknownFallback(null)
            .nullSafe()
    )
    .build()

  // Round-trips the value through JSON to map it onto the matching output type.
  private inline fun <Input : Any, Output> Input.convert(outputType: Class<Output>): Output {
    // The adapter comes from the value's runtime class, not the Input type parameter.
    val inputAdapter = moshi.adapter(javaClass)
    return ReadersManager.fromJson(moshi, outputType, inputAdapter.toJson(this))
  }

  fun RoutingPriority.toProtoPriority(): PaymentMethodOptions.RoutingPriority =
    convert(PaymentMethodOptions.RoutingPriority::class.java)

  fun PaymentMethodOptions.RoutingPriority.toSdkPriority(): RoutingPriority =
    convert(RoutingPriority::class.java)
}
