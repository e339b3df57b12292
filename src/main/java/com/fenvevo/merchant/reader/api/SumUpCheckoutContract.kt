/*
 * Activity result contract that turns a payment object into a checkout intent through
 * createCheckoutIntent. It returns the activity's result code and data intent unchanged, leaving
 * their interpretation to the caller.
 */
package com.fenvevo.merchant.reader.api

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class SumUpCheckoutContract : ActivityResultContract<SumUpPayment, ActivityResult>() {
    override fun createIntent(context: Context, input: SumUpPayment): Intent {
        return SumUpAPIHelper.createCheckoutIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
