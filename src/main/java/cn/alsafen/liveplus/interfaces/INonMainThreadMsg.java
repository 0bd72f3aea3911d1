package cn.alsafen.liveplus.interfaces;

import cn.alsafen.liveplus.bean.playroom.IMMessageBean;

/**
 * Takes a room's chat message as it arrives off the main thread.
 */
public interface INonMainThreadMsg {

    void newMessage(IMMessageBean imMessageBean);
}
