package com.fenvevo.merchant.reader.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import javax.inject.Inject

/**
 * A thin wrapper around the image loading library.
 */
class RemoteImageLoader @Inject constructor(
    private val imageLoader: ImageLoader,
) {

    fun load(url: String, imageView: ImageView) {
        imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
        )
    }

    /**
     * Loads [url] as a [Bitmap] and reports it to [onSuccess], or calls [onFailure] on error.
     */
    fun loadBitmap(
        context: Context,
        url: String,
        onSuccess: (Bitmap) -> Unit,
        onFailure: () -> Unit,
    ) {
        // Coil may keep the target alive after the caller is gone. The target holds the callbacks
        // strongly, so they stay reachable until the result arrives.
        imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(object : Target {
                    // The callbacks are held strongly so the request keeps them alive
                    val successCallback = onSuccess
                    val failureCallback = onFailure

                    @Suppress("EmptyFunctionBlock")
                    override fun onStart(placeholder: Drawable?) {
                    }

                    override fun onError(error: Drawable?) {
                        failureCallback.invoke()
                    }

                    override fun onSuccess(result: Drawable) {
                        // The drawable is converted to a Bitmap before it is handed to the
                        // callback.
                        successCallback.invoke(result.toBitmap())
                    }
                })
                .build()
        )
    }

}
