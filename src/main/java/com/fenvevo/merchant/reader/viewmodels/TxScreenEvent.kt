/*
 * Defines the screen events for a transaction result; Close is the only one.
 */
package com.fenvevo.merchant.reader.viewmodels

internal sealed interface TxScreenEvent {
    object Close : TxScreenEvent
}
