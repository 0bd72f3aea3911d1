/*
 * Names the largest long and int values as constants.
 */
package net.renleria;

public class ParcelUtil {

	public static final long LONG_MAX = Long.MAX_VALUE;
	public static final int INT_MAX = Integer.MAX_VALUE;

}
