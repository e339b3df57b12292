/*
 * Holds two integer resource identifiers for the slide-from-bottom enter and exit animations.
 */
package com.stripe.stripeterminal.appsondevices;

public abstract class R$anim {
    public static int stripe_terminal_reader_transition_slide_from_bottom_enter = 2130772051;
    public static int stripe_terminal_reader_transition_slide_from_bottom_exit = 2130772052;
}
