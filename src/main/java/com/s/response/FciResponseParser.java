/*
 * Extracts directory entries from a card's selection response. It checks the first raw byte
 * against a template tag, then walks nested record maps from that template down to a directory
 * list. Each qualifying directory entry becomes a KeyInfo2, numbered from 1. maxMemory is a
 * separate static helper that caches the runtime's maximum heap size.
 */
package com.s.response;

import com.contactless.apdu.CardResponse;
import com.contactless.common.Bytes;
import com.billing.session.ApplicationRecord;
import com.billing.session.KeyInfo2;
import com.contactless.data.Noise;
import com.contactless.errors.ParsingException;
import com.s.ho.Token;
import com.contactless.tlv.FeatureFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FciResponseParser implements ResponseParser
{
    public static int cachedMaxMemory;
    public static int callCount;
    private final Token token = Token.create("ContactlessReaderSdk::core", "Build", "3.0.6");

    // Re-reads the maximum heap size only once every 5402480 calls.
    public static int maxMemory() {
        // Example: the first call sees count 0 and reads the runtime; calls 2 through 5402480
        // return the cached value, and call 5402481 reads it again.
        final int count = callCount;
        final int remainder = count % 5402480;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedMaxMemory;
        }
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public final List<ApplicationRecord> parse(final CardResponse cardResponse) throws ParsingException {
        final Object[] responseArgs = { cardResponse.raw };
        final Bytes data = (Bytes) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), responseArgs,
                -565417756, 565417756, Noise.next());
        final ArrayList<ApplicationRecord> list = new ArrayList<ApplicationRecord>();
        // This read sits outside the try, so an empty raw array surfaces as
        // ArrayIndexOutOfBoundsException rather than ParsingException, while a mismatch throws the
        // invalid-template message directly.
        final byte firstByte = cardResponse.raw[0];
        final Object[] templateTagArgs = new Object[1];
        final Integer templateTag = (Integer) (templateTagArgs[0] = 111);
        if (firstByte != ((Bytes) Bytes.dispatch(Noise.next(), Noise.next(), Noise.next(), templateTagArgs,
                -1135645953, 1135645958, Noise.next())).byteAt(0)) {
            throw new ParsingException("Invalid FCI template received from card.");
        }
        try {
            // A missing record at any level yields null, and the next dereference throws into the
            // catch below.
            final ApplicationRecord applicationRecord = FeatureFlags.parseMap(data, 0, null).get(templateTag);
            final Map<Integer, ApplicationRecord> templateEntries = FeatureFlags.parseMap(applicationRecord.value(), 0, applicationRecord);
            final ApplicationRecord applicationRecord2 = templateEntries.get(132);
            final ApplicationRecord applicationRecord3 = templateEntries.get(165);
            // Both entries are required; this ParsingException is caught below and re-raised with
            // the generic message.
            if (applicationRecord2 == null || applicationRecord3 == null) {
                throw new ParsingException();
            }
            final Map<Integer, ApplicationRecord> proprietaryEntries = FeatureFlags.parseMap(applicationRecord3.value(), 0, applicationRecord3);
            final Object[] directoryTagArgs = { 48908 };
            // The lookup key comes from rendering the dispatched Bytes as hex text and parsing
            // that text in base 16.
            final ApplicationRecord applicationRecord4 = proprietaryEntries.get(Integer.parseInt(((Bytes) Bytes.dispatch(
                    Noise.next(), Noise.next(), Noise.next(), directoryTagArgs, -1135645953, 1135645958,
                    Noise.next())).toHex(), 16));
            final List<ApplicationRecord> directoryEntries = FeatureFlags.parseList(applicationRecord4.value(), applicationRecord4);
            // An empty directory fails, but a non-empty one with no qualifying entries returns an
            // empty list.
            if (directoryEntries.isEmpty()) {
                throw new ParsingException();
            }
            // n counts only added entries, so skipped records leave no gaps: entries that qualify,
            // fail and qualify again get numbers 1 and 2.
            int n = 1;
            for (final ApplicationRecord applicationRecord5 : directoryEntries) {
                if (applicationRecord5.tag() != 97) {
                    continue;
                }
                final Map<Integer, ApplicationRecord> entryFields = FeatureFlags.parseMap(applicationRecord5.value(), 0, applicationRecord5);
                if (entryFields.get(79) == null) {
                    continue;
                }
                list.add(new KeyInfo2(entryFields, n));
                ++n;
            }
            return list;
        }
        catch (Exception ex) {
            throw new ParsingException("Failed to Parse the response.");
        }
    }
}
