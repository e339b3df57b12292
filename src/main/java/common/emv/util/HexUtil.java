/*
 * Converts between byte arrays and uppercase hex text, one byte to two digits with the high nibble
 * first, and compares byte ranges. The stream-based encode and decode do the work, and the string
 * and array forms wrap them around a ByteArrayOutputStream. Every stream call goes through
 * reflection, with a method name produced by decryptString, which depends on the static key set by
 * initKey during class initialisation. Each reflective call unwraps the thrown exception's cause
 * and rethrows it through sneakyThrow, so checked exceptions escape without being declared or
 * wrapped.
 */
package common.emv.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.stream.StreamCipher;
import com.cipher.lookup.MethodLookup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * 编码与解码hex格式的常见操作
 */
public class HexUtil {

    /**
     * Shared input to decryptString: it is XORed with a constant for StreamCipher.decrypt and
     * passed unchanged to each per-character lookup method, so it must be set before any encoding
     * or decoding runs.
     */
    private static long key;
    static {
        initKey();
    }

    public static void initKey() {
        key = 1611448149862495011L;
    }


    /**
     * 字节序列转换成hex字符串
     */
    public static String encodeToString(byte[] data) {
        // Encodes the whole array; a null array throws NullPointerException here when its length
        // is read.
        return encodeToString(data, 0, data.length);
    }

    /**
     * hex字符串转换成字节序列
     */
    public static byte[] decode(String s) {
        // The buffer starts at one byte per two hex chars, so 8 chars give 4 bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length()/2);
        try {
            decode(out, s);
        } catch (IOException e) {
            // Only an IOException from the stream gives null; any other failure, such as an
            // odd-length string, reaches the caller.
            return null;
        }
        return out.toByteArray();
    }

