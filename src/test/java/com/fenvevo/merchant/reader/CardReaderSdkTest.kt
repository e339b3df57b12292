/*
 * Drives the card-reader SDK end to end under Robolectric. Each test first builds the SDK graph
 * with SumUpState.init, then reaches its parts through SDKDaggerHandler, some of them by
 * reflection into private fields. Logins go through the rpcReaderManager taken from the
 * access-token checker, using a provider token that providerToken fetches over HTTP through call.
 * Checkouts are launched from a bare host activity, and the payment screen is then run until it
 * finishes. Every asynchronous step is waited for the same way: poll every 20 ms for up to 20
 * seconds, idling the main looper each round.
 */
package com.fenvevo.merchant.reader

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import co.galvotor.kiosk.testing.TestBackend
import com.fenvevo.base.common.util.BitmapUtils
import com.fenvevo.base.network.serverdriven.cube.rpc.rpcProtocol
import com.fenvevo.checkout.core.models.TransactionInfo
import com.fenvevo.contract.offline.OfflineSessionState
import com.fenvevo.merchant.cardreader.AudioVolumeManager
import com.fenvevo.merchant.reader.api.SumUpAPI
import com.fenvevo.merchant.reader.api.SumUpPayment
import com.fenvevo.merchant.reader.cardreader.events.CardReaderNotFoundEvent
import com.fenvevo.merchant.reader.events.CardReaderConnectionResultEvent
import com.fenvevo.merchant.reader.helpers.RpcEventProgressHelper
import com.fenvevo.merchant.reader.identitylib.helpers.AccessTokenHelper
import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLoginWithAccessToken
import com.fenvevo.merchant.reader.identitylib.network.rpcEvents.rpcEventLogin
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.models.ReaderType
import com.fenvevo.merchant.reader.models.SavedCardReaderDetailsResult
import com.fenvevo.merchant.reader.network.rpcEvents.rpcEvent
import com.fenvevo.merchant.reader.network.rpcReaderManager
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.OfflineSharedPreferencesDataStore
import com.fenvevo.merchant.reader.offline.callbacks.OfflineSessionCallback
import com.fenvevo.merchant.reader.offline.limits.data.OfflineLimitsDataSourceImpl
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionLimits
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StartOfflineSessionCallback
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StopOfflineSessionCallback
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StopOfflineSessionResult
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity.Companion.EXTRA_RESULT_CODE
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity.Companion.EXTRA_TX_CODE
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity.Companion.EXTRA_TX_INFO
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity.Companion.RESULT_CODE_NOT_LOGGED_IN
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity.Companion.RESULT_CODE_SUCCESSFUL
import com.fenvevo.merchant.reader.ui.activities.CardReaderPaymentAPIDrivenPageActivity.Companion.RESULT_CODE_TRANSACTION_FAILED
import com.fenvevo.reader.core.model.ConnectionMode
import com.fenvevo.reader.sdk.api.SumUpState
import com.fenvevo.reader.sdk.di.dagger.SDKDaggerHandler
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory

/**
 * The card-reader SDK's jobs, over the graph SumUpState.init builds as the kiosk's terminal starts it: the
 * merchant's login with the provider token the kiosk's backend issues, posted as the app posts it, connecting
 * the card reader, and logging out.
 */
@RunWith(RobolectricTestRunner::class)
class CardReaderSdkTest {

