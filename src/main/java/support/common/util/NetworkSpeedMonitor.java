package support.common.util;

import android.content.Context;
import android.os.Handler;

/**
 * Posts the current upload speed (a Float in KB/s, message what NETWORK_SPEED) to the screen's
 * handler once a second while the timer runs.
 */
public class NetworkSpeedMonitor {

    public static final int NETWORK_SPEED = 101010;
    private static final long PERIOD_MS = 1000;

    private final SpeedCalculator calculator;
    private final Handler handler;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            handler.sendMessage(handler.obtainMessage(NETWORK_SPEED, calculator.getSpeed()));
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public NetworkSpeedMonitor(Context context, SpeedCalculator calculator, Handler handler) {
        this.calculator = calculator;
        this.handler = handler;
    }

    public void startSpeedTimer() {
        if (!running) {
            running = true;
            calculator.getSpeed();
            handler.postDelayed(tick, PERIOD_MS);
        }
    }

    public void stopSpeedTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
