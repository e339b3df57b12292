package com.s.dv;

import com.s.serialization.GsonProvider;

import org.jetbrains.annotations.NotNull;

/** Serializes any object with the shared Gson instance. */
public final class Json {
    @NotNull
    public static final String toJson(@NotNull Object value) {
        return GsonProvider.Holder.gson().toJson(value);
    }
}
