/*
 * Lists every illustration as an enum entry that pairs an integer code with a drawable resource.
 * The codes run from 0x0 to 0x29 in declaration order, with no gaps or repeats, so for all 42
 * entries the code equals the entry's ordinal. The KDoc on each entry names the picture. The three
 * numbered entries that have no KDoc follow the same pattern.
 */
package com.zalsavel.ui.components.illustration

import co.galvotor.kiosk.R

/**
 * value is the entry's fixed integer code and drawableRes its drawable resource id. For example,
 * FIST_BUMP has value 0x29, which is 41, and that is also its ordinal as the 42nd entry. Inserting
 * an entry anywhere but the end shifts the ordinals while the codes stay as written. A new entry
 * needs the next code, 0x2a, to keep code and ordinal equal.
 */
public enum class OttoIllustrationImages(public val `value`: Int, public val drawableRes: Int) {
    /**
     * Certificates
     */
    CERTIFICATES(0x0, R.drawable.otto_illustration_android_certificates),

    /**
     * Updating the app
     */
    UPDATING_THE_APP(0x1, R.drawable.otto_illustration_android_updating_the_app),

    /**
     * Food Drink Sushi
     */
    FOOD_AND_DRINK_SUSHI(0x2, R.drawable.otto_illustration_android_food_and_drink_sushi),

    /**
     * Options Groups
     */
    OPTIONS_GROUPS(0x3, R.drawable.otto_illustration_android_options_groups),

    /**
     * Key in payment
     */
    KEY_IN_PAYMENT(0x4, R.drawable.otto_illustration_android_key_in_payment),

    /**
     * Saved Cart
     */
    SAVED_CART(0x5, R.drawable.otto_illustration_android_saved_cart),

    /**
     * Tap on Phone
     */
    TAP_ON_PHONE(0x6, R.drawable.otto_illustration_android_tap_on_phone),

    /**
     * Add customer
     */
    ADD_CUSTOMER(0x7, R.drawable.otto_illustration_android_add_customer),

    /**
     * Alipay Whats New
     */
    ALIPAY_WHATS_NEW(0x8, R.drawable.otto_illustration_android_alipay_whats_new),

    /**
     * Account Settings
     */
    ACCOUNT_SETTINGS(0x9, R.drawable.otto_illustration_android_account_settings),

    /**
     * All payments in one place
     */
    ALL_PAYMENTS_IN_ONE_PLACE(0xa, R.drawable.otto_illustration_android_all_payments_in_one_place),

    /**
     * Bluetooth Permissions
     */
    BLUETOOTH_PERMISSIONS(0xb, R.drawable.otto_illustration_android_permissions_bluetooth),

    /**
     * Bluetooth Permissions Location
     */
    BLUETOOTH_PERMISSIONS_LOCATION(0xc, R.drawable.otto_illustration_android_permissions_location),

    /**
     * Build a webshop
     */
    BUILD_A_WEBSHOP(0xd, R.drawable.otto_illustration_android_build_a_webshop),

    /**
     * Cash Register
     */
    CASH_REGISTER(0xe, R.drawable.otto_illustration_android_cash_register),

    /**
     * Cloud Upload
     */
    CLOUD_UPLOAD(0xf, R.drawable.otto_illustration_android_cloud_upload),

    /**
     * Empty state #1
     */
    EMPTY_STATE_ONE(0x10, R.drawable.otto_illustration_android_empty_state_1),

    /**
     * Empty state #2
     */
    EMPTY_STATE_TWO(0x11, R.drawable.otto_illustration_android_empty_state_2),

    /**
     * Finance
     */
    FINANCE(0x12, R.drawable.otto_illustration_android_finance),

    /**
     * Generic error
     */
    GENERIC_ERROR(0x13, R.drawable.otto_illustration_android_generic_error),

    /**
     * Hardware Instructions
     */
    HARDWARE_INSTRUCTIONS(0x14, R.drawable.otto_illustration_android_hardware_instructions),

    /**
     * House
     */
    HOUSE(0x15, R.drawable.otto_illustration_android_house),

    /**
     * Identity card
     */
    IDENTITY_CARD(0x16, R.drawable.otto_illustration_android_identity_card),

    /**
     * Inventory management
     */
    INVENTORY_MANAGEMENT(0x17, R.drawable.otto_illustration_android_inventory_management),

    /**
     * Invoicing less admin
     */
    INVOICING_LESS_ADMIN(0x18, R.drawable.otto_illustration_android_invoicing_less_admin),

    /**
     * Invoicing send
     */
    INVOICING_SEND(0x19, R.drawable.otto_illustration_android_invoicing_send),

    /**
     * Jet Pack
     */
    JETPACK(0x1a, R.drawable.otto_illustration_android_jetpack),

    /**
     * First of three numbered variants, with codes 0x1b to 0x1d (decimal 27 to 29). Each points at
     * its own drawable, ending in _1, _2 or _3.
     */
    KLARNA_TORLATRO_ONE(0x1b, R.drawable.otto_illustration_android_klarna_torlatro_1),

    /**
     * Second variant, code 0x1c, which is 28.
     */
    KLARNA_TORLATRO_TWO(0x1c, R.drawable.otto_illustration_android_klarna_torlatro_2),

    /**
     * Third variant, code 0x1d, which is 29; the next entry resumes at 0x1e.
     */
    KLARNA_TORLATRO_THREE(0x1d, R.drawable.otto_illustration_android_klarna_torlatro_3),

    /**
     * Loyal customer
     */
    LOYAL_CUSTOMER(0x1e, R.drawable.otto_illustration_android_loyal_customer),

    /**
     * Money hand
     */
    MONEY_HAND(0x1f, R.drawable.otto_illustration_android_money_hand),

    /**
     * Payment links
     */
    PAYMENT_LINKS(0x20, R.drawable.otto_illustration_android_payment_links),

    /**
     * Product library
     */
    PRODUCT_LIBRARY(0x21, R.drawable.otto_illustration_android_product_library),

    /**
     * Redeem gift card
     */
    REDEEM_GIFT_CARD(0x22, R.drawable.otto_illustration_android_redeem_gift_card),

    /**
     * Redeem gift card hand
     */
    REDEEM_GIFT_CARD_HAND(0x23, R.drawable.otto_illustration_android_redeem_gift_card_hand),

    /**
     * Repeat payments
     */
    REPEAT_PAYMENTS(0x24, R.drawable.otto_illustration_android_repeat_payments),

    /**
     * Set up cash drawer
     */
    SET_UP_CASH_DRAWER(0x25, R.drawable.otto_illustration_android_set_up_cash_drawer),

    /**
     * Timer hand
     */
    TIMER_HAND(0x26, R.drawable.otto_illustration_android_timer_hand),

    /**
     * Tipping
     */
    TIPPING(0x27, R.drawable.otto_illustration_android_tipping),

    /**
     * Dark mode
     */
    DARK_MODE(0x28, R.drawable.otto_illustration_android_dark_mode),

    /**
     * Fist bump
     */
    FIST_BUMP(0x29, R.drawable.otto_illustration_android_fist_bump);

    /**
     * Empty companion object: it declares nothing here, but it gives the enum a Companion that
     * extension functions can attach to.
     */
    public companion object
}
