package com.s.fl;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.sdk.codec.LcgCipherState;
import com.sdk.keys.Key;
import com.sdk.keys.KeySpace;

public final class TextKeys {
    private final String decodedText;
    private Key textBuild;

    public TextKeys() {
        char keyAValue = (char) ((int)(ViewConfiguration.getDoubleTapTimeout() >> 16));
        int saltAValue = TextUtils.indexOf("", "");

        Object[] decodedObj1Ref = new Object[1];
        decodeString("", "", "\u0000\u0000\u0000\u0000", keyAValue, (int) saltAValue, decodedObj1Ref);
        decodedText = ((String) decodedObj1Ref[0]).intern();

        char keyBValue = (char) Color.red(0);
        int saltBValue = TextUtils.getOffsetAfter("", 0);

        Object[] decodedObj2Ref = new Object[1 ];
        decodeString("", "", "\u0000\u0000\u0000\u0000", keyBValue, (int) saltBValue, decodedObj2Ref);
        String sdkName = ((String)decodedObj2Ref[0]).intern();

        this.textBuild = (new Key(KeySpace.root(), sdkName));
    }

    private static char decodeKeyChar = '\u63ff';
    private static int decodeKeyInt;
    private static long decodeKeyLong;
    private static int decodeCounter;
    private static int decodeIndex = 1;

    // Decodes with a linear congruential key stream seeded from the two key strings
    private static void decodeString(String decodedValue, String keyString2, String keyString3, char keyChar, int saltValue, Object[] objs) {
        char[] value2;
        char[] value3;
        char[] decodeValue;
        if (keyString3 != null) {
            value3 = keyString3.toCharArray();
        } else {
            value3 = null;
        }

        if (keyString2 != null) {
            value2 = keyString2.toCharArray();
        } else {
            value2 = null;
        }
        if (decodedValue != null) {
            decodeValue = decodedValue.toCharArray();
        } else {
            decodeValue = null;
        }

        synchronized (LcgCipherState.lock) {
            char[] chars1 = value2.clone();
            char[] chars2 = value3.clone();

            chars1[0] = (char) (chars1[0] ^ keyChar);
            chars2[2] = (char) (chars2[2] + saltValue);
            char[] chars_int = new char[decodeValue.length];

            LcgCipherState.index = 0;
            while (LcgCipherState.index < chars_int.length) {
                int position = LcgCipherState.index;
                int temp3 = (position + 2) % 4;
                int temp2 = (position + 3) % 4;
                char temp1 = (char) ((int) (chars1[position % 4] * 32718 + chars2[temp3]) % 65535);
                LcgCipherState.lastValue = temp1;
                int temp4 = (chars1[temp2] * 32718 + chars2[temp3]) / 65535;
                chars2[temp2] = (char) temp4;
                chars1[temp2] = (char) temp1;
                chars_int[position] = (char) (decodeValue[position] ^ temp1 ^ decodeKeyLong ^ decodeKeyInt ^ decodeKeyChar);
                LcgCipherState.index = position + 1;
            }
            objs[0] = new String(chars_int);
        }
    }
    public final Key getTextBuild() {
        int counter = decodeCounter + 63;
        int index = counter % 128;
        decodeIndex = index;
        if (counter % 2 == 0) {
            throw null;
        }
        Key build = textBuild;
        index += 115;
        decodeCounter = index % 128;
        if (index % 2 != 0) {
            int failure = 30 / 0;
        }
        return build;
    }

}
