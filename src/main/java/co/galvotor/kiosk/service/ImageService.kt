/*
 * Static helpers that fetch or display images. getBitmapFromUrl loads a bitmap through Glide
 * synchronously. loadCircularImage loads asynchronously into an ImageView and falls back to
 * loadImage on failure. loadImage picks a source by URL prefix: inline data URIs are decoded
 * directly, http URLs go through Glide, and anything else is read as a local file path. Local
 * files are downsampled with calculateSampleSize. Errors are logged, and those from
 * getBitmapFromUrl and loadImage are also recorded with Crashlytics, so no exception reaches the
 * caller.
 */
package co.galvotor.kiosk.service

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Base64
import android.util.Log
import android.widget.ImageView

import androidx.annotation.ColorInt

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File

import co.galvotor.kiosk.util.CircularImageDrawable

class ImageService {
    companion object {
        internal val TAG: String? = ImageService::class.simpleName

        /**
         * A width or height of zero or less makes both dimensions fall back to the full screen
         * size from the system display metrics; returns null on any failure.
         */
        fun getBitmapFromUrl(context: Context, url: String, reqWidth: Int, reqHeight: Int): Bitmap? {
            var requiredWidth = reqWidth
            var requiredHeight = reqHeight

            try {
                if (requiredWidth <= 0 || requiredHeight <= 0) {
                    Resources.getSystem().displayMetrics.apply {
                        requiredWidth = widthPixels
                        requiredHeight = heightPixels
                    }
                }

                // submit().get() blocks the calling thread until Glide finishes the load or fails.
                return Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(requiredWidth, requiredHeight)
                    .get()
            } catch (e: Exception) {
                Log.w(TAG, "Unable to get bitmap from URL", e)
                FirebaseCrashlytics.getInstance().recordException(Exception("Failed URL: $url", e))

                return null
            }
        }

        /**
         * Wraps the loaded bitmap in a CircularImageDrawable with the given border color and
         * width; whether the load fails or the call throws, it falls back to loadImage with the
         * same URL.
         */
        fun loadCircularImage(url: String, imageView: ImageView, @ColorInt borderColor: Int, borderWidth: Float) {
            try {
                Glide.with(imageView)
                    .asBitmap()
                    .load(url)
                    .into(object: CustomViewTarget<ImageView, Bitmap>(imageView) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            view.setImageDrawable(CircularImageDrawable(resource, borderColor, borderWidth))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Log.w(TAG, "Unable to load circular image")
                            loadImage(url, imageView)
                        }

                        // Glide may reuse the bitmap after clearing, so the view drops its
                        // drawable that references it.
                        override fun onResourceCleared(placeholder: Drawable?) {
                            view.setImageDrawable(placeholder)
                        }
                    })
            } catch (e: Exception) {
                Log.w(TAG, "Unable to load circular image", e)
                loadImage(url, imageView)
            }
        }

        /**
         * width and height override Glide sizing only when both are given; for local files each
         * falls back separately to the view's own size.
         */
        fun loadImage(url: String, imageView: ImageView, width: Int? = null, height: Int? = null) {
            try {
                if (url.startsWith("data:")) {
                    // Everything after the first comma is taken as the payload, e.g.
                    // "data:image/png;base64,<payload>" yields "<payload>"; with no comma, indexOf
                    // gives -1 and the whole string is used.
                    val base64Bytes = url.substring(url.indexOf(',') + 1)
                    val imageBytes = Base64.decode(base64Bytes, 0)
                    val image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                    imageView.setImageBitmap(image)
                } else if (url.startsWith("http")) {
                    if (width != null && height != null) {
                        Glide.with(imageView)
                            .load(url)
                            .override(width, height)
                            .into(imageView)
                    } else {
                        Glide.with(imageView)
                            .load(url)
                            .into(imageView)
                    }
                } else {
                    var requiredWidth = width ?: imageView.width
                    var requiredHeight = height ?: imageView.height

                    // Before layout the view reports 0, so the screen size is used instead.
                    if (requiredWidth == 0 || requiredHeight == 0) {
                        Resources.getSystem().displayMetrics.apply {
                            requiredWidth = widthPixels
                            requiredHeight = heightPixels
                        }
                    }

                    // API 28 and later use ImageDecoder, which can also produce animated
                    // drawables; those need start() to play.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val source = ImageDecoder.createSource(File(url))
                        // The header listener runs before pixels are decoded, so the sample size
                        // is set from the real dimensions.
                        val drawable = ImageDecoder.decodeDrawable(source) { decoder, info, _ ->
                            decoder.setTargetSampleSize(calculateSampleSize(info.size.width, info.size.height, requiredWidth, requiredHeight))
                        }
                        imageView.setImageDrawable(drawable)

                        if (drawable is AnimatedImageDrawable) {
                            drawable.start()
                        }
                    } else {
                        // Older API levels use two passes: the first reads only the bounds into
                        // options, and the second decodes with the computed sample size.
                        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        BitmapFactory.decodeFile(url, options)

                        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, requiredWidth, requiredHeight)
                        options.inJustDecodeBounds = false

                        imageView.setImageBitmap(BitmapFactory.decodeFile(url, options))
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "Unable to load image", e)
                FirebaseCrashlytics.getInstance().recordException(Exception("Failed URL: $url", e))
            }
        }

        // Largest power of two that keeps both halved dimensions at or above the required size
        fun calculateSampleSize(actualWidth: Int, actualHeight: Int, requiredWidth: Int, requiredHeight: Int): Int {
            var sampleSize = 1

            if (actualHeight > requiredHeight || actualWidth > requiredWidth) {
                val halfHeight = actualHeight / 2
                val halfWidth = actualWidth / 2

                // Example: 4000x3000 with required 1000x750 halves to 2000x1500; sampleSize goes 1
                // to 2 to 4, then 500 < 1000 stops it, returning 4 for a 1000x750 result. An image
                // no larger than required keeps 1.
                while (halfHeight / sampleSize >= requiredHeight && halfWidth / sampleSize >= requiredWidth) {
                    sampleSize *= 2
                }
            }

            return sampleSize
        }
    }
}
