package com.fenvevo.identity.login.helpers;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

/**
 * Wraps a Kotlin reflection property reference so Java code can build one.
 */
public final class PropertyReferenceHelper {
    // Builds a Kotlin property reference for the given owner class and property signature
    public static KProperty1 createPropertyReference(Class javaClass,
            String name, String signature, int flags) {
        // Flags and signature are passed through unchanged and must match the Kotlin property.
        return new PropertyReference1Impl(javaClass, name, signature, flags);
    }
}
