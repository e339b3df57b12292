/*
 * Activity result contract that launches the card reader page using the intent built by
 * createCardReaderPageIntent. It takes no input and returns the raw result code and intent as an
 * ActivityResult.
 */
package com.fenvevo.merchant.reader.api

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class SumUpCardReaderPageContract : ActivityResultContract<Void?, ActivityResult>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        return SumUpAPIHelper.createCardReaderPageIntent(context)
    }

    /**
     * No decoding happens here: the result code and intent are packed as-is, so callers read the
     * outcome from them.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
