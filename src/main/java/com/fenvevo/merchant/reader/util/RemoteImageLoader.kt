package com.fenvevo.merchant.reader.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import java.lang.ref.WeakReference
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
        // Coil may keep the target alive after the caller is gone. Because the callbacks are weak,
        // a callback collected before the result arrives is skipped silently, so callers must keep
        // their own references.
        imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(object : Target {
                    // The callbacks are held weakly so the request does not keep them alive
                    val successCallback = WeakReference(onSuccess)
                    val failureCallback = WeakReference(onFailure)

                    @Suppress("EmptyFunctionBlock")
                    override fun onStart(placeholder: Drawable?) {
                    }

                    override fun onError(error: Drawable?) {
                        failureCallback.get()?.invoke()
                    }

                    override fun onSuccess(result: Drawable) {
                        // The drawable is converted to a Bitmap before it is handed to the
                        // callback.
                        successCallback.get()?.invoke(result.toBitmap())
                    }
                })
                .build()
        )
    }

}
