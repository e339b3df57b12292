/*
 * Value source that builds the TlvData input for ProcessingPipeline from the card application held
 * in the processing data. It collects the FCI template's TLV, its proprietary template, that
 * template's select TLV and its own TLV, plus a flag from the connection data. When no application
 * or FCI template is present, it returns an empty TlvData rather than null.
 */
package com.s.input;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.emv.CardApplication;
import com.sdk.emv.FciTemplate;
import com.s.fci.ProprietaryTemplateData;
import com.sdk.emv.ProprietaryTemplateDataSelect;
import com.s.template.ProprietaryTemplate;
import com.s.transaction.StepContext;
import com.s.transaction.ValueSource;

public final class TlvDataSource
implements ValueSource<TlvData> {
    @Override
    public final TlvData get(StepContext context) {
        CardApplication application = context.getProcessingData().You;
        if (application != null) {
            FciTemplate fciTemplate = application.fciTemplate;
            if (fciTemplate != null) {
                Tlv tlv = fciTemplate.tlv;
                ProprietaryTemplate template = fciTemplate.proprietaryTemplate;
                // A null template passes the cast and leaves both tlv2 and tlv3 null; a template
                // of any other class would throw ClassCastException.
                ProprietaryTemplateData proprietaryTemplateData = (ProprietaryTemplateData) template;
                ProprietaryTemplateDataSelect select;
                Tlv tlv2;
                if (proprietaryTemplateData != null && (select = proprietaryTemplateData.select) != null) {
                    tlv2 = select.tlv;
                } else {
                    tlv2 = null;
                }
                Tlv tlv3 = proprietaryTemplateData != null ? proprietaryTemplateData.tlv : null;
                Connect connect = context.getProcessingData().SaaS.As;
                // A missing connect value gives a false flag.
                boolean flag = connect != null ? connect.You : false;
                return new TlvData(tlv, proprietaryTemplateData, tlv2, tlv3, flag);
            }
        }
        return new TlvData();
    }
}
