/*
 * Reports whether this device can take Tap to Pay payments. It initializes the Terminal wrapper
 * with the application context, then asks the Terminal SDK whether non-simulated tap-to-pay
 * discovery is supported and passes on the SDK's error message. If initialization or the query
 * throws, it returns unsupported with no message.
 */
package co.galvotor.kiosk.terminal.stripe

import android.content.Context
import android.util.Log
import co.galvotor.kiosk.terminal.TapToPaySupport
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StripeTapToPaySupport @Inject constructor(
    @ApplicationContext private val context: Context,
    private val stripeTerminal: StripeTerminal
) : TapToPaySupport {

    override fun check(): TapToPaySupport.Result {
        return try {
            // Init runs before Terminal.getInstance(); if either throws, the catch below returns
            // unsupported.
            stripeTerminal.init(context)

            val tapToPayCheck =
                Terminal.getInstance().supportsReadersOfType(
                    deviceType = DeviceType.UNKNOWN,
                    discoveryConfiguration = DiscoveryConfiguration.TapToPayDiscoveryConfiguration(
                        isSimulated = false
                    )
                )
            // Only the local debug log notes the reason; the caller gets the same message in the
            // result.
            if (!tapToPayCheck.isSupported) {
                Log.d(TAG, "Tap on phone unsupported: ${tapToPayCheck.error?.message}")
            }
            TapToPaySupport.Result(
                supported = tapToPayCheck.isSupported,
                message = tapToPayCheck.error?.message
            )
        } catch (e: Throwable) {
            remoteLog(TAG, "Unable to check tap on phone support: $e", LogLevel.WARN)
            TapToPaySupport.Result(false)
        }
    }

    companion object {
        private val TAG = StripeTapToPaySupport::class.java.simpleName
    }
}
