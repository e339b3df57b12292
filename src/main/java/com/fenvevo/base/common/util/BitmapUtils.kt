package com.fenvevo.base.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream
import javax.inject.Inject

/**
 * Wrapper for practical [BitmapFactory] functions
 */
class BitmapUtils @Inject constructor() {

    /**
     * Wrapper for [BitmapFactory.decodeStream]
     */
    fun decodeStream(inputStream: InputStream): Bitmap? {
        // BitmapFactory returns null when the stream cannot be decoded, and that null is passed on.
        return BitmapFactory.decodeStream(inputStream)
    }
}
