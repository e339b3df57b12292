/*
 * Appends chunks to a record under table tag -16777195, starting from ByteData.allocate(0) when
 * raw is null, and refuses any write whose combined count would pass 2048.
 */
package com.billing.session;

import com.billing.callback.OverflowAction;
import com.billing.data.ByteData;

public class BoundedWriter extends FlagBase {

    public BoundedWriter(ByteData raw) {
        super(EmvTagTable.getTag(-16777195), raw != null ? raw : ByteData.allocate(0));
    }

    public void write(ByteData chunk, OverflowAction exceptionWrapper) {
        Object[] ownArgs = {getData()};
        int ownLength = ((Integer) ByteData.invoke(CallArgs.next(), CallArgs.next(), CallArgs.next(), ownArgs,
                -324689681, 324689684, CallArgs.next())).intValue();
        Object[] chunkArgs = {chunk};
        // The two Integer results are for the held data and the chunk. For 2000 and 48 the sum is
        // 2048 and the chunk is appended. For 2000 and 49, exceptionWrapper.apply() runs instead
        // and nothing is appended.
        if (((Integer) ByteData.invoke(CallArgs.next(), CallArgs.next(), CallArgs.next(), chunkArgs, -324689681,
                324689684, CallArgs.next())).intValue() + ownLength > 2048) {
            exceptionWrapper.apply();
        } else {
            this.data.append(chunk);
        }
    }
}
