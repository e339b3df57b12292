package com.s.terminal;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;

import com.s.cipher.ShiftCipherState;

public final class TerminalEndpoint {
    private static int charOffset = 31;
    private static int branchState = 1;
    private static int branchCounter;
    private final String decodedText;
    private com.s.address.Address address;

    public TerminalEndpoint() {
        float length = PointF.length(0.0F, 0.0F);
        int textShift = 102 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int textRotation = 2 - Color.blue(0);
        int textLength = KeyEvent.getDeadChar(0, 0) + 4;
        Object[] textOut = new Object[1];
        decode(textShift, textRotation, textLength, "", false, textOut);
        this.decodedText = ((String) textOut[0]).intern();
        int addressShift = KeyEvent.keyCodeFromString("") + 102;
        int addressRotation = 2 - (android.os.Process.myPid() >> 22);
        int addressLength = 4 - View.resolveSizeAndState(0, 0, 0);
        Object[] addressOut = new Object[1];
        decode(addressShift, addressRotation, addressLength, "", false, addressOut);
        String str = ((String) addressOut[0]).intern();
        this.address = new com.s.address.Address(com.s.address.AddressIds.next(), str);
    }

    // Shifts every char, rotates the result left and optionally reverses it; the result goes to inExchangeSign[0]
    private static void decode(int inProvider, int payloadOffset, int payloadSize, String channelToOperate, boolean finalTransSign, Object[] inExchangeSign) {
        char[] prdOrderNo = (char[]) (channelToOperate != null ? channelToOperate.toCharArray() : channelToOperate);
        synchronized (ShiftCipherState.lock) {
            char inBuf[] = new char[payloadSize];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < payloadSize) {
                ShiftCipherState.current = prdOrderNo[ShiftCipherState.index];
                inBuf[ShiftCipherState.index] = ((char) (ShiftCipherState.current + inProvider));
                inBuf[ShiftCipherState.index] = ((char) (inBuf[ShiftCipherState.index] - charOffset));
                ShiftCipherState.index = (ShiftCipherState.index + 1);
            }
            if (payloadOffset > 0) {
                ShiftCipherState.rotation = payloadOffset;
                char[] copy = new char[payloadSize];
                System.arraycopy(inBuf, 0, copy, 0, payloadSize);
                System.arraycopy(copy, 0, inBuf, payloadSize - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, inBuf, 0, payloadSize - ShiftCipherState.rotation);
            }
            if (finalTransSign) {
                char[] reversed = new char[payloadSize];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < payloadSize) {
                    reversed[ShiftCipherState.index] = inBuf[(payloadSize - ShiftCipherState.index) - 1];
                    ShiftCipherState.index = (ShiftCipherState.index + 1);
                }
                inBuf = reversed;
            }
            String returnString = new String(inBuf);
            inExchangeSign[0] = returnString;
        }
    }

    public final com.s.address.Address getAddress() {
        branchState = ((branchCounter + 87) % 128);
        com.s.address.Address build = this.address;
        return build;
    }
}
