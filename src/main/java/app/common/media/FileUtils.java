package app.common.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

import app.common.util.PathUtils;
import net.renleria.application.RenleriaApplication;

/** Files of the ball game recorder and the downloads: video lists, sizes, scans and video facts. */
public class FileUtils {

    /** Where screenshots are saved. */
    public static final String IMAGE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath() + "/renleria/";

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    /** The text file listing the videos to join (folder/name.txt in the recording folders). */
    public static String getVideoListTxtPath(String folder, String name) {
        return PathUtils.getRecordFileDir(folder, name + ".txt");
    }

    /** Writes the text to the file, replacing it; false when it cannot be written. */
    public static boolean write(String path, String text) {
        try (FileWriter writer = new FileWriter(path, false)) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Lets the gallery see a new file. */
    public static void mediaScan(String path) {
        MediaScannerConnection.scanFile(RenleriaApplication.context(), new String[]{path}, null, null);
    }

    /** The file path behind a media content uri (or the path of a file uri). */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /** 1572864 -> 1.50MB */
    public static String byteToMB(long bytes) {
        return String.format(Locale.CHINA, "%.2fMB", bytes / 1024f / 1024f);
    }

    /** A download speed in KB/s as MB/s: 1536 -> 1.50MB/s */
    public static String kbToMB(int kbPerSecond) {
        return String.format(Locale.CHINA, "%.2fMB/s", kbPerSecond / 1024f);
    }

    /** The video's bitrate in bit/s as the file states it; null when unreadable. */
    public static String getVideoBitrate(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** The first frame of a video; null when unreadable. */
    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** Whether the file is smaller than the given number of GB. */
    public static boolean isVideoLessThanGB(String path, int gigabytes) {
        return new File(path).length() < gigabytes * 1024L * 1024L * 1024L;
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
