/*
 * Supplies a ScopeVerifier on demand: each invoke asks the dependency scope for the unqualified
 * ScopeVerifier key and passes the parameters function through.
 */
package com.zalsavel.android.qrc.ui.refund

import verification.ScopeVerifier
import di.DependencyKey
import di.DependencyScope

class ScopeVerifierProvider(
  private val scope: DependencyScope,
  private val parameters: () -> Any?
) : () -> ScopeVerifier {
  override fun invoke(): ScopeVerifier {
    return scope.resolve(DependencyKey(ScopeVerifier::class.java, null), parameters)
  }
}
