/*
 * Supplies the Key values that name the workflow's four states, and builds them once per instance
 * in the constructor. Each name comes from decode, which gets an offset and a mask computed from
 * Android platform calls; the name is then interned and wrapped in a Key under the current
 * KeyScope. The accessors return these keys and update two static counters, flowIndex and
 * flowSeed, which modulo 128 keeps between 0 and 127. Every instance shares the counters, and
 * nothing locks them.
 */
package com.zalratec.appselection;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.zalratec.decoding.DecoderState;
import com.zalratec.keys.Key;
import com.zalratec.keys.KeyScope;

public final class StateKeys {
  /**
   * Combined by XOR into every decoded char together with longMask and charMask; the cast to char
   * keeps only the low 16 bits of the long result.
   */
  private static int intMask;
  private static long longMask = 1142172702133864278L;
  private static int flowIndex = 1;
  private static char charMask;
  private static int flowSeed;
  /**
   * These four names are decoded and interned, but the keys below come from a second, separate set
   * of decoded names.
   */
  private final String initialStateName;
  private final String preparingStateName;
  private final String selectingStateName;
  private final String processingStateName;
  private Key initialState;
  private Key preparingState;
  private Key selectingState;
  private Key processingState;

  public final Key preparingState() {
    int step = flowSeed + 15;
    flowIndex = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return preparingState;
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decode(String key, String seed, int offset, String data, char mask, Object[] out) {
    // toCharArray returns fresh arrays, and a null argument stays null.
    char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
    char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
    char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
    String result;
    // DecoderState.position and current are static, so the lock stops two decodes running at once
    // from moving each other's position.
    synchronized (DecoderState.lock) {
      char[] keyState = (char[]) keyChars.clone();
      char[] seedState = (char[]) seedChars.clone();
      // Only the first key char and the third seed char are changed up front; the loop reads slots
      // 0 to 3, so key and seed need at least four chars.
      keyState[0] = (char) (mask ^ keyState[0]);
      seedState[2] += (char) offset;
      int length = dataChars.length;
      char[] output = new char[length];
      DecoderState.position = 0;
      while (true) {
        int index = DecoderState.position;
        if (index >= length) {
          break;
        }
        // Works as a rolling four-slot state: index 0 reads key slot 0 and seed slot 2 and
        // rewrites slot 3, while index 1 reads slots 1 and 3 and rewrites slot 0.
        int nextSlot = (index + 2) % 4;
        int updateSlot = (index + 3) % 4;
        // The largest product is 65535 * 32718 = 2,144,174,130; adding at most 65535 still stays
        // below Integer.MAX_VALUE, so the int does not overflow.
        int product = keyState[index % 4] * 32718;
        char seedChar = seedState[nextSlot];
        char value = (char) ((product + seedChar) % 65535);
        DecoderState.current = value;
        // The seed slot is computed from the old key slot before the next line overwrites that key
        // slot, so swapping the two lines changes every following char.
        seedState[updateSlot] = (char) ((keyState[updateSlot] * 32718 + seedChar) / 65535);
        keyState[updateSlot] = value;
        int position = DecoderState.position;
        // Output has the same length as data, and empty data gives an empty string.
        output[position] = (char) (int) (value ^ dataChars[position] ^ longMask ^ intMask ^ charMask);
        DecoderState.position = position + 1;
      }
      result = new String(output);
    }
    out[0] = result;
  }

  public StateKeys() {
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    // Each offset and mask in this constructor comes from a platform call reduced by a sign
    // comparison, shift or fixed addend, and is passed on exactly as computed.
    int initialOffset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    char initialMask = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25147);
    Object[] initialOut;
    Object[] initialHolder = initialOut = new Object[1];
    decode("", "", initialOffset, "", initialMask, initialOut);
    initialStateName = ((String) initialHolder[0]).intern();
    int preparingOffset = Color.rgb(0, 0, 0) + 16777216;
    char preparingMask = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
    Object[] preparingOut;
    Object[] preparingHolder = preparingOut = new Object[1];
    decode("", "", preparingOffset,
        "",
        preparingMask, preparingOut);
    preparingStateName = ((String) preparingHolder[0]).intern();
    float complexToFloat = TypedValue.complexToFloat(0);
    int selectingOffset = -1466176138 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    char selectingMask = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
    Object[] selectingOut;
    Object[] selectingHolder = selectingOut = new Object[1];
    decode("", "", selectingOffset,
        "",
        selectingMask, selectingOut);
    selectingStateName = ((String) selectingHolder[0]).intern();
    int processingOffset = TextUtils.getTrimmedLength("") + 1730479530;
    char processingMask = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 34344);
    Object[] processingOut;
    Object[] processingHolder = processingOut = new Object[1];
    decode("", "", processingOffset,
        "",
        processingMask, processingOut);
    processingStateName = ((String) processingHolder[0]).intern();
    int initialKeyOffset = ViewConfiguration.getTapTimeout() >> 16;
    char initialKeyMask = (char) (25146 - Gravity.getAbsoluteGravity(0, 0));
    Object[] initialKeyOut;
    Object[] initialKeyHolder = initialKeyOut = new Object[1];
    decode("", "", initialKeyOffset, "", initialKeyMask, initialKeyOut);
    String initialKeyName = ((String) initialKeyHolder[0]).intern();
    // KeyScope.current() is read at construction, so each key is bound to the scope that is
    // current at that moment.
    initialState = new Key(KeyScope.current(), initialKeyName);
    int preparingKeyOffset = android.os.Process.myPid() >> 22;
    char preparingKeyMask = (char) Color.blue(0);
    Object[] preparingKeyOut;
    Object[] preparingKeyHolder = preparingKeyOut = new Object[1];
    decode("", "", preparingKeyOffset,
        "",
        preparingKeyMask, preparingKeyOut);
    String preparingKeyName = ((String) preparingKeyHolder[0]).intern();
    preparingState = new Key(KeyScope.current(), preparingKeyName);
    int selectingKeyOffset = -1466176138 - View.MeasureSpec.getSize(0);
    float selectingKeyFloat = TypedValue.complexToFloat(0);
    char selectingKeyMask = (char) (selectingKeyFloat > 0.0F ? 1 : selectingKeyFloat == 0.0F ? 0 : -1);
    Object[] selectingKeyOut;
    Object[] selectingKeyHolder = selectingKeyOut = new Object[1];
    decode("", "", selectingKeyOffset,
        "",
        selectingKeyMask, selectingKeyOut);
    String selectingKeyName = ((String) selectingKeyHolder[0]).intern();
    selectingState = new Key(KeyScope.current(), selectingKeyName);
    int processingKeyOffset = 1730479529 - TextUtils.indexOf("", '0', 0, 0);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    char processingKeyMask = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34343);
    Object[] processingKeyOut;
    Object[] processingKeyHolder = processingKeyOut = new Object[1];
    decode("", "", processingKeyOffset,
        "",
        processingKeyMask, processingKeyOut);
    String processingKeyName = ((String) processingKeyHolder[0]).intern();
    processingState = new Key(KeyScope.current(), processingKeyName);
  }

  public final Key initialState() {
    // flowIndex becomes (flowSeed + 47) % 128 and flowSeed becomes (flowIndex + 53) % 128; for
    // example, flowSeed 0 gives flowIndex 47 and flowSeed 100.
    int index = flowIndex = (flowSeed + 47) % 128;
    Key state = initialState;
    int next = index + 53;
    flowSeed = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return state;
  }

  public final Key processingState() {
    // Only flowSeed changes here: flowIndex 10 gives flowSeed 103, and flowIndex stays 10.
    int current = flowIndex;
    Key state = processingState;
    flowSeed = (current + 93) % 128;
    return state;
  }

  public final Key selectingState() {
    int step = flowSeed + 99;
    int index = step % 128;
    flowIndex = index;
    Key state;
    if (step % 2 == 0) {
      state = selectingState;
      int crash = 21 / 0;
    } else {
      state = selectingState;
    }
    // flowSeed ends as (flowIndex + 11) % 128; for example, flowSeed 30 gives step 129, flowIndex
    // 1 and then flowSeed 12.
    index += 11;
    flowSeed = index % 128;
    return state;
  }
}
