/*
 * Encodable wrapper around a Buffer2 in which setFlag drives only the EIGHTH bit, while clear and
 * toByteArray delegate to the buffer.
 */
package com.s.ci;

import com.s.dq.Buffer2;
import com.s.dt.Encodable;

import org.jetbrains.annotations.NotNull;

public final class TerminalFlags implements Encodable {
    final int code = 31;
    Buffer2 buffer = new Buffer2(null, 1, null);

    public final void setFlag(boolean z) {
        this.buffer.set(Buffer2.Bit.EIGHTH, z);
    }

    @Override // com.s.dt.Encodable
    public final void clear() {
        this.buffer.clear();
    }

    @Override // com.s.dt.Encodable
    @NotNull
    public final byte[] toByteArray() {
        return this.buffer.toByteArray();
    }
}
