/*
 * Builds the intent that opens the card reader setup screen, choosing either cable or Bluetooth
 * Smart as the connection mode. Cable is chosen when the USB identifier reports an eligible
 * reader, or when the stored connection type is cable and the call comes from checkout. Otherwise
 * Bluetooth Smart is used. The context, caller and checkout flag are passed through unchanged.
 */
package com.fenvevo.merchant.reader.usecase

import android.content.Context
import android.content.Intent
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.ui.activities.CardReaderSetupActivity
import com.fenvevo.reader.core.model.ConnectionMode
import javax.inject.Inject

class GetCardReaderSetupActivityIntentUseCase
    @Inject
    constructor(
        val soloUsbIdentifier: SoloUsbIdentifier,
        val readerPreferencesManager: ReaderPreferencesManager,
    ) {
        operator fun invoke(
            context: Context?,
            caller: String?,
            isCalledFromCheckout: Boolean,
        ): Intent {
            // Kotlin binds && tighter than ||, so USB eligibility alone selects cable, while a
            // saved cable preference counts only from checkout. For example, a saved CABLE value
            // outside checkout gives Bluetooth Smart.
            val intent: Intent =
                if (soloUsbIdentifier.isEligibleToConnect ||
                    readerPreferencesManager.connectionType == ConnectionMode.CABLE.name && isCalledFromCheckout
                ) {
                    Log.d("CardReaderSetupActivity Intent with CABLE mode called")
                    CardReaderSetupActivity.getIntent(
                        context,
                        ConnectionMode.CABLE,
                        caller,
                        isCalledFromCheckout,
                    )!!
                } else {
                    Log.d("CardReaderSetupActivity Intent with BT SMART mode called")
                    CardReaderSetupActivity.getIntent(
                        context,
                        ConnectionMode.BLUETOOTH_SMART,
                        caller,
                        isCalledFromCheckout,
                    )!!
                }

            return intent
        }
    }
