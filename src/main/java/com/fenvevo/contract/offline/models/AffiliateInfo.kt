/*
 * Holds an affiliate key and app id, with an optional foreign transaction id and extra string
 * pairs.
 */
package com.fenvevo.contract.offline.models

data class AffiliateInfo(
    val affiliateKey: String,
    val appId: String,
    val foreignTransactionId: String?,
    val additionInfo: Map<String, String>?
)
