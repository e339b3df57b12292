/*
 * Turns the raw bytes of a read-record reply into record content or an error object. When the
 * first byte equals the template tag, the template's value is extracted and wrapped as a
 * RecordTemplate. Otherwise the bytes become a RawRecord, and the two-byte trailer is cut off when
 * the reply is longer than that trailer. A separate static counter method caches the process uid
 * between refreshes.
 */
package com.cyvilia.readrecord;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError;
import com.cyvilia.parser.ResponseParser;
import com.cyvilia.record.RawRecord;
import com.cyvilia.record.RecordTemplate;
import com.s.dx.TlvParser;

import kotlin.collections.ArraysKt;

public final class ReadRecordParser implements ResponseParser {
    public static int callCount;
    public static int cachedUid;
    private final byte templateTag = 112;
    private final int trailerLength = 2;

    @Override
    public ApduError parseError(byte[] bytes) {
        return new ReadRecordError(bytes);
    }

    @Override
    public Object parseContent(byte[] bytes) {
        // Masking with 0xFF compares the byte as an unsigned value from 0 to 255, so bytes above
        // 127 are not read as negatives. An empty reply skips this branch.
        if (bytes.length != 0 && (bytes[0] & 0xFF) == this.templateTag) {
            byte[] data = TlvParser.findValue(bytes, com.talrolio.mpos.sdk.core.emv.tlv.Billing.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.As());
			
            // A missing template value gives an empty RecordTemplate rather than null.
            if (data == null) {
                data = new byte[0];
            }
            return new RecordTemplate(data);
        } else if (bytes.length > this.trailerLength) {
            // Drops the two trailing bytes.
            return new RawRecord(ArraysKt.copyOfRange(bytes, 0, bytes.length - this.trailerLength));
        } else {
            // Replies of two bytes or fewer are kept whole, while a 5-byte reply becomes a 3-byte
            // RawRecord in the branch above.
            return new RawRecord(bytes);
        }
    }

    // Refreshes the cached uid only once every 5541280 calls.
    public static int nextUid() {
        // Count 0 refreshes, counts 1 to 5541279 reuse the cached uid, and count 5541280 refreshes
        // again.
        int count = callCount;
        int remainder = count % 5541280;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUid;
        }
        cachedUid = android.os.Process.myUid();
        return cachedUid;
    }
}
