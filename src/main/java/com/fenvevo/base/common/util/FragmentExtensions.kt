/*
 * Shares or opens PDF documents from a Fragment through a system app chooser. File sharing
 * converts the file to a FileProvider content URI and hands it to URI sharing. URI sharing builds
 * an ACTION_SEND intent and, if a receiver is given, a broadcast PendingIntent whose IntentSender
 * learns which app was chosen. Every function needs an attached Fragment.
 */
package com.fenvevo.base.common.util

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.fenvevo.base.common.CommonResources
import java.io.File

/**
 * Request code for the notification PendingIntent.
 */
const val SHARE_PDF_FILE_REQUEST_CODE = 99

/**
 * @see Fragment.sharePdfFile
 */
fun Fragment.sharePdfFile(uri: Uri?) = sharePdfFile(uri, null)

/**
 * Will share the given pdf uri and notify [notificationReceiver] if it succeeds.
 */
fun Fragment.sharePdfFile(uri: Uri?, notificationReceiver: BroadcastReceiver? = null) {
    if (uri == null) {
        return
    }

    val intent = Intent(Intent.ACTION_SEND).apply {
        // Lets the receiving app read the content URI without holding its own permission.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        type = "application/pdf"
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    val notify = notificationReceiver?.let {
        PendingIntent.getBroadcast(requireContext(),
            SHARE_PDF_FILE_REQUEST_CODE, Intent(requireContext(), it::class.java),
            PendingIntent.FLAG_IMMUTABLE)
    }
    openAppChooser(intent, notify?.intentSender)
}

fun Fragment.sharePdfFile(file: File?) = sharePdfFile(file, null)

fun Fragment.sharePdfFile(file: File?, notificationReceiver: BroadcastReceiver? = null) {
    if (file == null) {
        return
    }

    // The authority string must match a FileProvider declared in the manifest, or getUriForFile
    // throws.
    val authority = requireContext().getString(CommonResources.string.sumup_picture_provider_authority)
    val uri = FileProvider.getUriForFile(requireContext(), authority, file)
    sharePdfFile(uri, notificationReceiver)
}

fun Fragment.openAppChooser(intent: Intent, intentSender: IntentSender? = null) {
    // Without a matching activity, nothing is started and no error is reported.
    if (intent.resolveActivity(requireActivity().packageManager) != null) {
        val shareIntent = Intent.createChooser(intent, null, intentSender)
        startActivity(shareIntent)
    }
}

fun Fragment.viewPdf(uri: Uri) {
    val pdfIntent = Intent().apply {
        action = Intent.ACTION_VIEW
        setDataAndType(uri, PDF_MIME_TYPE)
        // Assigning flags replaces any earlier ones, so NEW_TASK is added afterward.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    openAppChooser(pdfIntent)
}

private const val PDF_MIME_TYPE = "application/pdf"
