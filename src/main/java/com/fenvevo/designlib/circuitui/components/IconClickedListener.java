/*
 * Single-method callback interface that receives a View through onIconClicked, so it can be given
 * as a lambda.
 */
package com.fenvevo.designlib.circuitui.components;

import android.view.View;

public interface IconClickedListener {
    void onIconClicked(final View view);
}
