/*
 * Event naming which kind of product to add: custom, delivery or pickup.
 */
package com.fenvevo.merchant.events;

public class AddProductEvent {
    public final Type mType;

    /**
     * Without an argument the type is CUSTOM.
     */
    public AddProductEvent() {
        this.mType = Type.CUSTOM;
    }

    public AddProductEvent(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    public enum Type {
        CUSTOM,
        DELIVERY,
        PICKUP,
    }
}
