/*
 * Provides a lazily created "HealthMonitor" logger and lists a directory's files sorted by
 * FileComparator, giving an empty array when listing fails.
 */
package com.zalsavel.payments.android.sdk.health

import com.zalsavel.android.commons.util.Log
import monitor.FileComparator
import java.io.File
import java.io.IOException

val logLazy: Lazy<Log> = lazy { Log.forTag("HealthMonitor") }

fun listRecordFiles(file: File): Array<File> {
    return try {
        // A null listing, from a path that is not a directory or cannot be read, becomes an empty
        // array.
        val files = file.listFiles() ?: emptyArray()
        if (files.size > 1) {
            files.sortWith(FileComparator())
        }
        files
    } catch (e: IOException) {
        getLog().error("Failed to read record dir", e)
        emptyArray()
    }
}

fun getLog(): Log {
    return logLazy.value
}
