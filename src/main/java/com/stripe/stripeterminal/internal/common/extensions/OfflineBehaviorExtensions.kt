/*
 * Maps the SDK's OfflineBehavior to and from the protobuf CreatePaymentIntentOptions enum.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.CreatePaymentIntentOptions
import com.stripe.stripeterminal.external.models.OfflineBehavior

/**
 * The return type is inferred as the protobuf enum; all three SDK values map one to one.
 */
internal fun OfflineBehavior.toOfflineBehaviorProto() = when (this) {
  OfflineBehavior.REQUIRE_ONLINE -> CreatePaymentIntentOptions.OfflineBehavior.REQUIRE_ONLINE
  OfflineBehavior.PREFER_ONLINE -> CreatePaymentIntentOptions.OfflineBehavior.PREFER_ONLINE
  OfflineBehavior.FORCE_OFFLINE -> CreatePaymentIntentOptions.OfflineBehavior.FORCE_OFFLINE
}

internal fun CreatePaymentIntentOptions.OfflineBehavior.toOfflineBehavior(): OfflineBehavior = when (this) {
  // BEHAVIOR_INVALID falls back to REQUIRE_ONLINE instead of failing, so an invalid proto value
  // converts back to the SDK as REQUIRE_ONLINE.
  CreatePaymentIntentOptions.OfflineBehavior.REQUIRE_ONLINE,
  CreatePaymentIntentOptions.OfflineBehavior.BEHAVIOR_INVALID,
  -> OfflineBehavior.REQUIRE_ONLINE

  CreatePaymentIntentOptions.OfflineBehavior.PREFER_ONLINE -> OfflineBehavior.PREFER_ONLINE
  CreatePaymentIntentOptions.OfflineBehavior.FORCE_OFFLINE -> OfflineBehavior.FORCE_OFFLINE
}
