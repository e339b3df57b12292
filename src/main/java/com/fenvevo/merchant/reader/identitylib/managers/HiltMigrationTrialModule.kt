/*
 * Binds MigrationTrialRepository to MigrationTrialPreferencesManager. The binding is unscoped, so
 * each injection gets a new instance over the same preferences file.
 */
package com.fenvevo.merchant.reader.identitylib.managers

import com.fenvevo.migration.MigrationTrialRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltMigrationTrialModule {

    @Binds
    fun bindsMigrationTrialRepository(migrationTrialPreferencesManager: MigrationTrialPreferencesManager): MigrationTrialRepository
}
