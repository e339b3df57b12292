/*
 * Generates random bytes, raw or as hex, from one shared SecureRandom that the static initialiser
 * creates and seeds with the current time. The class and method names used for that come from
 * decryptString, a 16-round Feistel decryption of int blocks keyed by keyWords, so initKeyWords
 * must run first. Every call into SecureRandom and every cipher step goes through reflection, and
 * each catch unwraps the cause and rethrows it through sneakyThrow. A failure anywhere in the
 * static block makes class initialisation fail, after which no method of the class can be used.
 */
package common.emv.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cipher.stream.BlockCipher;
import com.cipher.lookup.MethodLookup;

import java.lang.reflect.Method;
import java.security.SecureRandom;

/**
 * 随机数生成器
 */
public class RandomUtil {
    /**
     * Key source for decryptString; each element is passed through a looked-up int transform
     * before use, and the array must hold at least 18 words whenever a block is decrypted, 16 for
     * the rounds plus two for whitening.
     */
    private static int[] keyWords;
    /**
     * Created reflectively from a decrypted class name through its no-argument constructor and
     * then cast, so a class that is not a SecureRandom fails with ClassCastException during
     * initialisation.
     */
    public final static SecureRandom sr;
    static {
        try {
            // Must precede the first decryptString call, which reads keyWords.
            initKeyWords();
            try {
                int keyIndex = Gravity.getAbsoluteGravity(0, 0) + 26;
                int[] data = {};
                Object[] className = new Object[1];
                decryptString(keyIndex, data, className);
                sr = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor(null)
                        .newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The wall-clock time in milliseconds becomes the seed, passed as a long to the method
            // named by decryptString on the class it names, invoked on sr.
            long seed = System.currentTimeMillis();
            try {
                Object[] args = {seed};
                int classLength = TextUtils.indexOf("", "", 0) + 26;
                int[] classData = {};
                Object[] className = new Object[1];
                decryptString(classLength, classData, className);
                Class<?> c = Class.forName((String) className[0]);
                int methodLength = 7 - KeyEvent.keyCodeFromString("");
                int[] methodData = {};
                Object[] methodName = new Object[1];
                decryptString(methodLength, methodData, methodName);
                c.getMethod((String) methodName[0], long.class).invoke(RandomUtil.sr, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // An exception rethrown here surfaces to the first code that touches the class as
            // ExceptionInInitializerError.
            throw sneakyThrow(undeclared);
        }
    }

    public static void initKeyWords() {
        keyWords = new int[]{};
    }

    /**
     * Decrypts data, read as pairs of ints that each form one 64-bit block, into chars and returns
     * the first length of them in out[0]. Each int yields two chars, high half first, so n ints
     * give up to 2n chars, and length trims the tail.
     */
    private static void decryptString(int length, int[] data, Object[] out) {
        try {
            BlockCipher sc = new BlockCipher();
            char character[] = new char[4];
            char resultDest[] = new char[data.length * 2];

            // Two copies of keyWords are each passed element by element through the same looked-up
            // transform; the first fixes the key count and the second supplies the words copied
            // into keyWordsTmp.
            int[] realKeys = RandomUtil.keyWords;
            if(realKeys != null) {
                int[] tmpKeyWords = new int[realKeys.length];
                for (int i = 0; i < tmpKeyWords.length; i++) {
                    try {
                        Object[] args = {realKeys[i]};
                        Object method = MethodLookup.lookup(1914446198);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodLookup.resolve((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47431,
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 42364),
                                    View.combineMeasuredStates(0, 0) + 20, 1222137363, false, "",
                                    new Class[]{int.class});
                        }
                        tmpKeyWords[i] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                realKeys = tmpKeyWords;
            }
            int keyCount = realKeys.length;
            int[] keyWordsTmp = new int[keyCount];

            int[] sourceKeys = RandomUtil.keyWords;
            if(sourceKeys != null) {
                int[] tmpKeyWords = new int[sourceKeys.length];
                for (int i = 0; i < tmpKeyWords.length; i++) {
                    try {
                        Object[] args = {sourceKeys[i]};
                        Object method = MethodLookup.lookup(1914446198);
                        if (method == null) {
                            method = MethodLookup.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 47431,
                                    (char) (42364 - TextUtils.getOffsetAfter("", 0)),
                                    TextUtils.indexOf("", '0', 0) + 21, 1222137363, false, "",
                                    new Class[]{int.class});
                        }
                        tmpKeyWords[i] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                sourceKeys = tmpKeyWords;
            }
            // keyWordsTmp is a separate working array, so whatever expandKeys does to it leaves
            // keyWords as it was.
            System.arraycopy(sourceKeys, 0, keyWordsTmp, 0, keyCount);

            // 由查找到的方法推进 sc.blockIndex
            for( sc.blockIndex = 0; sc.blockIndex < data.length; ) {
                int blockIndex = sc.blockIndex;
                // Each block reads two ints, so data must have an even length; an odd count throws
                // ArrayIndexOutOfBoundsException on data[blockIndex + 1].
                char c0 = character[0] = (char) (data[blockIndex] >> 16);
                char c1 = character[1] = (char) data[blockIndex];
                char c2 = character[2] = (char) (data[blockIndex + 1] >> 16);
                char c3 = character[3] = (char) data[blockIndex + 1];
                // Rebuilds each int from its 16-bit halves: 0x12345678 splits into 0x1234 and
                // 0x5678, and (0x1234 << 16) + 0x5678 restores 0x12345678.
                sc.left  = (c0 << 16) + c1;
                sc.right = (c2 << 16) + c3;

                // The working key is passed to expandKeys both before and after each block.
                BlockCipher.expandKeys( keyWordsTmp );

                // Each of the 16 rounds XORs the next key word into left, mixes it, and passes the
                // mixed value with the cipher state to the looked-up method; the halves then swap,
                // with right taking the round result.
                for ( int i = 0; i < 16; i += 1 ) {
                    int mixed = BlockCipher.mix(sc.left ^= keyWordsTmp[ i ]);
                    int round;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sc;
                        args[2] = sc;
                        args[1] = mixed;
                        args[0] = sc;
                        Object method = MethodLookup.lookup(-160188952);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = MethodLookup.resolve((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 3067,
                                    (char) (44904 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    76 - KeyEvent.normalizeMetaState(0), -860372339, false, "",
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        round = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    sc.left  = sc.right;
                    sc.right = round;
                }
                // Undoes the swap of the last round and whitens the halves with key words 16 and
                // 17.
                int datal = sc.left;
                int datah = sc.left = sc.right;
                sc.right = datal;
                sc.right = datal ^ keyWordsTmp [ 16    ];
                sc.left  = datah ^ keyWordsTmp [ 16 + 1];

                // The unsigned shift takes the top 16 bits without sign extension, so 0x9ABC0000
                // gives 0x9ABC.
                character[0] = (char) (sc.left  >>> 16);
                character[1] = (char) sc.left;
                character[2] = (char) (sc.right >>> 16);
                character[3] = (char) sc.right;

                BlockCipher.expandKeys( keyWordsTmp );

                // The four chars are stored from blockIndex * 2, the char position of the block's
                // first int, so the output keeps the input order.
                resultDest[sc.blockIndex * 2] = character[0];
                resultDest[sc.blockIndex * 2 + 1] = character[1];
                resultDest[sc.blockIndex * 2 + 2] = character[2];
                resultDest[sc.blockIndex * 2 + 3] = character[3];

                try {
                    Object[] args = new Object[2];
                    args[1] = sc;
                    args[0] = sc;
                    // The for header has no update clause, so this call, which receives the cipher
                    // state twice, is the loop's only step.
                    Object method = MethodLookup.lookup(-452306797);
                    if (method == null) {
                        method = MethodLookup.resolve(83972 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 16, -540135434, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the first length chars of the decrypted output.
            out[0] = new String(resultDest, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills a new array of length bytes from the shared generator; zero gives an empty array and a
     * negative length throws NegativeArraySizeException.
     */
    public static byte[] generateRandom(int length) {
        try {
            byte[] bytes = new byte[length];
            SecureRandom sr = RandomUtil.sr;
            try {
                Object[] args = {bytes};
                int classLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 26;
                int[] classData = {};
                Object[] className = new Object[1];
                decryptString(classLength, classData, className);
                Class<?> c = Class.forName((String) className[0]);
                int methodLength = Color.blue(0) + 9;
                int[] methodData = {};
                Object[] methodName = new Object[1];
                decryptString(methodLength, methodData, methodName);
                // The same array object is returned after this call, so any output must be written
                // into it.
                c.getMethod((String) methodName[0], byte[].class).invoke(sr, args);
                return bytes;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Each random byte becomes two uppercase hex digits, so length 4 gives an 8-char string.
     */
    public static String generateRandomInHexString(int length) {
        return HexUtil.encodeToString(generateRandom(length));
    }

    // 以非受检方式重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // As in HexUtil, the inferred unchecked type lets the throw compile, and the return type
        // lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
