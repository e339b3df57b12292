/*
 * Room database whose only entity is RemoteLogEntry, version 1, reached through remoteLogDao.
 */
package co.galvotor.kiosk.service.logging

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RemoteLogEntry::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun remoteLogDao(): RemoteLogDao
}
