/*
 * A shared click callback that does nothing when invoked.
 */
package com.zalsavel.android.qrc.ui.activation

object HtmlTextBuilderNoOpClick : () -> Unit {
    override fun invoke() = Unit
}
