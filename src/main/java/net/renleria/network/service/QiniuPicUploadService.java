/*
 * Uploads local images to Qiniu storage and reports the resulting URLs for each image through a
 * caller-supplied callback. A doUploadImage overload stores a path or a path list and the callback
 * in fields of the shared instance, then fetches an upload token from the backend. The token goes
 * to tokenCallback, which on a ThreadPool task decodes each file, halves large ones, and passes
 * the bitmap to uploadBitmap for a Qiniu put. The paths and callback are read when the token
 * arrives, not when the request starts. Any image that can't be uploaded is reported with its
 * local path in both URL slots.
 */
package net.renleria.network.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.net.URLDecoder;
import java.util.List;
import java.util.UUID;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.framework.utils.KLog;
import net.renleria.live.model.ResponseData;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.util.BitmapUtil;
import net.renleria.util.MD5Tool;
import net.renleria.util.StringUtil;
import net.renleria.util.ThreadPool;
import net.renleria.util.ToastUtil;

import rx.Observable;

public class QiniuPicUploadService {

    public static final String QN_UPLOAD_TAG = "QN_upload";

    /**
     * Field name in Qiniu's JSON reply whose URL-encoded value becomes the web URL passed to the
     * callback.
     */
    public static final String FURL_KEY = "furl";

    /**
     * Put in front of the last path segment of the returned URL to form the callback's tempUrl; a
     * furl ending "/ab.png" gives "upload/__qiniu_transfer__/ab.png".
     */
    public static final String TRANSFER_PATH_PREFIX = "upload/__qiniu_transfer__/";

    public UploadManager uploadManager;

    /**
     * Used in this class only by fetchUploadToken.
     */
    public IQiniuPicUploadService uploadService = HttpHelper.createService(IQiniuPicUploadService.class);

    public interface UpdateUploadTokenCallback {
        void onComplete(String token);
    }

    /**
     * position is the index in the submitted list, or 0 for a single path; on any failure tempUrl
     * and webUrl both hold the local path.
     */
    public interface UploadImageCompleteCallback {
        void onComplete(int position, String tempUrl, String webUrl);
    }

    /**
     * Created on first use by getInstance, so all callers share the same pending paths and
     * callback.
     */
    public static QiniuPicUploadService instance;

    /**
     * Replaced by every doUploadImage call and read only when that call's token arrives.
     */
    public UploadImageCompleteCallback completeCallback;

    /**
     * Chooses the list branch when imagePaths is non-empty, otherwise the single-path branch.
     */
    public UpdateUploadTokenCallback tokenCallback = new UpdateUploadTokenCallback() {
        @Override
        public void onComplete(final String token) {
            // Decoding and scaling run on a pool thread, off the thread that delivered the token.
            ThreadPool.execute(() -> {
                // Reads the field once, so the loop and the clear below work on the same list even
                // if the field is reassigned meanwhile.
                final List<String> paths = imagePaths;
                if (paths == null || paths.size() == 0) {
                    // An empty single path produces no callback at all.
                    if (!TextUtils.isEmpty(singlePath)) {
                        File file = new File(singlePath);
                        if (!file.exists()) {
                            if (completeCallback != null) {
                                completeCallback.onComplete(0, singlePath, singlePath);
                            }
                        } else {
                            Matrix matrix = new Matrix();
                            // The limit is on file size, not pixels: 8 * 1024 * 1024 = 8,388,608
                            // bytes; a 10 MB file is scaled by 0.5 per side, a quarter of the
                            // pixels.
                            if (file.length() > 8 * 1024 * 1024) {
                                matrix.setScale(0.5f, 0.5f);
                            } else {
                                matrix.setScale(1.0f, 1.0f);
                            }
                            // decodeFile gives null for a file it cannot decode, which is reported
                            // like a missing file.
                            Bitmap rawIb = BitmapFactory.decodeFile(singlePath);
                            if (rawIb == null) {
                                if (completeCallback != null) {
                                    completeCallback.onComplete(0, singlePath, singlePath);
                                }
                            } else {
                                // Applies the chosen scale; the last argument true asks for
                                // filtered scaling.
                                Bitmap bitmap = Bitmap.createBitmap(rawIb, 0, 0, rawIb.getWidth(), rawIb.getHeight(), matrix, true);
                                uploadBitmap(0, singlePath, bitmap, token, completeCallback);
                            }
                        }
                    }
                    // Cleared so a later call with an empty list does not upload this path again.
                    singlePath = null;
                } else {
                    // Each image gets its own upload task, so callbacks can arrive in any order;
                    // position tells the caller which image finished.
                    for (int i = 0; i < paths.size(); i++) {
                        final int position = i;
                        final String path = paths.get(i);
                        // Empty entries are reported at once with their position, keeping
                        // callbacks one per list entry.
                        if (TextUtils.isEmpty(path)) {
                            if (completeCallback != null) {
                                completeCallback.onComplete(position, path, path);
                            }
                        } else {
                            File file = new File(path);
                            if (!file.exists()) {
                                if (completeCallback != null) {
                                    completeCallback.onComplete(position, path, path);
                                }
                            } else {
                                Matrix matrix = new Matrix();
                                if (file.length() > 8 * 1024 * 1024) {
                                    matrix.setScale(0.5f, 0.5f);
                                } else {
                                    matrix.setScale(1.0f, 1.0f);
                                }
                                Bitmap rawIb = BitmapFactory.decodeFile(path);
                                if (rawIb == null) {
                                    if (completeCallback != null) {
                                        completeCallback.onComplete(position, path, path);
                                    }
                                } else {
                                    Bitmap bitmap = Bitmap.createBitmap(rawIb, 0, 0, rawIb.getWidth(), rawIb.getHeight(), matrix, true);
                                    uploadBitmap(position, path, bitmap, token, completeCallback);
                                }
                            }
                        }
                    }
                    // The field holds the caller's own list reference, so this empties the list
                    // the caller passed in.
                    paths.clear();
                }
            });
        }
    };

