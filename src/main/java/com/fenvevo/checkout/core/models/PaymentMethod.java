package com.fenvevo.checkout.core.models;

/**
 * Payment methods available to be called
 */
public enum PaymentMethod {
    /**
     * The string passed to each constant is what toString returns, so CASH prints as "CASH" rather
     * than a button or fast-checkout id.
     */
    CASH("CASH"),
    MOBILE("MOBILE"),
    CARD("CARD");

    private String mPaymentMethod;

    PaymentMethod(String method) {
        mPaymentMethod = method;
    }

    /**
     * Get "enum" value base on checkout simple theme button id
     *
     * @param buttonId Checkout button id
     * @return Payment method that corresponds to button id
     */
    public static PaymentMethod create(String buttonId) {
        // A null id maps to null, and so does any id not listed below. Callers must handle a null
        // result instead of expecting an exception.
        if (buttonId == null) {
            return null;
        }

        switch (buttonId) {
            case "cash_payment_button":
                return PaymentMethod.CASH;
            case "card_payment_button":
                return PaymentMethod.CARD;
            case "mobile_payment_button":
                return PaymentMethod.MOBILE;
            default:
                return null;
        }
    }

    /**
     * Get "enum" value base on fast checkout button id
     *
     * @param methodId Fast checkout button id
     * @return Payment method that corresponds to method id
     */
    public static PaymentMethod fromFastCheckout(String methodId) {
        if (methodId == null) {
            return null;
        }

        // Fast-checkout ids are lowercase method names, unlike the "_payment_button" ids accepted
        // by create.
        switch (methodId) {
            case "mobile":
                return PaymentMethod.MOBILE;
            case "card":
                return PaymentMethod.CARD;
            case "cash":
                return PaymentMethod.CASH;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return mPaymentMethod;
    }
}
