/*
 * Abstract base that ties the app's share callbacks to the live SDK's IShareListener and adds no
 * members of its own.
 */
package net.renleria.chinaSportLive.callback;

import cn.alsafen.liveplus.interfaces.IShareListener;

public abstract class ASportLiveShare implements IShareListener {


}
