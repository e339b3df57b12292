/*
 * Wraps the list of TLV entries built by the GPO response parser so it can be wiped as one unit;
 * clear visits each Tlv in list order.
 */
package com.s.x;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class TlvList implements com.gardatia.secure.Wipeable {

    /**
     * The list is stored as given, not copied, so later changes the caller makes show through tlvs
     * and clear.
     */
    public TlvList(@NotNull List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }

    @NotNull
    public final List<Tlv> tlvs;

    // Returns the cached process id, refreshing it every 7946977 calls.
    public static int currentPid() {
        int i = counter;
        int i2 = i % 7946977;
        counter = i + 1;
        return i2 != 0 ? pid : (pid = android.os.Process.myPid());
    }
    public static int counter;
    public static int pid;

    @Override
    public void clear() {
        for (Tlv tlv : tlvs) {
            tlv.clear();
        }
    }

    @Override
    @NotNull
    public String toString() {
        return tlvs.toString();
    }
}
