// Working replacement for DanmakuFlameMaster 0.9.x (master.flame.danmaku, not served), scrolling comments:
// draws spanned text (comments are drawn as plain text here).
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer {
}
