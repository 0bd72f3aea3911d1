// Stand-in for Ping++ (com.pingplusplus.android, not served), a payment service: only the log flag.
package com.pingplusplus.android;

public class PingppLog {
    public static boolean DEBUG = false;
}
