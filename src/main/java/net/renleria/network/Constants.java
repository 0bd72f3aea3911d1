/*
 * Holds the tag string that marks HTTP log output.
 */
package net.renleria.network;

public class Constants {

    public static final String httpLogTag = "======WoaooHttpLog=====";
}
