/*
 * Shows one background item at full size: either a video or an image, with the visible child
 * chosen from the media type detected for the location. The end of playback is handled in two
 * ways. A Timer armed in onPrepared fires 50 ms before the reported end and either rewinds and
 * re-arms (looping) or pauses and runs onCompletion. The player's own completion callback restarts
 * the video or forwards the event to the registered listener. setMedia chooses the content, pause
 * and resume hide and restore it, and each of setMedia, pause and onCompletion cancels the pending
 * timer first.
 */
package co.galvotor.kiosk.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout

import co.galvotor.kiosk.service.FileService
import co.galvotor.kiosk.service.FileService.MediaType
import co.galvotor.kiosk.service.ImageService

import java.util.Timer
import java.util.TimerTask

class BackgroundMediaView : RelativeLayout, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener {
    private val video: FullScreenVideoView
    private val image: ImageView
    private var completionListener: MediaPlayer.OnCompletionListener? = null
    private var mediaType: FileService.MediaType? = null
    var looping: Boolean = false
    /**
     * Holds at most one pending near-end task. Each setTimer call cancels the current Timer and
     * creates a new one, because a cancelled Timer cannot schedule again.
     */
    private var almostCompleteTimer: Timer? = null

    private fun setTimer(timeout: Long, mp: MediaPlayer) {
        almostCompleteTimer?.cancel()
        almostCompleteTimer = Timer()

        try {
            almostCompleteTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the Timer's background thread, so the work is posted
                    // to the view's UI thread before it touches the VideoView.
                    post {
                        // When the view is not shown, the task ends without rescheduling, so the
                        // near-end loop stops until the next onPrepared.
                        if (!this@BackgroundMediaView.isShown) {
                            Log.d(TAG, "View no longer visible, stopping timer")
                            return@post
                        }

                        Log.d(TAG, "Looping video in timer")
                        video.seekTo(0)
                        if (looping) {
                            // Re-arms with the same timeout, which was measured from position 0
                            // and so matches the seek just made.
                            setTimer(timeout, mp)
                        } else {
                            video.pause()
                            // Runs this class's own onCompletion with looping false, which cancels
                            // the timer and forwards the event to completionListener if one is
                            // set.
                            onCompletion(mp)
                        }
                    }
                }
            }, timeout)
        } catch (e: IllegalStateException) {
            // schedule throws IllegalStateException on a cancelled Timer and
            // IllegalArgumentException on a negative delay; either case is only logged, leaving no
            // timer running.
            Log.d(TAG, "Exception setting timer", e)
        } catch (e: IllegalArgumentException) {
            Log.d(TAG, "Exception setting timer", e)
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // The view registers itself for all three player callbacks, so completion, preparation and
        // errors all route through the overrides below.
        video = FullScreenVideoView(getContext())
        video.setOnCompletionListener(this)
        video.setOnPreparedListener(this)
        video.setOnErrorListener(this)

        // The video is added first and the image second, so the image lies above it; show() keeps
        // at most one of them visible.
        addView(
            video,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        )

        val imageParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        imageParams.addRule(ALIGN_PARENT_TOP, TRUE)
        imageParams.addRule(CENTER_HORIZONTAL, TRUE)

        image = ImageView(getContext())
        image.setScaleType(ImageView.ScaleType.CENTER_CROP)

        addView(image, imageParams)
    }

    private fun hide() {
        video.setVisibility(GONE)
        image.setVisibility(GONE)
    }

    val isVideo: Boolean
        get() = MediaType.VIDEO == mediaType

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        this.completionListener = listener
    }

    override fun onCompletion(mp: MediaPlayer?) {
        almostCompleteTimer?.cancel()
        // With looping on, the player restarts from the beginning and completionListener is not
        // notified. Otherwise the listener, if set, receives the event.
        if (looping) {
            Log.d(TAG, "Looping video in onComplete")
            video.start()
        } else if (completionListener != null) {
            completionListener!!.onCompletion(mp)
        }
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.w(TAG, "Can't play video")
        // To prevent messages being shown
        return true
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0)
            // Schedule slightly before the end of the video
            setTimer(
                (mediaPlayer.duration - mediaPlayer.currentPosition - 50).toLong(),
                mediaPlayer
            )
        }
    }

    fun pause() {
        // Only video is paused here. For an image or no media this does nothing, and an image
        // stays visible.
        if (isVideo) {
            almostCompleteTimer?.cancel()
            video.pause()
            hide()
        }
    }

    fun resume() {
        // show() restores visibility from the current mediaType. start() resumes the video, but
        // the near-end timer is armed only from onPrepared.
        show()

        if (isVideo) {
            video.start()
        }
    }

    fun setMedia(location: String?) {
        almostCompleteTimer?.cancel()
        if (location != null) {
            // Any type other than VIDEO takes the image path. If the type is neither VIDEO nor
            // IMAGE, show() then leaves both children hidden.
            mediaType = FileService.detectMediaType(location)
            if (mediaType == MediaType.VIDEO) {
                video.setVideoURI(Uri.parse(location))
            } else {
                ImageService.loadImage(
                    location,
                    image
                )
            }

            show()
        } else {
            // Clearing the type makes isVideo false, so later pause does nothing and resume shows
            // nothing.
            mediaType = null
            hide()
        }
    }

    private fun show() {
        video.setVisibility(if (mediaType == MediaType.VIDEO) VISIBLE else GONE)
        image.setVisibility(if (mediaType == MediaType.IMAGE) VISIBLE else GONE)
    }

    companion object {
        private val TAG = BackgroundMediaView::class.simpleName
    }
}
