/*
 * Empty marker interface; it declares no methods, so implementers need provide nothing.
 */
package com.fenvevo.contract.offline.controller;

public interface OfflineTransactionsControllerContract {
}
