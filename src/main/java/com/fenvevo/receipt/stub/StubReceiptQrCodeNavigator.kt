/*
 * Injectable ReceiptQrCodeNavigator with an empty body, relying wholly on interface members.
 */
package com.fenvevo.receipt.stub

import com.fenvevo.receipt.contract.ReceiptQrCodeNavigator
import javax.inject.Inject

internal class StubReceiptQrCodeNavigator @Inject constructor() : ReceiptQrCodeNavigator
