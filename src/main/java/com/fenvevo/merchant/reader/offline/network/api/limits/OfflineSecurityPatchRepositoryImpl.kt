/*
 * Refreshes and queries the offline-payment security data: BIN block ranges stored in the Room
 * database, and offline transaction limits held by the limits data source. Every method runs on
 * the IO dispatcher. When the database is absent, reads return null or false. updateOfflineLimits
 * fetches the remote data, replaces the stored BIN ranges in one transaction, saves the mapped
 * limits and reports the outcome through the callback.
 */
package com.fenvevo.merchant.reader.offline.network.api.limits

import androidx.room.withTransaction

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.network.OfflineRemoteDataSource
import com.fenvevo.merchant.reader.offline.callbacks.SecurityPatchUpdateCallback
import com.fenvevo.merchant.reader.offline.limits.data.OfflineLimitsApiToDomainMapper
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource
import com.fenvevo.merchant.reader.offline.network.mappers.BinListMapper
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

@Singleton
internal class OfflineSecurityPatchRepositoryImpl @Inject constructor(
    private val offlineRemoteDataSource: OfflineRemoteDataSource,
    private val sumUpAppDatabase: SumUpAppDatabase?,
    private val binListMapper: BinListMapper,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val offlineLimitsDataSource: OfflineLimitsDataSource,
    private val offlineLimitsApiToDomainMapper: OfflineLimitsApiToDomainMapper,
) : OfflineSecurityPatchRepository {

    override suspend fun getBinDataValidity(): String? {
        return withContext(dispatcher.io) {
            sumUpAppDatabase
                ?.binRangeDao()
                ?.getDataValidity()
        }
    }

    override suspend fun isBinInRange(bin: Int?): Boolean {
        return withContext(dispatcher.io) {
            // A null BIN returns false without touching the database.
            bin ?: return@withContext false
            sumUpAppDatabase
                ?.binRangeDao()
                ?.isBinInRange(bin) ?: false
        }
    }

    override suspend fun updateOfflineLimits(callback: SecurityPatchUpdateCallback) {
        withContext(dispatcher.io) {
            // Without a database, failure is reported before any network fetch is made.
            val database = sumUpAppDatabase ?: return@withContext callback.onFailure()
            try {
                val response = offlineRemoteDataSource.fetchOfflineLimits()

                // delete bin list and save new one
                database.withTransaction {
                    database.binRangeDao().deleteAll()
                    val binRangeEntities = binListMapper.mapToBinRangeEntity(
                        response.data.maxSessionDurationMin,
                        response.data.binBlockList,
                    )
                    // Deletion runs in the same transaction as the mapper and insert, so a mapping
                    // or insert failure rolls it back and the old BIN ranges stay stored; the catch
                    // then reports failure.
                    database.binRangeDao().insertAll(binRangeEntities)
                }

                // This step runs only after the BIN transaction has committed. If saving the
                // limits throws, the new BIN ranges stay stored and the catch reports failure.
                offlineLimitsDataSource.saveOfflineTxLimits(
                    offlineLimitsApiToDomainMapper.map(response.data.limits, response.data.maxSessionDurationMin)
                )
                callback.onSuccess()
            } catch (exception: Exception) {
                Log.e("Error fetching offline limits: ", exception.stackTraceToString())
                callback.onFailure()
            }
        }
    }
}
