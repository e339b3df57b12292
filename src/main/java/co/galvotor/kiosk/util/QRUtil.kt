/*
 * Renders text as a square QR code bitmap in a chosen colour on white, and returns null when ZXing
 * cannot encode it.
 */
package co.galvotor.kiosk.util

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.util.Log
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class QRUtil {

    companion object {
        private const val IMAGE_SIZE = 300
        private val TAG = QRUtil::class.simpleName

        fun generateCode(data: String, @ColorInt color: Int = BLACK): Bitmap? {
            val hints = mutableMapOf<EncodeHintType, Any>()
            // The quiet zone around the code is one module wide, and level Q tolerates about a
            // quarter of damaged codewords.
            hints[EncodeHintType.MARGIN] = 1
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
            val qrCodeWriter = QRCodeWriter()
            try {
                // Asking for IMAGE_SIZE on both sides lets the loop below copy matrix entries
                // straight onto pixels.
                val bitMatrix = qrCodeWriter.encode(
                    data,
                    BarcodeFormat.QR_CODE,
                    IMAGE_SIZE,
                    IMAGE_SIZE,
                    hints
                )
                val bmp = Bitmap.createBitmap(IMAGE_SIZE, IMAGE_SIZE, Bitmap.Config.ARGB_8888)
                for (x in 0 until IMAGE_SIZE) { // This is the x axis
                    for (y in 0 until IMAGE_SIZE) { // This is the y axis
                        // Set modules take the caller's colour and unset ones white, so the
                        // background is always opaque.
                        bmp.setPixel(x, y, if (bitMatrix[x, y]) color else WHITE)
                    }
                }
                return bmp
            } catch (e: WriterException) {
                Log.d(TAG, "Error generating barcode", e)
            }
            // Reached only after a WriterException, which is logged at debug level.
            return null
        }
    }
}
