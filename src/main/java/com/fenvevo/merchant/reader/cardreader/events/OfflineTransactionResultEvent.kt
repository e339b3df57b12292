/*
 * Card reader event carrying offline transaction info together with the reader responses, which
 * may be null.
 */
package com.fenvevo.merchant.reader.cardreader.events

import com.fenvevo.contract.offline.models.OfflineTransactionInfo
import com.fenvevo.reader.core.model.ReaderResponse

class OfflineTransactionResultEvent(
    val offlineTransactionInfo: OfflineTransactionInfo,
    val responses: List<ReaderResponse>?
) : CardReaderEvent()