    /**
     * 字节序列转换成hex字符串
     */
    public static String encodeToString(byte[] data, int offset, int length) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(length * 2);
            try {
                encode(out, data, offset, length);
            } catch (IOException e) {
                // On an IOException, a no-argument IOException method whose name decryptString
                // yields is invoked on the caught exception; if that returns normally, the method
                // goes on to return whatever was written before the failure.
                try {
                    int keyIndex = 1 - TextUtils.getOffsetBefore("", 0);
                    Object[] name = new Object[1];
                    decryptString(keyIndex, "", name);
                    IOException.class.getMethod((String) name[0], null).invoke(e, null);
                } catch (Throwable t) {
                    // Method.invoke wraps the target's exception in an InvocationTargetException;
                    // taking the cause rethrows the original exception instead of the wrapper.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            return new String(out.toByteArray());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * hex字符串转换成字节序列
     */
    public static void decode(OutputStream out, String s) throws IOException {
        try {
            char[] chs = s.toCharArray();
            // i advances twice per byte inside the expression, so with an odd-length string the
            // second read runs past the end and throws ArrayIndexOutOfBoundsException.
            for (int i=0; i<chs.length; ) {
                // High digit first: "4F" gives (4 << 4) | 15 = 0x4F = 79, and a non-hex char
                // counts as 15.
                int value = (hexValue(chs[i++])<<4) | hexValue(chs[i++]);
                try {
                    Object[] args = {value};
                    int keyIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                    Object[] name = new Object[1];
                    decryptString(keyIndex, "", name);
                    // The byte value goes, as an int, to the one-int OutputStream method that
                    // decryptString names, invoked on out.
                    OutputStream.class.getMethod((String) name[0], int.class).invoke(out, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * 字节序列转换成hex字符串
     */
    public static void encode(OutputStream out, byte[] data, int offset, int length) throws IOException {
        try {
            int n = data.length;
            // Only the end of the range is checked: a 4-byte array with offset 2 and length 3
            // fails here before anything is written.
            if (n < (offset+length)) {
                throw new ArrayIndexOutOfBoundsException();
            }

            for (int i=offset; i<(offset + length); i++) {
                try {
                    // The high nibble is written first: for 0x3A, (0x3A & 0xf0) >> 4 = 3 selects
                    // '3'.
                    Object[] args = {(int) hexDigits[(data[i] & 0xf0) >> 4]};
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int keyIndex = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                    Object[] name = new Object[1];
                    decryptString(keyIndex, "", name);
                    OutputStream.class.getMethod((String) name[0], int.class).invoke(out, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // The low nibble follows: 0x3A & 0x0f = 10 selects 'A', so 0x3A encodes as
                    // "3A".
                    Object[] args = {(int) hexDigits[data[i] & 0x0f]};
                    int keyIndex = Gravity.getAbsoluteGravity(0, 0) + 1;
                    Object[] name = new Object[1];
                    decryptString(keyIndex, "", name);
                    OutputStream.class.getMethod((String) name[0], int.class).invoke(out, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Compares length bytes of tag1 from o1 with tag2 from o2 and returns false at the first
     * difference; a length of zero or less returns true, and a range past either array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean memcmp(byte[] tag1, int o1, byte[] tag2, int o2, int length) {
        for (int i=0; i<length; i++, o1++, o2++) {
            if (tag1[o1] != tag2[o2]) {
                return  false;
            }
        }

        return true;
    }

    /**
     * Uppercase digits indexed by nibble value 0 to 15, so encoded output never contains lowercase
     * letters.
     */
    public final static char hexDigits[] = "0123456789ABCDEF".toCharArray();

    /**
     * Maps a hex digit of either case to 0 to 15; any other character yields 0x0f, so decoding
     * "zz" gives 0xFF without an error.
     */
    public static int hexValue(char ch) {
        if ( ch >= '0' && ch <= '9') {
            return (ch - '0');
        }

        if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        }

        if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        }

        return 0x0f;
    }

    private static void decryptString(int keyIndex, String str, Object[] out) {
        try {
            char[] chars = str == null ? null : str.toCharArray();
            StreamCipher sc = new StreamCipher();
            char dest[] = StreamCipher.decrypt(HexUtil.key ^ 0x5fbcc10d5a9d2b86L, chars, keyIndex);
            // The first four decrypted chars act as a repeating mask and are dropped from the
            // result, so work starts at index 4.
            sc.position = 4;
            while(sc.position < dest.length) {
                int position = sc.position;
                sc.index = position - 4;
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // position % 4; position 6 uses dest[2].
                long temp = dest[position] ^ dest[position % 4];
                long index = sc.index;
                long currentKey = HexUtil.key;
                char decoded;
                try {
                    Object[] o = new Object[3];
                    o[2] = currentKey;
                    o[1] = index;
                    o[0] = temp;
                    // The char transform is fetched by numeric id; when lookup returns null,
                    // MethodLookup.resolve supplies it from the id, tag and offset computed from
                    // platform calls and the parameter types given.
                    Object method = MethodLookup.lookup(-118489622);
                    if (method == null) {
                        int id = View.getDefaultSize(0, 0) + 46563;
                        char tag = (char) (24400 - KeyEvent.getDeadChar(0, 0));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 42;
                        method = MethodLookup.resolve(id, tag, offset, -1037333873, false, "",
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The transform takes the masked value, the index counted from zero after the
                    // mask, and the current key, and returns the final char.
                    decoded = (Character) ((Method) method).invoke(null, o);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                dest[position] = decoded;
                // 由查找到的方法推进 sc.position
                try {
                    Object[] o = new Object[2];
                    o[1] = sc;
                    o[0] = sc;
                    Object method = MethodLookup.lookup(-1165997974);
                    if (method == null) {
                        int id = 53643 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = MethodLookup.resolve(id,
                                (char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                31 - (byte) KeyEvent.getModifierMetaStateMask(), -2143011057, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, o);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four mask chars, so a 10-char dest yields a 6-char string in out[0].
            out[0] = new String(dest, 4, dest.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // 以非受检方式重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the compiler accepts the throw;
        // the declared return type lets callers write throw sneakyThrow(t), though the method
        // never returns.
        throw (T) thrown;
    }
}
