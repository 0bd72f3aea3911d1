/*
 * Caches a thumbnail bitmap and its duration for each video path and hands them to a callback.
 * loadVideoThumbnail first looks in thumbnailCache under a lock on the map. On a miss it builds an
 * Observable, passed through Obs.uiWorker, that fetches the bitmap and duration, stores them with
 * put, and emits only the path. The subscriber then reads the map again to find the result.
 * Entries are held by SoftReference, so the collector may clear them, and a later call then loads
 * the thumbnail again.
 */
package net.renleria.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import net.renleria.network.Obs;
import net.renleria.pojo.VideoThumbnailBean;

import rx.Observable;

public class PremiumCameraBitmapCache {
    /**
     * Double-checked locking in getInstance needs this field to be volatile, so that another
     * thread never sees a partly built instance.
     */
    public static volatile PremiumCameraBitmapCache instance;
    /**
     * Keyed by video path. Every read and write synchronizes on this map because HashMap is not
     * thread-safe, and soft values let bitmaps be reclaimed when memory runs low.
     */
    public HashMap<String, SoftReference<VideoThumbnailBean>> thumbnailCache = new HashMap<>();

    public static PremiumCameraBitmapCache getInstance() {
        if (instance == null) {
            synchronized (PremiumCameraBitmapCache.class) {
                if (instance == null) {
                    instance = new PremiumCameraBitmapCache();
                }
            }
        }
        return instance;
    }

    public void loadVideoThumbnail(String path, LoadImageCallback loadImageCallback) {
        // A null or empty path loads nothing; the callback, if given, gets a null bitmap and
        // duration 0 straight away.
        if (TextUtils.isEmpty(path)) {
            if (loadImageCallback != null) {
                loadImageCallback.onLoadComplete(path, null, 0);
                return;
            }
            return;
        }
        SoftReference<VideoThumbnailBean> cachedReference;
        synchronized (this.thumbnailCache) {
            cachedReference = this.thumbnailCache.get(path);
        }
        if (cachedReference != null) {
            // The reference can still be in the map after the collector has cleared it; that case
            // falls through to a fresh load.
            VideoThumbnailBean videoThumbnailBean = cachedReference.get();
            if (videoThumbnailBean != null) {
                if (loadImageCallback != null) {
                    loadImageCallback.onLoadComplete(path, videoThumbnailBean.getBitmap(), videoThumbnailBean.getDuration());
                }
                return;
            }
        }
        // The stream emits only the path, so the subscriber learns whether the load worked from
        // whether put stored an entry.
        Obs.uiWorker(Observable.<String>create(subscriber -> {
            Bitmap netVideoBitmap = BitmapUtil.getNetVideoBitmap(path);
            long videoDuration = BitmapUtil.getVideoDuration(path);
            CLog.d("samtest", "Bitmap:" + netVideoBitmap);
            // With no bitmap nothing is cached, but the path is still emitted, so the subscriber
            // reports null and 0.
            if (netVideoBitmap == null) {
                subscriber.onNext(path);
                subscriber.onCompleted();
                return;
            }
            put(path, netVideoBitmap, videoDuration);
            subscriber.onNext(path);
            subscriber.onCompleted();
        })).subscribe(loadedPath -> {
            if (loadImageCallback != null) {
                SoftReference<VideoThumbnailBean> reference;
                synchronized (this.thumbnailCache) {
                    // Reads the map again because the entry may be absent (no bitmap was found) or
                    // cleared by the collector after put.
                    reference = this.thumbnailCache.get(loadedPath);
                }
                VideoThumbnailBean loadedBean = reference != null ? reference.get() : null;
                if (loadedBean != null) {
                    loadImageCallback.onLoadComplete(loadedPath, loadedBean.getBitmap(), loadedBean.getDuration());
                } else {
                    loadImageCallback.onLoadComplete(loadedPath, null, 0);
                }
            }
        }, throwable -> {
            // Any error during loading gives the caller the same null and 0 result as a load that
            // found no bitmap.
            if (loadImageCallback != null) {
                loadImageCallback.onLoadComplete(path, null, 0);
            }
        });
    }

    public void put(String path, Bitmap bitmap, long time) {
        // Empty paths and null bitmaps are ignored, so every cached entry has a bitmap; an
        // existing entry for the same path is replaced.
        if (!TextUtils.isEmpty(path) && bitmap != null) {
            VideoThumbnailBean videoThumbnailBean = new VideoThumbnailBean();
            videoThumbnailBean.setBitmap(bitmap);
            videoThumbnailBean.setDuration(time);
            synchronized (this.thumbnailCache) {
                this.thumbnailCache.put(path, new SoftReference<>(videoThumbnailBean));
            }
        }
    }

    /**
     * Receives the path with either the bitmap and duration, or null and 0.
     */
    public interface LoadImageCallback {
        void onLoadComplete(String path, Bitmap bitmap, long duration);
    }

}
