/*
 * Groups named integer device-type codes as interface constants.
 */
package net.renleria;

public interface DeviceType {

    int CODE_SEVEN = 7;

    int CODE_FOUR = 4;

    int CODE_FIVE = 5 ;
}