    /**
     * The Robolectric application, handed to SumUpState.init, Room, AudioVolumeManager and the
     * system-service and shared-preferences lookups below.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun loginTakesTheBackendsProviderTokenAndRefusesOthers() {
        // The test backend is started before init here and in each test that logs in; the reader
        // test never logs in and does not start it.
        TestBackend.start()
        SumUpState.init(context)
        // The kiosk's terminal reaches the RPC manager through the SDK graph's access-token checker.
        val helper = SDKDaggerHandler.readerComponent.accessTokenChecker() as AccessTokenHelper
        // Reads the checker's private mRpcReaderManager by reflection. If that field is renamed,
        // getDeclaredField throws NoSuchFieldException; if it holds another type, the cast fails.
        val manager = AccessTokenHelper::class.java.getDeclaredField("mRpcReaderManager")
            .apply { isAccessible = true }.get(helper) as rpcReaderManager
        val token = providerToken()

        // The cast holds only when the reply is a login event, so an error reply of another type
        // fails the test here with a ClassCastException, before the asserts run.
        val reply = login(manager, token) as rpcEventLogin
        assertFalse(reply.isError)
        assertEquals(token, reply.accessToken)
        // The login's JSON result names the merchant under business.merchant_code, which ties the
        // token to the backend's merchant.
        assertEquals("MCHOPE01", reply.resultObject.getJSONObject("business").getString("merchant_code"))

        // A token the backend never issued is refused by the server, not lost on the way: the terminal then
        // asks the kiosk owner to reconnect the integration rather than retrying.
        val refused = login(manager, token + "0")
        assertTrue(refused.isError)
        // isError together with isIOError false is what marks a refusal by the server rather than
        // a failure to reach it.
        assertFalse(refused.isIOError)
    }

    @Test
    fun theReaderConnectsOverBluetoothSmartAndLogoutForgetsIt() {
        SumUpState.init(context)
        val sdk = SDKDaggerHandler.getSumUpHelperComponent()
        // Both event types land in one list in the order they are posted, so events.last() is
        // always the newest; it throws NoSuchElementException if nothing was posted.
        val events = mutableListOf<Any>()
        // Registered on the SDK graph's event bus before any connect, so no result event is
        // missed.
        sdk.eventBus.register(object {
            @Subscribe
            fun onConnection(event: CardReaderConnectionResultEvent) {
                events += event
            }

            @Subscribe
            fun onNotFound(event: CardReaderNotFoundEvent) {
                events += event
            }
        })

        // No reader is found over a cable.
        sdk.readerCoreManager.connect(ConnectionMode.CABLE)
        // No looper idle happens between connect and this check, so the not-found event must
        // already have been delivered inside the connect call.
        assertTrue(events.last() is CardReaderNotFoundEvent)
        assertFalse(SumUpAPI.isCardReaderConnected())

        sdk.readerCoreManager.connect(ConnectionMode.BLUETOOTH_SMART)
        // Runs the main looper's queued work so the Bluetooth Smart connection can finish and post
        // its result before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((events.last() as CardReaderConnectionResultEvent).isSuccess)
        assertTrue(SumUpAPI.isCardReaderConnected())
        // The saved details must equal this exact value, so a reader saved with any other serial,
        // type or number fails here.
        assertEquals(
            SavedCardReaderDetailsResult.SavedCardReaderDetails("108100000001", ReaderType.AIR, 100),
            SumUpAPI.getSavedCardReaderDetails(),
        )

        // A session as the terminal's login leaves it; logging out ends it and forgets the reader.
        sdk.identityModel.accessToken = "session-token"
        sdk.identityPreferencesManager.legacyToken = "session-token"
        sdk.affiliateModel.setAffiliateKey("kiosk-affiliate")
        assertTrue(SumUpAPI.isLoggedIn())
        SumUpAPI.logout()
        assertFalse(SumUpAPI.isLoggedIn())
        // Logout must clear both stored values and drop the saved reader;
        // getSavedCardReaderDetails then returns a result other than SavedCardReaderDetails.
        assertNull(sdk.identityPreferencesManager.legacyToken)
        assertNull(sdk.affiliateModel.affiliateKey)
        assertFalse(SumUpAPI.isCardReaderConnected())
        assertFalse(SumUpAPI.getSavedCardReaderDetails() is SavedCardReaderDetailsResult.SavedCardReaderDetails)
    }

    @Test
    fun checkoutChargesTheCardOnTheReaderAndReportsTheOutcome() {
        TestBackend.start()
        SumUpState.init(context)
        val sdk = SDKDaggerHandler.getSumUpHelperComponent()
        val helper = SDKDaggerHandler.readerComponent.accessTokenChecker() as AccessTokenHelper
        val manager = AccessTokenHelper::class.java.getDeclaredField("mRpcReaderManager")
            .apply { isAccessible = true }.get(helper) as rpcReaderManager
        // A bare activity taken through create, start and resume, used only to start the checkout
        // screen for a result so its shadow can hand back the started intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Not logged in: the checkout screen sends the app back to the login.
        assertEquals(RESULT_CODE_NOT_LOGGED_IN, checkout(host, "10.00").getIntExtra(EXTRA_RESULT_CODE, 0))

        // The terminal keeps the token of its login in the SDK's identity.
        sdk.identityModel.accessToken = (login(manager, providerToken()) as rpcEventLogin).accessToken
        // Against the same backend, 10.00 is approved, 11.00 below is declined with status FAILED
        // and 12.00 is approved again, so each case is chosen by its amount.
        val approved = checkout(host, "10.00")
        assertEquals(RESULT_CODE_SUCCESSFUL, approved.getIntExtra(EXTRA_RESULT_CODE, 0))
        // A transaction code is a T followed by nine capitals or digits, ten characters in all;
        // the !! fails the test if the screen set no code.
        assertTrue(approved.getStringExtra(EXTRA_TX_CODE)!!.matches(Regex("T[A-Z0-9]{9}")))
        // The reader it connected for the checkout is saved.
        assertTrue(SumUpAPI.getSavedCardReaderDetails() is SavedCardReaderDetailsResult.SavedCardReaderDetails)

        val declined = checkout(host, "11.00")
        assertEquals(RESULT_CODE_TRANSACTION_FAILED, declined.getIntExtra(EXTRA_RESULT_CODE, 0))
        // The declined result still carries the transaction info, and its status reads FAILED.
        assertEquals("FAILED", declined.getParcelableExtra<TransactionInfo>(EXTRA_TX_INFO)!!.status)

        // A rotation while the reader takes the payment recreates the screen: the card is charged once, and the
        // screen then showing reports the outcome.
        val battery = sdk.readerCoreManager.device!!.deviceInfo!!.mBatteryLevel
        assertEquals(RESULT_CODE_SUCCESSFUL, checkout(host, "12.00", rotate = true).getIntExtra(EXTRA_RESULT_CODE, 0))
        assertEquals(battery - 1, sdk.readerCoreManager.device!!.deviceInfo!!.mBatteryLevel)
    }

    @Test
    fun offlineSessionStartsAndStopsThroughTheOfflineStore() {
        TestBackend.start()
        SumUpState.init(context)
        val sdk = SDKDaggerHandler.getSumUpHelperComponent()
        val helper = SDKDaggerHandler.readerComponent.accessTokenChecker() as AccessTokenHelper
        val manager = AccessTokenHelper::class.java.getDeclaredField("mRpcReaderManager")
            .apply { isAccessible = true }.get(helper) as rpcReaderManager
        // Before any login, the start answers UserLoggedOut.
        assertEquals(StartOfflineSessionResult.UserLoggedOut, await { done -> SumUpAPI.startOfflineSession(start(done)) })

        // A merchant whose settings take offline payments, with a Solo on an offline firmware and the limits stored.
        val login = login(manager, providerToken()) as rpcEventLogin
        sdk.identityModel.accessToken = login.accessToken
        // The reader configuration is reachable only through the private
        // readerConfigurationModelProvider field; get() on that provider gives the model whose
        // settings processEvent updates.
        val configuration = sdk.javaClass.getDeclaredField("readerConfigurationModelProvider").apply { isAccessible = true }
            .get(sdk).let { (it as javax.inject.Provider<*>).get() as ReaderConfigurationModel }
        // Feeds the model a SETTINGS object that holds the reader offline-payment setting, set to
        // ON.
        configuration.processEvent(JSONObject().put(rpcProtocol.SETTINGS, JSONObject().put(rpcProtocol.SETTING_READER_OFFLINE_PAYMENT, "ON")))
        sdk.readerPreferencesManager.savedReaderType = Reader.Type.SOLO
        sdk.readerPreferencesManager.deviceSerialNumber = "S1"
        sdk.readerPreferencesManager.savedReaderMainSoftwareVersion = "3.3.31.0"
        sdk.readerPreferencesManager.setCryptoHeader("header")
        // Mode 0 is Context.MODE_PRIVATE. The limits are written into the preferences file named
        // here, which this test expects the SDK's offline start to read.
        val offlinePreferences = context.getSharedPreferences("kaching_user_preferences", 0)
        OfflineLimitsDataSourceImpl(OfflinePreferencesManager(OfflineSharedPreferencesDataStore(offlinePreferences)))
            .saveOfflineTxLimits(OfflineTransactionLimits(50_000, 10_000, 100, 20, 3_600_000L))

        // With the login, the setting, the reader and the limits in place and no stored
        // transaction, the start succeeds and the session then reads as active.
        assertEquals(StartOfflineSessionResult.Success, await { done -> SumUpAPI.startOfflineSession(start(done)) })
        assertTrue(await { done -> SumUpAPI.fetchCurrentOfflineSession(info(done)) } is OfflineSessionState.ActiveSession)

        // A payment taken offline lands in the SDK's Room database; the stop ends the session, and the stored
        // transaction keeps it reported and blocks a new start until it is uploaded.
        val database = Room.databaseBuilder(context, SumUpAppDatabase::class.java, "offline-transaction-db").build()
        runBlocking {
            // One SUCCESSFUL row, which later shows up as one approved transaction.
            database.offlineTransactionModelDao().insertAll(SumUpOfflineTransactionModel(foreignTransactionId = "tx-1",
                clientStartTime = "2024-05-01T10:00:00", clientTimezone = "Europe/London", totalAmount = BigDecimal("10.00"),
                readerResponses = listOf("9F2701"), cardType = "VISA", description = "Donation", installments = null,
                taxRate = null, tipAmount = null, transactionStatus = "SUCCESSFUL", isBinBlocked = false))
        }
        assertEquals(StopOfflineSessionResult.Success, await { done -> SumUpAPI.stopOfflineSession(stop(done)) })
        val kept = await { done -> SumUpAPI.fetchCurrentOfflineSession(info(done)) } as OfflineSessionState.ActiveSession
        assertEquals(1, kept.approvedTransactionCount)
        // A second stop answers NoActiveSession even though the row is still stored, so stopping
        // looks only at the session window; the start that follows is still refused because of the
        // row.
        assertEquals(StopOfflineSessionResult.NoActiveSession, await { done -> SumUpAPI.stopOfflineSession(stop(done)) })
        assertEquals(StartOfflineSessionResult.TransactionsPresent, await { done -> SumUpAPI.startOfflineSession(start(done)) })
        // Deleting the rows and closing the handle leaves nothing to keep the session, so it
        // finally reads NoActiveSession.
        runBlocking { database.offlineTransactionModelDao().deleteAll() }
        database.close()
        assertEquals(OfflineSessionState.NoActiveSession, await { done -> SumUpAPI.fetchCurrentOfflineSession(info(done)) })
    }

    @Test
    fun volumeAlreadyAtMaximumStaysThereAfterTheRestore() {
        val audio = context.getSystemService(AudioManager::class.java)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The test starts at the maximum, so the restore must leave the stream at that same
        // maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        val volume = AudioVolumeManager(context)
        volume.setMaxVolume()
        volume.restoreVolumeSetting()
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun dataThatIsNoImageDecodesToNull() {
        // As on a device, the decoder gives null for data that is no image.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // decodeStream must return the decoder's null, neither throwing nor substituting a bitmap.
        assertNull(BitmapUtils().decodeStream("no image".byteInputStream()))
    }

    /**
     * start, stop and info wrap a plain lambda in each SDK callback interface, so await can
     * collect the result from any of them.
     */
    private fun start(done: (StartOfflineSessionResult) -> Unit) = object : StartOfflineSessionCallback {
        override fun onResult(result: StartOfflineSessionResult) = done(result)
    }

