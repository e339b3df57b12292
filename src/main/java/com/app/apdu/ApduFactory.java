package com.app.apdu;

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.apdu.base.ByteCommandData;
import com.talrolio.mpos.sdk.card.apdu.base.RequestData;
import com.talrolio.mpos.sdk.card.apdu.base.RequestHeader;
import com.melnonex.check.ResponseCheck;
import com.melnonex.command.CardCommand;
import com.melnonex.instruction.Instruction;
import com.melnonex.parser.ResponseParser;

public final class ApduFactory {
    /** Wraps the raw command bytes under the given header into a card command. */
    public static CardCommand buildTransaction(RequestHeader requestHeader, byte[] bytes) {
        // Each call gets a new parser and check, so built commands share no response state.
        return new CardCommand(new ApduRequest<>(requestHeader, new ByteCommandData(bytes), 0), new ResponseParser(), new ResponseCheck());
    }
    /** Builds a SELECT request (P1 = 4, P2 = 0) carrying the given data. */
    public static ApduRequest<String> buildSelect(RequestData<String> select) {
        // The third argument is 0 here and in buildTransaction.
        return new ApduRequest<>(Instruction.SELECT.header(4, 0), select, 0);
    }
}
