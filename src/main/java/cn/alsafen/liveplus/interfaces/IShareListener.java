package cn.alsafen.liveplus.interfaces;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Shares a live room; the app hands one to LiveSDK before it opens a room, and the room's
 * screens pass share results back through onActivityResult.
 */
public interface IShareListener {

    void share(WeakReference<Context> contextRef, String shareUrl);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
