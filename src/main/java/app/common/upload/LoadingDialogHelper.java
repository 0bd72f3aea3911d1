package app.common.upload;

import android.app.Activity;
import android.content.Intent;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.widget.picker.MediaPicker;
import net.renleria.application.RenleriaApplication;
import shared.core.api.service.ImageUploadService;

/**
 * Uploads the pictures that a Flutter page asked for ("get_pic_url_form_native", answered by
 * MediaPicker.REQUEST_CODE_IMAGE) and sends their URLs back to that page. The host's loading
 * dialog is shown while they upload and dismissed when all are done or one fails.
 */
public class LoadingDialogHelper {

    public interface LoadingCallback {
        void onShow();

        void onDismiss();
    }

    private static final LoadingDialogHelper instance = new LoadingDialogHelper();

    public static LoadingDialogHelper getInstance() {
        return instance;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, LoadingCallback callback) {
        if (requestCode != MediaPicker.REQUEST_CODE_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> paths = MediaPicker.obtainPathResult(data);
        if (paths.isEmpty()) {
            return;
        }
        callback.onShow();
        List<String> urls = new ArrayList<>();
        boolean[] failed = {false};
        for (String path : paths) {
            ImageUploadService.getInstance().doUploadImage(path, new ImageUploadService.UploadListener() {
                @Override
                public void onComplete(int imageIndex, String loadId, String loadUrl) {
                    super.onComplete(imageIndex, loadId, loadUrl);
                    activity.runOnUiThread(() -> {
                        urls.add(loadUrl);
                        if (!failed[0] && urls.size() == paths.size()) {
                            callback.onDismiss();
                            sendUrls(urls);
                        }
                    });
                }

                @Override
                public void onUploadFailed() {
                    super.onUploadFailed();
                    activity.runOnUiThread(() -> fail(failed, callback));
                }

                @Override
                public void onAuthFailed() {
                    super.onAuthFailed();
                    activity.runOnUiThread(() -> fail(failed, callback));
                }
            });
        }
    }

    private void fail(boolean[] failed, LoadingCallback callback) {
        if (failed[0]) {
            return;
        }
        failed[0] = true;
        callback.onDismiss();
        ToastUtils.show("图片上传失败");
    }

    private void sendUrls(List<String> urls) {
        if (RenleriaApplication.getInstance() == null || RenleriaApplication.getInstance().flutterManager == null) {
            return;
        }
        Map<Object, Object> result = new HashMap<>();
        result.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
        result.put("event", MediaPicker.getInstance().uploadEvent);
        result.put("urls", urls);
        RenleriaApplication.getInstance().flutterManager.setEventToFlutter("get_pic_url_form_native", result);
    }
}
