package com.fenvevo.merchant.Models;

/**
 * Eight log type values; nothing here attaches a rank or other data to them.
 */
public enum LogType {

    DEBUG, WARN, INFO, ERROR, CRITICAL, ALERT, EMERGENCY, NOTICE

}
