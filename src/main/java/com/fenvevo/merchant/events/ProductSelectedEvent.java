/*
 * Event carrying a selected kcProduct.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.kcProduct;

public class ProductSelectedEvent {
	public final kcProduct mProduct;

	public ProductSelectedEvent(kcProduct product) {
		mProduct = product;
	}
	
	public kcProduct getProduct() {
		return mProduct;
	}
}
