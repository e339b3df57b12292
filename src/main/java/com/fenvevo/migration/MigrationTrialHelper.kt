package com.fenvevo.migration

import javax.inject.Inject

class MigrationTrialHelper @Inject constructor(
    private val repository: MigrationTrialRepository,
) {

    /**
     * The logic works as follows:
     *
     * First failed: [waitDays = 1]
     * If a migration fails after one day another 2 days will be required to wait for the next try.
     *
     * Second failed: [waitDays = 2]
     * If a migration fails again, another 4 days will be needed to wait, etc.
     */
    private fun calculateRequiredDaysBeforeNextSoftTrial(): Int {
        // With no record the wait is 1 day. After that it goes 1 -> 2 -> 4 -> 7 and stays at 7. A
        // ROUGH record holds 1, so the next SOFT failure waits 2 days.
        return repository.getLastMigrationTrialInfo()?.let {
            when (it.requiredDaysBeforeNextTrial) {
                1 -> 2
                2 -> 4
                else -> 7
            }
        } ?: 1
    }

    private fun getEarliestTimeToTry(trialInfo: MigrationTrialInfo): Long {
        // This is an Int product. The values written here (1, 2, 4, 7) fit: 7 days is 604,800,000
        // ms. A stored value above 24 days would overflow before widening to Long.
        val requiredTimeBeforeNextTrial = trialInfo.requiredDaysBeforeNextTrial * DAY_TO_MILLISECONDS
        // For example, a timestamp t with 2 days gives t + 172,800,000.
        return trialInfo.timestamp + requiredTimeBeforeNextTrial
    }

    private fun getNextTrialInfo(
        timestamp: Long,
        migrationTrialIntensity: MigrationTrialIntensity = MigrationTrialIntensity.SOFT,
    ) = MigrationTrialInfo(
        timestamp = timestamp,
        requiredDaysBeforeNextTrial = when (migrationTrialIntensity) {
            MigrationTrialIntensity.SOFT -> calculateRequiredDaysBeforeNextSoftTrial()
            // ROUGH always resets the wait to 1 day, whatever was recorded before.
            MigrationTrialIntensity.ROUGH -> 1
        }
    )

    /**
     * With no record this is always true. Otherwise the check is strict, so a timestamp exactly at
     * the earliest time is still refused.
     */
    fun canTry(timestamp: Long): Boolean {
        return repository.getLastMigrationTrialInfo()?.let { lastMigrationTrialInfo ->
            timestamp > getEarliestTimeToTry(lastMigrationTrialInfo)
        } ?: true
    }

    /**
     * This overwrites the previous record. The SOFT wait is computed from that record before it is
     * replaced.
     */
    fun recordFailedTrial(
        timestamp: Long,
        migrationTrialIntensity: MigrationTrialIntensity = MigrationTrialIntensity.SOFT,
    ) {
        repository.persistLastMigrationTrialInfo(
            trialInfo = getNextTrialInfo(
                timestamp = timestamp,
                migrationTrialIntensity = migrationTrialIntensity
            )
        )
    }

    /**
     * After clearing, the next SOFT failure starts again at 1 day.
     */
    fun recordSuccessfulTrial() {
        repository.clearMigrationTrialInfo()
    }

    companion object {
        private const val DAY_TO_MILLISECONDS = 1000 * 60 * 60 * 24
    }
}
