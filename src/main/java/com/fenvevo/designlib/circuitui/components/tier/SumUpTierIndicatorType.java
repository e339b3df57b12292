/*
 * Empty abstract base for tier indicator types; Plus is one subclass.
 */
package com.fenvevo.designlib.circuitui.components.tier;

public abstract class SumUpTierIndicatorType {
}
