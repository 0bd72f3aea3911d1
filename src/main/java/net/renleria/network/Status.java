/*
 * Named integer status codes, each name repeating its value, so the meaning of a code is not
 * stated here. The value 1 equals the success status checked by SwitchStatusMapUtil and the
 * success state checked by SwitchMapUtil.
 */
package net.renleria.network;

public class Status {

    public static final int statusCode1 = 1;

    public static final int statusCode41000 = 41000;

    public static final int statusCode41001 = 41001;

    public static final int statusCode41002 = 41002;

    public static final int statusCode40113 = 40113;

    public static final int statusCode40115 = 40115;

    /**
     * The constants are not in numeric order; 40114 and 40117 sit between 40115 and 40116.
     */
    public static final int statusCode40114 =40114 ;

    public static final int statusCode40117 =40117 ;

    public static final int statusCode40116 =40116;

    public static final int statusCode40102 = 40102;

    public static final int statusCode40101 = 40101;

    public static final int statusCode40100 = 40100;

    public static final int statusCode40118 = 40118;

    public static final int statusCode40001 = 40001;

    public static final int statusCode40122 = 40122;

    public static final int statusCode40123 = 40123;

    public static final int statusCode40121 = 40121;

    public static final int statusCode40108 = 40108;

    public static final int statusCode40125 = 40125;

    public static final int statusCode40126 = 40126;

    public static final int statusCode40127 = 40127;

    /**
     * 403 is the only three-digit code here; every other value above 1 has five digits.
     */
    public static final int statusCode403 = 403;
}
