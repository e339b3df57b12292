/*
 * Declares no members, so any class may implement it without adding methods.
 */
package com.fenvevo.receipt.contract;

public interface ReceiptQrCodeAvailableUseCase {
}
