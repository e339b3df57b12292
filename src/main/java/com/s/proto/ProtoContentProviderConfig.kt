package com.s.proto

import android.net.Uri

/**
 * Configuration of a [ProtoContentProvider].
 *
 * @param uri returned from [ProtoContentProvider.insert] and notified by [ProtoChangeNotifier].
 * @param insertKey key of the inserted bytes in the [android.content.ContentValues]; inserts
 *  are ignored when it is null.
 */
data class ProtoContentProviderConfig(

    val uri: Uri,

    val insertKey: String?
)
