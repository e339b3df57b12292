/*
 * Final states a transaction can end in; performTransaction uses ABORTED on every failure path.
 */
package com.unionpay.kernel.kernel;

/**
 * 终端返回状态
 */
public enum Outcome {
    COMPLETED,
    ABORTED,
    DECLINED,
    TRYNEXT,
    TRYAGAIN
}
