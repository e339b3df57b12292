package com.stripe.core.aidlrpcserver

import android.content.Context
import android.os.Binder
import java.util.UUID
import kotlin.math.abs

class AidlRpcUtils {
  companion object {
    /**
     * Calls the block with the calling package name while the calling identity is cleared,
     * then restores the calling identity
     */
    fun withIdentityPreserved(context: Context, block: (String?) -> Unit) {
      // Read before clearing the identity, since afterwards the calling uid would be this
      // process's own; may be null for an unknown uid.
      val callingPackage = context.packageManager.getNameForUid(Binder.getCallingUid())
      val identityToken = Binder.clearCallingIdentity()
      try {
        block(callingPackage)
      } finally {
        Binder.restoreCallingIdentity(identityToken)
      }
    }

    /**
     * abs of Long.MIN_VALUE stays negative, so one of 2^64 values yields a negative id.
     */
    fun requestId(): Long = abs(UUID.randomUUID().leastSignificantBits)
  }
}
