package cn.alsafen.liveplus;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.alsafen.liveplus.bean.ThirdLoginUserinfo;
import cn.alsafen.liveplus.bean.TokenBean;
import cn.alsafen.liveplus.interfaces.IAddWaterMarkListener;
import cn.alsafen.liveplus.interfaces.ICanAddWaterMark;
import cn.alsafen.liveplus.interfaces.IEndAddWaterMark;
import cn.alsafen.liveplus.interfaces.IShareListener;

/**
 * The live rooms' shared state: the application (set once by init), the signed-in live user and
 * token, the app's share listener and the watermark hooks between the app and the anchor's
 * streaming screen.
 */
public class LiveSDK {

    public static Application application;

    public static Context applicationContext;

    private static final LiveSDK INSTANCE = new LiveSDK();

    private TokenBean token;

    private ThirdLoginUserinfo userInfo;

    private IShareListener shareListener;

    private IAddWaterMarkListener iAddWaterMarkListener;

    private ICanAddWaterMark iCanAddWaterMark;

    private IEndAddWaterMark iEndAddWaterMark;

    private GLSurfaceView magicCameraView;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
        applicationContext = app.getApplicationContext();
    }

    public static LiveSDK getInstance() {
        return INSTANCE;
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean getNetworkState() {
        if (applicationContext == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showToast(final String text) {
        if (applicationContext == null) {
            return;
        }
        mainHandler.post(() -> Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show());
    }

    public void showToast(final int resId) {
        if (applicationContext == null) {
            return;
        }
        mainHandler.post(() -> Toast.makeText(applicationContext, resId, Toast.LENGTH_SHORT).show());
    }

    /**
     * Puts a new watermark on the running stream, through the streaming screen's hook.
     */
    public void updateWaterMark(Bitmap bitmap) {
        if (iAddWaterMarkListener != null) {
            iAddWaterMarkListener.addWaterMark(bitmap);
        }
    }

    /**
     * Drops what a closed live screen left here: its watermark hook and camera view.
     */
    public void clear() {
        iAddWaterMarkListener = null;
        magicCameraView = null;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public ThirdLoginUserinfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ThirdLoginUserinfo userInfo) {
        this.userInfo = userInfo;
    }

    public IShareListener getShareListener() {
        return shareListener;
    }

    public void setShareListener(IShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setiAddWaterMarkListener(IAddWaterMarkListener iAddWaterMarkListener) {
        this.iAddWaterMarkListener = iAddWaterMarkListener;
    }

    public ICanAddWaterMark getiCanAddWaterMark() {
        return iCanAddWaterMark;
    }

    public void setiCanAddWaterMark(ICanAddWaterMark iCanAddWaterMark) {
        this.iCanAddWaterMark = iCanAddWaterMark;
    }

    public IEndAddWaterMark getiEndAddWaterMark() {
        return iEndAddWaterMark;
    }

    public void setiEndAddWaterMark(IEndAddWaterMark iEndAddWaterMark) {
        this.iEndAddWaterMark = iEndAddWaterMark;
    }

    public void setMagicCameraView(GLSurfaceView magicCameraView) {
        this.magicCameraView = magicCameraView;
    }
}
