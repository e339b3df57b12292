/*
 * Creates a record under table tag 40722 whose default value, when raw is null, is sixteen '0'
 * characters encoded to bytes.
 */
package com.billing.session;

import com.billing.data.ByteData;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public class PreferredName extends ApplicationRecord {
    public PreferredName(ByteData raw, ApplicationRecord parent) {
        // getBytes() uses the platform default charset, so in any ASCII-compatible charset the
        // default is sixteen 0x30 bytes, not zero bytes.
        super(
                EmvTagTable.getTag(40722),
                raw != null
                        ? raw
                        : ByteData.wrap(
                            Stream.generate(() -> zeroText())
                                    .limit(16)
                                    .collect(Collectors.joining())
                                    .getBytes()
                        )
        );
    }

    private static String zeroText() {
        return "0";
    }
}
