// Working replacement for DanmakuFlameMaster 0.9.x (master.flame.danmaku, not served), scrolling comments:
// an empty or filled set of comments.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

public class Danmakus implements IDanmakus {
    final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public int size() {
        return items.size();
    }
}
