package net.renleria.file;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.renleria.application.RenleriaApplication;

/** The image files of the game share pages: the game's QR code and the match snapshot. */
public class ShareFileHelper {

    private static String file(String folder, String name) {
        File dir = new File(RenleriaApplication.context().getExternalFilesDir(null), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + ".png").getAbsolutePath();
    }

    public static String getGameShareQrCodeFilePath(String folder, String name) {
        return file(folder, name);
    }

    public static String getGameMatchSnapshotFilePath(String folder, String name) {
        return file(folder, name);
    }

    /**
     * Writes a base64 image (a "data:image/...;base64," prefix is allowed) to the path; the path,
     * or null when the text is no image or the file cannot be written.
     */
    public static String generateImage(String base64, String path) {
        if (base64 == null) {
            return null;
        }
        int comma = base64.indexOf(',');
        String data = base64.startsWith("data:") && comma >= 0 ? base64.substring(comma + 1) : base64;
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(Base64.decode(data, Base64.DEFAULT));
            return path;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
