// Working replacement for JiaoZiVideoPlayer 5.x as forked by the app (fm.jiecao.jcvideoplayer_lib, not served): the
// player events reported to the app.
package fm.jiecao.jcvideoplayer_lib;

public interface JCUserAction {
    int ON_CLICK_START_ICON = 0;
    int ON_CLICK_START_ERROR = 1;
    int ON_CLICK_START_AUTO_COMPLETE = 2;
    int ON_CLICK_PAUSE = 3;
    int ON_CLICK_RESUME = 4;
    int ON_SEEK_POSITION = 5;
    int ON_AUTO_COMPLETE = 6;
    int ON_ENTER_FULLSCREEN = 7;
    int ON_QUIT_FULLSCREEN = 8;
    int ON_FORCE_COMPLETE = 12;
    int PROGRESS_UPDATE = 101;

    void onEvent(int type, JCVideoPlayer player, String url, int screen, Object... objects);
}
