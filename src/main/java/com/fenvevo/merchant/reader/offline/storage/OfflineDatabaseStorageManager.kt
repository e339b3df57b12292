/*
 * Stores and reads offline transaction records through the database's transaction DAO, and treats
 * a missing database as empty storage. Suspend reads and clears switch to the IO dispatcher. Saves
 * are launched without waiting on a private scope, whose SupervisorJob keeps one failed insert
 * from cancelling that scope for later ones. Every method checks for a null database first; then
 * it does nothing or returns null, false or an empty list.
 */
package com.fenvevo.merchant.reader.offline.storage

import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class OfflineDatabaseStorageManager @Inject constructor(
    private val sumUpAppDatabase: SumUpAppDatabase?,
    private val dispatcher: CoroutinesDispatcherProvider,
) : OfflineStorageManager {

    /**
     * The scope lasts as long as this singleton and is never cancelled, so callers of
     * saveTransactionData need not suspend.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher.io)

    override suspend fun clearAllTransactionsData() {
        withContext(dispatcher.io) {
            sumUpAppDatabase
                ?.offlineTransactionModelDao()
                ?.deleteAll()
        }
    }

    override suspend fun getOfflineTransactionData(): List<SumUpOfflineTransactionModel>? {
        return withContext(dispatcher.io) {
            sumUpAppDatabase
                ?.offlineTransactionModelDao()
                ?.getAll()
        }
    }


    override suspend fun hasOfflineTransactions(): Boolean {
        // Unlike the other suspend reads, this does not switch to dispatcher.io, so the DAO call
        // runs in the caller's context.
        return sumUpAppDatabase?.offlineTransactionModelDao()?.hasAnyData() ?: false
    }

    override fun observeOfflineTransactionsData(): Flow<List<SumUpOfflineTransactionModel>> {
        val classifierDao = sumUpAppDatabase?.offlineTransactionModelDao()
            ?: return flow {
                emit(emptyList())
                awaitCancellation()
            }

        return classifierDao.observeAll()
    }

    override fun saveTransactionData(responses: SumUpOfflineTransactionModel?) {
        if (responses == null) return
        val database = sumUpAppDatabase ?: return
        // The insert is not awaited, so a read made right after this call may not see the new row
        // yet.
        coroutineScope.launch {
            database
                .offlineTransactionModelDao()
                .insertAll(responses)
        }
    }
}
