/*
 * Satisfies the Optimizely interface with fixed answers and no side effects. Every setter,
 * tracker, fetch, cache and subscription call returns without storing anything. Boolean lookups
 * answer false and every other lookup answers null. Because nothing is kept, a value written
 * through one member is never seen through another: userId stays null after setUserID, and
 * attributes set are never cleared because none exist.
 */
package com.fenvevo.merchant.reader.tracking.stub

import android.os.Bundle
import com.fenvevo.optimizely.Optimizely
import com.fenvevo.optimizely.OptimizelyDecision
import javax.inject.Inject

class OptimizelyStub @Inject constructor() : Optimizely {

    /**
     * Always false, so any code that checks it sees a client that never finished initialising.
     */
    val isInitialized: Boolean
        get() = false

    override fun setUserID(userId: String?) {
    }

    override fun setUserProperty(key: String, value: String?) {
    }

    override fun trackEvent(eventName: String, bundle: Bundle?) {
    }

    override fun boolForIdentifier(identifier: String): Boolean = false

    override fun stringForIdentifier(identifier: String): String? = null

    fun setUserAttribute(key: String, value: Any?) {
    }

    fun setUserAttributes(userAttributes: Map<String, Any?>) {
    }

    fun clearUserAttributes() {
    }

    fun decide(experimentKey: String): OptimizelyDecision? = null

    fun jsonForIdentifier(identifier: String): String? = null

    fun cachedJsonForIdentifier(identifier: String): String? = null

    override fun cachedLongForIdentifier(identifier: String): Long? = null

    fun cachedBoolForIdentifier(identifier: String): Boolean = false

    fun cachedDoubleForIdentifier(identifier: String): Double? = null

    fun cachedStringForIdentifier(identifier: String): String? = null

    fun longForIdentifier(identifier: String): Long? = null

    fun doubleForIdentifier(identifier: String): Double? = null

    fun clearCache() {
    }

    fun fetch(delay: Long) {
    }

    /**
     * The handler is neither stored nor called, so a subscriber never hears of a config update.
     */
    fun subscribeToConfigUpdates(key: String, handler: () -> Unit) {
    }

    fun unsubscribeFromConfigUpdates(key: String) {
    }

    fun setSuperProperties(properties: Bundle) {
    }

    fun setUserProperties(properties: Bundle) {
    }

    fun setCurrentScreen(screenName: String, screenClass: String, bundle: Bundle?) {
    }

    fun setCurrentScreen(screenName: String, bundle: Bundle?) {
    }

    fun setCurrentScreen(screenName: String) {
    }

    fun flush() {
    }

    val userId: String? get() = null

    /**
     * The setter discards its argument, so isEnabled still reads false right after being set to
     * true.
     */
    var isEnabled: Boolean
        get() = false
        set(_) {}

}
