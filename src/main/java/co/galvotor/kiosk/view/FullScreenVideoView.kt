/*
 * Measures the VideoView so the video covers both dimensions of the offered space, reading the
 * video's size from VideoView's private fields by reflection. onMeasure takes the view size from
 * the measure specs, picks the larger of the two scale ratios and scales both video dimensions by
 * it. One side then matches the space and the other may exceed it. While the video size is still
 * zero, the default sizes are used unchanged.
 */
package co.galvotor.kiosk.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.VideoView

import java.lang.reflect.Field

/**
 * By default this VideoView will be laid out for the size of the video.
 * This class will size the video requesting that is fills the whole area
 * while keeping the video scale.
 */
class FullScreenVideoView : VideoView {
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.d(TAG, "onMeasure " + widthMeasureSpec + " x " + heightMeasureSpec)

        val videoWidth: Int = getVideoWidth()
        val videoHeight: Int = getVideoHeight()

        // getDefaultSize returns the spec size for AT_MOST or EXACTLY, and the video size only for
        // UNSPECIFIED.
        var width: Int = View.getDefaultSize(videoWidth, widthMeasureSpec)
        var height: Int = View.getDefaultSize(videoHeight, heightMeasureSpec)

        if (videoWidth > 0 && videoHeight > 0) {
            val wDiff = (height.toDouble()) / videoHeight

            val hDiff = (width.toDouble()) / videoWidth

            // Example: a 1080x1920 view and a 1920x1080 video give wDiff 1.78 and hDiff 0.5625, so
            // the result is 3413x1920, which overflows the width.
            if (wDiff > hDiff) {
                height = (wDiff * videoHeight).toInt()
                width = (wDiff * videoWidth).toInt()
            } else {
                height = (hDiff * videoHeight).toInt()
                width = (hDiff * videoWidth).toInt()
            }
        }

        Log.d(TAG, "setting video size to " + width + ":w x " + height + ":h")

        setMeasuredDimension(width, height)
    }

    private fun getVideoWidth(): Int {
        try {
            val clazz: Class<*> = VideoView::class.java
            // The field names are VideoView internals. If a platform lacks them, the
            // NoSuchFieldException is rethrown out of onMeasure.
            val field: Field = clazz.getDeclaredField("mVideoWidth")
            field.setAccessible(true)
            return field.getInt(this)
        } catch (e: NoSuchFieldException) {
            throw propagate(e)
        } catch (e: IllegalAccessException) {
            throw propagate(e)
        }
    }

    private fun getVideoHeight(): Int {
        try {
            val clazz: Class<*> = VideoView::class.java
            val field: Field = clazz.getDeclaredField("mVideoHeight")
            field.setAccessible(true)
            return field.getInt(this)
        } catch (e: NoSuchFieldException) {
            throw propagate(e)
        } catch (e: IllegalAccessException) {
            throw propagate(e)
        }
    }

    companion object {
        private val TAG: String? = FullScreenVideoView::class.simpleName
        @Throws(Throwable::class)
        private fun propagate(e: Throwable): RuntimeException {
            throw e
        }
    }
}
