/*
 * Holds one public static int constant, all, with the value zero.
 */
package net.renleria;

public class BR {
  public static final int all = 0;
}
