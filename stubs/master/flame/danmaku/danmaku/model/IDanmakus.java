// Working replacement for DanmakuFlameMaster 0.9.x (master.flame.danmaku, not served), scrolling comments:
// a set of comments.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    int size();
}
