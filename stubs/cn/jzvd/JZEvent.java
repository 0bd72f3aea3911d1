// Stand-in for the player-event listener of the app's JiaoZiVideoPlayer fork (cn.jzvd; the served
// 7.7.0 has no such type): the events a player reports to its screen.
package cn.jzvd;

public interface JZEvent {
    void onEvent(int type, int screen, Object... objects);
}
