package support.common.util;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * The device's upload speed from the bytes it has sent between two calls.
 */
public class SpeedCalculator {

    private long lastBytes = -1;
    private long lastTime;

    /** @return KB/s sent since the previous call; 0 at the first call */
    public float getSpeed() {
        long bytes = TrafficStats.getTotalTxBytes();
        long now = SystemClock.elapsedRealtime();
        float speed = 0;
        if (lastBytes >= 0 && bytes >= lastBytes && now > lastTime) {
            speed = (bytes - lastBytes) * 1000f / 1024f / (now - lastTime);
        }
        lastBytes = bytes;
        lastTime = now;
        return speed;
    }
}
