/*
 * Persists reader records in the readers table, keyed by tag. save writes a full row with removed
 * set to 0, and remove only sets removed to 1. readAll returns the rows still at 0 as
 * tag-to-ReaderInfo2 pairs. Capability flags travel as one long bit mask: save sets the bits, and
 * readAll decodes the same bits.
 */
package com.zalsavel.payments.android.readers.storage

import android.content.ContentValues

import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.core.ReaderModel

import o5.ReaderCapabilities
import o5.ReaderInfo2
import o5.VersionInfo

import w5.ReaderColumns
import w5.ReadersStorage
import w5.SqlDatabase
import w5.SqlDatabaseProvider

class ReadersStorageImpl(
    database: SqlDatabaseProvider
) : ReadersStorage {
    private val database: SqlDatabase = database

    override fun remove(tag: String): Boolean {
        val values = ContentValues()
        values.put("removed", 1)
        // This is a soft delete, so the row stays in the table. The method returns true only if at
        // least one row with this tag changed.
        return database.writableDatabase.update("readers", values, "tag = ?", arrayOf(tag)) != 0
    }

    override fun save(tag: String, info: ReaderInfo2) {
        val values = ContentValues()
        values.put("tag", tag)
        values.put("name", info.name)

        values.put("removed", 0)

        values.put("model", info.model.serialize())
        values.put("color", info.color.serialize())
        values.put("serial", info.serial)
        values.put("pa_version_code", info.version.versionCode)
        values.put("pa_version_name", info.version.versionName)
        values.put("fw_version", info.version.fwVersion)
        values.put("ble_version", info.version.bleVersion)

        // Hardware capabilities are stored as a bit mask
        var caps = 0L
        if (info.capabilities.manualEntrySupport)
            caps = caps or 1L

        if (info.capabilities.magstripeSupport)
            caps = caps or 2L

        if (info.capabilities.emvSupport)
            caps = caps or 4L

        if (info.capabilities.nfcSupport)
            caps = caps or 8L

        if (info.capabilities.bleSupport)
            caps = caps or 0x10L

        // For example, a reader with only EMV and NFC support stores 4 or 8, which is 12.
        values.put("hw_capabilities", caps)

        // The tag column is UNIQUE ON CONFLICT REPLACE, so saving an existing tag replaces its row
        // and clears a previous removed flag.
        database.writableDatabase.insert("readers", null, values)
    }

    override fun readAll(): List<Pair<String, ReaderInfo2>> {
        // Column indexes below follow the order of ReaderColumns.columns. Rows whose model
        // ReaderModel.fromValue cannot map are skipped. A null cursor yields an empty list.
        return database.query("readers", ReaderColumns.columns, "removed = 0").use { cursor ->
            generateSequence { if (cursor != null && cursor.moveToNext()) cursor else null }.mapNotNull { c ->

                val model = ReaderModel.fromValue(c.getInt(2)) ?: return@mapNotNull null
                val caps = c.getLong(9)
                val capabilities = ReaderCapabilities(
                    manualEntrySupport = caps and 1L != 0L,
                    magstripeSupport = caps and 2L != 0L,
                    emvSupport = caps and 4L != 0L,
                    nfcSupport = caps and 8L != 0L,
                    bleSupport = caps and 0x10L != 0L
                )
                val version = VersionInfo(c.getLong(5), c.getString(6), c.getString(7), c.getString(8))
                c.getString(0) to ReaderInfo2(model, c.getString(1), ReaderColor.fromValue(c.getInt(3)), c.getString(4), capabilities, version)
            }.toList()
        }
    }
}
