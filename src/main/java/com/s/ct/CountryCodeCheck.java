/*
 * Checks whether the terminal country code appears in a list of country codes held in the
 * processing data, setting the fifth bit of the TVR country flags on an exact byte match. Both
 * values are read through ProcessingData delegates, each given its KProperty from
 * delegatedProperties (index 3 for the code, 13 for the list). The bit is only ever set here,
 * never cleared. The TVR is then refreshed and the flow proceeds.
 */
package com.s.ct;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.gardatia.bits.FlagByte;
import com.gardatia.runner.FlowRunner;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeCallback;
import com.gardatia.values.BinaryValue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class CountryCodeCheck implements StripeCallback {

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        ProcessingData processingData = stripe.getProcessingData();
        // Each delegate's getValue must receive the KProperty at the index matching that delegate,
        // so these indexes follow the order of delegatedProperties.
        KProperty[] properties = ProcessingData.delegatedProperties;
        byte[] terminalCountryCodeBytes = ((BinaryValue) processingData.countryCodeDelegate.getValue(processingData,
                properties[3])).getBytes();
        ProcessingData.FieldDelegate countryCodeList = processingData.countryCodeListDelegate;
        List<byte[]> amountScheme = (List<byte[]>) countryCodeList.getValue(processingData, properties[13]);

        byte[] res = null;
        // Compares by content with Arrays.equals because byte arrays compare by identity with
        // equals. Example: terminal bytes {0x08,0x40} match a list entry {0x08,0x40} held in a
        // different array, and the search stops at the first match.
        Iterator<byte[]> it = amountScheme.iterator();
        while (it.hasNext()) {
            byte[] val = it.next();
            if (Arrays.equals(val, terminalCountryCodeBytes)) {
                res = val;
                break;
            }
        }

        boolean isTerminalCountryCodePresentInAmountScheme = res != null;
        // With no match the bit keeps whatever value it already had.
        if (isTerminalCountryCodePresentInAmountScheme) {
            stripe.getProcessingData().getTerminalVerificationResults().countryFlags.set(FlagByte.Bit.FIFTH, true);
        }

        boolean amountSchemeScheme1IsEmpty = ((List) countryCodeList.getValue(processingData,
                ProcessingData.delegatedProperties[13])).isEmpty();
        int terminalCountryCodeLength = terminalCountryCodeBytes.length;

        // Refresh runs whether or not the bit was changed.
        processingData.getTerminalVerificationResults().refresh();
        stripe.proceed();
    }
}
