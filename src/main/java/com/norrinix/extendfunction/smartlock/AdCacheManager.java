/*
 * Holds a process-wide FIFO queue of native ad callbacks, shared through the single INSTANCE.
 * Callers append with addCallBack and later take the oldest still-valid ad with takeCallBack.
 * Entries are dropped by identity or by UUID once an ad has been shown or dismissed. The list has
 * no locking of its own.
 */
package com.norrinix.extendfunction.smartlock;

import com.fenlero.immo.Logger;
import com.norrinix.loader.listener.NativeAdCallBack;

import java.util.Iterator;
import java.util.LinkedList;

public  class AdCacheManager {
    public static final AdCacheManager INSTANCE = new AdCacheManager();
    public final String TAG = "_DesktopInsert_ReaperLockerAdCacheManager";
    /**
     * Oldest first: addCallBack appends at the tail, and takeCallBack reads or pops from the head.
     */
    public final LinkedList<NativeAdCallBack> callbacks = new LinkedList<>();

    public AdCacheManager(){
    }

    public void addCallBack(NativeAdCallBack callBack){
        if (null == callBack){
            return;
        }
        Logger.debug(TAG, "put uuid is " + callBack.getUUID());
        callbacks.addLast(callBack);
    }

    public void removeCallBack(NativeAdCallBack callBack){

        boolean hit = callBack != null && callbacks.contains(callBack);
        if (hit) {
            Logger.debug(TAG, "remove object uuid hit is " + callBack.getUUID());
            callbacks.remove(callBack);
        }else {
            Logger.debug(TAG, "remove object uuid fail");
        }

    }

    /**
     * With isRemove true, each pass pops the head, so expired or null entries ahead of the first
     * valid one are thrown away with it. For example, [expired, valid, valid] returns the second
     * entry and leaves one queued. With isRemove false the list is only walked, and the first
     * valid entry stays queued. Any exception yields null.
     */
    public NativeAdCallBack takeCallBack(boolean isRemove){

        try {
            if (callbacks.size() == 0){
                return null;
            }
            Iterator<NativeAdCallBack> iterator = callbacks.iterator();
            while (iterator.hasNext()){
                NativeAdCallBack callBack;
                if ( isRemove)
                callBack = callbacks.pop();
                else
                    callBack =  iterator.next() ;
                if (callBack != null && callBack.isAdValidity()){
                    Logger.debug(TAG, "get uuid is " + callBack.getUUID());
                    return  callBack;
                }

            }
        }catch (Throwable e){
            Logger.debug(TAG, "get error:" + e.getMessage());
        }
        return null;
    }

    public boolean containsCallBack(NativeAdCallBack callBack){
        return  (callBack != null && callbacks.contains(callBack));
    }

    public void removeCallBackByUuid(String uuid) {

        if (uuid == null || uuid.length() == 0) {
            return;
        }
        Logger.debug(TAG, "remove uuid is " + uuid);
        if (callbacks.size() == 0) {
            Logger.debug(TAG, "remove uuid size == 0");
            return;
        }

        // Only the first entry with a matching UUID is removed. The method returns right after the
        // removal, so the iterator is never advanced over the changed list. addCallBack never
        // queues null, so getUUID is called only on real entries.
        Iterator<NativeAdCallBack> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            NativeAdCallBack callBack = iterator.next();
            String muuid = callBack.getUUID();

            if (uuid.equals(muuid)) {
                Logger.debug(TAG, "remove uuid hit is " + muuid);
                callbacks.remove(callBack);
                return;
            }
        }
        Logger.debug(TAG, "remove uuid fail");
    }

    public static AdCacheManager getInstance(){
        return INSTANCE;
    }

}
