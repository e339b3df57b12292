/*
 * Memberless interface: any class may implement it without adding methods.
 */
package com.fenvevo.loyalty.usecase;

public interface GetLoyaltySignUpUrlUseCase {
}
