/*
 * Hilt bindings for the remote log queue: one Room database over the file kiosk.db is built for
 * the application component, and its RemoteLogDao is handed to anything that injects it.
 */
package co.galvotor.kiosk.service.logging

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LoggingModule {
    /**
     * Singleton keeps one database object for the app's lifetime, and provideRemoteLogDao depends
     * on it, so every DAO comes from this same instance.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "kiosk.db").build()

    @Provides
    @Singleton
    fun provideRemoteLogDao(database: AppDatabase): RemoteLogDao = database.remoteLogDao()
}
