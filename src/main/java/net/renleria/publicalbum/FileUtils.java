package net.renleria.publicalbum;

import java.io.File;

/**
 * File helpers of the photo screens: deleting the temporary images (compressed uploads, screen
 * shots saved for sharing) and, inherited, the sizes and folders of app.common.media.FileUtils.
 */
public class FileUtils extends app.common.media.FileUtils {

    /** Deletes one file; a missing path does nothing. */
    public static void delFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Deletes the screen shots saved for sharing (IMAGE_DIR, see AppUtils.GetandSaveCurrentImage). */
    public static void deleteShorDir() {
        DeleteFile(new File(IMAGE_DIR));
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void DeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    DeleteFile(child);
                }
            }
        }
        file.delete();
    }
}
