package com.zalsavel.payments.android.core

import common.OutputChannel
import common.RoundFileWriterImpl

/**
 * Copies the ring buffer into the output in chronological order, without the 8-byte header.
 */
class RoundFileWriterImplCopy(private val outer: RoundFileWriterImpl) : Function1<OutputChannel, Unit> {
	override fun invoke(writer: OutputChannel) {
		writer.seek2(writer.getLength()) // move to the end
		val channel = outer.fileWriter.value.getChannel()
		val position = outer.fileWriter.value.position()
		// the first 8 bytes of the file hold the write position
		if (position > 8L) {
			channel.transferTo(writer, position, channel.getLength())
			channel.transferTo(writer, 8L, position - 8L)
		} else {
			// At the header boundary the data runs linearly from offset 8.
			channel.transferTo(writer, 8L, channel.getLength() - 8L)
		}
	}
}
