/*
 * Notification modal layouts: horizontal or vertical, each also with a destructive variant.
 */
package com.fenvevo.designlib.circuitui.models

enum class SumUpNotificationModalType {
    HORIZONTAL,
    VERTICAL,
    HORIZONTAL_DESTRUCTIVE,
    VERTICAL_DESTRUCTIVE
}
