/*
 * Event keys for analytics, each built by putting the shared prefix before a snake-case event
 * name.
 */
package co.galvotor.kiosk.analytics

private const val PREFIX = "gal_"

enum class AnalyticsEvent(val key: String) {
    DONATION_FAILED(PREFIX + "donation_failed"),
    DONATION_CANCELLED(PREFIX + "donation_cancelled"),
    NO_TRANSACTION_CODE(PREFIX + "no_transaction_code"),
    NO_DONOR(PREFIX + "no_donor"),
    SCREEN_TIMEOUT(PREFIX + "screen_timeout")
}
