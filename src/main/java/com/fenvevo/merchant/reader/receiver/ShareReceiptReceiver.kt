/*
 * Handles a broadcast carrying the component the user picked in a share chooser, and reports that
 * app's package as one analytics event. Hilt injects analytics through the generated base class
 * during super.onReceive, so that call must come before analytics is used.
 */
package com.fenvevo.merchant.reader.receiver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.receipt.BusinessFeature
import com.fenvevo.merchant.reader.receipt.BusinessFlow
import com.fenvevo.merchant.reader.receipt.Param
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShareReceiptReceiver : Hilt_ShareReceiptReceiver() {

    @Inject
    lateinit var analytics: Analytics

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Falls back to "unknown" when the extras, the component or its package are missing, so
        // destination and shared_app_name never hold null.
        val chosenApp = intent.extras?.getParcelable<ComponentName>("android.intent.extra.CHOSEN_COMPONENT")?.packageName ?: "unknown"
        Log.d("Share app name: $chosenApp")
        val bundle = Bundle().apply {
            putString(Param.BUSINESS_FEATURE, BusinessFeature.SALES.value)
            putString(Param.BUSINESS_FLOW, BusinessFlow.RECEIPTS.value)
            putString(Param.OPTION, "receipt_screen")
            putString(Param.DESTINATION, chosenApp)
            // These literal keys sit beside the Param keys, so receipt_screen is stored under both
            // option and screen.
            putString("screen", "receipt_screen")
            putString("action", "share_receipt")
            putString("share_result", "success")
            putString("shared_app_name", chosenApp)
        }
        analytics.trackEvent("receipt_screen", bundle)
    }
}
