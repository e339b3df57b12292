/*
 * A Gson adapter that writes a Pattern as its source string and compiles that string again on
 * read; only the pattern text is stored.
 */
package com.fenvevo.base.network.serverdriven.cube.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Reads and writes a regular expression as its pattern string.
 */
public class RegexPatternTypeAdapterFactory extends TypeAdapter<Pattern> {
    @Override
    public void write(JsonWriter out, Pattern value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.pattern());
        }
    }

    @Override
    public Pattern read(JsonReader in) throws IOException {
        // JSON null must be consumed with nextNull before returning, or the reader stays on that
        // token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A malformed expression throws PatternSyntaxException out of read.
        return Pattern.compile(in.nextString());
    }
}
