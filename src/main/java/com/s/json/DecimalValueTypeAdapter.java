package com.s.json;

import android.os.Process;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.model.DecimalValue;

import java.io.IOException;

/** Writes a DecimalValue as its string form; reading always yields a default instance. */
public final class DecimalValueTypeAdapter extends TypeAdapter {

    public static int cachedStart;
    public static int callCount;

    /** Returns the cached process start time, refreshing it once every 9269464 calls. */
    public static int startElapsedRealtime() {
        // The counter is read before it is incremented, so the first call always queries the
        // process start time.
        int count = callCount;
        callCount++;
        // The OS is queried only when the pre-increment count is a multiple of 9269464. All other
        // calls return the cached value.
        if (count % 9269464 != 0) {
            return cachedStart;
        }
        // The start time is a long in milliseconds but is stored narrowed to int.
        cachedStart = (int) Process.getStartElapsedRealtime();
        return cachedStart;
    }

    @Override
    public final Object read(JsonReader reader) {
        // The input value is skipped. Every read returns a fresh DecimalValue built from fixed
        // arguments, whatever the JSON holds.
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return new DecimalValue(0.0, null, 3, null);
    }

    @Override
    public final void write(JsonWriter sink, Object o) throws IOException {
        DecimalValue value = (DecimalValue) o;
        // Nothing is written when the writer is null. A null value is written as a JSON null.
        if (sink != null) {
            sink.value(value != null ? value.toString() : null);
        }
    }
}
