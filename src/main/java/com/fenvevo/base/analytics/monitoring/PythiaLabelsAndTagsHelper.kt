/*
 * Builds flat string maps of error tags and login-step metric labels, filling each missing input
 * with a fixed fallback so every key is always present.
 */
package com.fenvevo.base.analytics.monitoring

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

internal open class PythiaLabelsAndTagsHelper @Inject constructor() {
    fun createErrorTags(errorDomain: Throwable? = null): Map<String, String> {
        val attributes = HashMap<String, String>()

        // Class.toString adds a "class " prefix, so this stores values like "class
        // java.io.IOException".
        attributes["error_domain"] = errorDomain?.javaClass?.toString() ?: "n/a"
        // Uses the cause, not the throwable's own message, so a throwable without a cause still
        // yields "n/a".
        attributes["error_reason"] = errorDomain?.cause?.toString() ?: "n/a"

        return attributes
    }

    fun createMobileLoginStepMetricLabels(
        isAutoLogin: Boolean,
        step: String,
        country: String?,
        isSuccess: Boolean,
        isNewAuthLogin: Boolean
    ): Map<String, String> {
        val labels = HashMap<String, String>()

        labels["login_version"] = if (isNewAuthLogin) "app_auth" else "cube"
        // The step is stored under failed_step even when isSuccess is true.
        labels["failed_step"] = step
        labels["auto_login"] = (if (isAutoLogin) "true" else "false")
        // A null country falls back to the device's default locale country.
        labels["country_code"] = country ?: Locale.getDefault().country
        labels["success"] = (if (isSuccess) "true" else "false")

        return labels
    }
}
