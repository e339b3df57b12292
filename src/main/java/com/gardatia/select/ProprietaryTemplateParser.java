/*
 * Builds a ProprietaryTemplateDataSelect from a proprietary template. It scans the bytes once for
 * seven tags and pairs the label and priority indicator into a CardApplication. The PDOL, language
 * preference, code table index and preferred name are kept as raw Tlv entries. The issuer
 * discretionary data goes to parseDelegated, whose result is cast to DiscretionaryData, so the
 * delegated parsing must yield that type or a ClassCastException follows.
 */
package com.gardatia.select;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.dx.TlvParser;
import com.sdk.emv.CardApplication;
import com.gardatia.fci.DiscretionaryData;
import com.sdk.emv.ProprietaryTemplateDataSelect;
import com.gardatia.parsing.NestedParser;
import com.gardatia.parsing.TemplateParser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class ProprietaryTemplateParser extends TemplateParser {

    public ProprietaryTemplateParser(@NotNull NestedParser nestedParser) {
        super(nestedParser);
    }

    @Override
    public Object parseTemplate(byte[] bytes) {
        // Parsing only these tags in one pass builds a single list. Each findTlv below then looks
        // up its entry in that list instead of scanning the bytes again.
        List<Tlv> tlvs = TlvParser.parseTags(bytes,
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_LABEL.As(),
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_PRIORITY_INDICATOR.As(),
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.As(),
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.LANGUAGE_PREFERENCE.As(),
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.ISSUER_CODE_TABLE_INDEX.As(),
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_PREFERRED_NAME.As(),
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.As()
        );
        CardApplication application = new CardApplication(
                findTlv(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_LABEL.As()),
                findTlv(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_PRIORITY_INDICATOR.As())
        );
        Tlv pdolList = findTlv(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.As());
        Tlv languagePreference = findTlv(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.LANGUAGE_PREFERENCE.As());
        Tlv issuerCodeTableIndex = findTlv(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.ISSUER_CODE_TABLE_INDEX.As());
        Tlv applicationPreferredName = findTlv(tlvs, com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_PREFERRED_NAME.As());
        // getContent is called on the lookup result with no null check, so the lookup is expected
        // to return an object for an absent tag. A null content is then handled by the check
        // below.
        byte[] issuerDiscretionaryData =
                findTlv(tlvs,
                        com.talrolio.mpos.sdk.core.emv.tlv.Billing.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.As()
                ).getContent();
        DiscretionaryData tlvList;
        // With no issuer discretionary data, the result carries null rather than an empty
        // DiscretionaryData, so readers of it must check for null.
        if (issuerDiscretionaryData != null) {
            tlvList = (DiscretionaryData) parseDelegated(issuerDiscretionaryData);
        } else {
            tlvList = null;
        }

        return new ProprietaryTemplateDataSelect(
                application,
                pdolList,
                languagePreference,
                issuerCodeTableIndex,
                applicationPreferredName,
                tlvList);
    }
}
