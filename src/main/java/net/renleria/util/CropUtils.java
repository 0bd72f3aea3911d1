package net.renleria.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.renleria.live.db.League;

/**
 * Picks a picture from the gallery or the camera. The avatar forms hand the picture, scaled down
 * to the maximum size, to a CropHandler from the activity's onActivityResult; the plain forms leave
 * the result to the caller (request codes 1 for the gallery, 3 for the camera).
 */
public class CropUtils {

    public static final int REQUEST_PICK = 1;

    public static final int REQUEST_CAMERA = 3;

    public static final int REQUEST_AVATAR_GALLERY = 0x1C1;

    public static final int REQUEST_AVATAR_CAMERA = 0x1C2;

    private static final String FILE_PROVIDER = "net.renleria.fileProvider";

    /** What the picture is for; handed back to the CropHandler. */
    private static int portraitCatagory = -1;

    private static int cusMaxWidth = 1080;

    private static int cusMaxHeight = 1080;

    private static File cameraFile;

    private static Uri cameraUri;

    /** The league whose picture is being chosen, when there is one. */
    public static League league;

    public interface CropHandler {
        /**
         * @param portraitCatagory what the picture is for (set by setPortraitCatagory)
         * @param path             the file of the picture
         * @param uri              the picture's uri
         * @param resultCode       Activity.RESULT_OK
         */
        void handleCropResult(int portraitCatagory, String path, Uri uri, int resultCode);

        void handleCropError(Intent result);
    }

    public CropUtils(League league) {
        CropUtils.league = league;
    }

    public static void setPortraitCatagory(int catagory) {
        portraitCatagory = catagory;
    }

    public static void setCusMaxWidth(int width) {
        cusMaxWidth = width;
    }

    public static void setCusMaxHeight(int height) {
        cusMaxHeight = height;
    }

    public static void pickAvatarFromGallery(Context context) {
        startGallery(context, null, REQUEST_AVATAR_GALLERY);
    }

    public static void pickAvatarFromCamera(Context context) {
        startCamera(context, null, REQUEST_AVATAR_CAMERA);
    }

    public static void pickFromGallery(Context context, Fragment fragment, int unused) {
        startGallery(context, fragment, REQUEST_PICK);
    }

    public static void pickFromCamera(Context context, Fragment fragment, int unused) {
        startCamera(context, fragment, REQUEST_CAMERA);
    }

    private static void start(Context context, Fragment fragment, Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    private static void startGallery(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(context, fragment, intent, requestCode);
    }

    private static void startCamera(Context context, Fragment fragment, int requestCode) {
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "camera");
        dir.mkdirs();
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(context, FILE_PROVIDER, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, fragment, intent, requestCode);
    }

    public static Uri getCameraTakePhotoUri() {
        return cameraUri;
    }

    public static String getCameraTakePhotoPath() {
        return cameraFile == null ? null : cameraFile.getPath();
    }

    /**
     * Handles the results of the avatar forms; other request codes are left alone.
     */
    public static void handleResult(Activity activity, CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_AVATAR_GALLERY && requestCode != REQUEST_AVATAR_CAMERA) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri source = requestCode == REQUEST_AVATAR_CAMERA ? cameraUri : (data == null ? null : data.getData());
        if (source == null) {
            handler.handleCropError(data == null ? new Intent() : data);
            return;
        }
        try {
            File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            Bitmap bitmap = decodeScaled(activity, source, cusMaxWidth, cusMaxHeight);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            handler.handleCropResult(portraitCatagory, out.getPath(), Uri.fromFile(out), Activity.RESULT_OK);
        } catch (Exception e) {
            Intent error = new Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_ERROR, e);
            handler.handleCropError(error);
        }
    }

    private static Bitmap decodeScaled(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + uri);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        return bitmap;
    }

    /** The file behind a content uri of the media store, or "" when it has none. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (cameraUri != null && uri.equals(cameraUri) && cameraFile != null) {
            return cameraFile.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? "" : path;
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }
}