    public String singlePath;
    public List<String> imagePaths;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized QiniuPicUploadService getInstance() {
        if (instance == null) {
            instance = new QiniuPicUploadService();
        }
        return instance;
    }

    /**
     * If the token request fails, only a toast is shown and completeCallback is never called.
     */
    public void doUploadImage(List<String> imagePaths, UploadImageCompleteCallback completeCallback) {
        this.imagePaths = imagePaths;
        this.completeCallback = completeCallback;

        // The token is the response object; it is handed on even if null.
        fetchUploadToken().subscribe(responseData -> {
            String token = responseData.getObject();
            if (tokenCallback != null) {
                tokenCallback.onComplete(token);
            }
        }, (Throwable t) -> {
            ToastUtil.shortText(StringUtil.getStringId(R.string.upload_pic_fail));
        });
    }

    /**
     * Same flow as the list overload, using singlePath, which tokenCallback clears after use.
     */
    public void doUploadImage(String imagePath, UploadImageCompleteCallback completeCallback) {
        this.singlePath = imagePath;
        this.completeCallback = completeCallback;

        fetchUploadToken().subscribe(responseData -> {
            String token = responseData.getObject();
            if (tokenCallback != null) {
                tokenCallback.onComplete(token);
            }
        }, (Throwable t) -> {
            ToastUtil.shortText(StringUtil.getStringId(R.string.upload_pic_fail));
        });
    }

    /**
     * Encodes the bitmap as PNG bytes and stores it under "upload/" plus an MD5 of the time, the
     * user id and a random UUID. A failed upload, or an answer without furl, is reported as a
     * missing file is, with the local path as both URLs.
     */
    private void uploadBitmap(int position, final String path, final Bitmap bitmap, final String token, final UploadImageCompleteCallback completeCallback) {
        // Runs on another pool task, so the put and its key building leave the decoding task free
        // for the next image.
        ThreadPool.execute(() -> {
            // Created lazily by the first upload and shared by every later one. With the host setting
            // on, uploads go (plain http) to the server it names instead of Qiniu's hosts.
            if (uploadManager == null) {
                uploadManager = TextUtils.isEmpty(HttpHelper.localServer) ? new UploadManager() : new UploadManager(new Configuration.Builder().useHttps(false)
                        .zone(new FixedZone(new String[] {java.net.URI.create(HttpHelper.localServer).getAuthority()})).build());
            }

            long time = System.currentTimeMillis();
            // The random UUID separates keys when the same user starts two uploads in the same
            // millisecond.
            String fileName = "upload/" + MD5Tool.getMD5Str(time + AccountBiz.queryCurrentUserId() + UUID.randomUUID().toString());
            // Sends the bitmap as PNG bytes under the generated key, declaring the mime type
            // image/png.
            uploadManager.put(BitmapUtil.Bitmap2BytesPng(bitmap), fileName, token, (key, info, response) -> {
                // Without a callback the upload result is dropped.
                if (completeCallback == null) {
                    return;
                }
                // Success needs both an OK status and a reply body; anything else falls back to
                // the local path.
                if (info.isOK() && response != null) {
                    try {
                        // getString throws when furl is absent, which lands in the catch and
                        // reports the local path.
                        StringBuilder furl = new StringBuilder(URLDecoder.decode(response.getString(FURL_KEY), "UTF-8"));
                        String temp = furl.toString();
                        KLog.e("zzz", "furl: " + furl);
                        completeCallback.onComplete(position,
                                TRANSFER_PATH_PREFIX + temp.substring(temp.lastIndexOf("/") + 1),
                                furl.toString());
                        // The bitmap is freed only after a successful callback.
                        bitmap.recycle();
                    } catch (Exception e) {
                        KLog.e("zzz", "upload_Exception=" + e.getMessage());
                        e.printStackTrace();
                        completeCallback.onComplete(position, path, path);
                    }
                } else {
                    KLog.e("zzz", "上传失败");
                    completeCallback.onComplete(position, path, path);
                }
            }, new UploadOptions(null, "image/png", true, null, null));
        });
    }

    /**
     * Sends the account token to the backend; the reply's object is the Qiniu upload token.
     */
    private Observable<ResponseData> fetchUploadToken() {
        return Obs.uiWorker(uploadService.fetchUploadToken(Account.token()));
    }
}
