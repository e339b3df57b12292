/*
 * Classifies directives by checking that the action is OPEN_SCREEN and then comparing the screen
 * reference against one of three fixed reference strings. Each public directive check runs the
 * action test first, so the screen reference is read only for open-screen directives.
 */
package com.fenvevo.base.network.serverdriven.cube.helper;

import com.fenvevo.base.network.serverdriven.cube.model.Directive;

public class DirectiveUtil {

    private static final String MOBILE_PAYMENT_ENTRY_SCREEN_REF = "mobile_payment_entry_screen";
    private static final String MOBILE_PAYMENT_ENTRY_SCREEN_NO_OVERRIDE_REF = "mobile_payment_entry_screen_no_override";
    private static final String MOBILE_PAYMENT_INSTALLMENTS_SCREEN_REF = "mobile_payment_installments_screen";

    public static boolean isMobilePaymentDirective(Directive directive) {
        return isOpenScreenDirective(directive) && directive.getScreenRef().equals(MOBILE_PAYMENT_ENTRY_SCREEN_REF);
    }

    public static boolean isMobilePaymentBRDirective(Directive directive) {
        return isOpenScreenDirective(directive) && directive.getScreenRef().equals(MOBILE_PAYMENT_ENTRY_SCREEN_NO_OVERRIDE_REF);
    }

    public static boolean isMobilePaymentInstallmentsDirective(Directive directive) {
        return isOpenScreenDirective(directive) && directive.getScreenRef().equals(MOBILE_PAYMENT_INSTALLMENTS_SCREEN_REF);
    }

    /**
     * All three directive checks depend on this test. A directive with a null action throws
     * NullPointerException here, because equals is called on the action itself.
     */
    private static boolean isOpenScreenDirective(Directive directive) {
        return directive.getAction().equals(Directive.Action.OPEN_SCREEN);
    }

    /**
     * Compares a bare reference string and does no action check; a null argument throws
     * NullPointerException.
     */
    public static boolean isReferenceMobilePaymentsWithInstallments(String screenReference) {
        return screenReference.equals(MOBILE_PAYMENT_INSTALLMENTS_SCREEN_REF);
    }
}
