package cn.alsafen.liveplus.bean.playroom;

/**
 * The room socket's notice that the live has stopped; the room only needs that it came.
 */
public class IMStop {
}
