/*
 * Extension overloads on AnalyticsEventTracker that all end in its trackEvent(eventName, params).
 * Callers can pass no params, an AnalyticsEvent, a source and item pair, or a lambda that fills a
 * fresh Bundle.
 */
package com.fenvevo.base.analytics.util

import android.os.Bundle

import com.fenvevo.analyticskit.AnalyticsEventTracker

fun AnalyticsEventTracker.trackEvent(eventName: String) {
    trackEvent(eventName = eventName, params = null)
}

fun AnalyticsEventTracker.trackEvent(event: AnalyticsEvent) {
    trackEvent(eventName = event.name, params = event.params)
}

fun AnalyticsEventTracker.trackEvent(
    eventName: String,
    source: String,
    item: String
) {
    trackEvent(
        eventName = eventName,
        params = Bundle().apply {
            // The source and item values go under the fixed "source" and "item" keys.
            param(PARAM_SOURCE, source)
            param(PARAM_ITEM, item)
        }
    )
}

fun AnalyticsEventTracker.trackEvent(eventName: String, fillParams: Bundle.() -> Unit) {
    trackEvent(eventName, Bundle().apply(fillParams))
}

private const val PARAM_ITEM = "item"
private const val PARAM_SOURCE = "source"
