/*
 * Entry points from which support can be opened; each holds a snake_case rawValue string that
 * differs from its constant name.
 */
package com.fenvevo.base.common.customersupport

enum class SupportEntryPointOrigin(val rawValue: String) {
    HOME("home_screen"),
    PROFILE("main_profile"),
    PAYOUT_BANK_ACCOUNT("payout_bank_account"),
    MFA("mfa"),
    BANK("bank"),
    DEEP_LINK("deep_link"),
    REPORTS_INSIGHTS("reports_insights"),
    TAP_TO_PAY_TUTORIAL("tap_to_pay_tutorial"),
}
