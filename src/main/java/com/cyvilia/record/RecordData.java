/*
 * Record content that can be cleared and exposes its parsed TLV elements as a non-null list.
 */
package com.cyvilia.record;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.cyvilia.base.ClearableData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RecordData extends ClearableData {
    @NotNull
    List<Tlv> getTlvs();
}
