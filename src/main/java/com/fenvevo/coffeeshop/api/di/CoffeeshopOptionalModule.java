/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package com.fenvevo.coffeeshop.api.di;

public interface CoffeeshopOptionalModule {
}
