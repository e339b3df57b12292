/*
 * Holds the outcome of one contactless transaction: a final outcome, tag-keyed data split into a
 * result map and an internal map, a copy of the last command and the last two status bytes of a
 * response. A shared instance is created lazily by getInstance() or replaced by getInstance(int),
 * and clear() empties it for reuse. setData decides where each entry goes by checking its key
 * against internalDataTags, a list of four tag strings built when the instance is constructed. The
 * accessors and setters also read and rewrite the static counters, so every instance shares them.
 */
package com.pelvinex.app.ttpkernel;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.lookup.MethodLookup;
import com.cipher.stream.DecodeState;
import com.pelvinex.vac.tc.emvconverter.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ContactlessResult {

    // Counters that steer the opaque branches in the methods below.
    private static int stateA = 1;
    private static int stateB;
    private static int stateC;
    private static int stateD = 115 % 128;
    /**
     * Shared instance returned by getInstance(); getInstance(int) overwrites it with a fresh
     * object.
     */
    private static ContactlessResult contactlessResult;
    /**
     * Private copy of the last command passed to setLastCommand; null after construction and after
     * clear().
     */
    private byte[]  command;
    /**
     * Entries from setData whose key appears in internalDataTags; all other keys go to resultData.
     */
    private HashMap<String, byte[]> internalData;
    private String error;
    private TtpOutcome finalOutcome;
    private HashMap<String,byte[]> resultData;
    /**
     * Always two bytes once set: the tail of the last response passed to setLastSW.
     */
    private byte[]  status;
    /**
     * Keys that setData routes into internalData instead of resultData; filled once per instance
     * by the anonymous subclass's instance initializer.
     */
    ArrayList<String> internalDataTags;

    static {
        if (115 % 2 == 0) {
            throw null;
        }
    }

    public ContactlessResult(){
        // Starts as ABORTED, so a result whose outcome was never set reads as aborted.
        this.finalOutcome = TtpOutcome.ABORTED;
        this.resultData = null;
        this.internalData = null;
        this.error = null;
        // An anonymous ArrayList subclass: its instance block adds the four tags, and its static
        // members hold the tables and helpers used by Decode and randomInt.
        this.internalDataTags = new ArrayList<String>() {

            private static byte[] byteTable;
            private static short[] shortTable;
            private static int key1;
            private static int key2;
            private static int tableSizeA;

            {
                // The first tag comes from short 170 with its leading zero trimmed; the other
                // three come from the consecutive shorts -8447, -8446 and -8445 with no trimming.
                add(Utils.trimLeadingZero(Utils.shortToString((short) 170)));
                add(Utils.shortToString((short) -8447));
                add(Utils.shortToString((short) -8446));
                add(Utils.shortToString((short) -8445));

            }

            static {
                InitTables();
            }
            /**
             * 初始化解码表
             */
            public static void InitTables() {
                key1 = -1827646229;
                key2 = 1423562219;
                tableSizeA = -44551420;
                byteTable = new byte[]{-115, -82, 94, 119, -104, 124, -117};
            }

            // Builds a string into decodeResult[0]: it gets a length, then produces that many
            // characters by walking a table backwards, each character being the previous one plus
            // ((entry + addend) ^ xorKey). Any Throwable from a reflective step leaves the
            // labelled block and is rethrown at the end, unwrapped to its cause when it has one.
            private static void Decode(int lengthArg, byte xorKey, short addend, int prefixArg, int indexArg, Object[] decodeResult) throws Throwable {
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                int lengthKey = key2;
                Throwable failure;
                decode: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = lengthKey;
                        args[0] = lengthArg;
                        // The method is taken from MethodLookup's cache by key and resolved only
                        // when the cache has no entry; the block at 146 uses the same key, so both
                        // calls reach the same method once it is cached.
                        Object method = MethodLookup.getCached(-2112708056);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int id = 35070 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char tag = (char) (KeyEvent.normalizeMetaState(0) + 52990);
                            int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 50;
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = MethodLookup.resolve(id, tag, size, -1193880243, false, "s", types);
                        }
                        // The resolved method is static (invoked with a null target) and receives
                        // (lengthArg, key2); its Integer result is the character count unless it
                        // is -1.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    int readFromTable;
                    // A result of -1 means the length must be read from a table instead;
                    // readFromTable then also adds 1 to the starting position at 170.
                    if (length == -1) {
                        readFromTable = 1;
                    } else {
                        readFromTable = 0;
                    }
                    if (readFromTable != 0) {
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] converted = new byte[tableLength];
                            for (int k = 0; k < tableLength; k++) {
                                byte value = table[k];
                                byte convertedValue;
                                try {
                                    Object[] byteArgs = {(int) value};
                                    Object method = MethodLookup.getCached(1704470292);
                                    if (method == null) {
                                        method = MethodLookup.resolve(Color.red(0) + 80974,
                                                (char) (48 - AndroidCharacter.getMirror('0')),
                                                17 - android.os.Process.getGidForName(""), 1599885425, false, "x",
                                                new Class[]{int.class});
                                    }
                                    convertedValue = (Byte) ((Method) method).invoke(null, byteArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                converted[k] = convertedValue;
                            }
                            table = converted;
                        }
                        // With byteTable present the length is one masked byte, so it falls in
                        // -128..127; otherwise it comes from shortTable as a short at an index
                        // offset by the masked key1.
                        if (table != null) {
                            byte[] source = byteTable;
                            int indexKey = key1;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKey;
                                args[0] = indexArg;
                                Object method = MethodLookup.getCached(-2112708056);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int id = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35069;
                                    char tag = (char) (52990 - ExpandableListView.getPackedPositionType(0L));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int size = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 49;
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = MethodLookup.resolve(id, tag, size, -1193880243, false, "s", types);
                                }
                                // The index into byteTable is computed by the same resolved
                                // method, this time from (indexArg, key1).
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // Each operand is XORed with the long constant, cut to int and then to
                            // byte, so only the low 8 bits of each mask take effect before the sum
                            // is cast to byte again.
                            length = (byte) ((byte) (int) (source[tableIndex] ^ 0x364243a854d9d58bL)
                                    + (int) (key2 ^ 0x364243a854d9d58bL));
                        } else {
                            length = (short) ((short) (int) (shortTable[indexArg + (int) (key1 ^ 0x364243a854d9d58bL)]
                                    ^ 0x364243a854d9d58bL) + (int) (key2 ^ 0x364243a854d9d58bL));
                        }
                    }
                    // A length of zero or less skips all appending and leaves decodeResult[0] as
                    // an empty string.
                    if (length > 0) {
                        // The start index sits near the end of the run because the loop reads with
                        // position--, moving toward lower indexes.
                        state.position = indexArg + length - 2 + (int) (key1 ^ 0x364243a854d9d58bL) + readFromTable;
                        int prefixKey = tableSizeA;
                        Object prefix;
                        try {
                            Object[] prefixArgs = new Object[4];
                            prefixArgs[3] = builder;
                            prefixArgs[2] = prefixKey;
                            prefixArgs[1] = prefixArg;
                            prefixArgs[0] = state;
                            Object method = MethodLookup.getCached(1187926847);
                            if (method == null) {
                                int id = Color.green(0) + 53038;
                                char tag = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 60215);
                                int size = TextUtils.indexOf("", '0', 0) + 41;
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = MethodLookup.resolve(id, tag, size, 2081039450, false, "u", types);
                            }
                            // This resolved call receives the state and the builder; its return
                            // value is then used as a StringBuilder and receives state.current,
                            // the first character.
                            prefix = ((Method) method).invoke(null, prefixArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        ((StringBuilder) prefix).append(state.current);
                        // previous must hold the last emitted character, because each later
                        // character is computed as an offset from it.
                        state.previous = state.current;
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] unmasked = new byte[tableLength];
                            for (int k = 0; k < tableLength; k++) {
                                unmasked[k] = (byte) (int) (table[k] ^ 0x364243a854d9d58bL);
                            }
                            table = unmasked;
                        }
                        // Chooses once which table the loop reads; without byteTable every step
                        // falls back to shortTable.
                        int useByteTable = table != null ? 1 : 0;
                        // Count starts at 1 because one character is already appended, so the loop
                        // adds length - 1 more; for example, length 3 appends two characters read
                        // from position and then position - 1.
                        state.count = 1;
                        while (state.count < length) {
                            if (useByteTable != 0) {
                                byte value = (byte) (int) (byteTable[state.position--] ^ 0x364243a854d9d58bL);
                                state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                            } else {
                                short value = (short) (int) (shortTable[state.position--] ^ 0x364243a854d9d58bL);
                                state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    decodeResult[0] = builder.toString();
                    return;
                }
                // Reflective calls wrap the thrown exception, so the underlying cause is rethrown
                // when one exists.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            public static int callCount;
            public static int lastResult;

            // Returns a cached int and refreshes it only when callCount is a multiple of 9140913,
            // which includes the first call at count 0; calls 1 through 9140912 return lastResult
            // unchanged.
            public static int randomInt() throws Throwable {
                int count = callCount;
                int remainder = count % 9140913;
                callCount = count + 1;
                if (remainder != 0) {
                    return lastResult;
                }
                int value;
                try {
                    // The Random object is built reflectively, and the name of the no-argument
                    // method invoked on it at 251 comes from Decode rather than from a literal.
                    Object random = Random.class.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                    int lengthArg = -89 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    byte xorKey = (byte) TextUtils.getTrimmedLength("");
                    short addend = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int prefixArg = 1451104735 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int indexArg = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 943095456;
                    Object[] decodeResult = new Object[1];
                    Decode(lengthArg, xorKey, addend, prefixArg, indexArg, decodeResult);
                    value = (Integer) Random.class.getMethod((String) decodeResult[0], (Class[]) null).invoke(random, (Object[]) null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Cached only after a successful invocation; a failure rethrows and leaves the
                // previous lastResult in place.
                lastResult = value;
                return value;
            }
        };

        // Both maps start empty here, replacing the nulls set above, so getData and
        // getInternalData never return null for an object built by this constructor.
        this.resultData = (HashMap)(new HashMap<String,byte[]>());
        this.internalData = (HashMap)(new HashMap<String,byte[]>());
    }

    /**
     * Creates the shared instance on the first call; later calls return that same object until
     * getInstance(int) replaces it.
     */
    public static ContactlessResult getInstance() {
        stateA = (stateC + 69) % 128;

        if(contactlessResult == null){
            contactlessResult = new ContactlessResult();
            stateA = (stateC + 15) % 128;
        }
        return contactlessResult;
    }

    /**
     * Always builds a new instance and makes it the shared one; the int argument is never read.
     */
    public static ContactlessResult getInstance(int unused) {
        ContactlessResult contactless;
        contactless = new ContactlessResult();
        contactlessResult = contactless;
        stateC = (stateA + 19) % 128;
        return contactless;
    }

    /**
     * Empties both maps and drops the command and status bytes; finalOutcome and error keep their
     * values.
     */
    public void clear() {
        stateC = (stateA + 107) % 128;
        this.resultData.clear();
        this.internalData.clear();
        this.command = null;
        this.status = null;
        int next = stateA + 119;
        stateC = next % 128;
        if (next % 2 != 0) {
            int trap = 8 / 0;
        }
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes show up in this result.
     */
    public HashMap<String, byte[]> getData() {
        int counter = stateC;
        int next = counter + 51;
        stateA = next % 128;
        HashMap<String, byte[]> data;
        if (next % 2 == 0) {
            data = this.resultData;
            int trap = 81 / 0;
        } else {
            data = this.resultData;
        }
        counter += 63;
        stateA = counter % 128;
        return data;

    }


    /**
     * Returns the text stored by setError, or null if none was stored.
     */
    @Deprecated
    public String getError() {
        int counter = stateC;
        int next = counter + 91;
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String error = this.error;
        counter += 117;
        stateA = counter % 128;
        return error;

    }

    /**
     * Returns ABORTED unless setFinalOutcome stored something else.
     */
    public TtpOutcome getFinalOutcome() {
        int next = stateC + 21;
        stateA = next % 128;
        TtpOutcome outcome;
        if (next % 2 == 0) {
            outcome = this.finalOutcome;
            int trap = 14 / 0;
        } else {
            outcome = this.finalOutcome;
        }
        return outcome;

    }

    /**
     * Returns the live internal map: entries whose keys are in internalDataTags.
     */
    public HashMap<String, byte[]> getInternalData() {
        stateC = (stateA + 121) % 128;

        HashMap<String, byte[]> internalData = this.internalData;
        stateA = (stateC + 27) % 128;
        return internalData;

    }

    /**
     * Returns the stored array itself, not a new copy; null before setLastCommand and after
     * clear().
     */
    public byte[] getLastApdu() {
        int counter = stateA;
        byte[] command = this.command;
        int next = counter + 107;
        stateC = next % 128;
        if (next % 2 != 0) {
            int trap = 83 / 0;
        }
        return command;
    }

    /**
     * Returns the two-byte array built by setLastSW, or null before the first call and after
     * clear().
     */
    public byte[] getLastSW() {
        int next = stateA + 9;
        stateC = next % 128;
        byte[] temp;
        if (next % 2 != 0) {
            temp = this.status;
            int trap = 73 / 0;
        } else {
            temp = this.status;
        }

        return temp;

    }

    /**
     * Merges res into the two maps without removing earlier entries; a repeated key overwrites the
     * earlier value, and a null res fails at entrySet().
     */
    public void setData(HashMap<String, byte[]> res) {

        stateA = (stateC + 85)%128;

        for (Map.Entry<String,byte[]> entry : res.entrySet()){
            String k =  entry.getKey();
            // Membership is an exact string match against the four tags in internalDataTags.
            if (this.internalDataTags.contains(k)) {
                this.internalData.put(k, entry.getValue());
                stateC = (stateA + 29) % 128;
            } else {
                this.resultData.put(k, entry.getValue());
            }

        }

    }

    @Deprecated
    public void setError(String error) {

        int next = stateA + 25;
        int reduced = next % 128;
        stateC = reduced;

        if (next % 2 != 0) {
            this.error = error;
            throw null;
        }
        this.error = error;
        reduced += 89;
        stateA = reduced % 128;
    }

    /**
     * Stores the reference as given; a null argument is kept.
     */
    public void setFinalOutcome(TtpOutcome finalOutcome) {
        stateC = (stateA + 79) % 128;

        this.finalOutcome = finalOutcome;

    }

    /**
     * Stores a new array holding a copy of command, so later changes to the caller's array do not
     * reach this result; a null command fails at command.length.
     */
    public void setLastCommand(byte[] command) {
        stateA = (stateC + 111) % 128;

        this.command = new byte[command.length];
        Utils.arrayCopy(command, (short) 0, this.command, (short) 0, (short) command.length);
        int next = stateC + 67;
        stateA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

    }

    public void setLastSW(byte[] lastSw) {
        stateA = (stateC + 1) % 128;

        byte[] status = new byte[2];
        // Copies the last two bytes of lastSw: a 5-byte response is copied from offset 3 (bytes 3
        // and 4), and a response of two bytes or fewer is copied from offset 0.
        Utils.arrayCopy(lastSw, (short) (lastSw.length > 2 ? lastSw.length - 2 : 0), this.status = status, (short) 0, (short) 2);
        int next = stateA + 67;
        stateC = next % 128;
        if (next % 2 != 0) {
            int trap = 45 / 0;
        }
    }

}
