package cn.alsafen.liveplus;

/**
 * Constants of the live SDK.
 */
public class Consts {

    /**
     * Push bit rates, one row per quality: kilobits and the bits in one kilobit; a rate is the
     * product of its row.
     */
    public static final int[][] LIVE_BIT_RATE = {
            {300, 1024},
            {500, 1024},
            {800, 1024},
            {1000, 1024},
            {1500, 1024}
    };
}
