package app.common.util;

import java.io.File;

import net.renleria.util.DirUtil;

/** Where downloaded and recorded videos are written (under DCIM, so the gallery shows them). */
public class PathUtils {

    /** A file in the download folder (DirUtil's). */
    public static String getDownloadFileDir(String fileName) {
        return dir(DirUtil.getDownloadFileDir()) + fileName;
    }

    /** A file in the recording folder. */
    public static String getRecordFileDir(String fileName) {
        return getRecordFileDir("renleriaRecord", fileName);
    }

    /** A file in a folder of DCIM. */
    public static String getRecordFileDir(String folder, String fileName) {
        return dir(DirUtil.dcimDir + "/" + folder + "/") + fileName;
    }

    private static String dir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
