/*
 * A Handler that routes each value by a predicate: the matching side-effect function runs first,
 * then the callback gets onSuccess with the value or onFailure.
 */
package com.s.cg;

import com.s.r.Callback;
import com.s.r.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ConditionalHandler<K> implements Handler<K> {
    private final Function1<K, Boolean> predicate;
    private final Function1<K, Unit> onTrue;
    private final Function1<K, Unit> onFalse;

    /**
     * The casts narrow the super-typed functions to K; they are only ever invoked with K values.
     */
    public ConditionalHandler(@NotNull Function1<? super K, Boolean> function1, @NotNull Function1<? super K, Unit> function12, @NotNull Function1<? super K, Unit> function13) {
        this.predicate = (Function1) function1;
        this.onTrue = (Function1) function12;
        this.onFalse = (Function1) function13;
    }

    @Override
    public final void handle(@NotNull Callback<? super K> callback, K k) {
        // Each side-effect function runs before the callback is reached.
        if (this.predicate.invoke(k).booleanValue()) {
            this.onTrue.invoke(k);
            callback.onSuccess(k);
        } else {
            this.onFalse.invoke(k);
            callback.onFailure();
        }
    }
}
