/*
 * Runtime-visible annotation giving a field's TLV tag and whether it is mandatory.
 */
package com.unionpay.kernel.tlv;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TlvField {
    short tag() default 0;
    boolean mandatory() default false;
}
