/*
 * Enumerates ten named steps; declaration order fixes each ordinal, starting with DONATION_FAILED
 * at zero.
 */
package co.galvotor.kiosk.activity.fundraising

enum class Step {
    DONATION_FAILED,
    SELECT_AMOUNT,
    SUBMIT_DATA,
    RECURRING_REGISTER_EMAIL_ADDRESS,
    POST_DONATION_OPTIONS,
    ADD_GIFT_AID,
    GIVE_MARKETING_CONSENT,
    REQUEST_RECEIPT,
    POST_DONATION_SUMMARY,
    THANK_YOU
}
