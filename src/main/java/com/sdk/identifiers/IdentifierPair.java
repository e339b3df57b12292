/*
 * Decodes four strings at construction from a shared static character table. Two are kept as text
 * fields and the other two become root-space Keys that the getters return. Each string is chosen
 * by a key character, a start offset and a length, all computed from platform calls. Decoding
 * steps a shared static index, so it runs under the XorCipherState lock.
 */
package com.sdk.identifiers;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sdk.codec.XorCipherState;
import com.sdk.keys.Key;
import com.sdk.keys.KeySpace;

public final class IdentifierPair {

    private final String sdkNameString;
    private final String sdkVersion;
    private Key primaryKey;
    private Key sessionKey;

    public IdentifierPair() {
        char nameKey = (char) View.resolveSize(0, 0);
        // Color.blue(0) is 0, so the name starts at the table's first char.
        int nameOffset = Color.blue(0);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length is 18 minus the sign of the timeout: 17 for a positive timeout and 18 for
        // zero.
        int nameLength = 18 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        Object[] nameRef = new Object[1];
        decodeString(nameKey, nameOffset, nameLength, nameRef);
        sdkNameString = ((String) nameRef[0]).intern();

        char versionKey = (char) (26211 - KeyEvent.getDeadChar(0, 0));
        // MeasureSpec.getSize(0) is 0, so the version starts at offset 17.
        int versionOffset = 17 - View.MeasureSpec.getSize(0);
        // Color.green(0) is 0, which gives a length of 32.
        int versionLength = Color.green(0) + 32;
        Object[] versionRef = new Object[1];
        decodeString(versionKey, versionOffset, versionLength, versionRef);
        sdkVersion = ((String) versionRef[0]).intern();

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char primaryNameKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the offset works out to 0.
        int primaryNameOffset = Color.rgb(0, 0, 0) + 16777216;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Zero quarter-seconds convert to 0.0 degrees, so the length is 17.
        int primaryNameLength = 17 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] primaryNameRef = new Object[1];
        decodeString(primaryNameKey, primaryNameOffset, primaryNameLength, primaryNameRef);
        String primaryName = ((String) primaryNameRef[0]).intern();
        primaryKey = new Key(KeySpace.root(), primaryName);

        // Thread priorities lie between -20 and 19, so adding 20 gives 0 to 39, and the shift by 6
        // turns that into 0; the key is therefore 26211.
        char sessionNameKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 26211);
        // Any key repeat timeout below 65536 ms shifts to 0, which leaves the offset at 17.
        int sessionNameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
        int sessionNameLength = 31 - android.os.Process.getGidForName("");
        Object[] sessionNameRef = new Object[1];
        decodeString(sessionNameKey, sessionNameOffset, sessionNameLength, sessionNameRef);
        String sessionName = ((String) sessionNameRef[0]).intern();
        sessionKey = new Key(KeySpace.root(), sessionName);
    }


    //region Getter
    private static int decodeCounter;
    private static int decodeIndex = 1;
    private static char[] decodeChars = {};

    // XORs each character with its position times the key and the given key character
    private static void decodeString(char key, int offset, int length, Object[] objs) {
        synchronized (XorCipherState.lock) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // The position times the long decodeKey is XORed in as a long, and only its low 16
                // bits survive the char cast; offset plus length must stay within decodeChars.
                chars[XorCipherState.index] = (char) (decodeChars[offset + XorCipherState.index] ^ XorCipherState.index * decodeKey ^ key);
                ++XorCipherState.index;
            }
            objs[0] = new String(chars);
        }
    }
    private static long decodeKey = (2167853655190476422L);
    /**
     * Both getters only update the static decodeIndex (to 41 or 67 while decodeCounter is 0) and
     * return the key built in the constructor.
     */
    public final Key getPrimaryKey() {
        decodeIndex = (decodeCounter + 41) % 128;
        return primaryKey;
    }
    public final Key getSessionKey() {
        decodeIndex = (decodeCounter + 67) % 128;
        return sessionKey;
    }
    //endregion

}
