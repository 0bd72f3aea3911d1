package support.common.record;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space on the external storage, where recordings are written.
 */
public class StorageUtils {

    /** @return free bytes on the external storage, -1 when it is not mounted */
    public static long getAvailableExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return -1;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** @return bytes in whole MB; -1 stays -1 */
    public static long formatSize(long size) {
        return size < 0 ? -1 : size / (1024 * 1024);
    }
}
