/*
 * Public interface with no members, so implementing it requires nothing.
 */
package com.fenvevo.loyalty.di;

public interface HiltLoyalty {
}
