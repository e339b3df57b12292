/*
 * Opens the file for appending and hands its channel to the action. It then closes the channel and
 * the stream, even if the action throws.
 */
package com.zalsavel.payments.android.core

import common.FileChannelWrapper
import common.OutputChannel
import java.io.File
import java.io.FileOutputStream

object RoundFileWriterCreate : Function2<File, (OutputChannel) -> Unit, Unit> {
	override fun invoke(file: File, action: (OutputChannel) -> Unit) {
		FileOutputStream(file, true).use { stream ->
			FileChannelWrapper(stream.channel).use { channel ->
				action(channel)
			}
		}
	}
}
