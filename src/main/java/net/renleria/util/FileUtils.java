package net.renleria.util;

import java.io.File;
import java.util.Locale;

/**
 * File helpers.
 */
public class FileUtils {

    /** The size of the file as text ("12.3MB"), "0B" when it does not exist. */
    public static String getFileSize(String path) {
        long size = path == null ? 0 : new File(path).length();
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
