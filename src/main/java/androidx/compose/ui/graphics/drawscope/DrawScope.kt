package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.math.MathUtils
import org.koin.core.Koin

/**
 * Receiver scope that defines a set of drawing operations supported imperatively to compose
 * a set of primitives.
 */
interface DrawScope : Density {
    /**
     * The current size of the draw context for easy access in the [DrawScope].
     */
    fun getSize_NH_jbRc(): Long = drawContext.getSize_NH_jbRc()

    /**
     * The layout direction for easy access in the [DrawScope] to determine
     * if drawing or manipulation of the canvas should be flipped for right to left layout
     * directions.
     */
    val layoutDirection: LayoutDirection

    /**
     * The draw context for this [DrawScope], which supplies the size of the current
     * drawing area.
     */
    val drawContext: Koin

    /**
     * Convenience method for retrieving the offset representing the center of
     * the current drawing area.
     */
    fun getCenter_F1C5BW0(): Long = MathUtils.getCenter_uvyYCjk(drawContext.getSize_NH_jbRc())

    /**
     * Draw a rectangle with the provided color. Whether the rectangle is filled or stroked
     * is determined by the [style].
     *
     * @param color Color to draw rect
     * @param topLeft Location to draw the rectangle
     * @param size Size for the rectangle to be drawn
     * @param alpha Opacity to be applied to the [color]
     * @param style Whether or not the color should be filled or stroked when drawn
     * @param colorFilter ColorFilter to apply to the [color] when drawn into the destination
     * @param blendMode Blending algorithm to apply the [color] to the content drawn in the
     * destination.
     */
    fun drawRect_n_J9OG0(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    /**
     * Draw the provided image into the content area at the [dstOffset] coordinates
     * using optionally the [alpha] and [ColorFilter] values.
     *
     * @param image Image to be drawn into the content area of the draw scope at the offset
     * specified
     * @param srcOffset Offset within the image to draw from
     * @param srcSize Size to be drawn within the image starting from the
     * provided offset
     * @param dstOffset Offset within the draw scope to draw into
     * @param dstSize Size to be drawn within the draw scope starting at the
     * provided offset
     * @param alpha Opacity to be applied to the image when it is drawn
     * @param style Parameters to configure if the image is stroked or filled in
     * @param colorFilter Optional ColorFilter to apply for the image when it is
     * drawn into the content area
     * @param blendMode Blending algorithm used when drawing the image into
     * the content area
     * @param filterQuality Algorithm used to sample the input image
     */
    fun drawImage_AZ2fEMs(
        image: AndroidImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    )

    /**
     * Draw the specified [path] with the given [brush]. Whether the path is filled in or stroked
     * is determined by [style].
     *
     * @param path Geometric path to be drawn
     * @param brush Brush to apply to the content of the path
     * @param alpha Opacity to be applied to the content of the path
     * @param style Whether or not the content of the path should be filled or stroked
     * @param colorFilter ColorFilter to apply to the content of the path
     * @param blendMode Blending algorithm to apply to the content of the path
     */
    fun drawPath_GBMwjPU(
        path: AndroidPath,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    /**
     * Mask bits pick a default value; the remaining arguments are fixed regardless of the mask.
     */
    companion object {
        // Bits of mask select which arguments take their default values
        @JvmStatic
        fun `drawImage_AZ2fEMs$default`(
            scope: DrawScope,
            image: AndroidImageBitmap,
            srcOffset: Long,
            srcSize: Long,
            dstSize: Long,
            alpha: Float,
            colorFilter: ColorFilter?,
            filterQuality: Int,
            mask: Int
        ) = scope.drawImage_AZ2fEMs(
            image,
            if ((mask and 2) != 0) 0L else srcOffset,
            srcSize,
            0L,
            if ((mask and 0x10) != 0) srcSize else dstSize,
            alpha,
            Fill,
            colorFilter,
            3,
            if ((mask and 0x200) != 0) 1 else filterQuality
        )

        // Fill is used when mask bit 8 is set. Otherwise style must be non-null, or !! throws
        // NullPointerException. colorFilter is always null and blendMode is always 3.
        @JvmStatic
        fun `drawPath_GBMwjPU$default`(
            scope: DrawScope,
            path: AndroidPath,
            brush: Brush,
            alpha: Float,
            style: Stroke?,
            mask: Int
        ) = scope.drawPath_GBMwjPU(path, brush, alpha, if ((mask and 8) != 0) Fill else style!!, null, 3)

        // topLeft is always 0L and size is only replaced when mask bit 4 is set.
        @JvmStatic
        fun `drawRect_n_J9OG0$default`(scope: DrawScope, color: Long, size: Long, mask: Int) {
            var rectSize = size
            if ((mask and 4) != 0) {
                // The scope size is read only when it is needed as the default.
                val scopeSize = scope.getSize_NH_jbRc()
                // The rect spans from topLeft to the far edges of the scope. Because topLeft is
                // 0L, both subtrahends are 0, so a 100 x 50 scope gives a 100 x 50 rect.
                rectSize = MathUtils.Size(
                    Size.getWidth_impl(scopeSize) - Offset.getX_impl(0L),
                    Size.getHeight_impl(scopeSize) - Offset.getY_impl(0L)
                )
            }
            // alpha is fixed at 1.0, style at Fill and colorFilter at null for every mask.
            scope.drawRect_n_J9OG0(color, 0L, rectSize, 1.0f, Fill, null, 3)
        }
    }
}
