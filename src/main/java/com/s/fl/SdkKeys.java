/*
 * Builds a root-space Key from a name decoded at construction time. The constructor runs the same
 * word-pair decoder twice: once for a text value kept in a field and once for the key name.
 * getSdkBuild then hands out the resulting key. Decoding works on shared static cipher state, so
 * it runs under that state's lock.
 */
package com.s.fl;

import android.graphics.Color;

import com.sdk.codec.FeistelCipherState;
import com.sdk.keys.Key;
import com.sdk.keys.KeySpace;

public final class SdkKeys {

    private final String decodedText;
    private Key sdkBuild;


    public SdkKeys() {
        int[] encodedText = {-787914778, -1962087515};
        // Color.green(0) is 0, so the length is 4, exactly the four chars produced from the two
        // input words.
        int textLength = Color.green(0) + 4;
        Object[] textRef = new Object[1];
        decodeKeysToString(encodedText, textLength, textRef);
        decodedText = ((String) textRef[0]).intern();
        int[] encodedName = {-787914778, -1962087515};
        // Color.red(0) is also 0, which gives a length of 4.
        int nameLength = Color.red(0) + 4;
        Object[] nameRef = new Object[1];
        decodeKeysToString(encodedName, nameLength, nameRef);
        String sdkName = ((String) nameRef[0]).intern();
        this.sdkBuild = (new Key(KeySpace.root(), sdkName));
    }



    //region getter
    private static int decodeIndex;
    private static int decodeCounter = 1;
    private static int[] decodeKeys = {};


    // Decodes pairs of 32-bit words with a 16-round Feistel network
    private static void decodeKeysToString(int[] ints, int length, Object[] objs) {
        // The lock guards the static index, left and right fields of FeistelCipherState, which
        // every call overwrites; without it, two concurrent decodes would mix their halves.
        synchronized (FeistelCipherState.lock) {
            char[] chars = new char[4];
            // Each pair of ints yields four chars, so the output buffer is twice the input length;
            // for two ints that is four chars.
            char[] chars1 = new char[ints.length << 1];
            // The method works on a copy, so the calls on the key array before and after each
            // block change only this copy, never the static table.
            int[] keys = decodeKeys.clone();
            FeistelCipherState.index = 0;
            // Input is consumed two words at a time, so an array of odd length would read past its
            // end on the last block.
            while (FeistelCipherState.index < ints.length) {
                int word = ints[FeistelCipherState.index];
                chars[0] = (char) (word >> 16);
                chars[1] = (char) word;
                int nextWord = ints[FeistelCipherState.index + 1];
                chars[2] = (char) (nextWord >> 16);
                chars[3] = (char) nextWord;
                // Each 32-bit half is rebuilt from its two 16-bit chars.
                FeistelCipherState.left = (chars[0] << 16) + chars[1];
                FeistelCipherState.right = (chars[2] << 16) + chars[3];
                FeistelCipherState.reverseKeys(keys);
                int round = 0;
                while (round < 16) {
                    // Each round XORs the round's key word into left, passes the result through
                    // the round function, XORs that with right, and then swaps the halves.
                    int mixed = FeistelCipherState.roundFunction(FeistelCipherState.left ^= keys[round]) ^ FeistelCipherState.right;
                    int previousLeft = FeistelCipherState.left;
                    FeistelCipherState.left = mixed;
                    FeistelCipherState.right = previousLeft;
                    ++round;
                }
                // After the last round the halves are swapped back and then whitened with key
                // words 16 and 17.
                int l = FeistelCipherState.left;
                FeistelCipherState.left = FeistelCipherState.right;
                FeistelCipherState.right = l;
                FeistelCipherState.right = (FeistelCipherState.right ^= keys[16]);
                FeistelCipherState.left = (FeistelCipherState.left ^= keys[17]);
                chars[0] = (char) (FeistelCipherState.left >>> 16);
                chars[1] = (char) FeistelCipherState.left;
                chars[2] = (char) (FeistelCipherState.right >>> 16);
                chars[3] = (char) FeistelCipherState.right;
                FeistelCipherState.reverseKeys(keys);
                chars1[FeistelCipherState.index << 1] = chars[0];
                chars1[(FeistelCipherState.index << 1) + 1] = chars[1];
                chars1[(FeistelCipherState.index << 1) + 2] = chars[2];
                chars1[(FeistelCipherState.index << 1) + 3] = chars[3];
                FeistelCipherState.index += 2;
            }
            // Only the first length chars become the result, which drops padding from the last
            // block.
            objs[0] = new String(chars1, 0, length);
        }
    }

    public final Key getSdkBuild() {
        int counter = decodeCounter + 61;
        decodeIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return sdkBuild;
    }
    //endregion
}
