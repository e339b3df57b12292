/*
 * A request payload kept as hex text and turned into bytes through HexUtils when it is sent.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.common.hex.HexUtils;

import org.jetbrains.annotations.NotNull;

public class HexStringCommandData extends RequestData<String> {

    public HexStringCommandData(@NotNull String data) {
        super(data);
    }

    @NotNull
    @Override
    public byte[] toByteArray() {
        // Converted on every call, so the bytes always match the stored string.
        return HexUtils.hexToBytes(getData());
    }
}
