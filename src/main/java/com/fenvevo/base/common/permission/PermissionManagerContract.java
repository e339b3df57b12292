/*
 * Contract with one method that answers, for a given Android Context, whether fine location should
 * be requested.
 */
package com.fenvevo.base.common.permission;

import android.content.Context;

public interface PermissionManagerContract {

    boolean shouldRequestFineLocation(Context context);
}
