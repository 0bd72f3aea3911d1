package cn.alsafen.liveplus.util;

/**
 * The short name under which the live-room code logs; it is LogUtil, whose methods it inherits.
 */
public class LLog extends LogUtil {
}
