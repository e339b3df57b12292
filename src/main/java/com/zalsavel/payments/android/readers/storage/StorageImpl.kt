/*
 * Opens readers-data.db at schema version 3 and hands out lazily built stores. Update info goes to
 * a file. Readers and configuration go to tables in this database, and both reach it through this
 * helper's getWritableDatabase. The channel encryption key store is picked by Android version.
 * Update info is written as version, token, command count and then each command, and it is read
 * back in the same order.
 */
package com.zalsavel.payments.android.readers.storage

import a5.FileStore

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.zalsavel.android.commons.util.AndroidVersion
import com.zalsavel.payments.android.core.FileWriterImpl

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.security.KeyStore

import o5.UpdateCommand

import s3.Platform

import w5.ChannelEncryptionStore
import w5.ConfigurationStorage
import w5.ConfigurationStorageImpl
import w5.LegacyChannelEncryptionStore
import w5.MarshmallowChannelEncryptionStore
import w5.ReadersStorage
import w5.SqlDatabaseProvider
import w5.Storage
import w5.UpdateInfo
import w5.UpdateStorageImpl

@Suppress("Unused")
class StorageImpl(
    private val context: Context,
    private val keyAlias: String
) : SQLiteOpenHelper(context, "readers-data.db", null, 3), Storage {

    /**
     * Built on first access. The update file lives in the app's private files directory.
     */
    val updateStorage: Lazy<UpdateStorage> = lazy {
        val updateStorageFile = File(context.filesDir, "/zalsavel-update-storage")
        val fileStore = FileStore(updateStorageFile)
        val serialize: (UpdateInfo) -> ByteArray = {
            val firstByteArray = ByteArrayOutputStream()
            DataOutputStream(firstByteArray).apply {
                writeUTF(it.version)
                writeUTF(it.token)
                writeInt(it.commands.size)
                it.commands.forEach { update ->
                    update.write(this)
                }
            }
            firstByteArray.toByteArray()
        }
        // Returns null when the version or token is empty or when no commands follow, so such a
        // record reads as absent.
        val deserialize: (File) -> UpdateInfo? = {
            DataInputStream(FileInputStream(it)).use { input ->
                val version = input.readUTF().let { version ->
                    if (version.isEmpty()) return@use null
                    else version
                }
                val token = input.readUTF().let { token ->
                    if (token.isEmpty()) return@use null
                    else token
                }
                val commands = arrayListOf<UpdateCommand>()
                // Reads as many commands as the stored count; a count of 0 or less reads none.
                for (i in input.readInt() downTo 1) {
                    commands.add(UpdateCommand.read(input))
                }

                // For example, a count of 2 yields two commands and a non-null UpdateInfo, while a
                // count of 0 yields null.
                if (commands.isEmpty()) null
                else UpdateInfo(token, version, commands)
            }
        }
        UpdateStorageImpl(fileStore, { FileWriterImpl(it) }, serialize, deserialize)
    }

    val readersStorage: Lazy<ReadersStorage> = lazy {
        ReadersStorageImpl(SqlDatabaseProvider(::getWritableDatabase))
    }

    val configurationStorage: Lazy<ConfigurationStorage> = lazy {
        ConfigurationStorageImpl(SqlDatabaseProvider(::getWritableDatabase))
    }

    val encryptionKeys: Lazy<ChannelEncryptionStore> = lazy {
        // Marshmallow and newer get MarshmallowChannelEncryptionStore. Older versions get a
        // BouncyCastle KeyStore used with keyAlias.
        if (Platform.instance.get().isAtLeast(AndroidVersion.Marshmallow)) {
            MarshmallowChannelEncryptionStore()
        } else {
            LegacyChannelEncryptionStore(context, keyAlias, KeyStore.getInstance("BouncyCastle"))
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // In both tables, tag is UNIQUE ON CONFLICT REPLACE, so inserting an existing tag replaces
        // that row instead of failing.
        db.execSQL("CREATE TABLE readers (\n     tag TEXT UNIQUE ON CONFLICT REPLACE NOT NULL,\n     removed NUMERIC NOT NULL DEFAULT(0),\n     name TEXT NOT NULL,\n     model NUMERIC NOT NULL,\n     color NUMERIC NOT NULL,\n     serial TEXT NOT NULL,\n     pa_version_code NUMERIC NOT NULL,\n     pa_version_name TEXT NOT NULL,\n     fw_version TEXT NOT NULL,\n     ble_version TEXT,\n     hw_capabilities NUMERIC NOT NULL\n)\n")
        db.execSQL("CREATE TABLE configuration (\n     tag TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,\n     user_id TEXT NOT NULL,\n     user_info_hash TEXT NOT NULL,\n     planet_api_level NUMERIC NOT NULL,\n     update_time NUMERIC NOT NULL,\n     software_version TEXT NOT NULL,\n     firmware_version TEXT NOT NULL,\n     software_update NUMERIC NOT NULL,\n     pin_by_pass NUMERIC NOT NULL,\n     commands BLOB NOT NULL\n)\n")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrading from a version below 3 drops and recreates configuration, which discards its
        // rows. The readers table is left unchanged.
        if (oldVersion < 3) {
            db.execSQL("DROP TABLE configuration")
            db.execSQL("CREATE TABLE configuration (\n     tag TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,\n     user_id TEXT NOT NULL,\n     user_info_hash TEXT NOT NULL,\n     planet_api_level NUMERIC NOT NULL,\n     update_time NUMERIC NOT NULL,\n     software_version TEXT NOT NULL,\n     firmware_version TEXT NOT NULL,\n     software_update NUMERIC NOT NULL,\n     pin_by_pass NUMERIC NOT NULL,\n     commands BLOB NOT NULL\n)\n")
        }
    }
}
