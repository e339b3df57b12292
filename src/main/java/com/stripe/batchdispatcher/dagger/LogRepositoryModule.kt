/*
 * Builds the one LogRepository for the Dagger graph as a DefaultLogRepository. It joins injected
 * database and logging services with the BatchDispatcherDbSurface passed to this module's
 * constructor. Because of that constructor argument, Dagger cannot create the module itself, so
 * the component must be handed an instance.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import com.stripe.batchdispatcher.repository.DefaultLogRepository
import com.stripe.batchdispatcher.repository.LogRepository
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LogRepositoryModule(
  private val batchDispatcherDbSurface: BatchDispatcherDbSurface,
) {
  @Provides
  @Singleton
  fun provideLogRepository(
    driverFactory: DriverFactory,
    monitorLogSystem: MonitorLogSystem,
    logWriter: LogWriter,
    runDbOperation: RunDbOperation,
    databaseFileContext: SqlDelightDatabaseFileContext,
  ): LogRepository {
    return DefaultLogRepository(
      driverFactory = driverFactory,
      monitorLogSystem = monitorLogSystem,
      logWriter = logWriter,
      runDbOperation = runDbOperation,
      databaseFileContext = databaseFileContext,
      batchDispatcherDbSurface = batchDispatcherDbSurface,
    )
  }
}
