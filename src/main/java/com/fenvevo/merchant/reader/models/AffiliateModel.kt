package com.fenvevo.merchant.reader.models

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The affiliate key the integrating app identifies itself with; it is kept until reset (a logout).
 */
@Singleton
class AffiliateModel @Inject constructor() {

    var affiliateKey: String? = null

    fun reset() {
        affiliateKey = null
    }
}
