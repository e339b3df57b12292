/*
 * Listens for draws of one view and, on each draw, posts a Worker$2 built from this listener to
 * the main-thread handler. The work therefore runs after the current draw pass rather than inside
 * it.
 */
package com.bumptech.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.work.Worker$2;

import com.bumptech.glide.util.Util;

public final class FirstFrameWaiter$1 implements ViewTreeObserver.OnDrawListener {
    public final FirstFrameWaiter this$0;
    public final View val$view;

    public FirstFrameWaiter$1(FirstFrameWaiter waiter, View view) {
        this.this$0 = waiter;
        this.val$view = view;
    }

    @Override
    public final void onDraw() {
        Worker$2 runnable =
                new Worker$2(this, 15, this, false);
        Util.getUiThreadHandler().post(runnable);
    }
}
