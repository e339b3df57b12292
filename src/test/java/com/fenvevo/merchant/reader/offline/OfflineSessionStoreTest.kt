/*
 * Builds the offline-session pieces from their real classes over an in-memory Room database and a
 * private shared-preferences file, then checks how the session state follows from both.
 * OfflineSessionRepositoryImpl keeps the session window in OfflinePreferencesManager, and
 * OfflineDatabaseStorageManager writes and reads transactions in Room.
 * GetCurrentOfflineSessionInfoUseCase combines the two with a fixed EUR currency into an
 * OfflineSessionState. The start test adds the validation use case with a fake identity and a fake
 * reader, so each refusal can be triggered one at a time, and a last test reads the SQLCipher
 * helper's key through private fields.
 */
package com.fenvevo.merchant.reader.offline

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.fenvevo.contract.offline.CanHandleOfflinePaymentEventsUseCaseContract
import com.fenvevo.contract.offline.OfflineSessionState
import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.contract.offline.models.OfflineOrderModelTransactionInfo
import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract
import com.fenvevo.merchant.reader.offline.callbacks.OfflineSessionCallback
import com.fenvevo.merchant.reader.offline.encryption.WipeAfterUseSupportFactory
import com.fenvevo.merchant.reader.offline.limits.data.OfflineLimitsDataSourceImpl
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionLimits
import com.fenvevo.merchant.reader.offline.session.data.OfflineSessionRepositoryImpl
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StartOfflineSessionResult
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StartOfflineSessionUseCase
import com.fenvevo.merchant.reader.offline.session.domain.usecase.ValidateOfflineSessionStartConditionsUseCase
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import com.fenvevo.merchant.reader.offline.usecase.GetCurrentOfflineSessionInfoUseCase
import com.fenvevo.merchant.reader.offline.usecase.GetOfflineSessionCurrencyUseCase
import com.fenvevo.merchant.reader.offline.usecase.OfflinePaymentEligibilityUseCase
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider
import com.fenvevo.merchant.reader.offline.utils.OfflineTimestampProvider
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.zetetic.database.sqlcipher.SQLiteOpenHelper
import net.zetetic.database.sqlcipher.SupportHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The offline session that the kiosk's SumUp terminal starts, polls and stops: its start time in the
 * offline preferences, its transactions in the SDK's Room database.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineSessionStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Held in memory, so each test instance starts with no rows; closeDatabase closes it after
     * each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, SumUpAppDatabase::class.java).build()
    /**
     * The session window's start time and duration live in these preferences: the expiry test
     * writes them directly, and the repository reads them back.
     */
    private val preferences = OfflinePreferencesManager(
        OfflineSharedPreferencesDataStore(context.getSharedPreferences("offline", Context.MODE_PRIVATE))
    )
    private val sessions = OfflineSessionRepositoryImpl(preferences, OfflineTimestampProvider())
    private val storage = OfflineDatabaseStorageManager(database, CoroutinesDispatcherProvider())
    /**
     * The order info supplies only a currency, EUR, which is what ActiveSession.currency reports.
     */
    private val currency = GetOfflineSessionCurrencyUseCase(GetOfflineOrderModelTransactionInfoUseCase {
        OfflineOrderModelTransactionInfo(null, null, null, null, null, null, "EUR", null)
    })
    /**
     * Combines the stored transactions, the session window and the currency; currentState calls
     * it.
     */
    private val sessionInfo = GetCurrentOfflineSessionInfoUseCase(storage, sessions, currency)

    @After
    fun closeDatabase() = database.close()

    /**
     * Relies on the use case calling back before it returns; if it does not, state!! throws
     * NullPointerException.
     */
    private fun currentState(): OfflineSessionState = runBlocking {
        var state: OfflineSessionState? = null
        sessionInfo(object : OfflineSessionCallback {
            override fun onSessionInfoReceived(offlineSessionState: OfflineSessionState) {
                state = offlineSessionState
            }
        })
        state!!
    }

    /**
     * Builds a stored row in which only the id, status, amount and tip vary; a null tip stays null
     * rather than becoming zero.
     */
    private fun transaction(id: String, status: String, amount: String, tip: String?) = SumUpOfflineTransactionModel(
        foreignTransactionId = id,
        clientStartTime = "2024-05-01T10:00:00",
        clientTimezone = "Europe/London",
        totalAmount = BigDecimal(amount),
        readerResponses = listOf("9F2701"),
        cardType = "VISA",
        description = "Donation",
        installments = null,
        taxRate = null,
        tipAmount = tip?.let(::BigDecimal),
        transactionStatus = status,
        isBinBlocked = false,
    )

    @Test
    fun sessionLastsWhileItsWindowIsOpenOrTransactionsAreStored() = runBlocking {
        // A 60-second window, so right after the start the remaining time lies between 1 and
        // 60,000 ms.
        preferences.transactionSessionDuration = 60_000L
        assertEquals(OfflineSessionState.NoActiveSession, currentState())

        sessions.startOfflineSession()
        assertTrue(sessions.isActive())
        storage.saveTransactionData(transaction("tx-1", "SUCCESSFUL", "10.00", "1.50"))
        storage.saveTransactionData(transaction("tx-2", "FAILED", "5.00", null))
        // Waits up to 10 seconds for the observed rows to reach two, so both saves are visible
        // before the state is read.
        withTimeout(10_000) { storage.observeOfflineTransactionsData().first { it.size == 2 } }

        // tx-1 is SUCCESSFUL at 10.00 with a 1.50 tip, and tx-2 FAILED at 5.00. That gives one
        // approved, one failed, two in all, and an approved total of 10.00 + 1.50 = 11.50, so the
        // tip counts and the failed 5.00 does not.
        val active = currentState() as OfflineSessionState.ActiveSession
        assertEquals(1, active.approvedTransactionCount)
        assertEquals(1, active.failedTransactionCount)
        // compareTo ignores scale, so 11.50 and 11.5 count as equal where BigDecimal.equals would
        // not.
        assertEquals(0, BigDecimal("11.50").compareTo(active.totalApprovedAmount))
        assertEquals(2, active.totalTransactionCount)
        assertEquals("EUR", active.currency)
        assertTrue(active.remainingTimeMillis in 1..60_000L)

        // Stopping closes the window, but stored transactions keep the session until they are gone.
        sessions.stopOfflineSession()
        assertFalse(sessions.isActive())
        assertTrue(currentState() is OfflineSessionState.ActiveSession)
        // The stored row keeps its list of reader responses through the save and the read back.
        assertEquals(listOf("9F2701"), storage.getOfflineTransactionData()!!.first().readerResponses)

        storage.clearAllTransactionsData()
        assertEquals(OfflineSessionState.NoActiveSession, currentState())
    }

    @Test
    fun sessionExpiresWhenItsDurationHasPassed() {
        // Started 5,000 ms ago with a 1,000 ms window, so the window lapsed 4,000 ms earlier; with
        // no stored rows, the state is NoActiveSession.
        preferences.transactionSessionDuration = 1_000L
        preferences.transactionSessionStartTime = System.currentTimeMillis() - 5_000L
        assertFalse(sessions.isActive())
        assertEquals(OfflineSessionState.NoActiveSession, currentState())
    }

    @Test
    fun sessionStartsOnlyWhenLoggedInWithLimitsAndNoStoredTransactions() = runBlocking {
        // The login state and the saved reader come from the reader SDK; here a logged-in merchant
        // with a Solo reader on a firmware that takes offline payments.
        var loggedIn = true
        val identity = object : IdentityContract {
            override suspend fun getAuthToken() = "token"
            override suspend fun isLoggedIn() = loggedIn
            override fun getUserDetails() = IdentityContract.UserDetails("MC42", "GB")
        }
        val reader = object : CardReaderPropertiesContract {
            override val readerDetails = CardReaderPropertiesContract.CardReaderDetails("S1", 80, "SOLO", "3.3.31.0", "BT")
            override val isSoloLiteCardReader = false
            override val isSoloReaderSaved = true
            override var cryptoHeader: String? = "header"
            override val isAndroidTerminal = false
        }
        val featureEnabled = IsOfflineFeatureEnabledUseCaseContract { true }
        val limits = OfflineLimitsDataSourceImpl(preferences)
        // The eligibility use case and the validation share the same feature flag, which always
        // answers true.
        val eligibility = OfflinePaymentEligibilityUseCase(CanHandleOfflinePaymentEventsUseCaseContract { true }, reader, featureEnabled)
        // The validation reads stored rows from this same database, so rows saved through storage
        // block the start.
        val start = StartOfflineSessionUseCase(
            sessions,
            ValidateOfflineSessionStartConditionsUseCase(identity, limits, featureEnabled, database, sessions, eligibility),
        )

        // The results, traced in order: no limits gives OfflineLimitsAbsent; limits plus a stored
        // row gives TransactionsPresent; no rows gives Success; a second start while active gives
        // SessionInProgress. Logged out with the session still active gives UserLoggedOut, so the
        // login check comes before the in-progress check.
        assertEquals(StartOfflineSessionResult.OfflineLimitsAbsent, start())
        limits.saveOfflineTxLimits(OfflineTransactionLimits(50_000, 10_000, 100, 20, 3_600_000L))
        storage.saveTransactionData(transaction("tx-0", "SUCCESSFUL", "1.00", null))
        withTimeout(10_000) { storage.observeOfflineTransactionsData().first { it.isNotEmpty() } }
        assertEquals(StartOfflineSessionResult.TransactionsPresent, start())

        storage.clearAllTransactionsData()
        assertEquals(StartOfflineSessionResult.Success, start())
        assertTrue(sessions.isActive())
        assertEquals(StartOfflineSessionResult.SessionInProgress, start())
        loggedIn = false
        assertEquals(StartOfflineSessionResult.UserLoggedOut, start())
    }

    @Test
    fun encryptedDatabaseHelperKeepsTheKeyForItsLazyOpen() {
        // A version-1 configuration whose callbacks do nothing; the database is never opened in
        // this test.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name("offline-transaction-db-encrypted")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        val helper = WipeAfterUseSupportFactory(byteArrayOf(1, 2, 3)).create(configuration)
        // The SQLCipher helper opens the database only on the first read or write, with the key it holds.
        val openHelper = SupportHelper::class.java.getDeclaredField("openHelper").apply { isAccessible = true }.get(helper)
        val key = SQLiteOpenHelper::class.java.getDeclaredField("mPassword").apply { isAccessible = true }.get(openHelper)
        // The held key must equal the bytes given to the factory, because the lazy open still
        // needs them after create returns.
        assertArrayEquals(byteArrayOf(1, 2, 3), key as ByteArray)
    }
}
