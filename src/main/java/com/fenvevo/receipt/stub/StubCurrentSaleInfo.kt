/*
 * Injectable implementation of CurrentSaleInfo that declares no members of its own.
 */
package com.fenvevo.receipt.stub

import com.fenvevo.receipt.contract.CurrentSaleInfo

import javax.inject.Inject

class StubCurrentSaleInfo @Inject constructor() : CurrentSaleInfo
