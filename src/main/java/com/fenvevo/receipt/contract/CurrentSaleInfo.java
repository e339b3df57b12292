/*
 * Declares an empty interface with no methods, so any class can implement it.
 */
package com.fenvevo.receipt.contract;

public interface CurrentSaleInfo {
}
