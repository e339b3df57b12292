/*
 * Content provider whose backing file lives in the app's files directory, with a file name
 * produced at runtime by decrypt. decrypt is a keyed stream routine: a CipherState carries the
 * index and the last output char, while the index, update and mix steps are static methods located
 * through ReflectionFinder and cached by key. Each output char XORs the input char with
 * state.output and three static keys, each combined with the same 64-bit constant. The static flow
 * counters are recomputed modulo 128 along each path.
 */
package com.stripe.cots.lpmuiplatform;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.shield.cipher.CipherState;
import com.shield.reflection.ReflectionFinder;
import com.stripe.core.contentprovider.AbstractProtoContentProvider;

import java.io.File;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

public final class PaymentMethodSpecsContentProvider extends AbstractProtoContentProvider {
    private static int flowCounterA;
    private static int flowCounterB = 1;
    private static int flowCounterC;
    /**
     * This key, intKey and charKey are each XORed with the same 64-bit constant before being
     * folded into every decrypted char.
     */
    private static long longKey = 7356934961780669759L;
    private static char charKey = '\ufd09';
    private static int intKey = 2023144767;
    private static int flowCounterD = 1;

    // Decrypts input with the given key and table into out[0].
    private static void decrypt(String key, char mask, String table, int shift, String input, Object[] out) {
        // Any throwable, including ones from reflected calls, is rethrown unchecked through
        // throwIt.
        try {
            int flow = flowCounterB + 73;
            flowCounterA = flow % 128;
            if (flow % 2 != 0) {
                throw null;
            }
            // A null input, table or key stays null rather than becoming an empty array.
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            Object tableValue;
            if (table != null) {
                flowCounterA = (flowCounterB + 57) % 128;
                tableValue = table.toCharArray();
            } else {
                tableValue = table;
            }
            char[] tableChars = (char[]) tableValue;
            Object keyValue;
            if (key != null) {
                int keyFlow = flowCounterB + 23;
                flowCounterA = keyFlow % 128;
                if (keyFlow % 2 != 0) {
                    key.toCharArray();
                    throw null;
                }
                keyValue = key.toCharArray();
            } else {
                keyValue = key;
            }
            char[] keyChars = (char[]) keyValue;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            // Only the copies are changed below, so the incoming strings stay untouched.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // The mask changes only key char 0 and the shift changes only table char 2, so the key
            // needs at least 1 char and the table at least 3.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int inputLength = inputChars.length;
            char[] decoded = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                flowCounterA = (flowCounterB + 51) % 128;
                Throwable error;
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] tableIndexArgs = {state};
                        // Looked up from the cache on every char. resolve runs only on a miss.
                        Object tableIndexMethod = ReflectionFinder.cached(1513923348);
                        if (tableIndexMethod == null) {
                            tableIndexMethod = ReflectionFinder.resolve((char) (-1 - TextUtils.indexOf("", '0')),
                                    17650 - TextUtils.lastIndexOf("", '0', 0),
                                    31 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 1560083321, false, "",
                                    new Class[]{Object.class});
                        }
                        tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs);
                        Object[] keyIndexArgs = {state};
                        Object keyIndexMethod = ReflectionFinder.cached(-1543261206);
                        if (keyIndexMethod == null) {
                            keyIndexMethod = ReflectionFinder.resolve((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    64667 - TextUtils.indexOf("", '0', 0, 0), View.MeasureSpec.getMode(0) + 19,
                                    -1564218489, false, "", new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // Only the first four key chars feed the update step, chosen by index % 4. A
                    // key char of 2 gives 65436.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = keyProduct;
                        updateArgs[0] = state;
                        Object updateMethod = ReflectionFinder.cached(-551203618);
                        if (updateMethod == null) {
                            char charArg = (char) (47167 - KeyEvent.getDeadChar(0, 0));
                            int idArg = 40070 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int lengthArg = 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            Class[] paramTypes = new Class[3];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            updateMethod = ReflectionFinder.resolve(charArg, idArg, lengthArg, -639298381, false, "", paramTypes);
                        }
                        ((Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // Unlike the update step, the mix step reads the key at the reflected
                    // keyIndex, not at index % 4.
                    int mixProduct = keyCopy[keyIndex] * 32718;
                    char mixChar = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) mixChar;
                        mixArgs[0] = mixProduct;
                        Object mixMethod = ReflectionFinder.cached(-903630700);
                        if (mixMethod == null) {
                            char charArg = (char) (TextUtils.getCapsMode("", 0, 0) + 8314);
                            int idArg = 52647 - ExpandableListView.getPackedPositionGroup(0L);
                            int lengthArg = (ViewConfiguration.getFadingEdgeLength() >> 16) + 27;
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            mixMethod = ReflectionFinder.resolve(charArg, idArg, lengthArg, -857478919, false, "", paramTypes);
                        }
                        mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // The mix result overwrites the table at keyIndex, so later chars see a
                    // changed table.
                    tableCopy[keyIndex] = mixed;
                    // The key slot at keyIndex takes the state's new output, which also serves as
                    // the keystream char for this position.
                    char keyChar = keyCopy[keyIndex] = state.output;
                    int position = state.index;
                    // The XOR is done in long arithmetic. Casting to int and then to char keeps
                    // only the low 16 bits.
                    decoded[position] = (char) (int) (keyChar ^ inputChars[position] ^ (longKey ^ 0x6619155e7896bd3fL)
                            ^ (int) (intKey ^ 0x6619155e7896bd3fL) ^ (char) (int) (charKey ^ 0x6619155e7896bd3fL));
                    // The index advances only after the char is written. Any reflected failure
                    // instead exits through the unwrap and rethrow below.
                    state.index = position + 1;
                    continue;
                }
                // A wrapped cause is thrown in place of its wrapper, so callers see the reflected
                // method's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw throwIt(undeclared);
        }
    }

    @Override // com.stripe.core.contentprovider.AbstractProtoContentProvider
    @NotNull
    public File getFile(@NotNull Context context) {
        // The file is always placed directly inside the context's files directory.
        File filesDir = context.getFilesDir();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The sign test against -1 picks 42757, 42758 or 42759 as the mask for key char 0.
        char mask = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42758);
        int indexOf = TextUtils.indexOf("", "", 0);
        Object[] out;
        Object[] result = out = new Object[1];
        decrypt("", mask, "\0\0\0\0", indexOf,
                "",
                out);
        // Interned so equal decrypted names share one String instance.
        String name = ((String) result[0]).intern();
        File file = new File(filesDir, name);
        flowCounterC = (flowCounterD + 97) % 128;
        return file;
    }

    @Override // com.stripe.core.contentprovider.AbstractProtoContentProvider
    public boolean onCreate() {
        int flow = flowCounterD + 19;
        flowCounterC = flow % 128;
        if (flow % 2 != 0) {
            super.onCreate();
            throw null;
        }
        // Returns the superclass result unchanged when this path reaches the end.
        boolean onCreate = super.onCreate();
        int nextFlow = flowCounterC + 79;
        flowCounterD = nextFlow % 128;
        if (nextFlow % 2 == 0) {
            int unused = 16 / 0;
        }
        return onCreate;
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown as is. The declared return
     * type lets callers write throw throwIt(...) as a statement that ends the path.
     */
    private static <T extends Throwable> RuntimeException throwIt(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
