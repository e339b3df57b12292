/*
 * Empty interface with no methods; implementing it only marks a type.
 */
package com.fenvevo.designlib.circuitui.components;

public interface CurrencyFormatter {
}
