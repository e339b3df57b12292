/*
 * Collects Flow observers through ObservableBuilder: withObserver and addObserver both register
 * through the superclass and return this builder for chaining, and the builder returns itself as
 * its observable.
 */
package com.s.transaction;

import org.jetbrains.annotations.NotNull;

public final class FlowBuilder<Data> extends com.s.observer.ObservableBuilder<Flow<Data>> {
    @Override
    public final com.s.observer.Subscribable addObserver(com.s.observer.Observer observer) {
        withObserver(observer);
        return this;
    }

    @NotNull
    public final FlowBuilder<Data> withObserver(@NotNull com.s.observer.Observer<Flow<Data>> observer) {
        super.addObserver(observer);
        return this;
    }

    @Override
    public final com.s.observer.Observable asObservable() {
        return this;
    }
}
