/*
 * Declares an interface with no methods, so implementers owe nothing.
 */
package com.fenvevo.loyalty.ui;

public interface LoyaltyWidgetFactory {
}
