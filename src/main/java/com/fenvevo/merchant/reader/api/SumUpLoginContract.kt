/*
 * Activity result contract that builds a login intent from a login request through
 * createLoginIntent. parseResult does no decoding and only packs the result code and intent into
 * an ActivityResult for the caller to inspect.
 */
package com.fenvevo.merchant.reader.api

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.fenvevo.merchant.api.SumUpLogin

class SumUpLoginContract : ActivityResultContract<SumUpLogin, ActivityResult>() {
    override fun createIntent(context: Context, input: SumUpLogin): Intent {
        return SumUpAPIHelper.createLoginIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
