/*
 * Maps package names to known apps; fromPackageName returns the entry with an equal package name,
 * or null when none matches.
 */
package com.stripe.core.device

internal enum class StripeApp(val packageName: String) {
    Reader("com.stripe.reader"),
    Updater("com.stripe.updater");

    companion object {
        fun fromPackageName(packageName: String): StripeApp? {
            return values().find { it.packageName == packageName }
        }
    }
}
