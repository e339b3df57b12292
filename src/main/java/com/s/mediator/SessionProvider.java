/*
 * Builds a string value and a session Address when constructed by running character data through
 * decodeString, which uses a static table and the static key. getSession returns that address and
 * also advances two static counters shared by all instances. decodeString picks one of three
 * source forms using static flags, and it works on static index fields guarded by a shared lock.
 */
package com.s.mediator;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.s.es.ReaderCallback;
import com.s.routing.Address;
import com.s.routing.IdGenerator;

public final class SessionProvider {
    private static boolean useRaw = true;
    private static int counter = 0;
    private static int position = 1;
    private static char[] alphabet = new char[]{};
    private static boolean useByteKey = true;
    private static int key = 86;
    private final String value;
    private Address session;

    public final Address getSession() {
        // Trace from counter 0: position becomes 107, next is 144, counter becomes 16, and 144 is
        // even, so the address is returned.
        position = (counter + 107) % 128;
        Address result = this.session;
        int next = position + 37;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public SessionProvider() {
        // The offset is the double-tap timeout shifted right by 16 bits, plus 127.
        int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
        Object[] out = new Object[1];
        decodeString(null, null, offset, "", out);
        // Interned, so equal decoded strings share one instance.
        this.value = ((String) out[0]).intern();
        int offset2 = 127 - KeyEvent.normalizeMetaState(0);
        Object[] out2 = new Object[1];
        decodeString(null, null, offset2, "", out2);
        // The second decoded string names the session address, which gets a new id from
        // IdGenerator.
        Address build = new Address(IdGenerator.nextId(), ((String) out2[0]).intern());
        this.session = build;
    }

    // Decodes a string through the character table, reading the source backwards; the result is stored in out[0].
    private static void decodeString(int[] codes, String charSource, int offset, String byteSource, Object[] out) {
        try {
            // Both conversions run before any flag is checked, so a null source is only a problem
            // in the branch that reads it.
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String decodedText;
            // ReaderCallback.length and index are static, so holding the lock keeps concurrent
            // decodes from overwriting each other's loop state.
            synchronized (ReaderCallback.lock) {
                char[] table = alphabet;
                int shift = key;
                // Static flags choose the source: bytes when useByteKey is set, then chars when
                // useRaw is set, otherwise the int codes.
                if (useByteKey) {
                    char[] decoded = new char[ReaderCallback.length = bytes.length];
                    ReaderCallback.index = 0;
                    while (ReaderCallback.index < ReaderCallback.length) {
                        // Output position i reads source position length-1-i; the byte branch adds
                        // the offset before indexing the table, while the other two branches
                        // subtract it.
                        decoded[ReaderCallback.index] = (char) (table[bytes[(ReaderCallback.length - 1) - ReaderCallback.index] + offset] - shift);
                        ReaderCallback.index++;
                    }
                    decodedText = new String(decoded);
                } else if (useRaw) {
                    char[] decoded = new char[ReaderCallback.length = chars.length];
                    ReaderCallback.index = 0;
                    while (ReaderCallback.index < ReaderCallback.length) {
                        decoded[ReaderCallback.index] = (char) (table[chars[(ReaderCallback.length - 1) - ReaderCallback.index] - offset] - shift);
                        ReaderCallback.index++;
                    }
                    decodedText = new String(decoded);
                } else {
                    char[] decoded = new char[ReaderCallback.length = codes.length];
                    ReaderCallback.index = 0;
                    while (ReaderCallback.index < ReaderCallback.length) {
                        decoded[ReaderCallback.index] = (char) (table[codes[(ReaderCallback.length - 1) - ReaderCallback.index] - offset] - shift);
                        ReaderCallback.index++;
                    }
                    decodedText = new String(decoded);
                }
            }
            out[0] = decodedText;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unchanged and without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable propagates as is;
        // the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
