package com.s.security;

import android.view.ViewConfiguration;

import com.s.cipher.XorCipherState;

public final class SecurityEndpoint {
    private static int branchState = 1;
    private static int branchCounter;
    private static long xorKey = -7742700189597580180L;
    private final String decodedText;
    private com.s.address.Address address;

    public final com.s.address.Address getAddress() {
        branchState = (branchCounter + 71) % 128;
        com.s.address.Address build = this.address;
        branchCounter = ((branchState + 77) % 128);
        // branchCounter always stays even, so this branch is never taken
        if ((branchState + 77) % 2 != 0) {
            throw null;
        }
        return build;
    }

    // XORs every char with a key that depends on its position and stores the result in out[0]
    private static void decode(String encoded, int key, Object[] out) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char decoded[] = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                decoded[XorCipherState.index] = ((char) (int) (chars[XorCipherState.index] ^ (XorCipherState.key * XorCipherState.index) ^ xorKey));
                XorCipherState.index = (XorCipherState.index + 1);
            }
            String str = new String(decoded);
            out[0] = str;
        }
    }

    public SecurityEndpoint() {
        int textKey = 29473 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] textOut = new Object[1];
        decode("", textKey, textOut);
        this.decodedText = ((String) textOut[0]).intern();
        int addressKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29473;
        Object[] addressOut = new Object[1];
        decode("", addressKey, addressOut);
        String str = ((String) addressOut[0]).intern();
        this.address = new com.s.address.Address(com.s.address.AddressIds.next(), str);
    }
}
