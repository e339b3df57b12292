/*
 * Runs a Runnable once after a delay on a Handler and returns a Timer that can cancel it. install
 * posts a wrapper that calls Timer.execute. Both execute and cancel then null out the handler and
 * runnable, so a fired or cancelled timer does nothing further.
 */
package com.fenvevo.merchant.util;

import android.os.Handler;

import java.util.UUID;

import javax.inject.Inject;

public class TimerHelper {
    @Inject
    public TimerHelper() {
    }

    public Timer install(long mSec, Handler handler, final Runnable runnable) {
        final UUID id = UUID.randomUUID();
        final Timer timer = new Timer(id, handler, runnable);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timer.execute();
            }
        },mSec);
        return timer;
    }


    public Timer install(long mSec, final Runnable runnable) {
        // new Handler() binds to the calling thread's Looper, so this overload must be called on a
        // thread that has one, such as the main thread.
        return install(mSec, new Handler(), runnable);
    }

    public static class Timer {
        public UUID mId;
        public Handler mHandler;
        public Runnable mRunnable;

        private Timer(UUID id, Handler handler, Runnable runnable) {
            mId = id;
            mHandler = handler;
            mRunnable = runnable;
        }

        public void cancel() {
            if(mHandler != null) {
                // A null token removes every pending callback and message on this handler, not
                // only this timer's post.
                mHandler.removeCallbacksAndMessages(null);
            }
            clear();
        }

        private void execute() {
            if(mRunnable != null) {
                mRunnable.run();
            }

            clear();
        }

        private void clear() {
            mHandler = null;
            mRunnable = null;
        }
    }
}
