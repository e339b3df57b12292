/*
 * Downloads a URL into a local file and deletes local files by path. download opens the connection
 * and names the file after the last segment of the URL path. It picks a copy buffer size from the
 * media type guessed from that name, then streams the body to disk. It returns the file's absolute
 * path, or null on any failure after removing any partial file. delete takes a local file path,
 * which is what download returns.
 */
package co.galvotor.kiosk.service

import android.content.Context
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

import javax.inject.Inject

class FileService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * A null argument does nothing, and the Boolean from File.delete is dropped, so a missing file
     * is skipped without notice.
     */
    fun delete(url: String?) {
        url?.let {
            File(it).delete()
        }
    }

    /**
     * Defaults to the app's internal files directory; FileOutputStream truncates, so an existing
     * file with the same name is overwritten.
     */
    fun download(url: String?, dir: File = context.filesDir): String? {
        url ?: return null

        var connection: URLConnection? = null
        var file: File? = null

        try {
            connection = URL(url).openConnection().apply {
                doInput = true
            }

            val filename = connection.url.file.substring(connection.url.file.lastIndexOf('/') + 1)
            val mediaType = detectMediaType(filename)
            file = File(dir, filename)

            // contentLengthLong is -1 when the server sends no length, and that skips the
            // truncation check below.
            val expected = connection.contentLengthLong
            // copyTo returns the number of bytes copied, and use closes both streams even when the
            // copy throws.
            val bytesWritten = connection.inputStream.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream, bufferSize = mediaType.bufferSize())
                }
            }

            // A known content length that was not fully written means a truncated download
            if (expected >= 0 && bytesWritten < expected) {
                throw IOException("Expected $expected bytes for $url but wrote $bytesWritten")
            }

            return file.absolutePath
        } catch (e: Exception) {
            Log.w(TAG, "Unable to download $url", e)
            // file is still null if the failure came before the name was chosen, so nothing is
            // deleted then.
            file?.delete()

            return null
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        }
    }

    companion object {
        private val TAG: String? = FileService::class.simpleName

        /**
         * A name whose guessed content type starts with "video" is VIDEO, an ".apk" suffix is APK,
         * and any other name, including one with no guessable type, falls to IMAGE.
         */
        fun detectMediaType(path: String): MediaType =
            when {
                URLConnection.guessContentTypeFromName(path)?.startsWith("video") == true -> MediaType.VIDEO
                path.endsWith(".apk") -> MediaType.APK
                else -> MediaType.IMAGE
            }
    }

    /**
     * Only the copy buffer size differs: 1024 bytes for IMAGE, 8192 for VIDEO and APK.
     */
    enum class MediaType {
        IMAGE { override fun bufferSize() = 1024 },
        VIDEO { override fun bufferSize() = 8192 },
        APK   { override fun bufferSize() = 8192 };

        abstract fun bufferSize(): Int
    }
}
