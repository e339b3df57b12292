/*
 * Pairs a country code match flag with application usage control data.
 */
package com.sdk.auc

data class AucData(
    val isCountryCodeMatch: Boolean,
    val applicationUsageControl: com.sdk.processing.ApplicationUsageControl
)
