/*
 * Captures a handwritten signature by feeding each touch sample down two paths. addPoint thins the
 * samples and stores them as integer (x, y, time) triples for the current stroke.
 * BezierCurveRenderer.drawSegment draws the same samples as cubic Bezier curves, with a width that
 * depends on speed, into an offscreen bitmap held by DrawingCanvas, and adds the drawn length to
 * its totalDistance. onDraw only copies that bitmap to the screen, and the bitmap exists only
 * after onSizeChanged has given a positive size. On ACTION_UP the stroke is appended to
 * StrokeHistory, which tells the listener whether the ink so far is shorter than 5dp.
 */
package com.zalsavel.payments.android.models.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.graphics.ColorUtils
import signature.SignatureData
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs, 0) {

    /**
     * Holds the curve state between MOVE events of one stroke; UP and CANCEL reset it, so strokes
     * never join.
     */
    private val renderer = BezierCurveRenderer()
    private val drawingCanvas = DrawingCanvas()
    /**
     * Equals scaledTouchSlop divided by density; addPoint drops samples that are no farther than
     * this from the last recorded point.
     */
    private val touchSlop: Float
    /**
     * Runs after each completed stroke is appended and passes the current isBelowMinimumLength
     * result to the listener.
     */
    private val strokes =
        StrokeHistory<List<Triple<Int, Int, Long>>> { contentChangedListener?.onContentChanged(isBelowMinimumLength()) }
    /**
     * Points of the stroke in progress. They become part of signature only on ACTION_UP, and
     * ACTION_CANCEL discards them.
     */
    private val currentStroke = ArrayList<Triple<Int, Int, Long>>()
    private var contentChangedListener: ContentChangedListener? = null

    /**
     * Property initializers run in declaration order, and strokePaint reads this while it is being
     * built, so this lazy delegate must stay declared above strokePaint.
     */
    private val defaultColor: Int by lazy {
        val primaryColor = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorPrimary))
            .run {
                try {
                    // The constant is used when the theme lacks the attribute. The finally block
                    // returns the TypedArray even if getColor throws.
                    getColor(0, 0xFF2265A9.toInt())
                } finally {
                    this.recycle()
                }
            }
        val accentColor = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
            .run {
                try {
                    getColor(0, 0xFF2265A9.toInt())
                } finally {
                    this.recycle()
                }
            }

        when {
            // Primary wins when it passes the white-contrast test, then accent, then the fixed
            // fallback colour.
            isContrastSufficient(this, primaryColor) -> primaryColor
            isContrastSufficient(this, accentColor) -> accentColor
            else -> 0xFF2265A9.toInt()
        }
    }

    /**
     * Draws both the curve samples and the bitmap copy in onDraw. drawSegment overwrites
     * strokeWidth for each sample, so 3f is only the starting value.
     */
    private val strokePaint =
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            color = defaultColor
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 3f
        }

    companion object {

        private fun ensureMainThread() {
            // Throws IllegalStateException off the main thread, because the paint and stroke lists
            // are also changed by touch handling there.
            check(Looper.getMainLooper().thread == Thread.currentThread()) {
                "Must be called from main thread"
            }
        }

        private fun isContrastSufficient(
            view: SignatureView,
            color: Int,
        ): Boolean {
            // The contrast ratio must exceed 1.5 against white. White itself scores 1.0 and is
            // rejected.
            return ColorUtils.calculateContrast(color, Color.WHITE) > 1.5
        }

        private const val ZERO = 0
    }

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop / context.resources.displayMetrics.density
    }

    /**
     * A new colour affects only segments drawn afterwards, since earlier ink is already in the
     * bitmap; the setter does not invalidate.
     */
    var color: Int
        get() {
            ensureMainThread()
            return strokePaint.color
        }
        set(newColor) {
            ensureMainThread()
            strokePaint.color = newColor
        }

    val signature: SignatureData
        get() {
            ensureMainThread()
            // Copies the completed strokes into a new list. Each stroke was already copied at
            // ACTION_UP, and the stroke in progress is left out.
            return SignatureData(strokes.strokes.toList())
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the bitmap memory. isValid is then false, so onDraw draws nothing until
        // onSizeChanged creates a new bitmap.
        drawingCanvas.bitmap?.recycle()
        drawingCanvas.bitmap = null
        drawingCanvas.canvas = null
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas != null && !isInEditMode) {
            if (!drawingCanvas.isValid) return
            canvas.drawBitmap(drawingCanvas.bitmap!!, ZERO.toFloat(), ZERO.toFloat(), strokePaint)
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldWidth: Int,
        oldHeight: Int,
    ) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)

        // Bitmap.createBitmap rejects non-positive sizes, so zero-size layouts are skipped.
        if (w > 0 && h > 0) {
            // True means a new blank bitmap replaced the old ink. False means the size is
            // unchanged and the existing bitmap is erased to transparent. Neither case touches
            // strokes or totalDistance.
            if (!drawingCanvas.recreateIfInvalid(w, h)) {
                drawingCanvas.bitmap?.let {
                    if (it.width == w && it.height == h) {
                        it.eraseColor(0)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled && event != null) {
            var hasChanged = false

            // Compares the raw action, so secondary-pointer events carry index bits, match no
            // branch and are consumed without effect.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    addPoint(event.x, event.y, event.eventTime)
                    // lastPoint and controlPoint both start at the down point while previousPoint
                    // stays null. The first MOVE only shifts points, and drawing begins with the
                    // second.
                    renderer.lastPoint = TimedPoint(event.x, event.y, event.eventTime).also { renderer.controlPoint = it }
                    hasChanged = true
                }
                MotionEvent.ACTION_MOVE -> {
                    hasChanged = true
                    // Batched historical samples are handled oldest first, before the current
                    // position, so fast movement keeps every sample in order.
                    if (event.historySize > 0) {
                        for (i in 0 until event.historySize) {
                            val x = event.getHistoricalX(i)
                            val y = event.getHistoricalY(i)
                            val time = event.getHistoricalEventTime(i)
                            addPoint(x, y, time)
                            renderer.drawSegment(x, y, time, drawingCanvas, strokePaint)
                        }
                    }

                    addPoint(event.x, event.y, event.eventTime)
                    renderer.drawSegment(event.x, event.y, event.eventTime, drawingCanvas, strokePaint)
                }
                MotionEvent.ACTION_UP -> {
                    hasChanged = true
                    // The UP position is recorded in the stroke but not drawn.
                    addPoint(event.x, event.y, event.eventTime)
                    // A copy is stored because currentStroke is cleared and reused. Adding it
                    // triggers the content-changed callback.
                    strokes.add(currentStroke.toList())
                    currentStroke.clear()
                    renderer.reset()
                }
                MotionEvent.ACTION_CANCEL -> {
                    // Ink already drawn stays in the bitmap and in totalDistance. hasChanged stays
                    // false, so there is no redraw.
                    currentStroke.clear()
                    renderer.reset()
                }
            }

            if (hasChanged) {
                invalidate()
            }

            // Returning true keeps the remaining events of the gesture coming to this view.
            return true
        }

        return super.onTouchEvent(event)
    }

    private fun DrawingCanvas.recreateIfInvalid(
        width: Int,
        height: Int,
    ): Boolean {
        // The bitmap is kept only while both dimensions still match
        val invalid = bitmap == null || !(bitmap!!.width == width && bitmap!!.height == height)
        if (invalid) {
            // The old bitmap is recycled and both fields are nulled before allocating, so a
            // failing createBitmap leaves no recycled bitmap behind.
            bitmap?.recycle()
            bitmap = null
            canvas = null
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas = bitmap?.let { Canvas(it) } ?: throw IllegalStateException()
        }

        return invalid
    }

    private fun addPoint(
        x: Float,
        y: Float,
        time: Long,
    ) {
        // Distance is measured from the stored, truncated point, not from the last raw sample.
        val lastPoint = currentStroke.lastOrNull()
        val distance = lastPoint?.run {
            val dx = x - first
            val dy = y - second
            sqrt((dy * dy + dx * dx).toDouble())
        }
        // For example, if touchSlop were 5 and the last stored point is (10, 10), then (13, 14) is
        // exactly 5 away and is dropped, while (13, 15) is kept.
        if (distance == null || distance > touchSlop) {
            // toInt truncates toward zero, so 12.9 is stored as 12.
            currentStroke.add(Triple(x.toInt(), y.toInt(), time))
        }
    }

    fun isBelowMinimumLength(): Boolean {
        // At density 2.0 the limit is 10 px. Nothing shown resets totalDistance, so once the
        // result turns false it stays false.
        return drawingCanvas.totalDistance < TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            resources.displayMetrics,
        )
    }

    private class StrokeHistory<T>(private val onChanged: () -> Unit) {
        val strokes = ArrayList<T>()

        fun add(stroke: T) {
            val previousSize = strokes.size
            strokes.add(stroke)
            // ArrayList.add always grows the list, so onChanged fires on every add.
            if (previousSize != strokes.size) {
                onChanged()
            }
        }
    }

    fun setOnContentChangedListener(listener: ContentChangedListener?) {
        ensureMainThread()
        // Re-registering the same listener does not notify again. Passing null clears the listener
        // without a call.
        if (contentChangedListener == listener) return

        contentChangedListener = listener
        contentChangedListener?.apply {
            onContentChanged(isBelowMinimumLength())
        }
    }

    fun setOnContentChangedListener(listener: (Boolean) -> Unit) {
        ensureMainThread()

        // A new wrapper is made on each call, so there is no equality shortcut and the lambda is
        // always called at once.
        contentChangedListener = ContentChangedListenerWrapper(listener)
        listener(isBelowMinimumLength())
    }

    fun interface ContentChangedListener {
        fun onContentChanged(isBelowMinimumLength: Boolean)
    }

    private class ContentChangedListenerWrapper(
        val callback: (Boolean) -> Unit,
    ) : ContentChangedListener {
        override fun onContentChanged(isBelowMinimumLength: Boolean) = callback(isBelowMinimumLength)
    }

    private class DrawingCanvas {
        var bitmap: Bitmap? = null
        var canvas: Canvas? = null
        /**
         * Total drawn ink length in whole pixels, summed by drawSegment from floored sample
         * positions.
         */
        var totalDistance = 0

        /**
         * onDraw requires a live bitmap and canvas; after onDetachedFromWindow this is false.
         */
        val isValid get() = bitmap != null && canvas != null && !bitmap!!.isRecycled

        class StrokePoint(val x: Float, val y: Float, val strokeWidth: Float)
    }

    private class TimedPoint(val x: Float, val y: Float, val timestamp: Long) {
        fun computeControlPoint(
            end: TimedPoint,
            timestamp: Long,
        ): TimedPoint {
            // Weights are two thirds this point and one third end. With this at (0,0) and end at
            // (3,6) the result is (1,2).
            return TimedPoint(
                x * 0.6666667f + end.x * 0.33333334f,
                y * 0.6666667f + end.y * 0.33333334f,
                timestamp,
            )
        }

        fun velocityFrom(start: TimedPoint): Float {
            val durationMillis = timestamp - start.timestamp
            // Speed is in pixels per millisecond: (0,0,t=0) to (3,4,t=10) gives 0.5. Equal
            // timestamps return -1, which drawSegment's takeIf rejects.
            return if (0L != durationMillis) {
                sqrt((x - start.x).pow(2) + (y - start.y).pow(2)) / durationMillis
            } else 0f - 1f
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimedPoint) return false
            // Float.compareTo treats NaN as equal to NaN and -0.0 as different from 0.0, which
            // matches the Float.hashCode used below.
            if (x.compareTo(other.x) != 0) return false
            if (y.compareTo(other.y) != 0) return false
            if (timestamp != other.timestamp) return false
            return true
        }

        override fun hashCode(): Int {
            var result = x.hashCode()
            result = 31 * result + y.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString() = "Point(x=$x, y=$y, timestamp=$timestamp)"
    }

    private class BezierCurveRenderer {
        var lastPoint: TimedPoint? = null
        /**
         * previousPoint and lastPoint are the two raw samples before the incoming one.
         * controlPoint is where the previous curve ended.
         */
        var previousPoint: TimedPoint? = null
        var controlPoint: TimedPoint? = null
        /**
         * Holds a running average of speeds, not pixels. CanvasSize.strokeWidth turns it into a
         * width.
         */
        var strokeWidth = 3f
        /**
         * Holds the pixel width produced by the previous segment.
         */
        var previousStrokeWidth = 3f

        fun reset() {
            lastPoint = null
            previousPoint = null
            controlPoint = null
            strokeWidth = 3f
            previousStrokeWidth = 3f
        }

        fun drawSegment(
            nextX: Float,
            nextY: Float,
            time: Long,
            canvas: DrawingCanvas,
            paint: Paint,
        ) {
            val next = TimedPoint(nextX, nextY, time)

            // All three points must exist, so calls before the second MOVE only shift the points.
            previousPoint?.let { start ->
                lastPoint?.let { end ->
                    controlPoint?.let { controlPoint ->
                        val eventTime = System.currentTimeMillis()

                        // The derived points get wall-clock timestamps. Speeds use only next, end
                        // and start, which carry event times.
                        val control2 = end.computeControlPoint(start, eventTime)
                        val midPoint = TimedPoint(
                            0.33333334f * end.x + 0.6666667f * start.x,
                            0.33333334f * end.y + 0.6666667f * start.y,
                            eventTime,
                        )
                        val endPoint = end.computeControlPoint(next, eventTime)
                        // control1 ends this curve and becomes controlPoint for the next call, so
                        // consecutive curves meet at the same point.
                        val control1 = TimedPoint(0.5f * midPoint.x + 0.5f * endPoint.x, 0.5f * midPoint.y + 0.5f * endPoint.y, eventTime)

                        val velocity = next.velocityFrom(end)

                        // When the speed cannot be measured (-1), the previous average is used
                        // instead.
                        val width = next
                            .velocityFrom(start)
                            .takeIf { it >= 0f }
                            ?: strokeWidth
                        // Averages the new speed with the previous one. For example, 3 and 1.0
                        // give 2.0.
                        val computedStrokeWidth: Float = (width * 0.5 + strokeWidth * 0.5).toFloat()

                        val distance = SignatureView.CanvasSize
                            .forCanvas(canvas.bitmap?.width ?: 0, canvas.bitmap?.height ?: 0)
                            .strokeWidth(computedStrokeWidth)

                        // Each sample's width is distance + t³·delta, so with a previous 3 and a
                        // new 4 the widths run from 4 at t=0 to 5 at t=1.
                        val strokeWidthDelta = distance - previousStrokeWidth
                        // The step count is 20 times max(1, 2·|speed|). A speed of 0.5 gives 20
                        // steps (21 samples), speed 3 gives 120, and -1 gives 40.
                        val steps = calculateStepsToDraw(abs(velocity)).let { 1f.coerceAtLeast(it) } * 20

                        // Sample the cubic Bezier curve, growing the width towards the new stroke width
                        val points = (0..steps.toInt()).asSequence().map { i ->
                            val t = i / steps
                            val tt = t * t
                            val ttt = tt * t
                            val u = 1 - t
                            val uu = u * u
                            val uuu = uu * u

                            // Cubic Bernstein form with controlPoint, control2, midPoint and
                            // control1 as its four points in that order.
                            val x = controlPoint.x * uuu +
                                control2.x * (uu * 3.0f * t) +
                                midPoint.x * (u * 3.0f * tt) +
                                control1.x * ttt

                            val y = controlPoint.y * uuu +
                                control2.y * (uu * 3.0f * t) +
                                midPoint.y * (u * 3.0f * tt) +
                                control1.y * ttt
                            DrawingCanvas.StrokePoint(
                                x,
                                y,
                                strokeWidth = ttt * strokeWidthDelta + distance,
                            )
                        }.toList()
                        // With no canvas, nothing is drawn and totalDistance stays the same, but
                        // the widths below still advance.
                        canvas.canvas?.also { target ->
                            points.asSequence()
                                .onEach {
                                    // onEach is lazy, so these points are drawn only because sum()
                                    // below consumes the sequence. The paint is left at the last
                                    // sample's width.
                                    paint.strokeWidth = it.strokeWidth
                                    target.drawPoint(
                                        it.x,
                                        it.y,
                                        paint,
                                    )
                                }
                                .zipWithNext { point1, point2 ->
                                    val point1X = floor(point1.x.toDouble())
                                    val point1Y = floor(point1.y.toDouble())
                                    val point2X = floor(point2.x.toDouble())
                                    val point2Y = floor(point2.y.toDouble())

                                    // Samples at (0.2,0.9) and (3.7,4.1) floor to (0,0) and (3,4),
                                    // adding 5. Steps shorter than 1 pixel add 0 after toInt.
                                    hypot(abs(point1X - point2X), abs(point1Y - point2Y)).toInt()
                                }
                                .sum()
                                .also {
                                    canvas.totalDistance += it
                                }
                        }

                        previousStrokeWidth = distance
                        strokeWidth = computedStrokeWidth
                        this.controlPoint = control1
                    }
                }
            }

            // Shifts the window of samples even when nothing was drawn.
            previousPoint = lastPoint
            lastPoint = next
        }

        /**
         * Twice the absolute speed.
         */
        private fun calculateStepsToDraw(velocity: Float) = 2.0f * abs(velocity)
    }

    /**
     * Each size turns a speed into a pixel width, clamped between minStrokeWidth and
     * maxStrokeWidth, and is chosen by canvas area.
     */
    private enum class CanvasSize(val velocityCompensation: Float, val maxStrokeWidth: Float, val minStrokeWidth: Float, val threshold: Float) {
        Small(0.1f, 4f, 1f, 0f),
        Medium(0.2f, 5f, 2f, 95_000f),
        Large(1.3f, 8f, 2f, 250_000f),
        Xlarge(2.8f, 11f, 3f, 600_000f);

        fun strokeWidth(velocity: Float): Float {
            val p: Float
            if (velocity == 0f) {
                p = maxStrokeWidth
            } else {
                // p is 2·sqrt(8/c) − (c/5)^9 with c = speed / velocityCompensation. On Large,
                // speed 2.0 gives c≈1.54 and p≈4.56, while speed 0.5 gives 9.12, clamped to 8.
                val compensationFactor = (velocity / velocityCompensation).toDouble()
                p =
                    (
                        sqrt(8 * compensationFactor / compensationFactor.pow(2.0)) * 2
                            - (compensationFactor / 5f).pow(9.0)
                        ).toFloat()
            }

            // Zero speed gives maxStrokeWidth directly. Fast strokes push p far negative and end
            // at minStrokeWidth.
            return max(min(p, maxStrokeWidth), minStrokeWidth)
        }

        companion object {
            // Picks the largest size whose threshold is below width * height
            fun forCanvas(width: Int, height: Int): CanvasSize {
                // Thresholds rise in declaration order. 1080×1920 = 2,073,600 picks Xlarge,
                // 400×300 = 120,000 picks Medium, and 300×300 or a missing bitmap (0×0) stays
                // Small.
                val sizes = values()
                var size = sizes[0]
                for (i in 1..sizes.lastIndex) {
                    if (width * height > sizes[i].threshold) {
                        size = sizes[i]
                    }
                }
                return size
            }
        }
    }
}
