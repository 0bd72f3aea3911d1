package net.renleria.mvp.dataStatistics.bigScreen;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Looks for the local big screen: finds the hosts that answer on this device's /24 LAN and hands
 * them (host name to address) to the listener once the scan is over.
 */
public class IpScanner {

    private static final int TIMEOUT_MS = 300;

    public interface OnScanListener {
        void scan(Map<String, String> resultMap);
    }

    private OnScanListener listener;

    public void setOnScanListener(OnScanListener listener) {
        this.listener = listener;
    }

    public void startScan() {
        new Thread(() -> {
            Map<String, String> result = Collections.synchronizedMap(new LinkedHashMap<>());
            String prefix = localPrefix();
            if (prefix != null) {
                ExecutorService pool = Executors.newFixedThreadPool(32);
                for (int i = 1; i < 255; i++) {
                    String ip = prefix + i;
                    pool.execute(() -> {
                        try {
                            InetAddress address = InetAddress.getByName(ip);
                            if (address.isReachable(TIMEOUT_MS)) {
                                result.put(address.getHostName(), ip);
                            }
                        } catch (Exception ignored) {
                        }
                    });
                }
                pool.shutdown();
                try {
                    pool.awaitTermination(30, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            if (listener != null) {
                listener.scan(result);
            }
        }).start();
    }

    /** "a.b.c." of this device's first site-local IPv4 address, or null off the LAN. */
    private static String localPrefix() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
                    InetAddress a = ia.getAddress();
                    if (a instanceof Inet4Address && a.isSiteLocalAddress()) {
                        String ip = a.getHostAddress();
                        return ip.substring(0, ip.lastIndexOf('.') + 1);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
