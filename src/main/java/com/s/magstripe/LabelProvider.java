package com.s.magstripe;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.cipher.CipherState;

public final class LabelProvider {
    private static char mask = '\u0002';
    private static int index;
    private static int seed = 1;
    private static char[] table = {};
    private final String label;
    private com.s.text.Label labelBuilder;

    public LabelProvider() {
        Object[] labelOut = new Object[1];

        // Decode label
        int length = 4 - Gravity.getAbsoluteGravity(0, 0);
        byte shift = (byte)(ExpandableListView.getPackedPositionGroup(0L) + 86);
        decodeText(length, "", shift, labelOut);
        this.label = ((String)labelOut[0]).intern();

        // Decode labelBuilder title
        int length2 = 4 + TextUtils.getOffsetBefore("", 0);
        byte shift2 = (byte)((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 86);

        Object[] titleOut = new Object[1];
        decodeText(length2, "", shift2, titleOut);
        String title = ((String)titleOut[0]).intern();

        // Initialize labelBuilder with the decoded title
        this.labelBuilder = new com.s.text.Label(com.s.text.LabelKind.standard(), title);
    }

    private static void decodeText(int length, String input, byte shift, Object[] out) {
        char[] inputChars;
        if (input != null) {
            inputChars = input.toCharArray();
        } else {
            inputChars = (char[])(Object)input;
        }

        String decoded;
        synchronized (CipherState.lock) {
            char[] lookupTable = table;
            char maxIndex = mask;

            char[] workArea = new char[length];
            int evenLength;
            if (length % 2 != 0) {
                evenLength = length - 1;
                workArea[evenLength] = (char)(inputChars[evenLength] - shift);
            } else {
                evenLength = length;
            }

            if (evenLength > 1) {
                CipherState.index = 0;

                for(; CipherState.index < evenLength; CipherState.index += 2) {
                    CipherState.first = inputChars[CipherState.index];
                    CipherState.second = inputChars[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        workArea[CipherState.index] = (char)(CipherState.first - shift);
                        workArea[CipherState.index + 1] = (char)(CipherState.second - shift);
                    } else {
                        CipherState.firstRow = CipherState.first / maxIndex;
                        CipherState.firstColumn = CipherState.first % maxIndex;
                        CipherState.secondRow = CipherState.second / maxIndex;
                        CipherState.secondColumn = CipherState.second % maxIndex;
                        int tempIndex;
                        int secondIndex;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = ((CipherState.firstRow - 1) + maxIndex) % maxIndex;
                            CipherState.secondRow = ((CipherState.secondRow - 1) + maxIndex) % maxIndex;
                            tempIndex = CipherState.firstRow * maxIndex + CipherState.firstColumn;
                            secondIndex = CipherState.secondRow * maxIndex + CipherState.secondColumn;
                            workArea[CipherState.index] = lookupTable[tempIndex];
                            workArea[CipherState.index + 1] = lookupTable[secondIndex];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = ((CipherState.firstColumn - 1) + maxIndex) % maxIndex;
                            CipherState.secondColumn = ((CipherState.secondColumn - 1) + maxIndex) % maxIndex;
                            tempIndex = CipherState.firstRow * maxIndex + CipherState.firstColumn;
                            secondIndex = CipherState.secondRow * maxIndex + CipherState.secondColumn;
                            workArea[CipherState.index] = lookupTable[tempIndex];
                            workArea[CipherState.index + 1] = lookupTable[secondIndex];
                        } else {
                            tempIndex = CipherState.firstRow * maxIndex + CipherState.secondColumn;
                            secondIndex = CipherState.secondRow * maxIndex + CipherState.firstColumn;
                            workArea[CipherState.index] = lookupTable[tempIndex];
                            workArea[CipherState.index + 1] = lookupTable[secondIndex];
                        }
                    }
                }
            }

            for(int l = 0; l < length; ++l) {
                workArea[l] = (char)(workArea[l] ^ 0x359a);
            }

            decoded = new String(workArea);
        }

        out[0] = decoded;
    }

    public final com.s.text.Label getLabelBuilder() {
        int next = (seed + 21) % 128;
        index = next;
        com.s.text.Label result = this.labelBuilder;
        next = (next + 61) % 128;
        seed = next;
        return result;
    }

}
