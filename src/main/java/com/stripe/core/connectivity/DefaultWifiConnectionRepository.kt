/*
 * Manages WiFi scanning, connection attempts and saved network configurations, and publishes their
 * state as flows. A scan request starts a retrying job. Results are read later by
 * refreshWifiScanResults and reshaped by transformScanResults. A connection attempt records its
 * configuration as in-process metadata, sets the processing flag, resets the authentication result
 * and then asks the platform to connect. A receiver registered for supplicant state changes is
 * given those two flows. Collectors started in init react to authentication results: they save the
 * configuration on success, log the outcome and then drop the metadata.
 */
package com.stripe.core.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import androidx.annotation.VisibleForTesting
import com.stripe.jvmcore.logging.terminal.log.Log
import com.stripe.jvmcore.strings.surroundInDoubleQuotes
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DefaultWifiConnectionRepository(
    context: Context,
    private val wifiManager: WifiManager,
    private val wifiConfigurationStore: WifiConfigurationStore,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val signalConvertor: (Int) -> SignalStrength,
    private val logger: Log,
    private val connectivityLogger: ConnectivityLogger
) : WifiConnectionRepository {

    /**
     * Pairs the configuration being tried with the scan result it came from. The scan result is
     * null when the network was entered by name, so no connection event is logged for such
     * attempts.
     */
    internal data class WifiConnectionAttemptMetadata(
        val inProcessWifiConfig: WifiConfiguration,
        val wifiScanResult: WifiScanResult? = null
    )

    /**
     * Set only by the two connect paths that build a configuration. It is cleared once its outcome
     * is handled, or when processing ends with no result.
     */
    private var _inProcessWifiConnectionAttempt: WifiConnectionAttemptMetadata? = null

    /**
     * Holds the running scan job, so starting a new scan can cancel exactly the job it displaces.
     */
    private var _scanJob = AtomicReference<Job?>(null)

    /**
     * Stays empty until refreshWifiScanResults writes the first transformed list.
     */
    private val _wifiScanResultsFlow = MutableStateFlow<List<WifiScanResult>>(listOf())

    /**
     * Sorted WiFi scan results.
     *
     * 1. Scan results are sorted in decreasing order of signal strength.
     * 2. Scan results are deduplicated based on SSID, and only those with the best signal strength
     * are kept.
     */
    override val wifiScanResultsFlow: StateFlow<List<WifiScanResult>> =
        _wifiScanResultsFlow.asStateFlow()

    private val _isWifiConnectionProcessing = MutableStateFlow(false)

    /**
     * True if we have an in-process WiFi connection attempt.
     */
    override val isWifiConnectionProcessing: StateFlow<Boolean> =
        _isWifiConnectionProcessing.asStateFlow()

    private val _wifiAuthenticationResult =
        MutableStateFlow<WifiAuthenticationResult>(WifiAuthenticationResult.None)

    /**
     * Current known authentication state for the current WiFi connection processing.
     */
    override val wifiAuthenticationResult: StateFlow<WifiAuthenticationResult> =
        _wifiAuthenticationResult.asStateFlow()

    override val savedWifiConfigsFlow = wifiConfigurationStore.getConfiguredNetworksFlow()

    /**
     * Receives the backing mutable flows, so supplicant broadcasts can update processing and
     * authentication state directly. It is registered at the end of init.
     */
    @VisibleForTesting
    internal val wifiStateBroadcastReceiver =
        WifiStateBroadcastReceiver(
            _isWifiConnectionProcessing,
            _wifiAuthenticationResult,
            logger
        )

    init {
        wifiAuthenticationResult
            .onEach { result ->
                _inProcessWifiConnectionAttempt?.let { wifiConnectionAttemptMetadata ->
                    if (result == WifiAuthenticationResult.Success) {
                        // Only a successful authentication stores the configuration, so a wrong
                        // password never reaches the saved list.
                        wifiConfigurationStore.saveWifiConfiguration(
                            wifiConnectionAttemptMetadata.inProcessWifiConfig
                        )
                    }

                    // None is the reset value written at the start of every attempt, so it is not
                    // treated as an outcome.
                    if (result != WifiAuthenticationResult.None) {
                        wifiConnectionAttemptMetadata.wifiScanResult?.originalScanResult?.let {
                            connectivityLogger.logWifiConnectionEventAttempt(
                                it,
                                result
                            )
                        }
                        // Identity check: a newer attempt may have replaced the metadata while
                        // this result was handled, and that newer attempt must not be cleared.
                        if (_inProcessWifiConnectionAttempt === wifiConnectionAttemptMetadata) {
                            _inProcessWifiConnectionAttempt = null
                        }
                    }
                }
            }.launchIn(CoroutineScope(coroutineDispatcher))

        // Once processing ends without a result the attempt metadata is dropped here; an attempt
        // with a result is dropped by the collector above once that result is handled, so later
        // authentication results are neither saved nor logged against a finished attempt.
        isWifiConnectionProcessing
            .onEach { isProcessing ->
                if (!isProcessing && wifiAuthenticationResult.value == WifiAuthenticationResult.None) {
                    _inProcessWifiConnectionAttempt = null
                }
            }.launchIn(CoroutineScope(coroutineDispatcher))

        // Listens only for supplicant state changes, which is where authentication progress is
        // reported.
        context.registerReceiver(
            wifiStateBroadcastReceiver,
            IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        )
    }

    private suspend fun connectToSupportedWifiNetwork(
        wifiScanResult: WifiScanResult,
        password: String
    ) {
        val wifiConfig =
            WifiConfigurationUtilities.wifiConfigFromWifiScanResult(
                wifiScanResult,
                password
            )
        // Recorded before connecting, so a result that arrives during the connect call is matched
        // to this attempt.
        _inProcessWifiConnectionAttempt =
            WifiConnectionAttemptMetadata(wifiConfig, wifiScanResult)
        connectToWifiNetwork(wifiConfig)
    }

    private fun updateScanJob(newJob: Job? = null) {
        // getAndSet swaps in the new job atomically and cancels whichever job was there, so
        // passing null simply stops the current scan.
        _scanJob.getAndSet(newJob)?.run {
            cancel()
            logger.d("Existing WiFi scan cancelled.")
        }
    }

    override suspend fun connectToWifiNetwork(
        wifiScanResult: WifiScanResult,
        password: String
    ) =
        withContext(coroutineDispatcher) {
            when (wifiScanResult.security) {
                // Networks with unsupported security start no attempt and leave both state flows
                // untouched.
                WifiSecurity.UNSUPPORTED -> { /* do nothing */
                }
                else ->
                    connectToSupportedWifiNetwork(
                        wifiScanResult,
                        password
                    )
            }
        }

    override fun getWifiConfiguration(wifiSSID: WifiSSID): WifiConfiguration? {
        return wifiConfigurationStore.getWifiConfiguration(wifiSSID)
    }

    @SuppressLint("MissingPermission")
    override suspend fun refreshWifiScanResults() =
        withContext(coroutineDispatcher) {
            // Reads the platform's latest results without starting a scan, so it reflects a scan
            // only once the platform has finished it.
            _wifiScanResultsFlow.value = transformScanResults(wifiManager.scanResults)
        }

    override suspend fun scanForWifiNetworks() {
        // Stop any previous scan attempt, if one exists
        updateScanJob(null)

        logger.d("Initiating WiFi network scan")

        // Example: if startScan fails five times, the counter reaches 6 and the loop exits,
        // logging 5 failures. Success on the second call logs 2. The one-second delay still runs
        // after a success, so the job lasts at least a second.
        val scanJob = CoroutineScope(coroutineDispatcher).launch {
            var isScanSuccessful = false
            var attemptCount = 0
            // Up to 5 attempts, waiting one second after each
            while (!isScanSuccessful && ++attemptCount <= 5) {
                isScanSuccessful = wifiManager.startScan()
                delay(1000L)
            }
            if (isScanSuccessful) {
                logger.d("Successfully started WiFi scan after $attemptCount attempt(s)")
            } else {
                // NOTE: attemptCount is one past the last attempt at this point
                logger.d("Aborted WiFi scan after ${attemptCount - 1} failed attempts")
            }
            // Clears the reference when the job finishes, so a later updateScanJob has nothing to
            // cancel.
            _scanJob.set(null)
        }
        updateScanJob(scanJob)
    }

    /**
     * Example: SSID A seen at levels 2 and 3, B at 3 and C at 1. The ascending sort places A@3
     * after A@2, so associateBy keeps A@3. The groups are then {3: [A, B], 1: [C]}. The SSID is
     * quoted before it is used as the key, so duplicates are matched on the quoted name.
     */
    override fun transformScanResults(scanResults: List<ScanResult>): List<WifiScanResult> {
        // Filter out hidden networks
        val resultsBySignalLevel = scanResults
            .filter { it.SSID.isNotBlank() }
            .map {
                WifiScanResult(
                    WifiSSID(surroundInDoubleQuotes(it.SSID)),
                    WifiSecurity.fromCapabilities(it.capabilities),
                    signalConvertor(it.level),
                    it
                )
            }
            .sortedBy { it.signalStrength.level }
            // later entries replace earlier ones, so the strongest signal of an SSID group is kept
            .associateBy { it.ssid.value }
            .values
            .groupBy { it.signalStrength.level }
        // Levels come out strongest first. Entries with equal signal are ordered by the
        // declaration order of their security type. The null fallback cannot trigger, because
        // every key comes from the map itself.
        return resultsBySignalLevel.keys
            .sortedDescending()
            .flatMap { level ->
                resultsBySignalLevel[level]?.sortedBy { it.security.ordinal } ?: emptyList()
            }
    }

    /**
     * Writes only to the local store; the platform's configured networks are not changed here.
     */
    override fun updateWifiConfiguration(wifiConfiguration: WifiConfiguration) {
        wifiConfigurationStore.saveWifiConfiguration(wifiConfiguration)
    }

    override suspend fun connectToWifiNetwork(
        wifiConfiguration: WifiConfiguration
    ) =
        withContext(coroutineDispatcher) {
            // The flag is raised and the result reset before the platform call, so an earlier
            // attempt's result is not read as this attempt's outcome. This overload records no
            // metadata, so its result is neither saved nor logged.
            _isWifiConnectionProcessing.value = true
            _wifiAuthenticationResult.value = WifiAuthenticationResult.None
            WifiConfigurationUtilities.connectToNetwork(wifiManager, wifiConfiguration)
        }

    override suspend fun connectToWifiNetworkWithWPASecurity(
        networkName: String,
        password: String,
        isHidden: Boolean
    ) = withContext(coroutineDispatcher) {
        val wifiConfig =
            WifiConfigurationUtilities.wifiConfigFromSSIDAndPassword(networkName, password, isHidden)
        // Has no scan result, so a success is saved but no connection event is logged.
        _inProcessWifiConnectionAttempt = WifiConnectionAttemptMetadata(wifiConfig)
        connectToWifiNetwork(wifiConfig)
    }

    override suspend fun forgetWifiConfiguration(wifiConfiguration: WifiConfiguration) =
        withContext(coroutineDispatcher) {
            // Removes the network from the platform first and then from the local store.
            WifiConfigurationUtilities.forgetWifiConfiguration(wifiManager, wifiConfiguration)
            wifiConfigurationStore.forgetWifiConfiguration(wifiConfiguration)
        }
}
