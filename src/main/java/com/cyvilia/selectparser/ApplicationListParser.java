/*
 * Builds an ApplicationList from a run of application templates found in the input bytes. Each
 * pass finds the next template and reads its ADF name, label, priority, kernel id and extended
 * selection. It then appends one ApplicationEntry, numbered from 0, and replaces missing priority
 * content with a fixed default element. The bytes are then cut past the template, and the loop
 * repeats until no template is found or no bytes remain.
 */
package com.cyvilia.selectparser;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.cyvilia.format.Hex;
import com.cyvilia.model.ApplicationEntry;
import com.cyvilia.model.ApplicationList;
import com.sdk.emv.CardApplication;
import com.cyvilia.parser.TemplateParser;
import com.s.dx.TlvParser;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class ApplicationListParser extends TemplateParser {
    /**
     * Fallback priority element built from the hex string 0F, used when a template carries no
     * priority content.
     */
    private final Tlv defaultTlv = new Tlv(com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_PRIORITY_INDICATOR.As(), Hex.toBytes("0F"), 0, 0, 12, null);
    /**
     * Extra byte skipped after each template value when advancing through the input.
     */
    private final int offset = 1;
    private final String tagHex = "0F";

    public ApplicationListParser() {
    }

    @Override
    public Object parseTemplate(byte[] bytes) {
        ArrayList arrayList = new ArrayList();
        // Numbering starts at 0, so the first entry gets record number 0.
        parseRecords(bytes, arrayList, 0);
        return new ApplicationList(arrayList);
    }

    private void parseRecords(byte[] bytes, List<ApplicationEntry> list, int recordNumber) {
        while (true) {
            byte[] applicationTemplate = TlvParser.findValue(bytes, com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_TEMPLATE.As());
            if (applicationTemplate != null) {
                List<Tlv> tlvs = TlvParser.parse(applicationTemplate, new String[]{com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_DEDICATED_FILE_ADF_NAME.As(), com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_LABEL.As(), com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_PRIORITY_INDICATOR.As(), com.talrolio.mpos.sdk.core.emv.tlv.Billing.KERNEL_ID.As(), com.talrolio.mpos.sdk.core.emv.tlv.Billing.EXTENDED_SELECTION.As()});
                Tlv adfName = TemplateParser.findTag(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_DEDICATED_FILE_ADF_NAME.As());
                Tlv label = TemplateParser.findTag(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_LABEL.As());
                Tlv priority = TemplateParser.findTag(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_PRIORITY_INDICATOR.As());
                // A priority whose content is null is swapped for the default, so every
                // CardApplication gets a priority value.
                if (priority.getContent() == null) {
                    priority = this.defaultTlv;
                }
                CardApplication cardApplication = new CardApplication(label, priority);
                list.add(new ApplicationEntry(adfName, cardApplication, TemplateParser.findTag(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.KERNEL_ID.As()), TemplateParser.findTag(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.EXTENDED_SELECTION.As()), recordNumber));
                // Stops when no bytes remain after this template and the skipped byte.
                int length = bytes.length - (applicationTemplate.length + this.offset);
                if (length <= 0) {
                    break;
                }
                // With 40 input bytes and a 20-byte template value, 40 − 21 = 19 bytes remain, so
                // the next pass scans from index 21. A 39-byte value leaves 0 and ends the loop
                // above.
                bytes = ArraysKt.copyOfRange(bytes, applicationTemplate.length + this.offset, bytes.length);
                recordNumber++;
            } else {
                // When no further template is found the list is complete, so input with no
                // template at all gives an empty list.
                return;
            }
        }
    }
}
