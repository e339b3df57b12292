/*
 * Payment event pairing a card reader's device info with its reader responses, handing the
 * optional RpcEventHandler to PaymentEvent.
 */
package com.fenvevo.merchant.reader.events

import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper
import com.fenvevo.reader.core.model.CardReaderDeviceInfo
import com.fenvevo.reader.core.model.ReaderResponse

class SendLaunchTransactionEvent(
    val deviceInfo: CardReaderDeviceInfo,
    val readerResponses: List<ReaderResponse>,
    handler: RpcEventProgressHelper.RpcEventHandler<*>?,
) : PaymentEvent(handler)
