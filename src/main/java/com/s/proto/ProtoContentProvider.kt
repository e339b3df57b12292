package com.s.proto

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor

/**
 * [ContentProvider] that exchanges protobuf-encoded [com.squareup.wire.Message] data through a
 * delegate instead of files.
 *
 * Inserts write the bytes stored under the configured insert key, [openFile] returns a pipe
 * for reading. Queries, updates and deletes are not supported.
 */
abstract class ProtoContentProvider : ContentProvider() {

    /**
     * @return factory that creates the delegate used by this provider
     */
    abstract fun getDelegateFactory(): AttributeReaderFactory

    /**
     * Built lazily because the provider's context is not set until after construction.
     */
    private val delegate by lazy {
        getDelegateFactory().create(context)
    }

    /**
     * Nothing is set up here; the delegate is created on first use.
     */
    override fun onCreate(): Boolean = true

    /**
     * Opens a pipe for the delegate's data through [ProtoPipe].
     *
     * @return null if opening the pipe fails
     *
     * @see [ContentProvider.openFile]
     * @see [ProtoPipe]
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // Any failure while opening the pipe is swallowed so callers see null rather than an
        // exception.
        return runCatching { ProtoPipe.openPipe(delegate) }.getOrNull()
    }

    /** Queries are not supported - query returns null */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    /**
     * Always reports protobuf, whatever the uri.
     */
    override fun getType(uri: Uri): String = "application/x-protobuf"

    /**
     * Writes the bytes stored under the configured insert key and returns the configured uri,
     * or null if there is no key, no such value, or writing fails.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Any exception from the config lookup or the write gives a null result.
        return runCatching {
            // A null insert key makes every insert a no-op that returns null.
            val key = delegate.config().insertKey
            val bytes =
                key?.let { k ->
                    values?.run {
                        // A missing or non-byte-array value yields null, which skips the write.
                        getAsByteArray(k)
                    }
                }

            // The configured uri is returned only after the write succeeded.
            bytes?.let { b -> ProtoPipe.write(delegate, b); delegate.config().uri }
        }.getOrNull()
    }

    /**
     * Deletes are not supported and always report zero rows.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    /**
     * Updates are not supported and always report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
