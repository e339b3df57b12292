/*
 * Builds one framed reader response per call from a chunked input stream, ending the response
 * sequence with null when the source has no more data. The partial packet, the current chunk and
 * the offset into that chunk all live in the shared ResponseReader, so a frame can span several
 * chunks and leftover chunk bytes carry over to the next call. Once the frame is complete it is
 * parsed, and the packet is reset so the next call starts a fresh frame.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import protocol.EmptyResponsePacket
import protocol.ReaderResponse
import protocol.ResponseReader
import kotlin.math.min

internal class ReadResponseFunction(private val reader: ResponseReader) : () -> ReaderResponse? {

    override fun invoke(): ReaderResponse? {
        val packet = reader.packet

        while (true) {
            // The loop runs until the packet holds exactly packet.length bytes; the length grows
            // once the header is known.
            val available = packet.length - packet.position

            if (available == 0) {
                break
            }

            if (reader.bufferOffset == reader.buffer.size) {
                val size = reader.source.read()?.let { it.bytes(0, it.length()) }
                if (size != null) {
                    reader.buffer = size
                } else {
                    // A null chunk from the source returns null, which ends the generateSequence
                    // read loop in the transport.
                    return null
                }
                reader.bufferOffset = 0
            }

            val buffer = reader.buffer

            var length = min(available, buffer.size - reader.bufferOffset)

            System.arraycopy(buffer, reader.bufferOffset, packet.bytes, packet.position, length)
            packet.position += length

            // Fires only once, when the first six bytes are in and the length has not yet been
            // widened past the header.
            if (packet.position == packet.length && packet.position == 6) {
                val data = packet.bytes

                // The 6-byte header is complete: bytes 4 and 5 hold the payload length
                packet.length = (0xff and data[4].toInt() shl 8 or (0xff and data[5].toInt())) + 6 + 1

                val bytes = ByteArray(packet.length)

                System.arraycopy(data, 0, bytes, 0, data.size)
                // Copies as much of the frame remainder as the current chunk still holds after the
                // header bytes; anything missing is fetched on later loop passes.
                val available1 = Math.min(packet.length - 6, buffer.size - reader.bufferOffset - length)

                System.arraycopy(
                        buffer,
                        reader.bufferOffset + length,
                        bytes,
                        packet.bytes.size,
                        available1
                )

                packet.position = packet.bytes.size + available1
                packet.bytes = bytes
                // Counting both copies in length moves bufferOffset past the header and the
                // payload bytes taken here.
                length += available1
            }

            reader.bufferOffset += length
        }

        val response = ReaderResponse.parse(reader.packet.bytes)
        reader.packet = EmptyResponsePacket()

        return response
    }
}
