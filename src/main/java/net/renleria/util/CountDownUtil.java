package net.renleria.util;

import android.os.CountDownTimer;

/**
 * A count-down set up step by step: length, tick interval, and what runs on each tick and at the
 * end. start() begins it, cancel() stops it.
 */
public class CountDownUtil {

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    private long millisInFuture;

    private long countDownInterval = 1000;

    private TickDelegate tickDelegate;

    private FinishDelegate finishDelegate;

    private CountDownTimer timer;

    public static CountDownUtil getCountDownTimer() {
        return new CountDownUtil();
    }

    public CountDownUtil setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownUtil setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownUtil setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownUtil setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public CountDownUtil start() {
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        timer.start();
        return this;
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
