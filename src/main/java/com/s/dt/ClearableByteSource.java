package com.s.dt;

import org.jetbrains.annotations.NotNull;

/**
 * A byte source that can also be cleared.
 */
public interface ClearableByteSource extends Clearable, ByteSource {

    final class Helper {
        public static int callCount;
        public static int cachedTid;

        /**
         * This forwards to ByteSource.Helper, so a clearable source gets the same hex form as a
         * plain one.
         */
        @NotNull public static String toHex(@NotNull ClearableByteSource source) {
            return ByteSource.Helper.toHex(source);
        }

        /** Returns the cached thread id, refreshing it once every 9348724 calls. */
        public static int currentTid() {
            // The counter is read before it is incremented. This means the very first call (count
            // 0) always refreshes the cached value.
            int count = callCount;
            callCount++;
            // Only calls whose pre-increment count is a multiple of 9348724 query the OS. Every
            // other call returns the value stored by the most recent refresh.
            if (count % 9348724 != 0) {
                return cachedTid;
            }
            cachedTid = android.os.Process.myTid();
            return cachedTid;
        }
    }
}
