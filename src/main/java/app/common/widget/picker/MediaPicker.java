package app.common.widget.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures or a video for the Flutter pages through the system's picker and camera. Videos
 * come back under REQUEST_CODE_VIDEO (CustomFlutterActivity reads them with obtainPathResult);
 * pictures under REQUEST_CODE_IMAGE, with the upload arguments kept here.
 */
public class MediaPicker {

    public static final int REQUEST_CODE_IMAGE = 223;
    public static final int REQUEST_CODE_VIDEO = 224;

    private static final MediaPicker instance = new MediaPicker();
    /** Resolves the picked content to file paths; set when a picker opens. */
    private static Context appContext;

    /** Longest video to record, in seconds, and largest, in bytes; empty for no limit. */
    public static String maxDuration;
    public static String maxSize;

    public int maxCount;
    public int uploadType;
    public String uploadEvent;

    public static MediaPicker getInstance() {
        return instance;
    }

    public static void setVideoArgument(String maxDuration, String maxSize) {
        MediaPicker.maxDuration = maxDuration;
        MediaPicker.maxSize = maxSize;
    }

    public void setUploadArgument(int maxCount, int uploadType, String uploadEvent) {
        this.maxCount = maxCount;
        this.uploadType = uploadType;
        this.uploadEvent = uploadEvent;
    }

    /** Up to maxCount pictures from the album. */
    public void openMatisse(Activity activity, int maxCount) {
        openMatisse(activity, maxCount, false);
    }

    /** Up to maxCount pictures, or one video, from the album. */
    public void openMatisse(Activity activity, int maxCount, boolean video) {
        appContext = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(video ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !video && maxCount > 1);
        activity.startActivityForResult(intent, video ? REQUEST_CODE_VIDEO : REQUEST_CODE_IMAGE);
    }

    /** Records one video with the camera, within the limits of setVideoArgument. */
    public void videoCapture(Activity activity) {
        appContext = activity.getApplicationContext();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (!TextUtils.isEmpty(maxDuration) && TextUtils.isDigitsOnly(maxDuration)) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Integer.parseInt(maxDuration));
        }
        if (!TextUtils.isEmpty(maxSize) && TextUtils.isDigitsOnly(maxSize)) {
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, Long.parseLong(maxSize));
        }
        activity.startActivityForResult(intent, REQUEST_CODE_VIDEO);
    }

    /** The file paths of what was picked or recorded. */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            paths.add(toPath(uri));
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return uri.toString();
        }
        Cursor cursor = appContext.getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.toString();
    }
}
