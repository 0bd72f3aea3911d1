// Working replacement for JiaoZiVideoPlayer 5.x as forked by the app (fm.jiecao.jcvideoplayer_lib, not served): which
// player plays now; players are never moved to a second (full-screen) window here.
package fm.jiecao.jcvideoplayer_lib;

public class JCVideoPlayerManager {
    static JCVideoPlayer firstFloor;

    public static JCVideoPlayer getFirstFloor() {
        return firstFloor;
    }

    public static JCVideoPlayer getSecondFloor() {
        return null;
    }
}
