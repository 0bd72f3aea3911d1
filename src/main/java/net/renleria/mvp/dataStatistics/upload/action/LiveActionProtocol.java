/*
 * Holds the live action protocol and payload version numbers, both 1.
 */
package net.renleria.mvp.dataStatistics.upload.action;

public class LiveActionProtocol {

    public static final int VERSION = 1;

    public static final int PAYLOAD_VERSION = 1;

}
