/*
 * Holds a compile-time debug flag, currently switched off.
 */
package net.renleria;

public class Debug {

     public static final boolean DEBUG = false;

}
