/*
 * Provides the signature collector's lazily created logger and a reader model guard that runs
 * before each signature post.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.readers.core.ReaderModel

internal val logger: Lazy<Log> = lazy { com.zalsavel.payments.android.payment.transactionLog.value.get("ReaderSignatureCollector") }

/**
 * Returns normally only for the three Datecs models listed, and throws AssertionError for any
 * other model.
 */
internal fun checkSignatureSupported(model: ReaderModel) {
    when (model) {
        ReaderModel.DatecsV1 -> Unit
        ReaderModel.DatecsV2 -> Unit
        ReaderModel.DatecsTouchV1 -> Unit
        else -> throw AssertionError("Not supported model $model")
    }
}
