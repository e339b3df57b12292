/*
 * Binds a receiver as a no-argument function; invoke casts the receiver to BondingCodeFragment and
 * calls performConfirmCodeOnReader, so any other receiver type throws ClassCastException.
 */
package com.zalsavel.payments.android.ui.readers

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class BondingCodeFragmentConfirmCodeOnReaderReference(receiver: Any) : FunctionReferenceImpl(0, receiver, BondingCodeFragment::class.java, "performConfirmCodeOnReader", "performConfirmCodeOnReader()V", 0), Function0<Unit> {
  override fun invoke() {
    (receiver as BondingCodeFragment).performConfirmCodeOnReader()
  }
}
