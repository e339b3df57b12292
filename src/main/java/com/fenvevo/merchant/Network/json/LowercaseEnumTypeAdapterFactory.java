/*
 * Makes Gson write every enum as the Locale.US lowercase form of its constant's toString, and read
 * enums by matching that form without regard to case. For any other type it defers to Gson's other
 * adapters.
 */
package com.fenvevo.merchant.Network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LowercaseEnumTypeAdapterFactory implements TypeAdapterFactory {
    private String toLowercase(Object o) {
        return o.toString().toLowerCase(Locale.US);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Returning null tells Gson that this factory does not handle the type.
        if (!rawType.isEnum()) {
            return null;
        }

        final Map<String, T> lowercaseToConstant = new HashMap<>();
        // Keys come from toString, so an overridden toString changes the wire name; two constants
        // differing only in case map to the same key, and the later one wins.
        for (Object constant : rawType.getEnumConstants()) {
            lowercaseToConstant.put(toLowercase(constant), (T) constant);
        }

        return new TypeAdapter<T>() {
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(toLowercase(value));
                }
            }

            public T read(JsonReader reader) throws IOException {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                // The input is lowercased before lookup, so "PENDING" and "pending" both match; an
                // unknown string yields null rather than an error.
                return lowercaseToConstant.get(reader.nextString().toLowerCase(Locale.US));
            }
        };
    }
}