    private fun stop(done: (StopOfflineSessionResult) -> Unit) = object : StopOfflineSessionCallback {
        override fun onResult(result: StopOfflineSessionResult) = done(result)
    }

    private fun info(done: (OfflineSessionState) -> Unit) = object : OfflineSessionCallback {
        override fun onSessionInfoReceived(offlineSessionState: OfflineSessionState) = done(offlineSessionState)
    }

    /** Runs an SDK call whose answer comes through a callback, on the main thread or a background one. */
    private fun <T : Any> await(call: ((T) -> Unit) -> Unit): T {
        // An AtomicReference, because the callback may run on a background thread while this
        // thread polls.
        val answer = AtomicReference<T>()
        call { answer.set(it) }
        // Polls every 20 ms for at most 20 seconds; each round idles the main looper so answers
        // posted to the main thread are delivered.
        val deadline = System.currentTimeMillis() + 20_000
        while (answer.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The bound T : Any keeps null free to mean no answer yet; once the deadline passes,
        // checkNotNull throws IllegalStateException with this message.
        return checkNotNull(answer.get()) { "no answer from the SDK" }
    }

    /** Opens the checkout as the kiosk's terminal does and returns the screen's result once it finished. */
    private fun checkout(host: Activity, amount: String, rotate: Boolean = false): Intent {
        // Each payment gets a fresh foreignTransactionId from System.nanoTime, so checkouts
        // repeated within one test do not share an id.
        val payment = SumUpPayment.builder().total(BigDecimal(amount)).currency(SumUpPayment.Currency.GBP)
            .title("Donation").foreignTransactionId("don-" + System.nanoTime()).build()
        SumUpAPI.checkout(host, payment, 7)
        // SumUpAPI.checkout only starts the screen for a result on the host; the test takes that
        // intent from the host's shadow and runs the screen itself.
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val controller = Robolectric.buildActivity(CardReaderPaymentAPIDrivenPageActivity::class.java, intent).setup()
        if (rotate) {
            // recreate destroys and rebuilds the screen the way a configuration change does, right
            // after setup, while the payment is under way.
            controller.recreate()
        }
        // Taken after recreate, so the poll below watches the live instance and not the destroyed
        // one.
        val screen = controller.get()
        val deadline = System.currentTimeMillis() + 20_000
        // Waits until the screen calls finish, for up to 20 seconds.
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // resultIntent is the data the screen passed to setResult; null means it finished without
        // setting one or never finished.
        return checkNotNull(shadowOf(screen).resultIntent) { "the checkout did not finish" }
    }

    private fun login(manager: rpcReaderManager, token: String): rpcEvent {
        var reply: rpcEvent? = null
        // Success and error both store their event in reply, and the loop below waits on it the
        // same way await does.
        manager.postAction(rpcActionLoginWithAccessToken(token), true, null,
            object : RpcEventProgressHelper.ResponseProgressHandler<rpcEventLogin>() {
                override fun onSuccess(event: rpcEventLogin) {
                    reply = event
                }

                override fun onError(event: rpcEvent) {
                    reply = event
                }
            })
        val deadline = System.currentTimeMillis() + 20_000
        while (reply == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return checkNotNull(reply) { "no reply to the login" }
    }

    /** What the app's SumUpService gets for a registered kiosk of the merchant: a provider token. */
    private fun providerToken(): String {
        // Three backend calls in order: a password login for a session token, registering a new
        // device under the merchant with that token, then asking for the provider token of that
        // device.
        val session = call("POST", "https://api.galvotor.co/accounts/login",
            """{"emailAddress":"owner@hope-kiosk.example","password":"kiosk-pass-1"}""", null).getString("accessToken")
        // The device id is unique per call, so each token comes from a newly registered device.
        val deviceId = "reader-test-" + System.nanoTime()
        call("POST", "https://api.donation-kiosk.example/devices", """{"deviceId":"$deviceId","merchant":"merchants/m-hope"}""", session)
        return call("GET", "https://api.donations.example/accounts/terminal-provider-token?provider=sumup&deviceId=$deviceId",
            null, session).getString("accessToken")
    }

    private fun call(method: String, url: String, body: String?, token: String?): JSONObject {
        // Reading responseCode below is what sends the request, so the headers and the body must
        // be set before it.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // doOutput must be set before outputStream is requested; it makes the connection send a
        // body.
        body?.let { text -> connection.doOutput = true; connection.outputStream.use { it.write(text.toByteArray()) } }
        // Any status of 400 or above throws IllegalStateException naming the method, the URL and
        // the status.
        check(connection.responseCode < 400) { "$method $url: HTTP ${connection.responseCode}" }
        // The whole body must parse as one JSON object; otherwise JSONException is thrown.
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }
}
