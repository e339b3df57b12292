package com.fenvevo.merchant.reader

import co.galvotor.kiosk.testing.TestBackend
import com.fenvevo.merchant.reader.identitylib.network.rpcActions.rpcActionLoginWithAccessToken
import com.fenvevo.merchant.reader.identitylib.network.rpcEvents.rpcEventLogin
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.models.FeatureSetting
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.models.ReaderType
import com.fenvevo.merchant.reader.models.SavedCardReaderDetailsResult
import com.fenvevo.merchant.reader.usecase.GetSavedReaderDetailsUseCase
import com.fenvevo.standin.ProviderApiStandIn
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The card-reader SDK's jobs that run without its whole dependency graph: the merchant's login with the
 * provider token the kiosk's backend issues, and the saved reader the app reads its type, serial and battery from.
 */
@RunWith(RobolectricTestRunner::class)
class CardReaderSdkTest {

    @Test
    fun loginTakesTheBackendsProviderTokenAndRefusesOthers() {
        TestBackend.start()
        val token = providerToken()
        val client = ProviderApiStandIn()

        val login = rpcActionLoginWithAccessToken(token)
        val reply = login.createEvent(client.callObject(login)) as rpcEventLogin
        assertFalse(reply.isError)
        assertEquals(token, reply.accessToken)
        assertEquals("MCHOPE01", reply.resultObject.getJSONObject("business").getString("merchant_code"))
        val configuration = ReaderConfigurationModel()
        configuration.processEvent(reply.resultObject)
        assertEquals(FeatureSetting.ON, configuration.readerPaymentFeatureSetting)
        assertFalse(configuration.offlinePaymentFeatureSetting.isEnabled)

        // A token the backend never issued is refused by the server, not lost on the way: the terminal then
        // asks the kiosk owner to reconnect the integration rather than retrying.
        val refused = rpcActionLoginWithAccessToken(token + "0").let { it.createEvent(client.callObject(it)) }
        assertTrue(refused.isError)
        assertFalse(refused.isIOError)
        assertEquals(401, refused.errorCode)
    }

    @Test
    fun savedReaderIsReportedWithItsKindSerialAndBattery() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = ReaderPreferencesManager(context.getSharedPreferences("reader_test", 0), context)
        val savedReaderDetails = GetSavedReaderDetailsUseCase(CardReaderHelper(preferences))
        assertEquals(SavedCardReaderDetailsResult.NoSavedReader, savedReaderDetails())

        preferences.savedReaderType = Reader.Type.SOLO_UL
        preferences.deviceSerialNumber = "108100000042"
        preferences.savedReaderBatteryPercentage = 64
        assertEquals(
            SavedCardReaderDetailsResult.SavedCardReaderDetails("108100000042", ReaderType.SOLO_LITE, 64),
            savedReaderDetails(),
        )
        preferences.clearSavedReader()
        assertEquals(SavedCardReaderDetailsResult.NoSavedReader, savedReaderDetails())
    }

    /** What the app's SumUpService gets for a registered kiosk of the merchant: a provider token. */
    private fun providerToken(): String {
        val session = call("POST", "https://api.galvotor.co/accounts/login",
            """{"emailAddress":"owner@hope-kiosk.example","password":"kiosk-pass-1"}""", null).getString("accessToken")
        val deviceId = "reader-test-" + System.nanoTime()
        call("POST", "https://api.donation-kiosk.example/devices", """{"deviceId":"$deviceId","merchant":"merchants/m-hope"}""", session)
        return call("GET", "https://api.donations.example/accounts/terminal-provider-token?provider=sumup&deviceId=$deviceId",
            null, session).getString("accessToken")
    }

    private fun call(method: String, url: String, body: String?, token: String?): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { text -> connection.doOutput = true; connection.outputStream.use { it.write(text.toByteArray()) } }
        check(connection.responseCode < 400) { "$method $url: HTTP ${connection.responseCode}" }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }
}
