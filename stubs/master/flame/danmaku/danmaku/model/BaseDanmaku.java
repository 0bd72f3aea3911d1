// Working replacement for DanmakuFlameMaster 0.9.x (master.flame.danmaku, not served), scrolling comments:
// one comment.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;
    public final int type;
    public CharSequence text;
    public float textSize = 25f;
    public int textColor = 0xFFFFFFFF;
    public int padding;
    public byte priority;
    public boolean isLive;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
