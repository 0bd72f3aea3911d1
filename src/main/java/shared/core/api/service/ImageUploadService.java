package shared.core.api.service;

import android.text.TextUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.net.URLDecoder;

import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.service.HttpHelper;
import net.renleria.network.service.IQiniuPicUploadService;
import net.renleria.network.service.QiniuPicUploadService;
import net.renleria.util.MD5Tool;

/**
 * Uploads one local image per call to the image store: an upload token is fetched for the
 * account, then the file goes up under "upload/" plus an MD5 key. Each call has its own listener,
 * so several images can be uploaded at once.
 */
public class ImageUploadService {

    /** Callbacks of one upload; each has an empty default. */
    public abstract static class UploadListener {
        /** No upload token was given (not signed in, or the token request failed). */
        public void onAuthFailed() {
        }

        /** The file is missing or the store refused it. */
        public void onUploadFailed() {
        }

        /** loadId is the store's temporary path of the image, loadUrl its web address. */
        public void onComplete(int imageIndex, String loadId, String loadUrl) {
        }
    }

    private static ImageUploadService instance;

    private final IQiniuPicUploadService tokenService = HttpHelper.createService(IQiniuPicUploadService.class);
    private UploadManager uploadManager;

    public static synchronized ImageUploadService getInstance() {
        if (instance == null) {
            instance = new ImageUploadService();
        }
        return instance;
    }

    public void doUploadImage(String imagePath, UploadListener listener) {
        Obs.uiWorker(tokenService.fetchUploadToken(Account.token())).subscribe(responseData -> {
            Object token = responseData == null ? null : responseData.getObject();
            if (token == null) {
                listener.onAuthFailed();
            } else {
                upload(imagePath, token.toString(), listener);
            }
        }, throwable -> listener.onAuthFailed());
    }

    private void upload(String imagePath, String token, UploadListener listener) {
        File file = new File(imagePath);
        if (!file.exists()) {
            listener.onUploadFailed();
            return;
        }
        if (uploadManager == null) {
            // With the host setting on, uploads go (plain http) to the server it names, as QiniuPicUploadService's do.
            uploadManager = TextUtils.isEmpty(HttpHelper.localServer) ? new UploadManager() : new UploadManager(new Configuration.Builder().useHttps(false)
                    .zone(new FixedZone(new String[] {java.net.URI.create(HttpHelper.localServer).getAuthority()})).build());
        }
        String key = "upload/" + MD5Tool.getMD5Str(System.currentTimeMillis() + imagePath);
        uploadManager.put(file, key, token, (k, info, response) -> {
            try {
                if (info.isOK() && response != null) {
                    String furl = URLDecoder.decode(response.getString(QiniuPicUploadService.FURL_KEY), "UTF-8");
                    listener.onComplete(0, QiniuPicUploadService.TRANSFER_PATH_PREFIX
                            + furl.substring(furl.lastIndexOf("/") + 1), furl);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.onUploadFailed();
        }, new UploadOptions(null, "image/jpeg", true, null, null));
    }
}
