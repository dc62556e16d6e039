package com.brimelix.pzz.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A count down like android.os.CountDownTimer that can also be paused and resumed. onTick and
 * onFinish run on the main thread. isRunning() is true from start() until the count down finishes
 * or is cancelled, paused or not.
 */
public abstract class JCountDownTimer {

    private static final int MSG = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;

    private long mStopTimeInFuture;
    private long mMillisLeft;
    private boolean mRunning;
    private boolean mPaused;

    public JCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Starts the count down from the full time, also when it was running or paused before.
     */
    public synchronized void start() {
        mHandler.removeMessages(MSG);
        mPaused = false;
        if (mMillisInFuture <= 0) {
            mRunning = false;
            onFinish();
            return;
        }
        mRunning = true;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }

    /**
     * Stops the ticks and keeps the time left for reStart.
     */
    public synchronized void pause() {
        if (!mRunning || mPaused) {
            return;
        }
        mHandler.removeMessages(MSG);
        mMillisLeft = Math.max(0, mStopTimeInFuture - SystemClock.elapsedRealtime());
        mPaused = true;
    }

    /**
     * Goes on from where pause stopped.
     */
    public synchronized void reStart() {
        if (!mRunning || !mPaused) {
            return;
        }
        mPaused = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisLeft;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }

    public synchronized void cancel() {
        mHandler.removeMessages(MSG);
        mRunning = false;
        mPaused = false;
    }

    public synchronized boolean isRunning() {
        return mRunning;
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (JCountDownTimer.this) {
                if (!mRunning || mPaused) {
                    return;
                }
                long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    mRunning = false;
                    onFinish();
                    return;
                }
                long lastTickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                // onTick may have paused or cancelled this timer
                if (!mRunning || mPaused) {
                    return;
                }
                // take into account the time onTick took
                long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                long delay;
                if (millisLeft < mCountdownInterval) {
                    // the next message is the finish
                    delay = Math.max(0, millisLeft - lastTickDuration);
                } else {
                    delay = mCountdownInterval - lastTickDuration;
                    // onTick took longer than an interval: skip to the next one
                    while (delay < 0) {
                        delay += mCountdownInterval;
                    }
                }
                sendMessageDelayed(obtainMessage(MSG), delay);
            }
        }
    };
}
