/*
 * Four values that UPContactlessResult reports through getCvmData.
 */
package com.unionpay.kernel.kernel;

/**
 * CVM 方式
 */
public enum CVMData {
    CVM_NOT_REQUIRED,
    CVM_DECLINED,
    ONLINE_PIN,
    SIGNATURE,
}
