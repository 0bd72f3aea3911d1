/*
 * Sets Glide's caches when the app starts. The memory cache and the bitmap pool take the sizes
 * that Glide's MemorySizeCalculator picks for the device, and the disk cache lives in a
 * glideImageCache folder under the app's image directory.
 */
package net.renleria.customglide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

import net.renleria.util.DirUtil;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        // The calculator is built from context, so its default sizes depend on the device's
        // memory.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // build runs when Glide asks for the disk cache, and mkdirs ensures the folder
                // exists at that point.
                File cacheDir = new File(DirUtil.getImgDirPath());
                File tempDir = new File(cacheDir,"glideImageCache");
                // The size limit below is 52428800 bytes, which is 50 * 1024 * 1024.
                tempDir.mkdirs();
                // 50 MB disk cache
                return DiskLruCacheWrapper.get(tempDir,52428800L);
            }
        }).setMemoryCache(new LruResourceCache(defaultMemoryCacheSize))
                .setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize));
    }

}
