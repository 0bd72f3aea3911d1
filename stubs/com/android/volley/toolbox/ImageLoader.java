// Working replacement for the app's fork of Volley's ImageLoader (com.android.volley.toolbox, the fork is not served):
// loads images from the network (one background thread pool, results on the main thread), from
// local files or assets and from resources, and keeps decoded bitmaps in a memory cache.
package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ImageLoader {
    private static ImageLoader instance;
    private final ImageCache cache = new MemoryCache();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    public interface ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(VolleyError error);
    }

    public class ImageContainer {
        private Bitmap bitmap;
        private final String requestUrl;
        private Future<?> future;
        private volatile boolean cancelled;

        ImageContainer(Bitmap bitmap, String requestUrl) {
            this.bitmap = bitmap;
            this.requestUrl = requestUrl;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public void cancelRequest() {
            cancelled = true;
            if (future != null) {
                future.cancel(true);
            }
        }
    }

    private static class MemoryCache extends LruCache<String, Bitmap> implements ImageCache {
        MemoryCache() {
            super((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE));
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return url == null ? null : get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            if (url != null && bitmap != null) {
                put(url, bitmap);
            }
        }
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public static String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        return "#W" + maxWidth + "#H" + maxHeight + "#S" + scaleType.ordinal() + url;
    }

    public ImageCache getCache() {
        return cache;
    }

    /** Loads a network image; a cached one is answered at once. */
    public ImageContainer loadImage(final String url, final ImageListener listener) {
        final String key = getCacheKey(url, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
        Bitmap cached = cache.getBitmap(key);
        if (cached != null) {
            ImageContainer container = new ImageContainer(cached, url);
            listener.onResponse(container, true);
            return container;
        }
        final ImageContainer container = new ImageContainer(null, url);
        listener.onResponse(container, true);
        container.future = executor.submit(() -> {
            try {
                Bitmap bitmap = download(url);
                main.post(() -> {
                    if (container.cancelled) {
                        return;
                    }
                    if (bitmap == null) {
                        listener.onErrorResponse(new VolleyError("cannot decode " + url));
                    } else {
                        cache.putBitmap(key, bitmap);
                        container.bitmap = bitmap;
                        listener.onResponse(container, false);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (!container.cancelled) {
                        listener.onErrorResponse(new VolleyError(e));
                    }
                });
            }
        });
        return container;
    }

    /** Shows the default image, then the network image once it has loaded. */
    public void loadImage(String url, final ImageView view, final int defaultImageResId, boolean keepDefaultOnError) {
        if (defaultImageResId != 0) {
            view.setImageResource(defaultImageResId);
        }
        view.setTag(url);
        loadImage(url, new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null && url != null && url.equals(view.getTag())) {
                    view.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /** Decodes a resource image (cached). */
    public Bitmap loadImage(Context context, int resId) {
        String key = "res:" + resId;
        Bitmap bitmap = cache.getBitmap(key);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            cache.putBitmap(key, bitmap);
        }
        return bitmap;
    }

    /** Decodes a local file, or else an asset, by path (cached); null when neither exists. */
    public Bitmap loadImage(Context context, String path) {
        if (path == null) {
            return null;
        }
        String key = "file:" + path;
        Bitmap bitmap = cache.getBitmap(key);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null && context != null) {
            try (InputStream in = context.getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                bitmap = null;
            }
        }
        cache.putBitmap(key, bitmap);
        return bitmap;
    }

    private static Bitmap download(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try (InputStream in = conn.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            conn.disconnect();
        }
    }
}
