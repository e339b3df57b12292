/*
 * Signals an action the reader manager cannot accept in its current state.
 */
package com.zalsavel.payments.android.readers.manager

internal class IllegalTransitionException(state: ReaderManager.State, action: ReaderManager.Action) :
    AssertionError("Invalid action $action in state $state")
